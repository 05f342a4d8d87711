package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Fixed pool of MAX_TRAIL trail points. Dead slots are reused instead of allocating a new point
 * for each puff.
 */
public class Contrails {

	public static int MAX_TRAIL=30;				//Number of trail points kept in the pool
	public ColorBall trail[]= new ColorBall[MAX_TRAIL];
	Random RNG=new Random();
	Paint colorPaint= new Paint();
	int height, width;
	//=======================================================================
		
	public Contrails(Context context){
		
		
		colorPaint.setColor(Color.argb(255, RNG.nextInt(200)+55, RNG.nextInt(200)+55, RNG.nextInt(200)+55));		// Set Random Ball Color. Alpha Channel = 255 
		colorPaint.setStyle(Paint.Style.FILL);												// Set Ball Paint Style
		
		height= (int)SuperGoalieDefense.convertPixelstoDP(5);
		width= (int)SuperGoalieDefense.convertPixelstoDP(5);
		
		
		// Lets initialize the non-active trail
    	for(int index = 0; index < MAX_TRAIL ; index++) {											
		
    		
			// Each slot is built once here. Later calls only reset its fields.
			trail[index] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);	// Instantiate Trail
			
			trail[index].setAlive(false); //All Trail is initialized to Inactive. The trail becomes Active when we initiate it by using setTrail(float coordX, float coordY)
			
		}//EndFor	
	
	}//END CONSTRUCTOR
	
	
	//===============================================================================	
	
		public void setTrail(float playerX, float playerY) {

		
	        // Takes the first dead slot only. If all 30 slots are alive, the new point is dropped
	        // without notice.
	        for(int i = 0; i < MAX_TRAIL; i++) {
	        	
	        	//CHeck to see if Trail is dead
	        	if(!(trail[i].getAlive())) {
	        		
	        		trail[i].setAlive(true);
	        		trail[i].coordX = playerX;
	        		trail[i].coordY = playerY;
	        		trail[i].setHeight(height);
					trail[i].setWidth(width);
					trail[i].velY= SuperGoalieDefense.convertPixelstoDP(2);
					// Math.sin reads the random 0..359 as radians, not degrees. The horizontal
					// drift therefore falls between -0.5 and 0.5.
					trail[i].velX= (float)Math.sin(RNG.nextInt(360))/2;
					// The timer doubles as the draw alpha. It starts at full opacity 255.
					trail[i].activeTimer=255;
		    		break;
		    		
	        	}//EndIf	
	        	
	        }//EndFor
	
	}//=======END FUNCTION setTrail

	//===============================================================================	
		
		public void updateTrail() {
			
			
		
		
	        for(int i = 0; i < MAX_TRAIL; i++) {
	        	
	        	//CHeck to see if Trail is Alive
	        	if((trail[i].getAlive())) {
	        		
	        		trail[i].coordY+=trail[i].velY;
	        		trail[i].coordX+=trail[i].velX;
	        		// 255 minus 8 per update gives 7 after 31 updates and -1 after 32. The point
	        		// dies on update 32, so it is never drawn with a negative alpha.
	        		trail[i].activeTimer-=8;
	        		
	        		if(trail[i].activeTimer<0)
	        			trail[i].setAlive(false);
	        		
	        	}//EndIf
	        	
	        	//WE could check for out of bounds on the X axis here if we wanted but we dont care for creating a contrail 
	        	//So they will dissipate quickly as the trails become invisible
		
		}//EndFor
		
	}//=======END FUNCTION updateTrail

			
	//===============================================================================	

	//Function to Draw all Active Trail Points from the trail array
	public void drawTrail(GLCanvas g) {
		
		for(int i = 0; i < MAX_TRAIL ; i++) {
        	
			if(trail[i].getAlive()) {
				
				// The colour is replaced for every point, so only the style set in the constructor
				// carries over. The alpha fades with activeTimer.
				colorPaint.setColor(Color.argb( (int)trail[i].activeTimer, 120, 120 , 125));

				
				//Draw the trail point scaled by 2x
				g.drawBitmap(19, trail[i].coordX , trail[i].coordY-2, 2* trail[i].getWidth(), 2*trail[i].getHeight(), colorPaint);
				

        	}//END IF
        	
		}//END FOR
		
	}//=======END FUNCTION drawTrail
	
}//====END CLASS
