/*
 * Spawns pairs of randomly sized 3D cubes on the left and right of the view and scrolls them
 * downward in a loop, drawing them with OpenGL. updateGrid moves every alive cube through movegrid
 * and, every 1600 ms, calls initgrid to bring the next pair of slots alive. Cubes that drop below
 * the view are given a new size, depth and colour at the top instead of being freed. As a result,
 * slots fill two at a time from index 0, and after ten spawns all twenty stay in use. drawGrid1
 * reads each cube's position, size and packed colour to place and tint one solid cube.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Scroller3D1
{
   public static int MAX_GRID  = 20;
   /**
    * Static, so each constructor call replaces the generator shared by every instance.
    */
   public static Random RNG;
   
   private ColorBall[] grid  = new ColorBall[MAX_GRID];
   Paint colorPaint;
   Paint colorPaint2;
   Paint colorPaint3;
   
   public int   World_W;
   public int   World_H;
   public float playerSpeed;
   private long  secondcount;
   private long  secondcount2;
   private int   scrollActivity;
   
   public Scroller3D1(Context context,int H,int W,float ps)
   {
      World_W     = W;
      World_H     = H;
      playerSpeed = ps;
      
      secondcount    = System.currentTimeMillis();
      secondcount2   = System.currentTimeMillis();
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
      colorPaint3.setStyle(Paint.Style.FILL);
      colorPaint3.setColor(Color.rgb(220,80,50));
      
      int Y = World_H;
      for (int i = 0; i < MAX_GRID; i++)
      {
         grid[i] = new ColorBall(context,R.drawable.blank, R.drawable.blank, R.drawable.blank);
         grid[i].setAlive(false);
      }
   }
   
   public void updateGrid()
   {
      movegrid();
      // One pair per 1600 ms, so all twenty slots are alive about 16 seconds after construction.
      if (System.currentTimeMillis() - secondcount >= 1600)
      {
         secondcount = System.currentTimeMillis();
         initgrid();
      }
   }

   // Spawns a pair of cubes, one on each side
   public boolean initgrid()
   {

      // The loop stops at MAX_GRID - 2 so grid[i + 1] stays in bounds. Because no cube is set dead
      // again, the first dead slot found is even and its partner is the next slot.
      for (int i = 0; i < MAX_GRID - 1; i++)
      {
         if (grid[i].getAlive() == false)
         {
            grid[i].setAlive(true);
            grid[i].setWidth(RNG.nextFloat() * 2.0f);
            grid[i].setHeight(RNG.nextFloat() * 2.0f);
            int width = World_W - (int)grid[i].width;
            // The left cube's X is in [-6, -5) and the right cube's in (5, 6], mirrored about x =
            // 0; both start at Y 8 and fall 0.05 per update.
            grid[i].coordX = -6.0f + RNG.nextFloat() * 1.0f;
            grid[i].coordY = 8.0f;
            // drawGrid1 uses coordZ as the cube's depth scale rather than its position, so this is
            // a size in [0, 2).
            grid[i].coordZ = RNG.nextFloat() * 2.0f;
            // Alpha is 100 to 254 over a fixed orange, so each cube has its own translucency.
            grid[i].setPaint(1, Color.argb(100 + RNG.nextInt(155), 250, 154, 50));
            grid[i].velY = - 0.05f;
            
            
            grid[i + 1].setAlive(true);
            grid[i + 1].setWidth(RNG.nextFloat() * 2.0f);
            grid[i + 1].setHeight(RNG.nextFloat() * 2.0f);
            width = World_W - (int)grid[i].width;
            grid[i + 1].coordX =  6.0f - RNG.nextFloat() * 1.0f;
            grid[i + 1].coordY = 8.0f;
            grid[i + 1].coordZ = RNG.nextFloat() * 2.0f;
            grid[i + 1].setPaint(1, Color.argb(100 + RNG.nextInt(155), 250, 154, 50));
            grid[i + 1].velY = - 0.05f;
            return true;
         }
      }
      return false;
   }
   
   public void movegrid()
   {
      for (int i = 0; i < MAX_GRID; i++)
      {
         if (grid[i].getAlive() == true)
         {
            grid[i].coordY += grid[i].velY;
            // Once a cube's top (coordY + height) is below -6, it is reset to Y 8 with new size,
            // depth and colour but the same X, so it stays on its side. For example, a cube of
            // height 1 starting at Y 8 needs about 300 updates to get there.
            if (grid[i].coordY + grid[i].height< -6.0f)
            {
               grid[i].setWidth(RNG.nextFloat() * 2.0f);
               grid[i].setHeight(RNG.nextFloat() * 2.0f);
               int width = World_W - (int)grid[i].width;
               grid[i].coordY = 8.0f;
               grid[i].coordZ = RNG.nextFloat() * 2.0f;
               grid[i].setPaint(1, Color.argb(100 + RNG.nextInt(155), 250, 154, 50));
               grid[i].velY = - 0.05f;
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
            // Push and pop keep each cube's translate and scale from carrying over to the next
            // cube.
            canvas.gl.glPushMatrix();
            // Every cube sits at depth -10, and the unit cube from drawCubeSolid is stretched by
            // width, height and coordZ.
            canvas.gl.glTranslatef(grid[i].coordX,grid[i].coordY,-10.0f);
            canvas.gl.glScalef(grid[i].width,grid[i].height,grid[i].coordZ);
            // Unpacks the ARGB int into 0 to 1 floats for glColor4f; e.g. alpha 100 becomes about
            // 0.39 and green 154 about 0.60.
            float red   = (grid[i].getPaint().getColor() >> 16)&0xFF;
            float green = (grid[i].getPaint().getColor() >> 8)&0xFF;
            float blue  = (grid[i].getPaint().getColor() >> 0)&0xFF;
            float alpha = (grid[i].getPaint().getColor() >> 24)&0xFF;
            Paint.Style style = grid[i].getPaint().getStyle();
            red   = red / 255.0f;
            green = green / 255.0f;
            blue  = blue / 255.0f;
            alpha = alpha / 255.0f;
            
            canvas.gl.glColor4f(red,green,blue,alpha);
            canvas.glRect.drawCubeSolid(canvas.gl);
            canvas.gl.glPopMatrix();
         }
      }
   }
}
