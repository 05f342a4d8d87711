/*
 * Supplies per-series colour palettes for game elements. setColors resets every colour to a
 * default palette, then overrides it for series 1 to 8. Series 2, 3, 5, 6, 7 and 8 set
 * recalulateColors, so each getColors call rebuilds the palette from the game's current series and
 * event, re-rolling random shades. getColors maps a TYPE key to its colour and swaps the RAINBOW
 * marker for a random colour on each call. Series 8 keeps its random channels in fields and
 * re-rolls them only after a random delay, so its palette shifts in steps.
 */
package joel.supergoaliedefense;

import android.graphics.Color;

import java.util.Random;

public class ColorManager {

    
    /**
     * These keys are what callers pass to getColors, so each must stay distinct.
     */
    public int BACKGROUNDSCREEN = 0; //backgound color
    public int PLAYER = 1; //player color
    public int ENEMY = 2; //enemy color
    public int EXPLOSIONINNER = 3; //inner explosion color
    public int EXPLOSIONOUTER = 4; //outer explosion color
    public int PLAYERBULLET = 5; //player bullet color
    public int TEXT = 6; //in game text color
    public int SCOREOBJECT = 7; //score object color
    public int POWERUP = 8; //powerup color
    public int ENEMYBACK = 9; //enemy background color
    public int ENEMYBULLET = 10; //enemy bullet color
    public int TEXTSCORE = 11; //color of the score text in game
    public int TEXTMULTIPLIER = 12; //color of the multiplier in game

    /**
     * Compared against stored colour values, not keys. getColors replaces any stored colour equal
     * to this number with a random rainbow colour.
     */
    public int RAINBOW = 20; //has to be higher number than the above
    //NOTE: any one of the above can be set to RAINBOW
    
    int colorGreen = Color.argb(255, 0, 255, 0);
    int colorRed = Color.argb(255, 255, 0, 0);
    int colorOrange = Color.argb(255, 255, 127, 0);
    int colorYellow = Color.argb(255, 255, 255, 0);
    int colorBlue = Color.argb(255, 0, 0, 255);
    int colorIndigo = Color.argb(255, 75, 0, 130);
    int colorViolet = Color.argb(255, 143, 0, 255);
    
    /**
     * Five RGB triples for series 8, kept between calls so they change only when the timer
     * expires. They are all zero until the first re-roll.
     */
    int a1 = 0, b1 = 0, c1 = 0; 
    int a2 = 0, b2 = 0, c2 = 0;
    int a3 = 0, b3 = 0, c3 = 0;
    int a4 = 0, b4 = 0, c4 = 0;
    int a5 = 0, b5 = 0, c5 = 0;
    /**
     * Delay before the next series-8 re-roll. It starts at 250 and is later drawn from 2500 to
     * 7499.
     */
    int diff = 250;
           
            
    Random RNG = new Random();

    
    int playerColor = Color.LTGRAY;
    int enemyColor = Color.WHITE;
    int enemybackColor = Color.WHITE;
    int enemybulletColor;
    int backgroundScreen = Color.BLACK;
    int explosionColorInner = Color.LTGRAY;
    int explosionColorOuter = Color.LTGRAY;
    int playerbulletColor = Color.LTGRAY;
    int textColor = Color.WHITE;
    int textScore = Color.WHITE;
    int textMultiplier = Color.WHITE;
    int scoreobjectColor = Color.GREEN;
    int powerupColor = Color.YELLOW;
    
    public boolean recalulateColors = false;
    
    /**
     * Start of the current series-8 interval, first set when the object is built.
     */
    long timer = System.currentTimeMillis();
    
