/*
 * Draws a moving backdrop: a slowly rotating dust texture with falling line streaks on top.
 * Streaks come from a fixed pool of 70 ColorBall slots that start dead. updateGrid, called each
 * frame, moves live streaks and every 200 ms revives one dead slot. drawGrid1 renders the dust
 * first, then the live streaks in the colour it is passed.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/*
 * Space background - randomly spawned falling lines drawn over a rotating dust layer
 */

public class SpaceBackground {
	public static int MAX_LINES = 70;
	private ColorBall line[] = new ColorBall[MAX_LINES];
	public int World_W, World_H;
	Long secondcount;
	Paint colorPaint;
	public float test = 100, playerSpeed;
	int dir = 0;
	float angle = 0;
	private Random RNG = new Random();
	
	public SpaceBackground(Context context, int H, int W, float ps){
		World_W = W;
		World_H = H;
		playerSpeed = ps;
		secondcount = System.currentTimeMillis();
		
		colorPaint = new Paint();
		colorPaint.setStyle(Paint.Style.FILL);
		colorPaint.setColor(Color.argb(255,253,153,51));
		colorPaint.setAntiAlias(true);
		
		for(int i = 0; i < MAX_LINES; i++)
		{
			line[i] = new ColorBall(context, R.drawable.blank,
					R.drawable.blank, R.drawable.blank);
			line[i].setAlive(false);
		}
	}
	
	public void updateGrid(){
		moveLine();
		
		// At most one streak spawns per 200 ms window; when all 70 slots are live, setLine finds
		// none and nothing spawns.
		if(System.currentTimeMillis() - secondcount >= 200)
		{
			setLine();
			secondcount = System.currentTimeMillis();
		}
	}
	public void setLine(){
		for(int i = 0; i <MAX_LINES; i++)
		{
			if(!line[i].getAlive())
			{
				line[i].setAlive(true);
				
				int tempRot = (int) (World_W/10*Math.sin(RNG.nextInt(360)*Math.PI/180));
				line[i].finalcoordX = RNG.nextInt(World_W);
				line[i].finalcoordY = 0;
				line[i].finalcoordX2 = line[i].finalcoordX;
				// The tail starts 40 to 139 units above the top edge, so the streak enters from
				// off-screen.
				line[i].finalcoordY2 = -40-RNG.nextInt(100);
				line[i].firstTime = true;
				line[i].velX = 0;
				// Example: playerSpeed 5 gives a fall of 7 to 13 per updateGrid call.
				line[i].velY = (7+RNG.nextInt(7))*playerSpeed/5;
				break;
			}
		}
	}
	
	public void moveLine(){
		for(int i = 0; i < MAX_LINES; i++)
		{
			if(line[i].getAlive() == true)
			{
				line[i].finalcoordX += line[i].velX;
				line[i].finalcoordY += line[i].velY;
				line[i].finalcoordX2 += line[i].velX;
				line[i].finalcoordY2 += line[i].velY;
				
				// A streak dies once its head passes the bottom, which frees the slot for setLine.
				if(line[i].finalcoordY > World_H)
					line[i].setAlive(false);
			}
		}
	}
	
	public void drawGrid1(GLCanvas canvas, int bitmaps, int bitmaps2){
		
		drawDust(canvas,bitmaps2);
		for(int i = 0; i < MAX_LINES; i++)
		{
			if(line[i].getAlive())
			{
				colorPaint.setColor(bitmaps);
				canvas.drawLine(line[i].finalcoordX, line[i].finalcoordY, line[i].finalcoordX2, line[i].finalcoordY2, colorPaint);
			}
		}
	}
	

	public void drawDust(GLCanvas canvas, int bitmap)
	{
		
		colorPaint.setColor(bitmap);
				
				// test oscillates: it rises 0.06 per call until above 180, then falls 0.1 per call
				// until below 90.
				if (test > 180f)
					dir = 1;				
				else if (test < 90f)
					dir = 0;

				if (dir == 0)
					test += 0.06f;//speed
				else
					test -= 0.1f;


		if (angle >= 360)
			angle = 0;

		angle += (0.07f);		
		canvas.save();
		// The rotation pivots on the screen centre and sits between save and restore, so the
		// streaks drawn afterward are not rotated. The dust quad spans about four screen sizes so
		// it keeps covering the screen as it turns.
		canvas.rotate(angle, World_W/2, World_H/2);
		// 19 is the GLCanvas texture index of the dust layer
		canvas.drawBitmap(19 , -SuperGoalieDefense.World_W -100, -SuperGoalieDefense.World_H -100, SuperGoalieDefense.World_W*4, SuperGoalieDefense.World_H*4, colorPaint);
		canvas.restore();
	}
	
}
