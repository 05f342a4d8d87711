/*
 * Runs the player's shots from a fixed pool of 60 ColorBall slots. update, called each frame,
 * moves live bullets and, unless the round is lost, fires a volley whenever bulletFrequency
 * milliseconds have passed since the last attempt. The volley shape depends on bulletType and
 * needs a run of consecutive dead slots. drawBullets renders live bullets, with an extra glow when
 * SuperGoalieDefense.audiofx reports a beat. resetBullet restores size, speed and firing interval,
 * which setBulletSpeed and setBulletSize then step.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/*
 * all of the player's bullet management functions (init, update, motion, drawing)
 */

public class bullet {
	
	public static int MAX_BULLET = 60;
	public float height, width;
	public ColorBall bullet[] = new ColorBall[MAX_BULLET];
	private int World_W, World_H;
	/**
	 * bulletFrequency is the firing interval in ms; it is 0 until resetBullet sets 300, so before
	 * that each update fires.
	 */
	public float  bulletSpeed, bulletFrequency;
	private long secondcount;
	public int bulletType;
	Paint colorPaint;
	
	public bullet(Context context, int H, int W, float ps){
		World_W = W;
		World_H = H;
		bulletSpeed = ps;
		bulletType = 1;
		setBulletType(bulletType);
		height = SuperGoalieDefense.convertPixelstoDP(4);
		width = SuperGoalieDefense.convertPixelstoDP(2);
		secondcount = System.currentTimeMillis();
		colorPaint = new Paint();
		colorPaint.setStyle(Paint.Style.FILL);
		colorPaint.setColor(Color.rgb(253, 153, 51));
		colorPaint.setAlpha(100);
		colorPaint.setAntiAlias(true);
		
		for(int i = 0; i < MAX_BULLET; i++)
		{
			bullet[i] = new ColorBall(context, R.drawable.blank,
					R.drawable.blank, R.drawable.blank);
			bullet[i].setAlive(false);
		}
	}
	
	/**
	 * Accepts only types 1 to 5; any other value leaves bulletType unchanged.
	 */
	public void setBulletType(int type)
	{
		if(type == 1)
			bulletType = 1;
		if(type == 2)
			bulletType = 2;
		if(type == 3)
			bulletType = 3;
		if(type == 4)
			bulletType = 4;
		if(type == 5)
			bulletType = 5;
	}
	
	/**
	 * Movement runs before the lose check, so bullets already in flight keep moving after a loss
	 * while no new ones fire.
	 */
	public void update(float x, float y, boolean lose){
		moveBullet();
		if(lose)
			return;
	
		long time = System.currentTimeMillis() - secondcount;
		if(time >= bulletFrequency)
		{
			initBullet(x, y);
			// The timer restarts even when initBullet finds no free run and fires nothing, so a
			// full pool delays the next try by a whole interval.
			secondcount = System.currentTimeMillis();
		}
	}
	
	/**
	 * Shortens the firing interval by 5 ms per call, stopping once it is 50 or less; from 300 it
	 * takes 50 calls to reach 50.
	 */
	public void setBulletSpeed()
	{
		if(bulletFrequency > 50)
			bulletFrequency -= 5;
	}
	
	/**
	 * Grows both bullet dimensions by 0.5 converted units per call; only bullets fired afterward
	 * take the new size.
	 */
	public void setBulletSize()
	{
		height += SuperGoalieDefense.convertPixelstoDP(0.5f);
		width += SuperGoalieDefense.convertPixelstoDP(0.5f);
	}
	
	public void resetBullet()
	{
		height = SuperGoalieDefense.convertPixelstoDP(4);
		width = SuperGoalieDefense.convertPixelstoDP(2);
		bulletSpeed = SuperGoalieDefense.bulletSpeed;
		bulletFrequency = 300;
	}
	
	/**
	 * Places a volley into consecutive dead slots found by a first-fit scan, and returns false if
	 * no such run exists. The loop bounds keep every i+k inside the array. shotsfired rises once
	 * per volley, not once per bullet.
	 */
	public boolean initBullet(float x, float y){
		
		if(bulletType == 1){
			for(int i = 0; i < MAX_BULLET; i++)
			{
				if(!bullet[i].getAlive())
				{
					bullet[i].setAlive(true);
					bullet[i].coordX = x;
					bullet[i].coordY = y;
					// 90 degrees gives velX of about zero and velY equal to bulletSpeed;
					// moveBullet subtracts velY from coordY, so positive velY travels up the
					// screen.
					float angle = (float) (90*Math.PI/180);
					bullet[i].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i].setHeight(height);
					bullet[i].setWidth(width);
					SuperGoalieDefense.shotsfired++;
					bullet[i].firstTime = true;
					return true;
				}
			}
		}
		
