package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Scripted cut scene driven by currentActivity, which steps 0..6. Only scene 0 has content.
 */
public class CutScene {


	private int World_W, World_H;	//		Game World Vars
	private Context c;				// 		Context Object Pointer for loading bitmaps from resources
	Paint colorPaint;
	public static int MAX_ACTOR=50;
	/**
	 * actor and horzgrid2 are static. Every new CutScene or reset replaces them for all instances.
	 */
	public static ColorBall[] actor=new ColorBall[MAX_ACTOR];	
	public static HorzGrid2[] horzgrid2=new HorzGrid2[1];
	private long secondcount;
	private int currentActivity;
	private int nrOfActors;
	private float grower;
	public String text, text2, text3;
	private Bitmap imgLevel;	




	//	Constructor
	public CutScene(Context context, int H, int W){
		this.World_W=W;
		this.World_H=H;
		c=context;
		secondcount=System.currentTimeMillis();
		currentActivity=0;
		grower=1;
		colorPaint= new Paint();	

		imgLevel = BitmapFactory.decodeResource(c.getResources(), R.drawable.blank);

		horzgrid2[0]=new HorzGrid2(context, H, W, 2.4f);	//Initialize Grid


		text= new String();
		text2= new String();
		text3= new String();
		text="";
		text2="";
		text3="";
		

		for(int i=0;i<MAX_ACTOR;i++){

			actor[i]=new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			actor[i].setAlive(false);
		}


		nrOfActors=MAX_ACTOR;
	}//END OF CONSTRUCTOR