    /**
     * Series outside 1 to 8 keep the defaults set at the top.
     */
    public void setColors(int seriesA, int eventA){
        
        playerColor = Color.LTGRAY;
        enemyColor = Color.WHITE;
        enemybackColor = Color.WHITE;
        enemybulletColor = Color.WHITE;
        backgroundScreen = Color.BLACK;
        explosionColorInner = Color.LTGRAY;
        explosionColorOuter = Color.LTGRAY;
        playerbulletColor = Color.LTGRAY;
        textColor = Color.WHITE;
        scoreobjectColor = Color.GREEN;
        textScore = Color.argb(255, 225, 255, 254);
        textMultiplier = Color.argb(255, 38, 86, 140);
        powerupColor = Color.YELLOW;
        // Cleared here, so automatic rebuilding stays on only for series that set it back to true.
        recalulateColors = false;
        
        
        if (seriesA == 1){
            playerColor = Color.WHITE;
            enemyColor = Color.WHITE;
            enemybulletColor = Color.WHITE;
            backgroundScreen = Color.BLACK;
            explosionColorInner = Color.WHITE;
            explosionColorOuter = Color.WHITE;
            playerbulletColor = Color.WHITE;
            textColor = Color.WHITE;
            scoreobjectColor = Color.GREEN;
            textScore = Color.argb(255, 225, 255, 254);
            textMultiplier = Color.WHITE;
            
        }
        if (seriesA == 2){
            playerColor = Color.BLACK;
            enemyColor = Color.BLACK;
            enemybackColor = Color.BLACK;
            enemybulletColor = Color.WHITE;
            backgroundScreen = Color.WHITE;

            // nextInt(200)+55 gives 55 to 254. One grey shade is shared by both explosion colours
            // and score objects so they match.
            int a = RNG.nextInt(200) + 55;
            explosionColorInner = Color.argb(255, a, a, a);
            explosionColorOuter = Color.argb(255, a, a, a);
            playerbulletColor = Color.BLACK;
            textColor = Color.BLACK;
            scoreobjectColor = Color.argb(255, a, a, a);
            textScore = Color.argb(255, 0, 0, 0);
            textMultiplier = Color.BLACK;
            recalulateColors = true;
        }
        if (seriesA == 3){
            playerColor = Color.WHITE;
            enemyColor = Color.WHITE;
            // nextInt(255) gives 0 to 254 for each channel.
            enemybackColor = Color.argb(255, RNG.nextInt(255), RNG.nextInt(255), RNG.nextInt(255));
            enemybulletColor = Color.WHITE;
            backgroundScreen = Color.BLACK;
            explosionColorInner = Color.argb(255, RNG.nextInt(200) + 55, RNG.nextInt(200) + 55, RNG.nextInt(200) + 55);
            explosionColorOuter =  Color.argb(255, RNG.nextInt(200) + 55, RNG.nextInt(200) + 55, RNG.nextInt(200) + 55);
            playerbulletColor = Color.WHITE;
            textColor = Color.WHITE;
            scoreobjectColor = Color.GREEN;
            recalulateColors = true;
        }
        if (seriesA == 4){
            playerColor = Color.WHITE;
            // The marker is stored in place of a colour and resolved on each getColors call.
            // Series 4 leaves recalulateColors false, so only the rainbow entries vary.
            enemyColor = RAINBOW;
            enemybackColor = Color.BLACK;
            enemybulletColor = Color.WHITE;
            backgroundScreen = Color.BLACK;

            int a = RNG.nextInt(200) + 55;
            explosionColorInner = RAINBOW;
            explosionColorOuter = RAINBOW;
            playerbulletColor = RAINBOW;
            
            textColor = Color.BLACK;
            scoreobjectColor = RAINBOW;
        }
        if (seriesA == 5){
            playerColor = Color.BLACK;
            enemyColor = Color.BLACK;
            enemybackColor = Color.argb(255, 180, 60, 34);
            enemybulletColor = Color.BLACK;
            backgroundScreen = Color.argb(255, 200, 12, 34);
            int a = RNG.nextInt(200) + 55;
            explosionColorInner = Color.argb(255, a, a, a);
            explosionColorOuter = Color.argb(255, a, a, a);
            playerbulletColor = Color.BLACK;
            
            textColor = Color.BLACK;
            scoreobjectColor = Color.argb(255, a, a, a);
            recalulateColors = true;
        }
        if (seriesA == 6){

            int a = RNG.nextInt(200) + 55;
            playerColor = Color.argb(255, 255, 179, 71);
            enemyColor = Color.argb(255, 255, 209, 220);
            enemybackColor = Color.argb(255, 194, 59, 34);
            enemybulletColor = Color.argb(255, 253, 253, 150);
            backgroundScreen = Color.argb(255, 207, 207, 196);
            explosionColorInner =  Color.argb(255, 253, 253, 150);
            explosionColorOuter =  Color.argb(255, 194, 59, 34);
            playerbulletColor =  Color.argb(255, 100, 20, 100);
            
            textColor = Color.WHITE;
            scoreobjectColor = Color.argb(255, 20, 20, 15);
            recalulateColors = true;
        }
        if (seriesA == 7){
            playerColor = Color.BLACK;
            // Alpha 0 makes the enemy colour fully transparent.
            enemyColor = Color.argb(0, 0, 0, 0);
            enemybackColor = Color.BLACK;
            enemybulletColor = Color.WHITE;
            backgroundScreen = Color.WHITE;
            
            int a = RNG.nextInt(200) + 55;
            explosionColorInner = Color.argb(255, a, a, a);
            explosionColorOuter = Color.argb(255, a, a, a);
            playerbulletColor = Color.BLACK;
            
            textColor = Color.BLACK;
            scoreobjectColor = Color.argb(255, a, a, a);
            textScore = Color.argb(255, 0, 0, 0);
            // Alpha 105 gives a semi-transparent grey.
            textMultiplier = Color.argb(105, 100, 100, 100);
            recalulateColors = true;
        }
        if (seriesA == 8){
           
            
           
            // The timer is updated only in the second check below, so both checks see the same
            // expired interval. Moving that update before the rolls would skip them. With timer
            // 1000, diff 250 and now 1300, the channels re-roll, then timer becomes 1300.
            if (timer + diff < System.currentTimeMillis()){
                a1 = RNG.nextInt(200) + 55; b1 = RNG.nextInt(200) + 55; c1 = RNG.nextInt(200) + 55; 
                a2 = RNG.nextInt(200) + 55; b2 = RNG.nextInt(200) + 55; c2 = RNG.nextInt(200) + 55;
                a3 = RNG.nextInt(200) + 55; b3 = RNG.nextInt(200) + 55; c3 = RNG.nextInt(200) + 55;
                a4 = RNG.nextInt(200) + 55; b4 = RNG.nextInt(200) + 55; c4 = RNG.nextInt(200) + 55;
                a5 = RNG.nextInt(200) + 55; b5 = RNG.nextInt(200) + 55; c5 = RNG.nextInt(200) + 55;
            }
            
            
            playerColor = Color.argb(255, a1, b1, c1);
            enemyColor = Color.argb(255, a2, b2, c2);
            enemybackColor = Color.argb(255, a1, b1, c1);
            enemybulletColor = Color.argb(255, a3, b3, c3);
            backgroundScreen = Color.argb(255, a4, b4, c4);
            explosionColorInner =  Color.argb(255, a5, b5, c5);
            explosionColorOuter =  Color.argb(255,a1, b1, c1);
            playerbulletColor =  Color.argb(255, a1, b1, c1);
            
            textColor = Color.argb(255, c1, c1, c1);
            
            if (timer + diff < System.currentTimeMillis()){
                timer = System.currentTimeMillis();
                // Draws the next delay from the game's shared random generator, not this class's
                // own.
                diff = SuperGoalieDefense.RNG.nextInt(5000) + 2500;
            }
            
            
            scoreobjectColor = Color.argb(255, a5, b5, c5);
            textScore = Color.argb(255, 225, 255, 254);
            textMultiplier = Color.argb(255, 38, 86, 140);
            recalulateColors = true;
        }
        
        

    }

