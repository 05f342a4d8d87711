/*
 * Keeps up to sixty translucent blue 3D cubes drifting downward through the view and refills any
 * that leave. updateGrid first moves the alive cubes with moveGrid1, then calls initGrid1, which
 * revives every dead slot at a random spot above the view. drawGrid1 positions, scales and tints
 * each alive cube with OpenGL, and also advances each cube's angle and the shared speed direction.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Shape3DMover1 {
    public static int MAX_GRID = 60;

    private ColorBall[] grid = new ColorBall[MAX_GRID];
    Paint colorPaint;

    public int World_W;
    public int World_H;
    public float playerSpeed;
    private long secondcount;
    private Random RNG;
    /**
     * Depth shared by every cube in drawGrid1; speed changes sign when z is outside the range -10
     * to -3.
     */
    float z = -10.0f;
    float speed = -0.05f;

    public Shape3DMover1(Context context, int H, int W, float ps) {
        World_W = W;
        World_H = H;
        playerSpeed = ps;

        secondcount = System.currentTimeMillis();
        RNG = new Random();


        // #1
        colorPaint = new Paint();
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.rgb(100,100,100));
        colorPaint.setAlpha(100);
        colorPaint.setAntiAlias(true);

        for (int i = 0; i < MAX_GRID; i++) {
            grid[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
            grid[i].setAlive(false);
        }
    }

    public void updateGrid() {
        moveGrid1();
        // A threshold of 0 ms means no interval is enforced between refills.
        if (System.currentTimeMillis() - secondcount >= (long)0) {
            initGrid1();
            secondcount = System.currentTimeMillis();
        }
    }

    public boolean initGrid1() {
        // Fills every dead slot in one pass rather than stopping at the first, and returns false
        // in every case.
        for (int i = 0; i < MAX_GRID; i++) {
            if (grid[i].getAlive() == false) {
                grid[i].setAlive(true);
                grid[i].setWidth(RNG.nextFloat() * 2.0f);
                grid[i].setHeight(RNG.nextFloat() * 2.0f);
                int width = World_W - (int) grid[i].width;
                // Cubes start at X in [-5, 5) and Y in [5, 25), so they enter the view at
                // different times; coordZ in [0, 3) is the depth scale used in drawGrid1.
                grid[i].coordX = -5.0f + (10.0f * RNG.nextFloat());
                grid[i].coordY = 5.0f + (20.0f * RNG.nextFloat());
                grid[i].coordZ = 0.0f + (3.0f * RNG.nextFloat());
                grid[i].setPaint(1, Color.argb(100, 1, 1, 200));
                grid[i].velY = -0.03f;
            }
        }
        return false;
    }

    public void moveGrid1() {
        for (int i = 0; i < MAX_GRID; i++) {
            if (grid[i].getAlive() == true) {
                grid[i].coordY += grid[i].velY;
                // A cube is freed once its top is below -6; e.g. one starting at Y 5 with height 1
                // falls 0.03 per update and is freed after about 400 updates.
                if (grid[i].coordY + grid[i].height < -6.0f) {
                    grid[i].setAlive(false);
                }
            }
        }
    }


    public void drawGrid1(GLCanvas canvas) {
        for (int i = 0; i < MAX_GRID; i++) {
            if (grid[i].getAlive() == true) {
                canvas.gl.glPushMatrix();
                canvas.gl.glTranslatef(grid[i].coordX,grid[i].coordY,z);
                // The unit cube is moved to the cube's X, Y and the shared z, then stretched by
                // width, height and coordZ.
                canvas.gl.glScalef(grid[i].width,grid[i].height,grid[i].coordZ);
                // Unpacks the ARGB colour into 0 to 1 floats; the alpha of 100 set in initGrid1
                // becomes about 0.39.
                float red   = (grid[i].getPaint().getColor() >> 16)&0xFF;
                float green = (grid[i].getPaint().getColor() >> 8)&0xFF;
                float blue  = (grid[i].getPaint().getColor() >> 0)&0xFF;
                float alpha = (grid[i].getPaint().getColor() >> 24)&0xFF;
                Paint.Style style = grid[i].getPaint().getStyle();
                red   = red / 255.0f;
                green = green / 255.0f;
                blue  = blue / 255.0f;
                alpha = alpha / 255.0f;

                canvas.gl.glColor4f(red,green,blue, alpha);
                canvas.glRect.drawCubeSolid(canvas.gl);
                canvas.gl.glPopMatrix();

                // Each drawn cube's angle grows by 0.12 per frame.
                grid[i].angle += 0.12f;

                // speed becomes 0.01 once z is below -10 while speed is negative, and -0.01 once z
                // is above -3 while speed is positive.
                if (z < -10.0f && speed < 0.0f) {
                    speed = 0.01f;
                }
                if (z > -3.0f && speed > 0.0f) {
                    speed = -0.01f;
                }
            }
        }
    }
}
