/*
 * Scrolls and draws a pair of mirrored side walls and a set of horizontal lines, with a slowly
 * rotating, pulsing dust layer behind them. The constructor stacks wall points upward from the
 * bottom of the world. Each frame, updateGrid moves them down through movegrid and, every 1500 ms,
 * starts one more line at the top through initgrid2. When the second wall point passes the bottom,
 * movegrid shifts every point one slot toward index 0 and adds a new random point above the last,
 * so the array stays ordered from lowest to highest. drawGrid1 then paints the dust, the lines and
 * the wall polygons from this state.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Scroller1
{
   /**
    * MAX_GRID is the number of wall points shared by both walls, and MAX_GRID2 is the size of the
    * pool of falling lines; both are read when the instance arrays are allocated.
    */
   public static int MAX_GRID  =20;
   public static int MAX_GRID2 =10;
   /**
    * Static, so each constructor call replaces the generator shared by every instance.
    */
   public static Random RNG;
   
   private ColorBall[] grid  = new ColorBall[MAX_GRID];
   private ColorBall[] grid2 = new ColorBall[MAX_GRID2];
   Paint colorPaint;
   Paint colorPaint2;
   Paint colorPaint3;
   Paint colorPaint4;
   
   /**
    * Alpha of the dust colour, moved between about 60 and 100 by drawDust; dir 0 means rising and
    * 1 means falling, and angle is the dust rotation in degrees.
    */
   float test = 60.0f;
   int dir = 0;
   float angle = 0.0f;
   
   public int   World_W;
   public int   World_H;
   public float playerSpeed;
   /**
    * Time in milliseconds of the last line spawn, compared against the clock in updateGrid.
    */
   private long  secondcount;
   private int   scrollActivity;
   
   public Scroller1(Context context,int H,int W,float ps)
   {
      World_W     = W;
      World_H     = H;
      playerSpeed = ps;
      
      secondcount    = System.currentTimeMillis();
      scrollActivity = 0;
      RNG            = new Random();
      
      
      // #1
      colorPaint = new Paint();
      colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      colorPaint.setColor(Color.rgb(210,104,50));
      
      // #2
      colorPaint2 = new Paint();
      colorPaint2.setStyle(Paint.Style.STROKE);
      colorPaint2.setColor(Color.rgb(250,154,50));
      
      // #3
      colorPaint3 = new Paint();
      colorPaint3.setStyle(Paint.Style.FILL_AND_STROKE);
      colorPaint3.setColor(Color.rgb(220,80,50));
      
      // #4 - Dust Paint
      colorPaint4 = new Paint();
      
      
      // Points start at the bottom edge, and each next one sits 20 to 219 units (converted to dp)
      // higher. For example, with World_H 800 and a first draw of 50, grid[0] sits at 800 and
      // grid[1] at 800 minus the dp value of 70.
      int Y = World_H;
      for (int i = 0; i < MAX_GRID; i++)
      {
         grid[i] = new ColorBall(context,R.drawable.blank, R.drawable.blank, R.drawable.blank);
         grid[i].setAlive(false);
         // Each wall's inset is below a quarter of the world width, so the left wall stays under
         // World_W / 4 and the right wall stays beyond three quarters, and they cannot meet.
         grid[i].coordX = RNG.nextInt(World_W / 4);
         grid[i].coordY = Y;
         Y -= SuperGoalieDefense.convertPixelstoDP(RNG.nextInt(200) + 20);
         grid[i].velY = SuperGoalieDefense.convertPixelstoDP(3.0f);
      }
      
      for (int i = 0; i < MAX_GRID2; i++)
      {
         grid2[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
         grid2[i].setAlive(false);
      }
      
   }
   
   public void updateGrid()
   {
      movegrid();
      // Spawns at most one line per 1500 ms; if every line slot is alive, initgrid2 skips the
      // spawn but the timer still restarts.
      if (System.currentTimeMillis() - secondcount >= 1500)
      {
         secondcount = System.currentTimeMillis();
         initgrid2();
      }
   }

   /**
    * Revives the first dead line slot at the top edge with a downward speed of 3.5 dp per update
    * and returns true, or returns false when all MAX_GRID2 lines are alive.
    */
   public boolean initgrid2()
   {
      for (int i = 0; i < MAX_GRID2; i++)
      {
         if (grid2[i].getAlive() == false)
         {
            grid2[i].setAlive(true);
            grid2[i].coordX = 0.0f;
            grid2[i].coordY = 0.0f;
            grid2[i].velY = SuperGoalieDefense.convertPixelstoDP(3.5f);
            return true;
         }
      }
      return false;
   }
   
   public void movegrid()
   {
      boolean resetgrid = false;
      for (int i = 0; i < MAX_GRID; i++)
      {
         // Every point moves, alive or not; a point turns alive once it is within one world height
         // above the top, e.g. with World_H 800 once its Y passes -800.
         grid[i].coordY += grid[i].velY;
         if (grid[i].coordY > -World_H)
         {
            grid[i].setAlive(true);
         }
         // Only points from index 1 upward trigger a reset: once grid[1] has passed the bottom,
         // the lower grid[0] is off screen and can be dropped.
         if ((i + 1 < MAX_GRID) && grid[i + 1].coordY > World_H)
         {
            resetgrid = true;
         }
      }
      if (resetgrid)
      {
         float maxcoordY = 0;
         // Shifts the coordinates one slot down and discards grid[0]; alive flags stay with their
         // slots, and maxcoordY ends as the Y of the old last point, now in slot MAX_GRID - 2.
         for (int i = 0; i < MAX_GRID - 1; i++)
         {
            grid[i].coordY = grid[i + 1].coordY;
            grid[i].coordX = grid[i + 1].coordX;
            maxcoordY = grid[i].coordY;
         }
         // The new top point goes 0 to 199 units (converted to dp) above the previous top with a
         // fresh inset, which keeps the array ordered bottom to top.
         grid[MAX_GRID - 1].coordY = maxcoordY - SuperGoalieDefense.convertPixelstoDP(RNG.nextInt(200));
         grid[MAX_GRID - 1].coordX = RNG.nextInt(World_W / 4);
      }

      // Lines fall at their own speed and free their slot once past the bottom, so initgrid2 can
      // reuse it.
      for (int i = 0; i < MAX_GRID2; i++)
      {
         if (grid2[i].getAlive() == true)
         {
            grid2[i].coordY += grid2[i].velY;
            if (grid2[i].coordY > World_H)
            {
               grid2[i].setAlive(false);
            }
         }
      }
   }
   
   
   public void drawGrid1(GLCanvas canvas)
   {
      // The dust alpha is taken from test before drawDust advances it, so the colour lags the
      // stored value by one step.
      drawDust(canvas,Color.argb((int)test, 210, 84, 50));
      
      // the outlines of the left and right walls
      GLPath leftEdge = new GLPath();
      GLPath rightEdge = new GLPath();
      boolean startpos = false;
      // Width in pixels of the strip along the inner side of each wall and of the outline's inset.
      int offset = 10;
      
      for (int i = 0; i < MAX_GRID2; i++)
      {
         if (grid2[i].getAlive() == true)
         {
            canvas.drawLine(0 , grid2[i].coordY, World_W, grid2[i].coordY, colorPaint2);
         }
      }
      
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == true)
         {
            // The first alive point only starts the two outline paths; from the next alive point
            // on, i is at least 1, so grid[i - 1] exists.
            if (startpos == false)
            {
               leftEdge.moveTo(grid[i].coordX - offset,grid[i].coordY, 0.0f);
               rightEdge.moveTo(World_W - grid[i].coordX + offset,grid[i].coordY, 0.0f);
               
               startpos = true;
            }
            else
            {
               // Left side
               canvas.drawPolygon(0, grid[i].coordY, grid[i].coordX, grid[i].coordY, grid[i - 1].coordX, grid[i - 1].coordY,0, grid[i - 1].coordY,colorPaint);
               // The wider quad is filled with colorPaint first, then the quad that stops offset
               // pixels short is filled with colorPaint3. This leaves an offset-wide strip of the
               // first colour along the wall's inner side.
               canvas.drawPolygon(0, grid[i].coordY, grid[i].coordX - offset, grid[i].coordY, grid[i - 1].coordX - offset, grid[i - 1].coordY,0, grid[i - 1].coordY,colorPaint3);
               
               // The right wall mirrors the left about the world width: it spans from World_W -
               // coordX to World_W, and its colorPaint3 quad starts offset pixels further out.
               canvas.drawPolygon(World_W - grid[i].coordX, grid[i].coordY, World_W, grid[i].coordY, World_W, grid[i - 1].coordY, World_W - grid[i - 1].coordX,grid[i - 1].coordY,colorPaint);
               canvas.drawPolygon(offset + (World_W - grid[i].coordX), grid[i].coordY, World_W, grid[i].coordY, World_W, grid[i - 1].coordY, offset + (World_W - grid[i - 1].coordX),grid[i - 1].coordY,colorPaint3);
               
               
               // The outlines trace the boundary between the two fills on each side and are
               // stroked with colorPaint2 after the loop.
               leftEdge.lineTo(grid[i].coordX - offset,grid[i].coordY, 0.0f);
               rightEdge.lineTo(World_W - grid[i].coordX + offset,grid[i].coordY, 0.0f);
            }
         }
      }
      
      canvas.drawPath(leftEdge,colorPaint2);
      canvas.drawPath(rightEdge,colorPaint2);
   }
   
   public void drawDust(GLCanvas canvas, int color)
   {
      colorPaint4.setColor(color);
      // test climbs by 0.06 per call until it exceeds 100, then drops by 0.1 per call until it
      // falls below 60; e.g. rising from 60 to 100 takes about 667 calls.
      if (test > 100.0f)
      {
         dir = 1;
      }
      else if (test < 60.0f)
      {
         dir = 0;
      }
      if (dir == 0)
      {
         test += 0.06f;
      }
      else
      {
         test -= 0.1f;
      }
      
      // Rotation advances 0.07 degrees per call and wraps to 0 once it reaches 360.
      if (angle >= 360.0f)
      {
         angle = 0.0f;
      }
      
      angle += 0.07f;
      // save and restore keep the rotation from affecting anything drawn after the dust.
      canvas.save();
      canvas.rotate(angle,World_W / 2,World_H / 2);
      // The bitmap is four times the size of SuperGoalieDefense's world and shifted up and left by
      // that world size plus 100 dp, so it reaches well past the screen edges while it turns about
      // the centre.
      canvas.drawBitmap(19,-SuperGoalieDefense.World_W - SuperGoalieDefense.convertPixelstoDP(100.0f), -SuperGoalieDefense.World_H - SuperGoalieDefense.convertPixelstoDP(100.0f),SuperGoalieDefense.World_W * 4,SuperGoalieDefense.World_H * 4, colorPaint4);
      canvas.restore();
   }
}
