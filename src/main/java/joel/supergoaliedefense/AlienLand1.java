/*
 * Draws a desert scene: red sky, a sun, two mountains and sand below a horizon at half height,
 * with a perspective grid over the sand. The grid's horizontal lines come from a pool of slots,
 * each alive or dead. Call updateGrid once per frame: it moves every live line down and, every 400
 * ms, revives one line at the horizon. drawGrid1 then paints the scene, the live lines and a fixed
 * fan of lines that converge toward the centre.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class AlienLand1
{

    /**
     * Size of the line pool; at most this many horizontal lines are alive at once, and setGrid
     * adds nothing while all of them are alive.
     */
    public static int MAX_GRID = 60;
    private ColorBall [] grid = new ColorBall[MAX_GRID];
    private Random RNG;
    public int World_W;
    public int World_H;
    Paint colorPaint;
    /**
     * Time of the last spawn in milliseconds, checked against the 400 ms interval in updateGrid.
     */
    private long secondcount;
    public float playerSpeed;//var to sync Alienland with game

    public AlienLand1(Context context, int H, int W, float ps)
    {
        World_W = W;
        World_H = H;
        playerSpeed = ps;
        secondcount = System.currentTimeMillis();
        RNG = new Random();
        colorPaint = new Paint();
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.argb(255, 1, 200, 200));


        // Every slot starts dead, so setGrid claims slots in index order.
        for(int i =0; i<MAX_GRID; i++)
        {
            grid[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
            grid[i].setAlive(false);
        }

    }

     public void updateGrid()
       {
           moveGrid();
           if(System.currentTimeMillis() - secondcount >= 400)
           {
                setGrid();
                secondcount = System.currentTimeMillis();
           }
       }

     public void setGrid()
        {
             for(int i=0; i<MAX_GRID; i++)
             {
                 if(grid[i].getAlive())
                     continue;
                 else
                 {
                     grid[i].setAlive(true);
                     grid[i].coordX = 0;
                     grid[i].coordY = World_H / 2;
                     grid[i].velY = playerSpeed / 4;
                     grid[i].width = World_W;
                     break;
                 }
             }


     }

      public void moveGrid()
      {
          for(int i=0; i<MAX_GRID; i++)
          {
              if(grid[i].getAlive())
              {
                  grid[i].coordY+=grid[i].velY;
                  // A line dies only after it passes the bottom edge, which frees its slot for
                  // setGrid.
                  if(grid[i].coordY > World_H)
                    grid[i].setAlive(false);
              }
          }

      }

      public void drawGrid1(GLCanvas canvas)
      {

          colorPaint.setColor(Color.argb(255, 214, 103, 106));
          // Sky reaches 100 units past the top, left and right edges and ends at the horizon at
          // half height.
          canvas.drawRect(-100, -100, World_W+100, World_H / 2, colorPaint);

          //sun
          colorPaint.setColor(Color.argb(255, 147, 106, 113));
          canvas.drawCircle(16*World_W/20, 2*World_H/20, (World_H/30), colorPaint);
          //sun color center
          canvas.drawCircle(18.5f*World_W/20, 2.5f*World_H/20, 0.8f * World_H / 30, colorPaint);


          //make mountains
          colorPaint.setColor(Color.argb(255, 199, 54, 57));
          // Left mountain: its base runs from x 0 to half the width on the horizon, and its peak
          // sits at a tenth of the width, a tenth of the height above the horizon.
          canvas.drawTriangle(0, World_H/2,
                            World_W/10, World_H/2 - (World_H/10),
                            (World_W / 2), World_H/2, colorPaint);

          colorPaint.setColor(Color.argb(255, 181, 49, 52));
          // Right mountain: its base runs from half the width to the full width, and its peak sits
          // at six tenths of the width, three tenths of the height above the horizon.
          canvas.drawTriangle(World_W/2, World_H/2,
                            (World_W/2)+(World_W/10), (World_H/2) - (3 * World_H / 10),
                           (World_W/2) + (5 * World_W) / 10, World_H/2, colorPaint);

          //sand
          colorPaint.setColor(Color.argb(255, 179, 83, 19));
          canvas.drawRect(-100, World_H / 2, World_W+100, World_H+100, colorPaint);

          colorPaint.setColor(Color.argb(255, 199, 54, 57));
          // maroon lines
          for(int i =0; i<MAX_GRID; i++)
          {
              if(grid[i].getAlive())
                 canvas.drawLine(grid[i].coordX, grid[i].coordY, World_W, grid[i].coordY, colorPaint);
          }

          float posX1 = 0;

          float posY1 = World_H;
          float height = World_H / 2;

          canvas.drawLine(posX1, posY1, World_W, posY1, colorPaint);
          canvas.drawLine(posX1, height, World_W, height, colorPaint);


          // Each fan line runs from the bottom edge at W/2 + j*2W/5 to the horizon at W/2 +
          // j*W/20; with W 1000 and j 1 that is x 900 at the bottom and 550 at the horizon. j 0
          // gives the vertical centre line.
          for(int j =0; j<8; j++) {
              canvas.drawLine(World_W/2 + (j*2*World_W/5), posY1,(World_W/2 + ((World_W*j)/20)) + posX1, height, colorPaint);

          }

          for(int j =0; j<8; j++) {
              canvas.drawLine(World_W/2 - (j*2*World_W/5), posY1,(World_W/2 - ((World_W*j)/20)) + posX1, height, colorPaint);

          }

      }
}
