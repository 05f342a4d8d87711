/*
 * Rains translucent rectangles of random size and colour down the screen. updateGrid moves the
 * alive rectangles with moveGrid1, then initGrid1 revives every dead slot just above the top edge,
 * so up to thirty fall at once. drawGrid1 draws each alive rectangle with its own paint.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class ShapeMover1
{
   public static int MAX_GRID  = 30;
   
   private ColorBall[] grid  = new ColorBall[MAX_GRID];
   Paint colorPaint;
   
   public int   World_W;
   public int   World_H;
   public float playerSpeed;
   private long  secondcount;
   private Random RNG;
   
   public ShapeMover1(Context context,int H,int W,float ps)
   {
      World_W     = W;
      World_H     = H;
      playerSpeed = ps;
      
      secondcount    = System.currentTimeMillis();
      RNG            = new Random();
      
      
      // #1
      colorPaint = new Paint();
      colorPaint.setStyle(Paint.Style.FILL);
      colorPaint.setColor(Color.rgb(200,1,1));
      colorPaint.setAlpha(100);
      colorPaint.setAntiAlias(true);
      
      for (int i = 0; i < MAX_GRID; i++)
      {
         grid[i] = new ColorBall(context,R.drawable.blank, R.drawable.blank, R.drawable.blank);
         grid[i].setAlive(false);
      }
   }
   
   public void updateGrid()
   {
      moveGrid1();
      // A threshold of 0 ms means dead slots are refilled on every update with no waiting
      // interval.
      if (System.currentTimeMillis() - secondcount >= (long)0)
      {
         initGrid1();
         secondcount = System.currentTimeMillis();
      }
   }

   public boolean initGrid1()
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == false)
         {
            grid[i].setAlive(true);
            // World_W must be at least 3 and World_H at least 1, because Random.nextInt throws for
            // a bound of 0 or less. Since width is below World_W / 3, the range used for X below
            // stays positive.
            grid[i].setWidth(RNG.nextInt(World_W / 3));
            grid[i].setHeight(RNG.nextInt(World_H));
            int width = World_W - (int)grid[i].width;
            // X is chosen so the right edge stays inside the world; e.g. with World_W 900 and
            // width 250, X is in [0, 650).
            grid[i].coordX = RNG.nextInt(width);
            // Starting at minus its own height puts the bottom edge on the top of the screen, so
            // the rectangle slides into view.
            grid[i].coordY = - grid[i].height;
            // Alpha 100, with red and green each 50 to 249 and blue 0.
            grid[i].setPaint(1, Color.argb(100,RNG.nextInt(200) + 50,RNG.nextInt(200) + 50,0));
            // The speed is 1 to 5 dp per update, so every rectangle falls and frees its slot.
            grid[i].velY = SuperGoalieDefense.convertPixelstoDP(RNG.nextInt(5) + 1);
         }
      }
      return false;
   }
   
   public void moveGrid1()
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == true)
         {
            grid[i].coordY += grid[i].velY;
            // A rectangle is freed once its top edge passes the bottom of the world, that is, once
            // it is fully off screen.
            if (grid[i].coordY > World_H)
            {
               grid[i].setAlive(false);
            }
         }
      }
   }
   
   public void drawGrid1(GLCanvas canvas)
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == true)
         {
            float left   = grid[i].coordX;
            float top    = grid[i].coordY;
            float right  = grid[i].coordX + grid[i].getWidth();
            float bottom = grid[i].coordY + grid[i].getHeight();
            canvas.drawRect(left,top,right,bottom,grid[i].getPaint());
         }
      }
   }
}
