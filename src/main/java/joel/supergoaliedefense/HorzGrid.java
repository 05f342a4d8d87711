/*
 * Animates two sets of horizontal lines that scroll toward the middle of the screen, one down from
 * the top edge and one up from the bottom edge, over two perspective bands and a slowly rotating
 * backdrop. Each set is a fixed pool of ColorBall objects reused through their alive flag.
 * updateGrid moves the live lines and, on a 200 ms timer, revives one free object from each pool.
 * drawGrid1 then paints the backdrop, both bands and every live line, and both are meant to run
 * once per frame.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class HorzGrid
{
	/**
	 * Pulse value that drawDust moves between about 60 and 100; this class does not otherwise read
	 * it.
	 */
	public float test=0.0f;
	int dir=0;
	/**
	 * MAX_GRID is static and assigned when the class loads, before any instance exists, so these
	 * arrays get 30 slots.
	 */
	private ColorBall[] grid = new ColorBall[MAX_GRID];
	private ColorBall[] grid2 = new ColorBall[MAX_GRID];
	public static int MAX_GRID = 30;

		
		public int World_H;
		public int World_W;
	
	private long secondcount;
	public float playerSpeed;
	
	Paint colorPaint;
	float angle=0.0f;
	
	public HorzGrid(Context context, int height, int width, float ys)
	{
		World_H = height;
		World_W = width;
		playerSpeed = ys;
		
		secondcount = System.currentTimeMillis();
		
		colorPaint = new Paint();
		colorPaint.setStyle(Style.FILL);
		colorPaint.setColor(Color.rgb(0xfd, 0x99, 0x33));
		colorPaint.setAlpha(100);
		colorPaint.setAntiAlias(true);
		
		for(int i=0; i<MAX_GRID; i++)
		{
			grid[i] = new ColorBall (context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			grid[i].setAlive(false);
			
			grid2[i] = new ColorBall (context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			grid2[i].setAlive(false);
		}
		
	}
	
    /**
     * Scales a length by densityDpi/160: at 320 dpi, 100 becomes 200. Zero stays zero, so
     * initGrid1 starts lines at the very top.
     */
    public static float convertPixelstoDP(float pixels) {
        float dp = pixels * ((float) SuperGoalieDefense.metricsdensityDpi / 160);
        return dp;
    }

	/**
	 * Moving before spawning means a new line is drawn at its start row before its first step.
	 */
	public void updateGrid()
	{
		moveGrid1();
		moveGrid2();
		
		// spawn a new line in each grid every 200 ms
		if(System.currentTimeMillis()-secondcount >=200)
		{
			initGrid1();
			initGrid2();
			
			secondcount = System.currentTimeMillis();
		}
			
	}
	
	/**
	 * Revives the first dead slot as a full-width line one unit high on the top edge; returns
	 * false and spawns nothing when all 30 are alive.
	 */
	public boolean initGrid1()
	{
		for(int i=0; i<MAX_GRID; i++)
		{
			if(grid[i].getAlive())
			{
				continue;
			}
			
			grid[i].setAlive(true);
			grid[i].coordX = convertPixelstoDP(0);
			grid[i].coordY = convertPixelstoDP(0);
			
			grid[i].setHeight(1);				
			grid[i].setWidth(World_W);		
			return true;
		}
		return false;
	
	}

	
	/**
	 * Lines step down by playerSpeed and are freed below a quarter of the height; with World_H 800
	 * and a speed of 2, a line lives about 100 updates.
	 */
	public void moveGrid1()
	{
		for(int i = 0; i < MAX_GRID; i++)
		{
			if(grid[i].getAlive())
			{
				grid[i].coordY += playerSpeed;
				
				// lines of the top grid die past the first quarter of the screen
				if(grid[i].coordY > World_H/4)
					grid[i].setAlive(false);
				
			}
				
		}
	}
	
	public boolean initGrid2()
	{
		for(int i=0; i<MAX_GRID; i++)
		{
			if(grid2[i].getAlive())
			{
				continue;
				

			}
			
			grid2[i].setAlive(true);
			grid2[i].coordX = 0;
			grid2[i].coordY =World_H;
			
			grid2[i].setHeight(1);				
			grid2[i].setWidth(World_W);				
			return true;
		}
		return false;
	
	}

	/**
	 * Mirror of moveGrid1: lines rise from the bottom edge and are freed above three quarters of
	 * the height.
	 */
	public void moveGrid2()
	{
		for(int i = 0; i < MAX_GRID; i++)
		{
			if(grid2[i].getAlive())
			{		
				grid2[i].coordY -= playerSpeed;
				
				// lines of the bottom grid die above the last quarter of the screen
				if(grid2[i].coordY < World_H*3/4)
					grid2[i].setAlive(false);
				
			}
				
		}
	}
	
	
	/**
	 * Later drawing covers earlier, so the band fills hide the backdrop drawn first, and the lines
	 * go on top.
	 */
	public void drawGrid1(GLCanvas canvas, int color, int color2)
	{
		int posX1=0,posY1=0,baseY=World_H/4;
		drawDust(canvas,color2);
		
		colorPaint.setStyle(Style.FILL);
		colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.BACKGROUNDSCREEN));
		canvas.drawRect(0, posY1, World_W, posY1+baseY, colorPaint);
		
		colorPaint.setColor(color);
		canvas.drawLine(0, posY1, World_W, posY1, colorPaint);

		canvas.drawLine(0, posY1+baseY, World_W, posY1+baseY, colorPaint);
		

		// Fan lines join spaced points on the screen edge to closer points on the band's inner
		// edge. With World_W 1000 and j = 1, a line runs from x 900 to x 550, so it slants toward
		// the centre; integer division rounds each x down.
		for(int j=0; j<8; j++)
		{
			canvas.drawLine(World_W/2+j*2*World_W/5, posY1, (World_W/2+World_W*j/20)+posX1, baseY, colorPaint);
		}
		for(int j=0; j<8; j++)
		{
			canvas.drawLine(World_W/2-j*2*World_W/5, posY1, (World_W/2-World_W*j/20)+posX1, baseY, colorPaint);
		}
		

		
		
		
		// Bottom band: outer edge at World_H, inner edge at three quarters of the height.
		posX1=0;posY1=World_H;
		baseY=World_H*3/4;
		
		colorPaint.setStyle(Style.FILL);
		colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.BACKGROUNDSCREEN));
		canvas.drawRect(0, baseY, World_W, baseY+posY1, colorPaint);
		
		colorPaint.setColor(color);
		canvas.drawLine(0, posY1, World_W, posY1, colorPaint);

		canvas.drawLine(0, baseY, World_W, baseY, colorPaint);
		

		for(int j=0; j<8; j++)
		{
			canvas.drawLine(World_W/2+j*2*World_W/5, posY1, (World_W/2+World_W*j/20)+posX1, baseY, colorPaint);
		}
		for(int j=0; j<8; j++)
		{
			canvas.drawLine(World_W/2-j*2*World_W/5, posY1, (World_W/2-World_W*j/20)+posX1, baseY, colorPaint);
		}

		