	//=================================================================================================================
	//=================================================================================================================
	public void reset(int cutScene){
		// Clears the captions and restarts the timer before the actors are rebuilt.
		text="";
		text2="";
		text3="";
		secondcount=System.currentTimeMillis();
		currentActivity=0;
		
		// New ColorBall objects, so positions and sizes from a previous run never carry over.
		for(int i=0;i<MAX_ACTOR;i++){

			actor[i]=new ColorBall(c, R.drawable.blank, R.drawable.blank, R.drawable.blank);
			actor[i].setAlive(false);
		}

		if(cutScene==0){

			nrOfActors=5;

			// Actor roles follow drawAction: 0 boy, 1 girl, 2 heart, 3 alien, 4 laser. The boy
			// starts 20 px off the left edge.
			actor[0].setAlive(true);
			actor[0].coordX=-20;
			actor[0].coordY=(World_H*2/3)-20;
			actor[0].velX=1.2f;
			actor[0].velY=0;
			actor[0].height=20;
			actor[0].width=20;

			actor[1].setAlive(true);
			// The girl starts at the right edge and walks left.
			actor[1].coordX=World_W;
			actor[1].coordY=(World_H*2/3)-40;
			actor[1].velX=-1.2f;
			actor[1].velY=0;
			actor[1].height=40;
			actor[1].width=10;

			// Heart, alien and laser start dead. Each is switched on by the step before it.
			actor[2].setAlive(false);
			actor[2].coordX=(World_W/2)-15;
			actor[2].coordY=(World_H*2/3)-90;
			actor[2].velX=0;
			actor[2].velY=-0.3f;
			actor[2].height=30;
			actor[2].width=30;

			actor[3].setAlive(false);
			actor[3].coordX=75;
			actor[3].coordY=55;
			actor[3].velX=0.4f;
			actor[3].velY=1;
			actor[3].height=40;
			actor[3].width=40;

			actor[4].setAlive(false);
			actor[4].coordX=155;
			actor[4].coordY=(World_H/3)+40;
			actor[4].velX=1.5f;
			actor[4].velY=3f;
			actor[4].height=4;
			actor[4].width=2;

		}
	}
	//=================================================================================================================
	//=================================================================================================================
	public void updateCutScene(int cutScene){
		
		if(cutScene==0){
			
			horzgrid2[0].updateGrid();		//	Do Some grid animation
			boolean next;
			
			// Whole seconds since reset. Step 0 advances in the first update a second or more
			// after it.
			int seconds=(int)((System.currentTimeMillis() - secondcount)/1000);
			if(seconds>=1 && currentActivity==0){
				currentActivity+=1;
			}
			
			//boy&girl come together
			if(currentActivity==1){
				text="Boy meets Girl";
				text2="";
				text3="";
				next=true;

				// The boy walks until he is within twice his width of the centre. next stays true
				// only once both actors have stopped.
				if(actor[0].coordX<= (World_W/2)-(actor[0].getWidth()*2)){
					actor[0].moveBall(actor[0].velX, actor[0].velY);
					next=false;
				}
				else{
					//Do Nothing
				}
				if(actor[1].coordX >= (World_W/2)+(actor[1].getWidth()*2)){
					actor[1].moveBall(actor[1].velX, actor[1].velY);
					next=false;
				}
				else{
					//Do Nothing
				}
				if(next==true){
					// The steps are tested in ascending order. A step that advances here runs its
					// next block in the same update.
					currentActivity+=1; 
					actor[2].setAlive(true);
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_LIFE_PICKUP);
				}

			}
			if(currentActivity==2){
				text="They fall in love  (thats a heart...)";
				text2="";
				text3="";
				next=true;

				// The heart's negative velY lifts it until it is above mid-screen.
				if(actor[2].coordY>= World_H/2){
					actor[2].moveBall(actor[2].velX, actor[2].velY);
					next=false;
				}
				else{
					//Do Nothing
				}

				if(next==true){
					currentActivity+=1;  
					actor[3].setAlive(true);
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_GENERATE);
				}
			}
			if(currentActivity==3){
				text="Suddenly, an alien from ";
				text2="another world appears ";
				text3="via a portal...";
				next=true;

				// The alien descends until it passes a third of the height.
				if(actor[3].coordY<= World_H/3){
					actor[3].moveBall(actor[3].velX, actor[3].velY);
					next=false;
				}
				else{
					//Do Nothing
				}

				if(next==true){
					currentActivity+=1;
					actor[4].setAlive(true);
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_SHOOT);
				}

			}
			if(currentActivity==4){
				text="!!! THE ALIEN ATTACKS !!!";
				text2="";
				text3="";
				next=true;

				actor[4].moveBall(actor[4].velX, actor[4].velY);
				// The laser stops at World_H*2/3 - 20, the same y the boy starts at.
				if(actor[4].coordY>= (World_H*2/3)-20){

					currentActivity+=1;	//goto next activity


					actor[4].setAlive(false);
					actor[2].setAlive(false);	//Turn off Pink Heart
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_PLAYER_HIT);
				}
			}
			if(currentActivity==5){
				text="Girl is killed...  ";
				text2=":(";
				text3="";
				next=true;

                // Negated velocity sends the alien back the way it came. It started at y 55, so it
                // is removed once above 75.
                actor[3].moveBall(-actor[3].velX, -actor[3].velY);
                if(actor[3].coordY< 75){
                	currentActivity+=1;
                	actor[3].setAlive(false);
                	
                	SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_GENERATE);
                }
                
				// Shrinks 0.1 per update while the size is at least 0. The final size can end
				// slightly below zero.
				if(actor[1].height>=0){
					actor[1].height-=.1f;
				}
				if(actor[1].width>=0){
					actor[1].width-=.1f;
				}
			}
			if(currentActivity==6){
				text="Touch for REVENGE";
				text2="";
				text3="";

				//animate a little?
				grower+=1;
			}
		}//end cutscene code for Level 0
		
	}
