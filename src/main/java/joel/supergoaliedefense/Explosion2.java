package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

//An alternative explosion made of streaks flying outward
public class Explosion2 {

    // Variables
    public static int MAX_EXPLOSION = 15; // number of explosion streaks allowed
    /**
     * Every streak starts from the same point, so at most fifteen streaks can be in flight at
     * once.
     */
    private ColorBall[] Explosion1 = new ColorBall[MAX_EXPLOSION]; // explosion
    // object
    Paint colorPaint; // paint object pen
    Paint colorPaint2;
    private Random RNG;

    private int World_W;
    private int World_H;
    private float explosionSpeed;
    private long secondcount;
    public boolean alive;

    // CONSTRUCTOR
    public Explosion2(Context context, int h, int w, float ExplosionSpeed) {
        // init world dimensions
        World_W = w;
        World_H = h;
        explosionSpeed = ExplosionSpeed;

        // init timers
        secondcount = System.currentTimeMillis();

        // init conditions of the explosion
        alive = false;

        // init random number generate
        RNG = new Random();

        // init pen object
        colorPaint = new Paint();
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.rgb(253, 153, 51));
        colorPaint.setAlpha(200);
        colorPaint.setAntiAlias(true);
        
        // init pen object2
        colorPaint2 = new Paint();
        colorPaint2.setStyle(Paint.Style.FILL);
        colorPaint2.setColor(Color.WHITE);
        colorPaint2.setAlpha(200);
        colorPaint2.setAntiAlias(true);
        
        // init the streak objects as not alive
        for (int i = 0; i < MAX_EXPLOSION; i++) {
            Explosion1[i] = new ColorBall(context, R.drawable.blank,
                    R.drawable.blank, R.drawable.blank);
            Explosion1[i].setAlive(false);
        }

    }

    /*
     * ************************* ************************** Methods / Functions
     *
     * *************************** * *******************************************
     */
    // Initiate Explosion
    public void initExplosion(float w, float h, float r) {
        // set to alive

        alive = true;
        float s,p;
        // every streak that is not alive starts at the given point
        for (int i = 0; i < MAX_EXPLOSION; i++){ 
                // Only dead streaks are restarted; live ones keep their motion, so a call made
                // while streaks are still flying can only add as many new ones as there are free
                // slots.
                if (!Explosion1[i].getAlive()) {
                Explosion1[i].setAlive(true);
                Explosion1[i].coordX = w;
                Explosion1[i].coordY = h;
                Explosion1[i].radius = r;
                // nextInt gives a whole degree from 0 to 359, and multiplying by PI over 180 turns
                // it into radians.
                s = (float) Math.PI
                        * (RNG.nextInt(360)) / 180; // 0 to 360 degrees in
                                                        // Radians
                // The base speed is from 9 up to just under 14 per move before dp conversion.
                p = SuperGoalieDefense.convertPixelstoDP(RNG.nextFloat()*5+9);
                Explosion1[i].velX = (float) Math.cos(s)
                        * p;
                Explosion1[i].velY = (float) Math.sin(s)
                        * p;
                Explosion1[i].height = SuperGoalieDefense.convertPixelstoDP(3);
                // Full streak length is three times its speed, so p = 10 gives 30; width grows
                // from 0 toward it.
                Explosion1[i].targetwidth = p*3;
                Explosion1[i].width = 0;
                // Converted back to degrees for canvas.rotate in drawExplosion.
                Explosion1[i].angle = s * 180 / (float)Math.PI;
                // A lifetime of 20 moves: the 20th decrement reaches 0 and kills the streak.
                Explosion1[i].activeTimer = 20;
                RNG.nextInt(255);
                // Alpha falls from 100 to 199, so streaks are always partly transparent.
                Explosion1[i].color = Color.argb(RNG.nextInt(100)+100, RNG
                        .nextInt(255), RNG.nextInt(255), RNG.nextInt(255));
                
            }
        }
    } // end initExplosion

    // Explosion have more detailed motion for effect
    public void moveExplosion() {
        int alivecounter = 0;

        for (int j = 0; j < MAX_EXPLOSION; j++) {
            if (Explosion1[j].getAlive()) {
                // stretch the streak until it reaches its full length
                if (Explosion1[j].width < Explosion1[j].targetwidth) {
                    // The test runs before the step, so width can overshoot targetwidth by up to
                    // one step.
                    Explosion1[j].width +=  SuperGoalieDefense.convertPixelstoDP(4);
                }

                Explosion1[j].coordX += Explosion1[j].velX  ;
                Explosion1[j].coordY += Explosion1[j].velY;
                
                Explosion1[j].activeTimer -= 1;
                // A streak still moves on the move that kills it, but it is not counted or drawn
                // afterwards.
                if (Explosion1[j].activeTimer <= 0) {
                    	Explosion1[j].setAlive(false);

               }
               else{
                    alivecounter ++;
                }
            }
        }
        // Cleared only once no streak survived this move.
        if (alivecounter == 0) {
            alive = false;
        }

    } // end moveExplosion

    // Explosion have more detailed motion for display
    public void drawExplosion(GLCanvas canvas) {

        for (int j = 0; j < MAX_EXPLOSION; j++) {
            if (Explosion1[j].getAlive()) { // only if it is currently alive
                colorPaint.setStyle(Paint.Style.FILL);
                colorPaint.setColor(Explosion1[j].color);
                
                // rotate around the centre of the streak
                canvas.save();
                canvas.rotate(Explosion1[j].angle, Explosion1[j].coordX+Explosion1[j].width/2, Explosion1[j].coordY+Explosion1[j].height/2);
                // The streak body is drawn after the rotation so it points along its direction of
                // travel.
                canvas.drawBitmap(21, Explosion1[j].coordX, Explosion1[j].coordY, Explosion1[j].width, Explosion1[j].height, colorPaint);
                // A white core one third as tall, running down the middle of the streak at the
                // same length.
                canvas.drawBitmap(21, Explosion1[j].coordX, Explosion1[j].coordY+Explosion1[j].height/3, Explosion1[j].width, Explosion1[j].height/3, colorPaint2);

                // Paired with the save above for each live streak, so the next streak starts
                // unrotated.
                canvas.restore();
            }
        }
    } // end drawExplosion
    // ================================================================================
    // ================================================================================

} // end Explosion2 class
