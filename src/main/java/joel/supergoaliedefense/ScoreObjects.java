/*
 * Spawns a burst of up to 50 small squares around the player that fall and spin, and draws them
 * with an extra flash on audio beats. initScoreObject revives free slots and records how many
 * slots to track, and moveScoreObject drops each live square by its velocity until it passes the
 * bottom edge. drawScoreObject strokes the squares in the colour manager's score-object colour.
 * All three walk only the first numberOfObjects slots.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class ScoreObjects {

	public int MAX_BULLET  = 50; 
	public ColorBall enemybullet[] = new ColorBall[MAX_BULLET];
	private float bulletSpeed;

	/**
	 * Static, so each new instance replaces the generator shared with every other instance.
	 */
	public static Random RNG;
	
    Paint colorPaint;
    private float enemySpeed;
    
    public boolean scoreObjectActive;
    
    public int numberOfObjects;
    private int World_W;
    private int World_H;
    
    public ScoreObjects(Context context,int H, int W,float enemyspeed, float bulletspeed){

    	World_W=W;
    	World_H=H;
    	enemySpeed = enemyspeed;
		bulletSpeed = SuperGoalieDefense.convertPixelstoDP(.6f);
		
    	
        scoreObjectActive = false;
        numberOfObjects = 0;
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

    
    public void initScoreObject(float playerX, float playerY,int numOfObjects){
    	scoreObjectActive = true;
    	numberOfObjects = numOfObjects;
    	// Clamps the count to the 50 slots; a later, smaller count leaves the higher live slots
    	// unvisited by move and draw, and a count of zero or less revives nothing.
    	if(numberOfObjects>MAX_BULLET) numberOfObjects = MAX_BULLET;
    	for(int i=0;i<numberOfObjects;i++)
			if(!enemybullet[i].getAlive()){
    				enemybullet[i].setAlive(true);
    				// The offset is scaled to 20 dp; x and y take independent random angles, so
    				// the spawn point lies within 20 dp of the player on each axis, not on a
    				// circle.
    				enemybullet[i].coordX=SuperGoalieDefense.convertPixelstoDP(20)*(float)Math.cos( RNG.nextInt(360)*Math.PI/180) + playerX;
    				enemybullet[i].coordY=SuperGoalieDefense.convertPixelstoDP(20)*(float)Math.sin( RNG.nextInt(360)*Math.PI/180) + playerY;

    				enemybullet[i].setHeight(SuperGoalieDefense.convertPixelstoDP(4));
       				enemybullet[i].setWidth(SuperGoalieDefense.convertPixelstoDP(4));
        			  
      				enemybullet[i].velY=SuperGoalieDefense.convertPixelstoDP(.8f);
        			enemybullet[i].angle=0;

    			 
			}
    }
    public void moveScoreObject(){
    	for(int i=0;i<numberOfObjects;i++)
			if(enemybullet[i].getAlive()){
				
				enemybullet[i].coordY=enemybullet[i].coordY+enemybullet[i].velY;
				
				if((enemybullet[i].coordY)>World_H){
					enemybullet[i].setAlive(false);
				}
			 
			}

		 
    }
    
    public void drawScoreObject(GLCanvas canvas){
    	for(int i=0;i<numberOfObjects;i++)
			if(enemybullet[i].getAlive()){
				
				// Set on every draw, overriding the FILL style set in the constructor.
				colorPaint.setStyle(Paint.Style.STROKE);
				colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.SCOREOBJECT));
				
        		canvas.save();
        		
        		
        		canvas.rotate(enemybullet[i].angle, enemybullet[i].coordX+enemybullet[i].getWidth()/2, enemybullet[i].coordY+enemybullet[i].getHeight()/2);
        		enemybullet[i].angle += 5;
 
        		// on a beat, spin further and draw an extra rectangle in the audio effect colour
        		if(SuperGoalieDefense.audiofx.beat)
        		{
            		// This rotation stacks on the first one: with angle 0, the first rotates by 0
            		// and this one by 5, so both rectangles are drawn at 5 degrees and the angle
            		// ends at 10.
            		canvas.rotate(enemybullet[i].angle, enemybullet[i].coordX+enemybullet[i].getWidth()/2, enemybullet[i].coordY+enemybullet[i].getHeight()/2);
            		enemybullet[i].angle += 5;
					canvas.drawRect(enemybullet[i].coordX, enemybullet[i].coordY, enemybullet[i].coordX+enemybullet[i].getWidth(), enemybullet[i].coordY+enemybullet[i].getHeight(),SuperGoalieDefense.audiofx.colorPaint);

        		}
        		
    			canvas.drawRect(enemybullet[i].coordX, enemybullet[i].coordY, enemybullet[i].coordX+enemybullet[i].getWidth(), enemybullet[i].coordY+enemybullet[i].getHeight(),colorPaint);
        		
        		canvas.restore();
    			
    			
				
				
			}
    	
    }
}