//=================================================================================================================
//=================================================================================================================
	public void drawCutScene(int cutScene, GLCanvas canvas){

		// Background first, so the actors are drawn over it.
		drawBackground(cutScene, canvas);
		drawAction(cutScene, canvas);

	}
	//=================================================================================================================
	//=================================================================================================================
	public void drawBackground(int cutScene, GLCanvas canvas){
		
		if(cutScene==0){
			
			//===============================================DRAW BACKGROUND ENVIRONMENT
			colorPaint.setStyle(Paint.Style.FILL);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
			colorPaint.setColor(Color.rgb(135, 206, 250));

			// From step 3 on, the grid replaces the sky. The bitmap is only drawn in steps 3..5.
			if(currentActivity>=3){
				
				//draw starry sky
				horzgrid2[0].drawGrid1(canvas, 0xFF0000FF);

				
				if(currentActivity<6){
					//===============================================DRAW a Galaxey
					canvas.save();

					// The whole image is stretched to the full world size.
					final Rect src1 = new Rect(0, 0, imgLevel.getWidth(), imgLevel.getHeight());	//Rect(int left, int top, int right, int bottom)
					final Rect dst1 = new Rect(0, 0, World_W, World_H);//Rect(int left, int top, int right, int bottom)

					canvas.drawBitmap(imgLevel, src1, dst1, null);

					canvas.restore();
				}
				
			}else{
				
				//draw Sky
				canvas.drawRect(0,		//Float Left
						0,				//Float Top
						World_W,		//Float Right
						(World_H*2/3),	//Float Bottom
						colorPaint);
			}

			
			
			
			
			//===============================================DRAW A SUN
			colorPaint.setStyle(Paint.Style.FILL);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
			colorPaint.setColor(Color.argb(255, 253, 184, 19));
			
			// Centred 90% across and 35 px down with radius 95, so the top of the sun runs off
			// screen.
			canvas.drawCircle(World_W*9/10,		//Center X
					35,			//Center Y
					(float)95,	//Radius
					colorPaint);
			
			//===============================================DRAW GRASS
			colorPaint.setStyle(Paint.Style.FILL);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
			colorPaint.setColor(Color.rgb(154, 205, 50));
			canvas.drawRect(0,					//Float Left
					World_H*2/3,	//Float Top
					World_W,			//Float Right
					World_H,		 //Float Bottom
					colorPaint);
			
			//========================================DRAW TEXT to Canvas
			colorPaint.setColor(Color.BLACK);
			colorPaint.setTextSize(25);
			// Lines start 50 px below the horizon and sit 30 px apart. The x offset reuses the
			// text size, 25.
			canvas.drawText(text,colorPaint.getTextSize(), 50+(World_H*2/3), colorPaint);
			canvas.drawText(text2,colorPaint.getTextSize(), 30+50+(World_H*2/3), colorPaint);
			canvas.drawText(text3,colorPaint.getTextSize(), 2*30+50+(World_H*2/3), colorPaint);
			// Later text drawn with this paint gets size 10.
			colorPaint.setTextSize(10);	//esentially returns it to a default   in case we change the size again
			
		}//end cutscene code for Level 0

	}

	//=================================================================================================================
	//=================================================================================================================
	public void drawAction(int cutScene, GLCanvas canvas){

		if(cutScene==0){

			// The boy is drawn as an outline only in the final step.
			if(currentActivity<6){
				colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
			}else{
				colorPaint.setStyle(Paint.Style.STROKE);//outline image
			}
			colorPaint.setColor(Color.LTGRAY);//Fill Color
			

			//==========================BOY (small Rectangle)
			canvas.drawRect(actor[0].coordX,
					actor[0].coordY,
					actor[0].coordX+actor[0].getWidth(),
					actor[0].coordY+actor[0].getHeight(),
					colorPaint);

			//==========================GIRL (big Rectangle)
			colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
			colorPaint.setColor(Color.rgb(255, 186, 210));//Pink

			canvas.drawRect(actor[1].coordX,
					actor[1].coordY,
					actor[1].coordX+actor[1].getWidth(),
					actor[1].coordY+actor[1].getHeight(),
					colorPaint);

			if(actor[2].getAlive()){
				//==========================LOVE heart
				colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
				colorPaint.setColor(Color.rgb(255, 0, 0));//Red

				canvas.drawRect(actor[2].coordX,
						actor[2].coordY,
						actor[2].coordX+actor[2].getWidth(),
						actor[2].coordY+actor[2].getHeight(),
						colorPaint);
			}//end if actor[2] is living

			if(actor[3].getAlive()){
				//==========================Alien
				colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
				colorPaint.setColor(Color.rgb(255, 255, 255));//white

				canvas.drawRect(actor[3].coordX,
						actor[3].coordY,
						actor[3].coordX+actor[3].getWidth(),
						actor[3].coordY+actor[3].getHeight(),
						colorPaint);
			}//end if actor[3] is living

			if(actor[4].getAlive()){
				//==========================Laser
				colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //ColorPaint.setStyle(Paint.Style.STROKE) will draw only the stroke of outline
				colorPaint.setColor(Color.YELLOW);//Yellow

				canvas.drawRect(actor[4].coordX,
						actor[4].coordY,
						actor[4].coordX+actor[4].getWidth(),
						actor[4].coordY+actor[4].getHeight(),
						colorPaint);
			}//end if actor[4] is living


		}//end cutscene code for Level 0
	}


}//End CutScene Class
