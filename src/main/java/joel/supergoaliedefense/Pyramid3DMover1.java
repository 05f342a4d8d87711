/*
 * Animates a background of up to 60 translucent blue wireframe shapes drifting downward in OpenGL
 * space. updateGrid is the per-frame entry point: it moves the live shapes, then refills dead
 * slots through initGrid1. drawGrid1 renders each live shape as a hexagon or pyramid stroke. The
 * shape kind is a single field set by the last initGrid1 call, so it applies to every shape at
 * once.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Pyramid3DMover1 {

	public static int MAX_GRID = 60;
	float speed = -0.05f;
	float z = -10;
	
	public float playerSpeed;

	private ColorBall grid[] = new ColorBall[Pyramid3DMover1.MAX_GRID];
	Paint colorPaint;
	private int type;

	public int World_W;
	public int World_H;
	private long secondcount;
	private Random RNG;
	public Pyramid3DMover1(Context context,int H,int W,float ps){

    	World_W=W;
    	World_H=H;
    	playerSpeed = ps;
    	
    	secondcount = System.currentTimeMillis();

    	RNG = new Random();
        colorPaint= new Paint();
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.rgb(100,100,100));
        colorPaint.setAlpha(100);
        colorPaint.setAntiAlias(true);
        for(int i=0;i<MAX_GRID;i++){
        	grid[i]=new ColorBall(context,R.drawable.blank,R.drawable.blank,R.drawable.blank);
        	grid[i].setAlive(false);
        }
    	
	}
	
	public void updateGrid(int type){
		moveGrid1();
		// The elapsed time is never negative unless the system clock moves back, so dead slots are
		// refilled on almost every update.
		if(System.currentTimeMillis() - secondcount >= 0){
			initGrid1(type);
			secondcount = System.currentTimeMillis();
		}
	}
	
	// revives every inactive shape at a random position
	public boolean initGrid1(int type1){
		type = type1;
	    for(int i=0;i<MAX_GRID;i++)
	    		  if(!grid[i].getAlive()){
	  				grid[i].setAlive(true);
	  				grid[i].setWidth(.4f);
					grid[i].setHeight(.4f);	

					int maxX = World_W - (int)grid[i].width;
					
					// Ranges in GL units: x in [-5, 5), y in [5, 25), depth scale in [0, 2), and a
					// blue channel from 50 to 249.
					grid[i].coordX=-5 + 10 * RNG.nextFloat();
	  				grid[i].coordY=5 + 20*RNG.nextFloat();
	  				grid[i].coordZ=2*RNG.nextFloat();
	   				
	  				grid[i].setPaint(1, Color.argb(100, 0, 0, RNG.nextInt(200) + 50));
	  				grid[i].velY = -0.05f;
	    			}
	    
	    	return false;
		
	}
	
	public void moveGrid1(){

		for(int i=0;i<MAX_GRID;i++)
	    	  if(grid[i].getAlive()){
	    		grid[i].coordY += grid[i].velY;				
	    		
	    		// A shape dies once its top passes -6: starting at y 5 with height 0.4 and velY
	    		// -0.05, that takes about 228 moves.
	    		if(grid[i].coordY+ grid[i].height< -6){
	    			grid[i].setAlive(false);
	    		}
				
			}
	}
	
	public void drawGrid1(GLCanvas canvas){


	    for(int i=0;i<MAX_GRID;i++){	
			if(grid[i].getAlive()){
				canvas.gl.glPushMatrix();

				canvas.gl.glTranslatef(grid[i].coordX, grid[i].coordY, z);
				
				canvas.gl.glScalef(grid[i].width, grid[i].height, grid[i].coordZ);
				
				// Unpacks the packed ARGB int into floats from 0 to 1, because glColor4f expects
				// normalised components.
				float red = ((grid[i].getPaint().getColor() >> 16) & 0xFF);
				float green = ((grid[i].getPaint().getColor() >> 8) & 0xFF);
				float blue = ((grid[i].getPaint().getColor()  >> 0) & 0xFF);
				float alpha = ((grid[i].getPaint().getColor()  >> 24) & 0xFF);
				grid[i].getPaint().getStyle();
				red = red/255.0f;
				green = green/255.0f;
				blue = blue/255.0f;
				alpha = alpha/255.0f;
				canvas.gl.glColor4f(red, green, blue, alpha);
				
				if(type == 1)
					canvas.glRect.drawHexStroke(canvas.gl);
				else 
					canvas.glRect.drawPyramidStroke(canvas.gl);

				canvas.gl.glPopMatrix();

				grid[i].angle += 0.12f;
				if(z  < -10 && speed < 0)
					speed = 0.01f;
				if(z > -3&& speed > 0)
					speed = -0.01f;
				}
	    	}

	}

}
