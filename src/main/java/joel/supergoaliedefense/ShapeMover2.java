/*
 * Draws fifteen large squares of one colour spinning about the centre of the screen. The
 * constructor makes all slots alive at once by calling initGrid1 with the given colour. drawGrid1
 * both draws each square and advances its angle, so the spin rate depends on how often it is
 * called.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class ShapeMover2
{
   public static int MAX_GRID  = 15;
   
   private ColorBall[] grid  = new ColorBall[MAX_GRID];
   Paint colorPaint;
   
   public int   World_W;
   public int   World_H;
   public float playerSpeed;
   private long  secondcount;
   private Random RNG;
   
   public ShapeMover2(Context context,int H,int W,float ps, int color)
   {
      World_W     = W;
      World_H     = H;
      playerSpeed = ps;
      
      secondcount    = System.currentTimeMillis();
      RNG            = new Random();
      
      
      // #1
      colorPaint = new Paint();
      colorPaint.setStyle(Paint.Style.FILL);
      colorPaint.setColor(Color.rgb(1,1,200));
      colorPaint.setAlpha(100);
      colorPaint.setAntiAlias(true);
      
      for (int i = 0; i < MAX_GRID; i++)
      {
         grid[i] = new ColorBall(context,R.drawable.blank, R.drawable.blank, R.drawable.blank);
         grid[i].setAlive(false);
      }
      initGrid1(color);
   }
   
   public void updateGrid()
   {
   }

   public boolean initGrid1(int color)
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == false)
         {
            grid[i].setAlive(true);
            // Each side is World_W to 2 * World_W - 1, so every square is at least as wide as the
            // screen; World_W must be positive for nextInt.
            grid[i].setWidth(World_W + RNG.nextInt(World_W));
            grid[i].setHeight(grid[i].width);
            // The top-left corner sits at the screen centre and is also the rotation pivot in
            // drawGrid1, so the squares turn around the centre and sweep across the screen.
            grid[i].coordX = World_W / 2;
            grid[i].coordY = World_H / 2;
            grid[i].setPaint(1, color);
            // Start angles of 0 to 89 degrees spread the squares apart; angleSpeed is 0.5, 1.5 or
            // 2.5 degrees per draw.
            grid[i].angle = RNG.nextInt(90);
            grid[i].angleSpeed = 0.5f + RNG.nextInt(3);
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
         }
      }
   }
   
   public void drawGrid1(GLCanvas canvas)
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == true)
         {
            canvas.save();
            // save and restore confine this rotation to one square.
            canvas.rotate(grid[i].angle,grid[i].coordX,grid[i].coordY);
            
            float left   = grid[i].coordX;
            float top    = grid[i].coordY;
            float right  = grid[i].coordX + grid[i].getWidth();
            float bottom = grid[i].coordY + grid[i].getHeight();
            canvas.drawRect(left,top,right,bottom,grid[i].getPaint());
            // The angle advances after drawing, so the new angle first shows on the next frame.
            grid[i].angle += grid[i].angleSpeed;
            canvas.restore();
         }
      }
   }
}
