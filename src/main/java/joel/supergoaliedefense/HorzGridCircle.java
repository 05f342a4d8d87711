package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * Grid points appear one per updateGrid call, left to right and then top to bottom, and drift once
 * placed. Each slot is filled only once.
 */
public class HorzGridCircle {//draws the rotating dust background and the moving grid lines
			private int activity;
			private float height;
			private float height2;
			private float posX1;
			private float posY1;
			private float posY2;
			private float velAngleY;
			private float velAngleX;
			private float velY;
			private float velX;
			private int gridCounter;
			private int grid2Counter;
			private long secondcount;
			private long secondcount2;
			private long secondcount3;
			private int World_W;
			private int World_H;			
			private float playerSpeed;
			private ColorBall[] grid = new ColorBall[MAX_GRID];//MAX_GRID = 500 - max amount of dust particles allowed
			private ColorBall[][] grid2 = new ColorBall[MAX_GRID2_Y][MAX_GRID2_X];//MAX_GRID2_Y = 7;MAX_GRID2_X = 8 - coordinates grid
			public static Random RNG;
			Paint colorPaint;
			public int countX;
			public int countY;
			public int TotalcountX;
			public int TotalcountY;
			float test =0;
			int dir = 0;
			float angle = 0;
			//MAX_GRID = 500 - max amount of dust particles allowed
			//MAX_GRID2_Y = 7;
			public static int MAX_GRID = 500;
			public static int MAX_GRID2_X = 8;
			public static int MAX_GRID2_Y = 7;
	       /**
	        * H comes before W. Every grid and grid2 slot gets a ColorBall marked not alive, so the
	        * move, draw and setCircle loops can index any slot.
	        */
	       public HorzGridCircle (Context context, int H,int W, float ps)//class constructor - data initialization
	       {
	     	World_W = W;
	     	World_H = H;
	 		height = World_H;
	 		playerSpeed = ps;
	 		secondcount = System.currentTimeMillis();
	 		secondcount2 = System.currentTimeMillis();
	 		secondcount3 = System.currentTimeMillis();
	 		activity = 1;
	 		posX1 = SuperGoalieDefense.convertPixelstoDP(-150);
	 		posY1 = SuperGoalieDefense.convertPixelstoDP(-150);
	 		velAngleX = 1;
	 		velAngleY = 1;
	 		velX = SuperGoalieDefense.convertPixelstoDP(40);
	 		velY = SuperGoalieDefense.convertPixelstoDP(40);
	 		gridCounter = 1;
	 		grid2Counter = 6;
	 		countX=0;
	 		countY=0;
	 		TotalcountX=0;
	 		TotalcountY=0;
	 		// RNG is static, so each new instance replaces the generator that all instances share.
	 		RNG = new Random();//the variable "RNG" is reserved for random number generation
	 		/********************************/
	 		colorPaint = new Paint();
	 		colorPaint.setStyle(Paint.Style.FILL);
	 		colorPaint.setColor(Color.rgb(253, 153, 51));
	 		colorPaint.setAlpha(100);
	 		colorPaint.setAntiAlias(true);
	 		/********************************/
	 		//Below instantiates the ColorBall data structure for the dust particles coordinate system
	 		for(int i = 0; i < MAX_GRID2_Y; i = i +1)
	 		{
	 			for(int j = 0; j < MAX_GRID2_X; j = j +1)
	 			{
	 				grid2[i][j] = new ColorBall(context, R.drawable.blank,R.drawable.blank,R.drawable.blank);
	 				grid2[i][j].setAlive(false);
	 			}
	 		}
	 		//and the ColorBall data structure for the dust particles that setCircle moves
	 		for(int i = 0; i < MAX_GRID; i = i +1)
	 		{
	 			grid[i] = new ColorBall(context, R.drawable.blank,R.drawable.blank,R.drawable.blank);
	 			grid[i].setAlive(false);
	 		}
	       }
	       public void updateGrid()
	 	   {
	 		   // Moving first means a point placed in this call only starts drifting on the next
	 		   // call.
	 		   moveGrid2();//update particle movement
	 		   /********************************/
				if ((System.currentTimeMillis() - secondcount2) >= 0)//this creates the coordinate grid that's used for movement
				{	
					// Once all 7 rows are placed, later calls only move points.
					if(countY < MAX_GRID2_Y)
					{
						// Row goes first: initGrid2 uses its first index argument as the row of
						// grid2.
						initGrid2(posX1,posY1,countY,countX);//pass initial coordinates to grid2 data structure
							posX1 = posX1 + World_W/5;//increase posX1
							countX = countX + 1;
							// A row ends after 8 points or once x reaches twice the world width.
							// World_W/5 is integer division, so W=1080 steps 216 per column.
							if((posX1 >= World_W*2)||(countX >= MAX_GRID2_X))
							{
								posX1 = SuperGoalieDefense.convertPixelstoDP(-150);//restart
								// World_H/5 is also integer division, so H=1920 drops each row by
								// 384.
								posY1 = posY1 + World_H/5;//shift to the next row
								countY = countY + 1;//increase the row
								countX = 0;
							}		
					}
					secondcount2 = System.currentTimeMillis();
				}
	 		   /********************************/
	 	   }
		   /**
		    * Returns false and leaves the slot as it is when the slot is already alive, so a
		    * placed point is never overwritten.
		    */
		   public boolean initGrid2(float X,float Y,int countX,int countY) {
		        boolean found = true;
		        if (!grid2[countX][countY].getAlive())
		        {
		        	grid2[countX][countY].setAlive(true);
		        	grid2[countX][countY].coordX = X;
		        	grid2[countX][countY].coordY = Y;
		        	grid2[countX][countY].CounterX = countX;
		        	grid2[countX][countY].CounterY = countY;
		  	}
		        else
		        {
		        	found = false;
		        }
		        return found;
		    }
		   /**
		    * Each live point steps by the sine of its own angle, which grows 1 degree per call.
		    * The offset therefore swings back and forth every 360 calls, by about 115 per half
		    * swing (the sum of sin over 180 degrees). While velAngleX equals velAngleY the point
		    * moves along a diagonal.
		    */
		   public void moveGrid2() {
		        for (int j = 0; j < MAX_GRID2_Y; j = j+1) 
		        {
		        	for (int i = 0; i < MAX_GRID2_X; i = i+1) 
			        {
		        		if(grid2[j][i].getAlive())
		  	      	    {
		        			grid2[j][i].coordY = grid2[j][i].coordY + (float)((Math.sin(grid2[j][i].velAngleY*Math.PI/180))*1);
		  	      	   	    grid2[j][i].coordX = grid2[j][i].coordX + (float)((Math.sin(grid2[j][i].velAngleX*Math.PI/180))*1);
		  	      	   	    grid2[j][i].velAngleY = grid2[j][i].velAngleY + 1;
		  	      	   	    grid2[j][i].velAngleX = grid2[j][i].velAngleX + 1;
		  	      	   	    // nextInt(10)/5 is integer division: 0 to 4 give 0, and 5 to 9 give 1,
		  	      	   	    // before conversion.
		  	      	   	    grid2[j][i].radius = SuperGoalieDefense.convertPixelstoDP(RNG.nextInt(10)/5);
		  	      	    }
			        }
		        }
		    }
		   public void drawGrid1(GLCanvas canvas) {
			      //draw the dust background
			      /********************************/
			      drawDust(canvas,Color.argb((int)test,180,100,100));
			      colorPaint.setStyle(Paint.Style.STROKE);
			      colorPaint.setColor(Color.RED);
			      GLPath path = new GLPath();
			      path.reset();
			      for (int j = 0; j < MAX_GRID2_Y; j = j+1)//draw the grid rows
		     	  {
			    	  // Each row starts at its column 0 point even if that point is not alive yet.
			    	  // Later points that are not placed are skipped.
			    	  path.moveTo(grid2[j][0].coordX,grid2[j][0].coordY,0);
			    	  for(int i = 1; i < MAX_GRID2_X; i = i+1)
			    	  {
			    		  if(grid2[j][i].getAlive())
			    		  {
			    			  path.lineTo(grid2[j][i].coordX, grid2[j][i].coordY, 0);
			    		  }
			    	  }			    	  
			          canvas.drawPath(path, colorPaint);
		     	  }			      
			      for (int i = 0; i < MAX_GRID2_X; i = i+1)//draw the grid columns
		     	  {
			    	  path.moveTo(grid2[0][i].coordX,grid2[0][i].coordY,0);
			    	  for(int j = 1; j < MAX_GRID2_Y; j = j+1)
			    	  {
			    		  if(grid2[j][i].getAlive())
			    		  {
			    			  path.lineTo(grid2[j][i].coordX, grid2[j][i].coordY, 0);
			    		  }
			    	  }			    	  
			          canvas.drawPath(path, colorPaint);
		     	  }
			      /********************************/
		   }
		   /**
		    * Alpha climbs 0.06 per call until above 100, then falls 0.10 per call until below 60.
		    * From 0 the first climb takes about 1667 calls. Later cycles take about 667 calls up
		    * and 400 down.
		    */
		   public void drawDust(GLCanvas canvas, int RED)
		   {
		    	colorPaint.setColor(RED);
		    	if(test > 100)
		    	{
		    		
		    		dir = 1;
		    	}
		    	else if(test < 60)
		    	{
		    		
		    		dir = 0;
		    	}
		    	if(dir == 0)
		    	{
		    		
		    		test = test + 0.06F;
		    	}
		    	else
		    	{

		    		test = test - 0.10F;
		    	}
		    	if(angle >= 360)
		    	{
		    		angle = 0;
		    	}
		    	// The rotation grows 0.07 per call about the world center.
		    	angle = angle + 0.07F;
		    	canvas.save();
		    	canvas.rotate(angle, World_W/2,World_H/2);
		    	// The image spans four world sizes, starting one world size plus 100dp before the
		    	// origin, so it overhangs the screen on all sides while it turns.
		    	canvas.drawBitmap(19, -SuperGoalieDefense.World_W - SuperGoalieDefense.convertPixelstoDP(100), -SuperGoalieDefense.World_H - SuperGoalieDefense.convertPixelstoDP(100),(SuperGoalieDefense.World_W)*4, (SuperGoalieDefense.World_H)*4, colorPaint);//dust pic
		    	//restore canvas to original state
		    	canvas.restore();		    		
		   }
		   /**
		    * Needs grid filled for every index below gridCounter. Each live particle raises
		    * gridCounter by one, up to MAX_GRID, so later calls visit more slots.
		    */
		   public void setCircle()
		   {
					for(int i = 0; i < gridCounter; i = i +1)//loop through each particle
					{
						if(grid[i].getAlive())
						{							
							int degree = (30);
								/********************************/
								grid[i].height = SuperGoalieDefense.convertPixelstoDP(10);
								grid[i].sector = RNG.nextInt(6);
								// distanceTravelled grows 10dp per call and is added to coordY.
								// After n calls the shape has moved 10dp times n(n+1)/2, for
								// example 60dp after 3 calls.
								grid[i].distanceTravelled = grid[i].distanceTravelled + SuperGoalieDefense.convertPixelstoDP(10);
								grid[i].coordY = grid[i].coordY + grid[i].distanceTravelled;
								grid[i].coordY2 = grid[i].coordY;
								grid[i].coordY3 = grid[i].coordY + grid[i].height;
								grid[i].coordY4 = grid[i].coordY + grid[i].height;
								//approximate degrees to radians factor
								grid[i].coordX = (grid[i].coordX - grid[i].distanceTravelled*(float)Math.tan(0.017444444444444446*degree));
								grid[i].coordX2 = grid[i].coordX2 + grid[i].distanceTravelled*(float)Math.tan(0.017444444444444446*degree);
								// These read coordX and coordX2 after they moved above, so the
								// lower corners sit a further height times 0.577 outward.
								grid[i].coordX3 = grid[i].coordX - grid[i].height*(float)Math.tan(0.017444444444444446*degree);
								grid[i].coordX4 = grid[i].coordX2 + grid[i].height*(float)Math.tan(0.017444444444444446*degree);
								
								Matrix m = new Matrix();
								// The sector is rolled on every call, so the shape jumps among six
								// 60-degree turns about (W/2, H). H/2 + H/2 is integer math, so
								// H=801 gives 800.
								m.setRotate(grid[i].sector*60, World_W/2.0F, World_H/2 + World_H/2 );
								float[] pts = {grid[i].coordX, grid[i].coordY, grid[i].coordX2, grid[i].coordY2,grid[i].coordX3, grid[i].coordY3,grid[i].coordX4, grid[i].coordY4};
						        m.mapPoints(pts);
						        grid[i].finalcoordX = pts[0];//to be added to canvas
						        grid[i].finalcoordY = pts[1];//to be added to canvas
						        grid[i].finalcoordX2 = pts[2];//to be added to canvas
						        grid[i].finalcoordY2 = pts[3];//to be added to canvas
						        grid[i].finalcoordX3 = pts[4];//to be added to canvas
						        grid[i].finalcoordY3 = pts[5];//to be added to canvas
						        grid[i].finalcoordX4 = pts[6];//to be added to canvas
						        grid[i].finalcoordY4 = pts[7];//to be added to canvas
								if(gridCounter < MAX_GRID)
								{
									gridCounter = gridCounter + 1;
								}
						}
					}
					/********************************/
		   }
}
