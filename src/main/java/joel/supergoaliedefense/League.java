/*
 * Lays out and draws the league menus: a grid of eight series boxes, and for each series a grid of
 * eight event boxes, all held in static arrays shared by every League instance. Saved progress is
 * read through SuperGoalieDefense.dh with keys formed as series digit followed by event digit,
 * such as "11" or "47". The update methods set the open flags from those keys, so they must run
 * before the draw methods. The draw methods then show a box's number or preview only when the box
 * is open. The event screen also renders a small BackGround preview inside each open box by
 * narrowing the GL viewport.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class League {
	private Context c;
	Random RNG; 
	Paint colorPaint;
	Paint colorPaint2;
	/**
	 * Sized to one event box, so a preview fills exactly one cell of the event grid.
	 */
	private BackGround background;
	private int World_W;
	private int World_H;
	public static int TOTAL_SERIES = 8;
	public static int TOTAL_EVENTS = 8;
	/**
	 * Static, so each new League rebuilds these boxes and replaces those built by any earlier
	 * instance.
	 */
	public static ColorBall[] series = new ColorBall[TOTAL_SERIES];
	public static ColorBall[][] seriesevents = new ColorBall[TOTAL_SERIES][TOTAL_EVENTS];
	public int currentEvent;
	public int currentSeries;
	
	public League(Context context, int H, int W) {
		World_W = W;
		World_H = H;
		c = context;
		RNG = new Random();
		colorPaint = new Paint();
		colorPaint.setStyle(Paint.Style.STROKE);
		colorPaint.setColor(Color.WHITE);
		colorPaint.setTextSize(8);
		
		colorPaint2 = new Paint();
		colorPaint2.setStyle(Paint.Style.FILL);
		colorPaint2.setColor(Color.BLACK);
		colorPaint2.setTextSize(8);

		// background used for the event previews
		background = new BackGround(c, World_H / 8 , World_W / 6, 2.4f);
		currentEvent = 0;
		currentSeries = 0;
		
		// Create clickable areas for series 
		int X = World_W/6 - 16;
		int Y = (SuperGoalieDefense.World_H*7)/20;
		for (int i = 0; i < TOTAL_SERIES; i++){
	
	    	series[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
	    	series[i].coordX = X;
	    	series[i].coordY = Y;
	    	series[i].width = World_W / 6;
	    	series[i].height = World_H / 8;
	    	X += World_W/6 + 10;
	    	// After the fourth box the X position returns to the first column and Y drops one box
	    	// height plus a 10 pixel gap, giving two rows of four.
	    	if( i == 3 ){
	    		X = World_W/6 - 16;
	    		Y += World_H / 8 + 10;
	    	}
	    	series[i].open = false;
		}
		
		// create clickable areas for events in each series
		for (int i = 0; i < TOTAL_SERIES; i++){
			// Every series uses the same two-row layout, because the event screen shows only one
			// series at a time.
			X = World_W/6 - 16;
			Y = (SuperGoalieDefense.World_H*7)/20;
			for (int j = 0; j < TOTAL_EVENTS; j++){
			
		    	seriesevents[i][j] = new ColorBall(context, R.drawable.blank, R.drawable.blank, R.drawable.blank);
		    	seriesevents[i][j].coordX = X;
		    	seriesevents[i][j].coordY = Y;
		    	seriesevents[i][j].width = World_W / 6;
		    	seriesevents[i][j].height = World_H / 8;
		    	seriesevents[i][j].open = false;
		    	X += World_W/6 + 10;
		    	if( j == 3 ){
		    		X = World_W/6 - 16;
		    		Y += World_H / 8 + 10;
		    	}
			}
		}
	}
	
    public void updateLeagueSeries(){
    	// Series 1 opens once key "11" exists; on a fresh save the key is inserted instead, so
    	// series 1 opens on the next call. Open flags are only ever set to true here, never
    	// cleared.
    	if(SuperGoalieDefense.dh.getLevel("11").length() > 0 ){
    		series[0].open = true;
    	}
    	else {
    		SuperGoalieDefense.dh.insertLevel(Integer.toString(11));
    	}
    	// Each later series opens when the first event of that series, key series*10 + 1, has been
    	// saved.
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(21)).length() > 0 ){
    		series[1].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(31)).length() > 0 ){
    		series[2].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(41)).length() > 0 ){
    		series[3].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(51)).length() > 0 ){
    		series[4].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(61)).length() > 0 ){
    		series[5].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(71)).length() > 0 ){
    		series[6].open = true;
    	}
    	if(SuperGoalieDefense.dh.getLevel(Integer.toString(81)).length() > 0 ){
    		series[7].open = true;
    	}
    }
	
	public void updateLeagueEvents(int Series){

		// The first event of series 1 is always playable, whatever is saved.
		seriesevents[0][0].open = true; // Level 11 for Series 1
		
		if(SuperGoalieDefense.dh.getLevel("12").length() > 0 ){
			seriesevents[0][1].open = true;
		}	
		if(SuperGoalieDefense.dh.getLevel("13").length() > 0 ){
			seriesevents[0][2].open = true;
		}
		if(SuperGoalieDefense.dh.getLevel("14").length() > 0 ){
			seriesevents[0][3].open = true;
		}
		if(SuperGoalieDefense.dh.getLevel("15").length() > 0 ){
			seriesevents[0][4].open = true;
		}
		if(SuperGoalieDefense.dh.getLevel("16").length() > 0 ){
			seriesevents[0][5].open = true;
		}
		if(SuperGoalieDefense.dh.getLevel("17").length() > 0 ){
			seriesevents[0][6].open = true;
		}
		if(SuperGoalieDefense.dh.getLevel("18").length() > 0 ){
			seriesevents[0][7].open = true;
		}
				
		// Keys for series 2 to 8 are built by counting: series 2 checks 21 to 28, lev ends at 29,
		// and adding 2 moves it to 31 for series 3.
		int lev = 21; // Starts Series 2
		for (int i = 1; i < 8; i++){
			for (int j = 0; j < 8; j++){
				if(SuperGoalieDefense.dh.getLevel(Integer.toString(lev)).length() > 0 ){
					seriesevents[i][j].open = true;
				}
				lev++;
			}
			lev += 2;
		}
			
    	// Refreshes the preview background for events 1 to 8 of the series currently stored in
    	// SuperGoalieDefense.series.
    	for(int k = 0; k < TOTAL_EVENTS; k++){
    		background.Update(SuperGoalieDefense.series, k+1);
    	}
	}

	public void drawLeagueSeries(GLCanvas canvas){
	    // The title and outlines get a new random colour on every frame, so they flicker.
	    colorPaint.setColor(Color.argb(255, RNG.nextInt(255), RNG.nextInt(255), RNG.nextInt(255))); 
	    canvas.drawText("Galactic Attack League - Series Select " + Integer.toString(SuperGoalieDefense.series),  0, SuperGoalieDefense.convertPixelstoDP(40f), colorPaint);
	    canvas.drawLine(0, SuperGoalieDefense.convertPixelstoDP(50f), World_W, SuperGoalieDefense.convertPixelstoDP(50f), colorPaint);
		// Blending is off while the boxes are drawn and is switched back on afterwards, so later
		// drawing still blends.
		canvas.gl.glDisable(GL10.GL_BLEND);
	    for (int i = 0; i < TOTAL_SERIES; i++){
		    // Each box is first filled black with colorPaint2, then outlined with colorPaint, so
		    // the outline sits on top of the fill.
		    canvas.drawRect(series[i].coordX, series[i].coordY, series[i].coordX + (World_W / 6) , series[i].coordY + (World_H / 8), colorPaint2);
		    canvas.drawRect(series[i].coordX, series[i].coordY, series[i].coordX + (World_W / 6) , series[i].coordY + (World_H / 8), colorPaint);
		    if(series[i].open || series[i].available){
			    canvas.drawText(Integer.toString(i+1), series[i].coordX + World_W / 14, series[i].coordY + World_H / 16, colorPaint);
		    }
	    }
		canvas.gl.glEnable(GL10.GL_BLEND);
	}

	public void drawLeagueEvents(int Series, GLCanvas canvas){
	    colorPaint.setColor(Color.argb(255, RNG.nextInt(255), RNG.nextInt(255), RNG.nextInt(255))); 
	    canvas.drawText("Galactic Attack League - Event Select " + Integer.toString(SuperGoalieDefense.event), 0, SuperGoalieDefense.convertPixelstoDP(40f), colorPaint);
	    canvas.drawLine(0, SuperGoalieDefense.convertPixelstoDP(50f), World_W, SuperGoalieDefense.convertPixelstoDP(50f), colorPaint);
	    
	    // Series is 1-based. Only values above 8 are held to the last row.
	    int index = Series - 1;
	    if (index > 7)
	    	index = 7;
	    
	    for (int j = 0; j < TOTAL_EVENTS; j++){
		    canvas.drawRect(seriesevents[index][j].coordX, seriesevents[index][j].coordY, seriesevents[index][j].coordX + (World_W / 6) , seriesevents[index][j].coordY + (World_H / 8), colorPaint2);
		    // draw the event preview inside its box
		    canvas.gl.glViewport((int) seriesevents[index][j].coordX, SuperGoalieDefense.World_H - (int) seriesevents[index][j].coordY - (World_H / 8) , (World_W / 6) , (World_H / 8));
		    canvas.gl.glMatrixMode(GL10.GL_PROJECTION);
		    canvas.gl.glLoadIdentity();
		    // Previews for events 2 and 5 get a perspective frustum. The others use an
		    // orthographic box the size of one cell, with y running down from the top.
		    if (j+1 == 2 || j+1 == 5)
		        canvas.gl.glFrustumf(-1, 1, -1, 1, 2, 12);
		    else
		        canvas.gl.glOrthof(0, SuperGoalieDefense.World_W / 6 , SuperGoalieDefense.World_H / 8, 0, -1, 1);
		    canvas.gl.glMatrixMode(GL10.GL_MODELVIEW);
		    canvas.gl.glLoadIdentity();
		    
		    if (seriesevents[index][j].open){
		    	background.draw(index+1, j+1, canvas);
		    } 
		    
		    // back to the full screen
		    canvas.gl.glViewport(0, 0, World_W, World_H );
		    canvas.gl.glMatrixMode(GL10.GL_PROJECTION);
		    canvas.gl.glLoadIdentity();
		    canvas.gl.glOrthof(0, SuperGoalieDefense.World_W , SuperGoalieDefense.World_H , 0, -1, 1);
		    canvas.gl.glMatrixMode(GL10.GL_MODELVIEW);
		    canvas.gl.glLoadIdentity();
		    canvas.drawRect(seriesevents[index][j].coordX, seriesevents[index][j].coordY, seriesevents[index][j].coordX + (World_W / 6) , seriesevents[index][j].coordY + (World_H / 8), colorPaint);
	    	if(seriesevents[index][j].open || seriesevents[index][j].available){
	    		canvas.drawText(Integer.toString(j+1), seriesevents[index][j].coordX + World_W / 14, seriesevents[index][j].coordY + World_H / 16, colorPaint);
	    	}
	    }
	}
}
