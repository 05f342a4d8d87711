package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

//This is the Explosion object that moves and displays the explosion effect
public class Explosion {

    // Variables
    public static int MAX_EXPLOSION = 2; // number of explosions allowed ; 1 for a
    // normal explosions, 1 for the expanding ring effect
    private ColorBall[] Explosion1 = new ColorBall[MAX_EXPLOSION]; // explosion
    // object
    Paint colorPaint; // paint object pen
    private Random RNG;

    private int World_W;
    private int World_H;
    private float explosionSpeed;
    private long secondcount;
    public boolean alive;

    // CONSTRUCTOR
    public Explosion(Context context, int h, int w, float ExplosionSpeed) {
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
        colorPaint.setAlpha(100);
        colorPaint.setAntiAlias(true);

        // init the explosion objects as not alive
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

    // Initiate Explosion; returns false if the previous explosion is still running
    public boolean initExplosion(float w, float h, float r) {
        // Stays true unless either slot is still showing; in that case the request is dropped, not
        // queued.
        boolean started = true;

        // set to alive
        alive = true;
        // The whole flag is set before this check, so a rejected call still marks the explosion
        // alive until the next moveExplosion finds both slots dead.
        if (!Explosion1[0].getAlive() && !Explosion1[1].getAlive()) { // only start
            // once neither explosion 1 nor 2 is still showing
            // init explosion 1 --------------------------------------------
            Explosion1[0].setAlive(true);
            Explosion1[0].coordX = w;
            Explosion1[0].coordY = h;

            // Both slots start at the same radius; the inner circle then shrinks while the ring
            // grows from it.
            Explosion1[0].radius = SuperGoalieDefense.convertPixelstoDP(r);
            Explosion1[0].color = Color.argb(RNG.nextInt(255), RNG
                    .nextInt(255), RNG.nextInt(255), RNG.nextInt(255));

            // init explosion 2 (expanding ring) ---------------------------
            Explosion1[1].setAlive(true);
            Explosion1[1].coordX = w;
            Explosion1[1].coordY = h;
            Explosion1[1].radius = SuperGoalieDefense.convertPixelstoDP(r);

            // ------------------------------------------------------------
        } else {
            started = false;
        }

        return started;
    } // end initExplosion

    // Explosion have more detailed motion for effect
    public void moveExplosion() {
        int alivecounter = 0;
        int i = 0;

        // One test covers both slots, so while either is alive both radii keep changing, even for
        // the slot that has already died.
        if (Explosion1[i].getAlive() || Explosion1[1].getAlive()) {
            alivecounter += 1;
            // explosion 1 shrinks ---------------------------------------------
            Explosion1[i].radius -= explosionSpeed;
            // The inner circle dies once its radius drops below zero; radius 20 at speed 2 is
            // still alive after 10 moves and dies on the 11th.
            if (Explosion1[i].radius < 0) {
                Explosion1[i].setAlive(false);
            }

            // explosion 2 expands ---------------------------------------------
            Explosion1[1].radius += 5 * explosionSpeed;
            // The ring grows five times as fast as the inner circle shrinks and dies past an
            // eighth of the world width, using integer division; width 800 gives 100.
            if (Explosion1[1].radius > (World_W / 8)) {
                Explosion1[1].setAlive(false);
            }
        }

        // The explosion only counts as finished when neither slot was alive at the start of this
        // move.
        if (alivecounter == 0) {
            alive = false;
        }

    } // end moveExplosion

    // Explosion have more detailed motion for display
    public void drawExplosion(GLCanvas canvas) {
        int i = 0;

        // The ring is drawn first so the inner circle paints over it; radius*2/2 is the radius, so
        // the box is one diameter wide and centred on the coordinates.
        if (Explosion1[1].getAlive()) { // only if it is currently alive
            colorPaint.setStyle(Paint.Style.STROKE);
            colorPaint.setColor(SuperGoalieDefense.colormanager.getColors( SuperGoalieDefense.colormanager.EXPLOSIONOUTER));
            canvas.drawBitmap(24, Explosion1[1].coordX - (Explosion1[1].radius*2 / 2),
                    					Explosion1[1].coordY - (Explosion1[1].radius*2 / 2), Explosion1[1].radius*2,Explosion1[1].radius*2, colorPaint);

        }

        if (Explosion1[i].getAlive()) { // only if it is currently alive
            colorPaint.setStyle(Paint.Style.FILL);
            colorPaint.setColor(SuperGoalieDefense.colormanager.getColors( SuperGoalieDefense.colormanager.EXPLOSIONINNER));
            // Series 2 draws a plain circle of the given radius; other series draw a bitmap box
            // twice the diameter, so radius 10 at (100,100) gives a 40 by 40 box starting at
            // (80,80).
            if(SuperGoalieDefense.series == 2){
            	canvas.drawCircle(Explosion1[i].coordX, Explosion1[i].coordY, Explosion1[i].radius, colorPaint);

            }
            else{
                canvas.drawBitmap(1, Explosion1[i].coordX - (Explosion1[i].radius*4 / 2),
                					Explosion1[i].coordY - (Explosion1[i].radius*4 / 2), Explosion1[i].radius*4,Explosion1[i].radius*4, colorPaint);
            }
        }

    } // end drawExplosion
    // ================================================================================
    // ================================================================================

} // end Explosion class