for(int i=0; i<MAX_GRID; i++)
	{
		if(grid[i].getAlive())
		{	
			colorPaint.setStyle(Style.STROKE);
			colorPaint.setColor(color);
		    canvas.drawLine(grid[i].coordX, grid[i].coordY, grid[i].coordX+grid[i].getWidth(), grid[i].coordY+grid[i].getHeight(), colorPaint);
		}
		

		if(grid2[i].getAlive())
		{
			colorPaint.setStyle(Style.STROKE);
			colorPaint.setColor(color);
		    canvas.drawLine(grid2[i].coordX, grid2[i].coordY, grid2[i].coordX+grid2[i].getWidth(), grid2[i].coordY+grid2[i].getHeight(), colorPaint);
		}
	}
	
				
	}
	
	/**
	 * Pulse and angle step once per call, so their speed follows the frame rate. The pulse rises
	 * 0.06 per call until above 100, then falls 0.1 per call until below 60.
	 */
	public void drawDust(GLCanvas canvas, int color)
	{
		colorPaint.setColor(color);
		
		// swing the value up and down between 60 and 100
		if(test>100)
		{
			dir=1;			
		}
		else if(test<60)
		{
			
			dir=0;			
		}
        if(dir==0)
        {
        	test+=0.06f;			
        }
        else
        {
        	test-=0.1f;		
        }
		

		if(angle>=360)
		{
			angle=0.0f;
		}
		
		
        
		canvas.save();
		canvas.rotate(angle+=0.07f, World_W/2, World_H/2);
		
		// The bitmap is four times the world size and starts above and left of the screen, so it
		// still covers the view while rotated about the centre.
		canvas.drawBitmap(19,
				-SuperGoalieDefense.World_W-SuperGoalieDefense.convertPixelstoDP(100), // x
				-SuperGoalieDefense.World_H-SuperGoalieDefense.convertPixelstoDP(100), // y
				SuperGoalieDefense.World_W*4,
				SuperGoalieDefense.World_H*4,
			  	colorPaint);


		canvas.restore();
	}
	 
	
	
}
