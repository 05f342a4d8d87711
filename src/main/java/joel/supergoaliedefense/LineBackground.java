/*
 * Animates a pool of up to 50 bent lines streaming down from near the screen centre, plus an
 * optional slowly rotating dust image. Each line is a ColorBall whose three points (finalcoord, 2
 * and 3) form two joined segments. updateGrid must be called each frame: it moves every live line
 * and, at most every 200 ms, revives one dead slot. drawGrid1 then draws the live lines.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class LineBackground {
	public static int MAX_LINES = 50;
	private ColorBall[] line = new ColorBall[MAX_LINES];
	public int World_W;
	public int World_H;
	public float playerSpeed;
	public float test = 0;
	Paint colorPaint;
    int dir = 0;
    float angle = 0;

	private Random RNG = new Random();
	/**
	 * Time of the last spawn, used to pace new lines.
	 */
	Long secondcount;
	
	public LineBackground(Context context, int H, int W, float ps){
		World_W = W;
		World_H = H;
		playerSpeed = ps;
		secondcount = System.currentTimeMillis();
		
		colorPaint = new Paint();
		colorPaint.setStyle(Paint.Style.FILL);
		colorPaint.setColor(Color.argb(255, 253, 153, 51));
		colorPaint.setAntiAlias(true);
		
		for(int i = 0; i < MAX_LINES; i++){
			line[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			line[i].setAlive(false);
		}
	}
	
	public void updateGrid(){
		moveLine();
		if(System.currentTimeMillis()-secondcount >= 200){
			// setLine stops after reviving one slot, so at most one line starts per 200 ms and
			// none when all 50 are alive.
			setLine();
			secondcount = System.currentTimeMillis();
		}
	}
	
	public void setLine(){
		for(int i = 0; i < MAX_LINES; i++){
			if(line[i].getAlive() == true){
				// do nothing
			}
			else {
				line[i].setAlive(true);
				// have x coord spread out more randomly, use sin with 360 degrees like for the bullets
				int offsetX = (int) (World_W / 10 * Math.sin(((RNG.nextInt(360) * Math.PI) / 180)));
				line[i].finalcoordX = ((World_W / 2) + offsetX);
				line[i].finalcoordY = 0;
				line[i].finalcoordX2 = line[i].finalcoordX;
				line[i].finalcoordY2 = line[i].finalcoordY;
				line[i].finalcoordX3 = line[i].finalcoordX;
				line[i].finalcoordY3 = line[i].finalcoordY;
				line[i].firstTime = true;
				// to which side to send the 2nd half of the line
				line[i].velX = (float) (SuperGoalieDefense.convertPixelstoDP(8.0f) * Math.sin(-180 + RNG.nextInt(360) * Math.PI / 180));
				// Forces velX to share the sign of offsetX, so lines left of centre drift left and
				// the others drift right.
				if(offsetX >= 0 && line[i].velX < 0 || (offsetX < 0 && line[i].velX > 0))
					line[i].velX = line[i].velX * -1;
				// speed of line dependent upon the players speed
				line[i].velY = (7 * playerSpeed) / 5;
				break;
			}
		}
	
	}
	
	public void moveLine(){
		for(int i = 0; i < MAX_LINES; i++){
			if(line[i].getAlive() == true){
				
				// Points 2 and 3 move together until point 2 reaches half height. After that point
				// 3 keeps falling with X mirrored, which bends the line into a V.
				if(line[i].finalcoordY2 < World_H / 2){
					line[i].finalcoordX2 += line[i].velX;
					line[i].finalcoordY2 += line[i].velY;
					line[i].finalcoordX3 += line[i].velX;
					line[i].finalcoordY3 += line[i].velY;
				}
				if(line[i].finalcoordY2 >= World_H / 2){
					line[i].finalcoordX3 -= line[i].velX;
					line[i].finalcoordY3 += line[i].velY;
				}
				
				// randomly end the first time
				if((RNG.nextInt(50) == 10))
					line[i].firstTime = false;
				// after the first time the start of the line moves too
				if(line[i].firstTime == false){
					
					if(line[i].finalcoordY < World_H / 2){
						line[i].finalcoordX += line[i].velX;
						line[i].finalcoordY += line[i].velY;
					}
					if(line[i].finalcoordY >= World_H / 2){
						line[i].finalcoordX -= line[i].velX;
						line[i].finalcoordY += line[i].velY;
					
						line[i].finalcoordX2 -= line[i].velX;
						line[i].finalcoordY2 += line[i].velY;
					}
				}
				
				// past the bottom of the screen
				if(line[i].finalcoordY > World_H){
					line[i].setAlive(false);
				}
			}
		}
	}
	
	public void drawGrid1(GLCanvas canvas, int color, int color2, boolean spacedust){
		if(spacedust == true)
			drawDust(canvas, color2);
		for(int i = 0; i < MAX_LINES; i++){
			if(line[i].getAlive() == true){
				colorPaint.setColor(color);
		        canvas.drawLine(line[i].finalcoordX, line[i].finalcoordY, line[i].finalcoordX2, line[i].finalcoordY2, colorPaint);
		        canvas.drawLine(line[i].finalcoordX2, line[i].finalcoordY2, line[i].finalcoordX3, line[i].finalcoordY3, colorPaint);
			
			}
		}
	}
	
	public void drawDust(GLCanvas canvas, int color){
		colorPaint.setColor(color); 
		if(test > 100)
			dir = 1;
		else if(test < 60)
			dir = 0;
		if(dir == 0) 
			test += .06f;
		else 
			test = test - .1f;
	    
		// The rotation grows by 0.07 degrees per call about the screen centre and wraps at 360.
		if(angle >= 360)
			angle = 0;
		angle += .07f;
	    canvas.save();
	    canvas.rotate(angle, World_W / 2, World_H / 2);
	    // The image spans from beyond the top-left to well past the bottom-right, so rotating it
	    // keeps the screen covered.
	    canvas.drawBitmap(19, -SuperGoalieDefense.World_W - 100, -SuperGoalieDefense.World_H - 100, SuperGoalieDefense.World_W * 4, SuperGoalieDefense.World_H * 4, colorPaint);
	    canvas.restore();
	}
	

}
