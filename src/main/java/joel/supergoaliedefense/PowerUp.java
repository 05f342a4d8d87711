/*
 * Manages one falling, spinning power-up square whose kind is picked at random. initPowerUp
 * revives the single slot near the player and rolls a new type, movePowerUp drops it each tick
 * until it passes the bottom of the screen, and drawPowerUp strokes it in a colour tied to its
 * type. The three calls share the numberOfObjects count and the slots' alive flags, so move and
 * draw do nothing until an init has run.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class PowerUp {

	/**
	 * Only one slot exists, so any requested count above one is clamped to one.
	 */
	public int MAX_BULLET  = 1; 
	public ColorBall enemybullet[] = new ColorBall[MAX_BULLET];
	private float bulletSpeed;

	public static Random RNG;
	
    Paint colorPaint;
    private float enemySpeed;
    
    /**
     * Type codes 0 to 4, matching the range of RNG.nextInt(5) in initPowerUp.
     */
    public int BULLETSPEEDUP = 0, BULLETSIZEUP = 1,LIFEUP =2,PLAYERSPEEDUP = 3, PLAYERWEAPONCHANGE = 4;
    
    public boolean scoreObjectActive;
    public int type;
    public int numberOfObjects;
    private int World_W;
    private int World_H;
    
    public PowerUp(Context context,int H, int W,float enemyspeed, float bulletspeed){

    	World_W=W;
    	World_H=H;
    	enemySpeed = enemyspeed;
		bulletSpeed = SuperGoalieDefense.convertPixelstoDP(.6f);
		
    	
        scoreObjectActive = false;
        numberOfObjects = 0;
        type = BULLETSIZEUP;
        RNG = new Random();    
    	
        colorPaint = new Paint();
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.rgb(253, 153, 51));
        colorPaint.setAlpha(100);
        colorPaint.setAntiAlias(true);
        
        for(int i=0;i<MAX_BULLET;i++){
        	enemybullet[i]= new ColorBall(context,R.drawable.blank,R.drawable.blank,R.drawable.blank);
        	enemybullet[i].setAlive(false);
        }

    }

    
    public void initPowerUp(float playerX, float playerY,int numOfObjects){
    	scoreObjectActive = true;
    	numberOfObjects = numOfObjects;
        // The type is rolled even when the slot is already alive, so a repeated call can recolour
        // a power-up that is still falling.
        type = RNG.nextInt(5);
    	if(numberOfObjects>MAX_BULLET) numberOfObjects = MAX_BULLET;
    	for(int i=0;i<numberOfObjects;i++)
			if(!enemybullet[i].getAlive()){
    				enemybullet[i].setAlive(true);
    				// X and Y use two separate random angles, so the start lies within 20 pixels
    				// of the player on each axis rather than on a circle: angles 0 and 90 give
    				// roughly (playerX+20, playerY+20).
    				enemybullet[i].coordX=playerX + 20*(float)Math.cos( RNG.nextInt(360)*Math.PI/180);
    				enemybullet[i].coordY=playerY + 20*(float)Math.sin( RNG.nextInt(360)*Math.PI/180);
    				
    				enemybullet[i].setHeight(SuperGoalieDefense.convertPixelstoDP(8));
       				enemybullet[i].setWidth(SuperGoalieDefense.convertPixelstoDP(8));
        			  
      				enemybullet[i].velY=SuperGoalieDefense.convertPixelstoDP(.8f);
        			enemybullet[i].angle=0;

    			 
			}
    }
    public void movePowerUp(){
    	for(int i=0;i<numberOfObjects;i++)
			if(enemybullet[i].getAlive()){
				
				enemybullet[i].coordY=enemybullet[i].coordY+enemybullet[i].velY;
				
				if((enemybullet[i].coordY)>World_H){
					enemybullet[i].setAlive(false);
				}
			 
			}

		 
    }
    
    public void drawPowerUp(GLCanvas canvas){
    	for(int i=0;i<numberOfObjects;i++){	
			if(enemybullet[i].getAlive()){
				
				colorPaint.setStyle(Paint.Style.STROKE);
				if(type == BULLETSPEEDUP)
					colorPaint.setColor(Color.BLUE);
				else if(type == BULLETSIZEUP)
					colorPaint.setColor(Color.YELLOW);
				else if(type == LIFEUP)
					colorPaint.setColor(Color.GREEN);
				else if(type == PLAYERSPEEDUP)
					colorPaint.setColor(Color.MAGENTA);
				else if(type == PLAYERWEAPONCHANGE)
					colorPaint.setColor(Color.RED);
				else 
					colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.POWERUP));

				
        		canvas.save();
        		
        		
        		// Rotation is about the square's centre and the angle grows by 5 degrees per draw,
        		// so spin speed follows the frame rate; save and restore keep the rotation from
        		// affecting later drawing.
        		canvas.rotate(enemybullet[i].angle, enemybullet[i].coordX+enemybullet[i].getWidth()/2, enemybullet[i].coordY+enemybullet[i].getHeight()/2);
        		enemybullet[i].angle += 5;
        	
    			canvas.drawRect(enemybullet[i].coordX, enemybullet[i].coordY, enemybullet[i].coordX+enemybullet[i].getWidth(), enemybullet[i].coordY+enemybullet[i].getHeight(),colorPaint);
        		
        		canvas.restore();
    			
    			
				
				
			}
    	}
    	
    }
}