    /**
     * Refreshes the palette first when needed. An unknown TYPE falls through and returns 0.
     */
    public int getColors(int TYPE) {
        int color = 0;
        
        if (recalulateColors) {
            
            setColors(SuperGoalieDefense.series, SuperGoalieDefense.event);
        }

        if (TYPE == BACKGROUNDSCREEN) {
            color = backgroundScreen;
        }
        if (TYPE == PLAYER) {
            color = playerColor;
        }
        if (TYPE == ENEMY) {
            color = enemyColor;
        } 
        if (TYPE == ENEMYBACK) {
            color = enemybackColor;
        } 
        if (TYPE == ENEMYBULLET) {
            color = enemybulletColor;
        } 
        if (TYPE == EXPLOSIONINNER) {
            color = explosionColorInner;
        } 
        if (TYPE == EXPLOSIONOUTER) {
            color = explosionColorOuter;
        } 
        if (TYPE == PLAYERBULLET) {
            color = playerbulletColor;
        } 
        if (TYPE == TEXT) {
            color = textColor;
        } 
        if (TYPE == TEXTSCORE) {
            color = textScore;
        }
        if (TYPE == TEXTMULTIPLIER) {
            color = textMultiplier;
        } 
        if (TYPE == SCOREOBJECT) {
            color = scoreobjectColor;
        } 
        if (TYPE == POWERUP) {
            color = powerupColor;
        } 
        
        // Because this runs on every call, a rainbow entry can return a different colour each
        // time.
        if (color == RAINBOW){
            color = getRainbow();
        }
        

        return color;

    }
    

    private int getRainbow() {     
        // picks one of the seven rainbow colors (1..7)
        int col = RNG.nextInt(7) + 1;
        
        // Each value from 1 to 7 maps to one fixed colour, so all seven are equally likely.
        return (col == 1 ? colorGreen :
                        col == 2 ? colorRed :
                        col == 3 ? colorOrange :
                        col == 4 ? colorYellow :
                        col == 5 ? colorBlue :
                        col == 6 ? colorIndigo :
                        col == 7 ? colorViolet :
                        Color.WHITE                        );
    }



}
