/*
 * Animates a perspective floor whose horizon moves through a looping sequence of stages, with
 * horizontal lines that fall and speed up below it and a trail of points dropping from a swinging
 * source at the top. updateGrid moves the live objects, advances the stage held in activity, and
 * spawns lines every 300 ms and trail points every 100 ms during stage 4. drawGrid1 paints the
 * backdrop, floor, lines and trail. Both pools are ColorBall arrays reused through their alive
 * flags, and the trail pool is searched only below grid2Counter.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class HorzGrid2
{
	float test=0.0f;
	int dir=0;
	private ColorBall[] grid = new ColorBall[MAX_GRID];
	private ColorBall[] grid2 = new ColorBall[MAX_GRID2];
	public static int MAX_GRID = 30;
	public static int MAX_GRID2 = 1000;
		
		private int World_H;
		private int World_W;
	
	private long secondcount;
	private long secondcount2;
	private long secondcount3;
	private float playerSpeed;
	/**
	 * Stage 1 waits to start; stages 2 to 7 repeat in a loop.
	 */
	private int activity;
	private float height,height2;
	
	Paint colorPaint;
	float angle=0.0f;
	
	/**
	 * posX1/posY1 shift the floor's horizon, posX2/posY2 and velX/velY give each new trail point
	 * its start and speed, and velAngleX sets the swing.
	 */
	private float velAngleX,velAngleY,velX,velY,posX1,posY1,posX2,posY2;
	private int grid2Counter;
	
	public HorzGrid2(Context context, int height, int width, float ys)
	{
		World_H = height;
		this.height = World_H;
		World_W = width;
		playerSpeed = ys;
		
		secondcount = System.currentTimeMillis();
		secondcount2 = System.currentTimeMillis();
		secondcount3 = System.currentTimeMillis();
		this.activity = 1;
		posX1=0f;
		posY1=0f;
		posX2=World_W/2;
		posY2=0;
		velAngleX=1f;
		velAngleY=1f;
		velX=40f;
		velY=40f;
		grid2Counter = 1;
		
		colorPaint = new Paint();
		colorPaint.setStyle(Style.FILL);
		colorPaint.setColor(Color.rgb(0xfd, 0x99, 0x33));
		colorPaint.setAlpha(100);
		colorPaint.setAntiAlias(true);
		
		for(int i=0; i<MAX_GRID; i++)
		{
			grid[i] = new ColorBall (context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			grid[i].setAlive(false);
		}
		
		for(int i=0; i<MAX_GRID2; i++)
		{
			grid2[i] = new ColorBall (context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			grid2[i].setAlive(false);
		}
		
	}
	
	
	/**
	 * Returns to the waiting stage with the horizon at the top left. The trail, timers and swing
	 * angle keep their values, and because secondcount is set only in the constructor, the 5 s
	 * wait is not repeated.
	 */
	public void resetActivity()
	{
		this.activity = 1;
		posX1=0;posY1=0;
	}
	
	/**
	 * Stages are tested one after another within a single call, so when a stage ends, the next
	 * stage's step runs in the same update.
	 */
	public void updateGrid()
	{
		moveGrid1();
		moveGrid2();
		
		// start the animation once the player has scored and 5 s have passed
		if(System.currentTimeMillis()-secondcount >=5000 && activity==1 && SuperGoalieDefense.score>0)
		{
			this.activity = 2;
		}
		
		// Lowers the horizon 0.5 per update to three quarters of the height; with World_H 800 that
		// takes 1200 updates.
		if(activity==2)
		{
			posX1=0f;
			if(posY1<World_H*3/4)
			{
				posY1+=0.5f;
			}
			else
			{
				activity=3;
			}
		}
		
		if(activity==3)
		{
			if(posX1<World_W/5)
			{
				posX1+=0.2f;
			}
			else
			{
				activity=4;
			}
		}
		
		if(activity==4)
		{
			// The trail source swings 50 units either side of the centre as velAngleX advances 6
			// per update; after one whole swing (60 updates) the trail is cleared.
			posX2=World_W/2 + (float)50.0*(float)Math.cos(velAngleX*Math.PI/180.0);
			posY2=0;
			velAngleX+=6f;
			velAngleY+=6f;
			velX=0f;
			velY=2f;
			if(velAngleX%360f<6f)
			{
				activity=5;
			}
		}
		
		if(activity==5)
		{
			// kill one live trail point per frame until none are left
			boolean check = false;
			// Only slots below grid2Counter were ever filled, so this scan covers the whole trail.
			for(int i=0;i<grid2Counter;i++)
			{
				if(grid2[i].getAlive())
				{
					check = true;
					grid2[i].setAlive(false);
					break;
				}
			}
			if(check == false)
			{
				activity=6;
			}
		}
		
		// Stages 6 and 7 slide the fan back and raise the horizon to half height before stage 2
		// lowers it again.
		if(activity==6)
		{
			if(posX1>0)
			{
				posX1-=0.2f;
			}
			else
			{
				activity=7;
			}
		}
		
		if(activity==7)
		{
			if(posY1>World_H/2)
			{
				posY1-=0.5f;
			}
			else
			{
				activity=2;
			}
		}
		
		// Lines spawn at the current horizon in every stage, including while waiting.
		if(System.currentTimeMillis()-secondcount2 >=300)
		{
			initGrid1(posX1,posY1);
			
			secondcount2 = System.currentTimeMillis();
		}
		
		if(System.currentTimeMillis()-secondcount3 >=100 && activity==4)
		{
			initGrid2(posX2,posY2,velX,velY);
			
			secondcount3 = System.currentTimeMillis();
		}
			
	}
	
	/**
	 * Revives the first dead line at (X, Y) with a starting speed of playerSpeed; returns false
	 * when all 30 are alive.
	 */
	public boolean initGrid1(float X, float Y)
	{
		for(int i=0; i<MAX_GRID; i++)
		{
			if(grid[i].getAlive())
			{
				continue;
			}
			
			grid[i].setAlive(true);
			grid[i].coordX = X;
			grid[i].coordY = Y;
			grid[i].velY = playerSpeed;
			
			return true;
		}
		return false;
	
	}

	
	public void moveGrid1()
	{
		for(int i = 0; i < MAX_GRID; i++)
		{
			if(grid[i].getAlive())
			{
				// lines accelerate as they move down
				grid[i].coordY += grid[i].velY;
				// The gain is density-scaled: at 320 dpi, each update adds 0.08.
				grid[i].velY += SuperGoalieDefense.convertPixelstoDP(0.04f);
				
				if(grid[i].coordY > height)
					grid[i].setAlive(false);
					
				
			}
				
		}
	}

	/**
	 * Each fill grows the count, and the slot that comes into range has never been used, so a fill
	 * succeeds until the count reaches 1000.
	 */
	public boolean initGrid2(float finalX, float finalY,float velX,float velY)
	{
		for(int i=0; i<grid2Counter; i++)
		{
			if(grid2[i].getAlive())
			{
				continue;
			}
			
			grid2[i].setAlive(true);
			grid2[i].finalcoordX = finalX;
			grid2[i].finalcoordY = finalY;
			grid2[i].velX = velX;
			grid2[i].velY = velY;
			// The counter grows on every fill, including reuse of an earlier slot, up to MAX_GRID2,
			// and is never lowered.
			if(grid2Counter<MAX_GRID2)
				grid2Counter++;
			
			return true;
		}
		return false;
	
	}

	public void moveGrid2()
	{
		for(int i = 0; i < grid2Counter; i++)
		{
			if(grid2[i].getAlive())
			{		
				grid2[i].finalcoordY += grid2[i].velY;
				grid2[i].finalcoordX += grid2[i].velX;
				
				if(grid2[i].finalcoordY > height)
					grid2[i].setAlive(false);
				
			}
				
		}
	}
	
	public void drawGrid1(GLCanvas canvas, int color)
	{
		// The pulse is used as the alpha, so the backdrop brightens and dims between about 60 and
		// 100.
		drawDust(canvas,Color.argb((int)test, 100, 100, 100));
		colorPaint.setStyle(Style.FILL);
		colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.BACKGROUNDSCREEN));
		// This fill covers everything below the horizon and hides the backdrop there.
		canvas.drawRect(0, posY1, World_W, posY1+World_H, colorPaint);
		
		colorPaint.setStyle(Style.STROKE);
		colorPaint.setColor(color);
		canvas.drawLine(0, posY1, World_W, posY1, colorPaint);

		for(int j=0; j<8; j++)
		{
			// Fan lines join spaced points on the horizon, shifted by posX1, to wider points on
			// the bottom edge.
			canvas.drawLine((World_W/2+World_W*j/20)+posX1, posY1, World_W/2+j*2*World_W/5, height, colorPaint);
		}
		for(int j=0; j<8; j++)
		{
			canvas.drawLine((World_W/2-World_W*j/20)+posX1, posY1, World_W/2-j*2*World_W/5, height, colorPaint);
		}

for(int i=0; i<MAX_GRID; i++)
	{
		if(grid[i].getAlive())
		{	
			colorPaint.setStyle(Style.STROKE);
			colorPaint.setColor(color);
		    canvas.drawLine(0, grid[i].coordY, World_W, grid[i].coordY, colorPaint);
		}
		
	}
	
	// join the live trail points into a single path
	GLPath path = new GLPath();
	// The path is rebuilt on every draw: moveTo is used only for slot 0, and every live point adds
	// a segment in slot order.
	path.reset();
	for(int i=0; i<grid2Counter; i++)
	{
		if(grid2[i].getAlive())
		{
			colorPaint.setStyle(Style.STROKE);
			colorPaint.setColor(color);
			if(i==0)
			{
				path.moveTo(grid2[i].finalcoordX,grid2[i].finalcoordY,0);
			}
			 path.lineTo(grid2[i].finalcoordX,grid2[i].finalcoordY,0);
		}
	}
	canvas.drawPath(path, colorPaint);
	
		
		
					
	}
	
	/**
	 * Works like HorzGrid.drawDust: the pulse and angle step once per call, and the oversized
	 * bitmap keeps the view covered while it rotates.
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
		
		canvas.drawBitmap(19,
				-SuperGoalieDefense.World_W-SuperGoalieDefense.convertPixelstoDP(100), // x
				-SuperGoalieDefense.World_H-SuperGoalieDefense.convertPixelstoDP(100), // y
				SuperGoalieDefense.World_W*4,
				SuperGoalieDefense.World_H*4,
			  	colorPaint);


		canvas.restore();
	}
	
  
}
