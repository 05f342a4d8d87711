/*
 * Lays out and draws the options panel: the constructor turns the screen size into fixed pixel
 * positions for a framed box, two volume toggles, a highscore line, two image buttons and a back
 * label. DrawOptionsDialog paints all of them on a GLCanvas each time it is called. The toggle
 * images are chosen from the static volume flags in SuperGoalieDefense at draw time, so the panel
 * shows changes without being rebuilt. Positions are computed only once, so a new instance is
 * needed if the screen size changes.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class OptionsDialog {

	int sfxcoordX;
	int sfxcoordY;
	int series;
	int event;

	int musiccoordX;
	int musiccoordY;

	int musicUPcoordX;
	int musicUPcoordY;
	int sfxUPcoordX;
	int sfxUPcoordY;
	
	int dialogX;
    int dialogY;
	int priceX;
	int priceY;
	int dialogWidth;
	int dialogHeight;
	
	int buttonWidth;
	int buttonHeight;
	
	/**
	 * Static, so it is one flag shared by every instance; each constructor call resets it to
	 * false.
	 */
	public static boolean dialogActive;
	boolean buyButtonActive;

	int buyButtonX;
	int buyButtonY;
	
	int cancelButtonX;
	int cancelButtonY;

    
    private Context c;
    private int World_W;
    private int World_H;
    Paint colorPaint;
    Paint colorPaint2;
    Random RNG;
    
	/**
	 * Takes height before width. Every position below is relative to the dialog box, which covers
	 * the middle half of the screen height: with World_H 800, dialogY is 200 and dialogHeight is
	 * 400, so the sfx toggle sits at y 200+400*2/20 = 240 and the back label at 200+360 = 560.
	 */
	public OptionsDialog(int H, int W){  
		World_W=W;
		World_H=H;

        RNG = new Random();
		
		colorPaint= new Paint();
		colorPaint.setStyle(Paint.Style.STROKE);
		colorPaint.setColor(Color.WHITE);
		colorPaint.setTextSize(10);

		colorPaint2= new Paint();
		colorPaint2.setStyle(Paint.Style.FILL);
		colorPaint2.setColor(Color.BLACK);
		colorPaint2.setTextSize(8);

		// Multiply before dividing so small fractions survive integer division: with World_W 480,
		// dialogX is 480*1/20 = 24 and dialogWidth is 432.
		dialogX=World_W*1/20;
		dialogY=World_H*5/20;
		dialogWidth=World_W*18/20;
		dialogHeight= World_H*10/20;
		dialogActive=false;
		buyButtonActive=false;
		buyButtonX=dialogX + World_W*2/20;
		buyButtonY=dialogY + World_H*4/20;
		
		// Both sides come from the width, so the buttons are square; with World_W 480 each side is
		// 80 pixels.
		buttonWidth = World_W/6;
		buttonHeight = World_W/6;
		
		
		cancelButtonX=dialogX + World_W*10/20;
		cancelButtonY=dialogY + World_H*4/20;

		sfxcoordX = dialogX + dialogWidth*1/10;
		sfxcoordY = dialogY + dialogHeight*1/20;
		sfxDOWNcoordX = dialogX + dialogWidth*1/10;
		sfxDOWNcoordY = dialogY + dialogHeight*2/20;
		
		
		musiccoordX = dialogX + dialogWidth*6/10;
		musiccoordY = dialogY + dialogHeight*1/20;
		musicDOWNcoordX = dialogX + dialogWidth*6/10;
		musicDOWNcoordY = dialogY + dialogHeight*2/20;
		
		
		leaderboardcoordX = dialogX + dialogWidth*1/10;
		leaderboardcoordY = dialogY + dialogHeight*10/20;
		

		highscorecoordX = dialogX + dialogWidth*1/10;
		highscorecoordY = dialogY + dialogHeight*8/20;
		
		moregamescoordX = dialogX + dialogWidth*6/10;
		moregamescoordY = dialogY + dialogHeight*10/20;
		
		backcoordX = dialogX + dialogWidth*1/10;
		backcoordY = dialogY + dialogHeight*18/20;
		
		series=0;
		event=0;
		}   

	int sfxDOWNcoordX;
	int sfxDOWNcoordY;
	int musicDOWNcoordX;
	int musicDOWNcoordY;
	
    public void DrawOptionsDialog(GLCanvas canvas){

    	// The fill is drawn first and the outline second, so the black fill does not cover the
    	// white border.
    	canvas.drawRect(dialogX, dialogY, dialogX+dialogWidth, dialogY+dialogHeight, colorPaint2);
    	canvas.drawRect(dialogX, dialogY, dialogX+dialogWidth, dialogY+dialogHeight, colorPaint);

    	canvas.drawText("sfx volume", sfxcoordX, sfxcoordY, colorPaint);

    	// image indices: 16 = volume on, 17 = volume off
    	if(SuperGoalieDefense.sfxVolume==1)
    		canvas.drawBitmap(16, sfxDOWNcoordX, sfxDOWNcoordY, buttonWidth, buttonHeight, colorPaint);
    	else
    		canvas.drawBitmap(17, sfxDOWNcoordX, sfxDOWNcoordY, buttonWidth, buttonHeight, colorPaint);

    	canvas.drawText("music volume", musiccoordX, musiccoordY, colorPaint);
    	if(SuperGoalieDefense.musicVolume==1)
    		canvas.drawBitmap(16, musicDOWNcoordX, musicDOWNcoordY, buttonWidth, buttonHeight, colorPaint);
    	else
    		canvas.drawBitmap(17, musicDOWNcoordX, musicDOWNcoordY, buttonWidth, buttonHeight, colorPaint);

    	// The score is read at draw time, so the text updates while the dialog is shown.
    	canvas.drawText("your highscore "+SuperGoalieDefense.highscore, highscorecoordX, highscorecoordY, colorPaint);
    	
    	
    	canvas.drawBitmap(15, leaderboardcoordX, leaderboardcoordY, buttonWidth, buttonHeight, colorPaint);
    	canvas.drawBitmap(8, moregamescoordX, moregamescoordY, buttonWidth, buttonHeight, colorPaint);
    	canvas.drawText("< back", backcoordX, backcoordY, colorPaint);
    	
    }
    
    
    int leaderboardcoordX;
	int leaderboardcoordY;

    int highscorecoordX;
	int highscorecoordY;
	
	int moregamescoordX;
	int moregamescoordY;
	
	int backcoordX;
	int backcoordY;
	
}