		if(bulletType == 2){
			for(int i = 0; i < MAX_BULLET-1; i++)
			{
				if(!bullet[i].getAlive() && !bullet[i+1].getAlive())
				{
					bullet[i].setAlive(true);
					// Two straight shots near the edges of player[0]: each sits half a bullet
					// width inside x minus or plus half the player's width. For example, player
					// width 40 and bullet width 4 give x-18 and x+18.
					bullet[i].coordX = x - SuperGoalieDefense.player[0].getWidth()/2 + width/2;
					bullet[i].coordY = y;
					bullet[i].velX = 0;
					bullet[i].velY = bulletSpeed;
					bullet[i].setHeight(height);
					bullet[i].setWidth(width);
					bullet[i].firstTime = true;
					SuperGoalieDefense.shotsfired++;
					
					bullet[i+1].setAlive(true);
					bullet[i+1].coordX = x + SuperGoalieDefense.player[0].getWidth()/2 - width/2;
					bullet[i+1].coordY = y;
					bullet[i+1].velX = 0;
					bullet[i+1].velY = bulletSpeed;
					bullet[i+1].setHeight(height);
					bullet[i+1].setWidth(width);
					bullet[i+1].firstTime = true;
					return true;
				}
			}
		}
		
		if(bulletType == 3){
			for(int i = 0; i < MAX_BULLET-2; i++)
			{
				if(!bullet[i].getAlive() && !bullet[i+1].getAlive() && !bullet[i+2].getAlive())
				{
					bullet[i].setAlive(true);
					bullet[i].coordX = x;
					bullet[i].coordY = y;
					float angle = (float) (90*Math.PI/180);
					bullet[i].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i].setHeight(height);
					bullet[i].setWidth(width);
					bullet[i].firstTime = true;
					SuperGoalieDefense.shotsfired++;
					
					
					// Example: bulletSpeed 10 at 80 degrees gives velX about 1.74 and velY about
					// 9.85, drifting right; 100 degrees mirrors this to the left.
					angle = (float) (80*Math.PI/180);
					bullet[i+1].setAlive(true);
					bullet[i+1].coordX = x;
					bullet[i+1].coordY = y;
					bullet[i+1].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+1].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+1].setHeight(height);
					bullet[i+1].setWidth(width);
					bullet[i+1].firstTime = true;
					

					
					angle = (float) (100*Math.PI/180);
					bullet[i+2].setAlive(true);
					bullet[i+2].coordX = x;
					bullet[i+2].coordY = y;
					bullet[i+2].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+2].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+2].setHeight(height);
					bullet[i+2].setWidth(width);
					bullet[i+2].firstTime = true;
					return true;
				}
			}
		}
		
		if(bulletType == 4){
			for(int i = 0; i < MAX_BULLET-3; i++)
			{
				if(!bullet[i].getAlive() && !bullet[i+1].getAlive() && !bullet[i+2].getAlive() && !bullet[i+3].getAlive())
				{
					bullet[i].setAlive(true);
					bullet[i].coordX = x;
					bullet[i].coordY = y;
					// Four shots at 5 and 10 degrees either side of vertical, none straight up.
					float angle = (float) (95*Math.PI/180);
					bullet[i].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i].setHeight(height);
					bullet[i].setWidth(width);
					bullet[i].firstTime = true;
					SuperGoalieDefense.shotsfired++;
					
					
					angle = (float) (85*Math.PI/180);
					bullet[i+1].setAlive(true);
					bullet[i+1].coordX = x;
					bullet[i+1].coordY = y;
					bullet[i+1].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+1].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+1].setHeight(height);
					bullet[i+1].setWidth(width);
					bullet[i+1].firstTime = true;
					
					
					
					angle = (float) (100*Math.PI/180);
					bullet[i+2].setAlive(true);
					bullet[i+2].coordX = x;
					bullet[i+2].coordY = y;
					bullet[i+2].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+2].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+2].setHeight(height);
					bullet[i+2].setWidth(width);
					bullet[i+2].firstTime = true;
					
					
					angle = (float) (80*Math.PI/180);
					bullet[i+3].setAlive(true);
					bullet[i+3].coordX = x;
					bullet[i+3].coordY = y;
					bullet[i+3].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+3].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+3].setHeight(height);
					bullet[i+3].setWidth(width);
					bullet[i+3].firstTime = true;
					return true;
				}
			}
		}
		
		if(bulletType == 5){
			for(int i = 0; i < MAX_BULLET-4; i++)
			{
				if(!bullet[i].getAlive() && !bullet[i+1].getAlive() && !bullet[i+2].getAlive() && !bullet[i+3].getAlive()&& !bullet[i+4].getAlive())
				{
					bullet[i].setAlive(true);
					bullet[i].coordX = x;
					bullet[i].coordY = y;
					// Five shots: one straight up plus 10 and 20 degrees either side.
					float angle = (float) (90*Math.PI/180);
					bullet[i].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i].setHeight(height);
					bullet[i].setWidth(width);
					bullet[i].firstTime = true;
					SuperGoalieDefense.shotsfired++;
					
					
					angle = (float) (80*Math.PI/180);
					bullet[i+1].setAlive(true);
					bullet[i+1].coordX = x;
					bullet[i+1].coordY = y;
					bullet[i+1].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+1].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+1].setHeight(height);
					bullet[i+1].setWidth(width);
					bullet[i+1].firstTime = true;
					
					
					
					angle = (float) (100*Math.PI/180);
					bullet[i+2].setAlive(true);
					bullet[i+2].coordX = x;
					bullet[i+2].coordY = y;
					bullet[i+2].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+2].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+2].setHeight(height);
					bullet[i+2].setWidth(width);
					bullet[i+2].firstTime = true;
				
					
					angle = (float) (70*Math.PI/180);
					bullet[i+3].setAlive(true);
					bullet[i+3].coordX = x;
					bullet[i+3].coordY = y;
					bullet[i+3].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+3].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+3].setHeight(height);
					bullet[i+3].setWidth(width);
					bullet[i+3].firstTime = true;
					
					angle = (float) (110*Math.PI/180);
					bullet[i+4].setAlive(true);
					bullet[i+4].coordX = x;
					bullet[i+4].coordY = y;
					bullet[i+4].velX = (float) Math.cos(angle) * bulletSpeed;
					bullet[i+4].velY = (float) Math.sin(angle) * bulletSpeed;
					bullet[i+4].setHeight(height);
					bullet[i+4].setWidth(width);
					bullet[i+4].firstTime = true;

					return true;
				}
			}
		}
		return false;
	}
	
	public void moveBullet(){
		for(int i = 0; i < MAX_BULLET; i++)
		{
			if(bullet[i].getAlive() == true)
			{
				// velY moves the bullet up by subtraction while velX adds directly, so angles
				// above 90 degrees drift left.
				bullet[i].coordY -= bullet[i].velY;
				bullet[i].coordX += bullet[i].velX;
			
				// A bullet dies only when its bottom edge has passed above the top of the screen;
				// this check never retires bullets at the sides.
				if(bullet[i].coordY + bullet[i].height < 0)
					bullet[i].setAlive(false);
			}
		}
	}
	
	
	public void drawBullets(GLCanvas canvas)
	{
		
		for(int i = 0; i < MAX_BULLET; i++)
		{
			
			if(bullet[i].getAlive() == true)
			{
				// glow on the beat; numbers are GLCanvas texture indices
				if(SuperGoalieDefense.audiofx.beat)
				{
					// The beat glow is 1.5 times the bullet size, offset by a quarter of each
					// dimension so it stays centred; for example, width 8 draws from x-2 with
					// width 12.
					if(SuperGoalieDefense.series == 2)
						canvas.drawBitmap(22, bullet[i].coordX -bullet[i].getWidth()/4, bullet[i].coordY-bullet[i].getHeight()/4, bullet[i].getWidth() + bullet[i].getWidth()/2, bullet[i].getHeight() + bullet[i].getHeight()/2, SuperGoalieDefense.audiofx.colorPaint);
					else
						canvas.drawBitmap(21, bullet[i].coordX -bullet[i].getWidth()/4, bullet[i].coordY-bullet[i].getHeight()/4, bullet[i].getWidth() + bullet[i].getWidth()/2, bullet[i].getHeight() + bullet[i].getHeight()/2, SuperGoalieDefense.audiofx.colorPaint);
					
				}

				colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.PLAYERBULLET));
				colorPaint.setStyle(Paint.Style.FILL);
				int bulletImageID = 10;
				if(SuperGoalieDefense.series == 6){
					bulletImageID = 28;
				}
				canvas.drawBitmap(bulletImageID, bullet[i].coordX, bullet[i].coordY, bullet[i].getWidth(), bullet[i].getHeight(), colorPaint);
				// initBullet sets firstTime and this code clears it, so the extra circle of radius
				// half the width appears only on a bullet's first drawn frame.
				if(bullet[i].firstTime)
				{
					bullet[i].firstTime = false;
					float radius = bullet[i].width*0.5f;
					canvas.drawCircle(bullet[i].coordX+radius/2, bullet[i].coordY+radius/2, radius, colorPaint);
				}

			}
		}
	}

}
