/*
 * Drives a game's render loop as a GLSurfaceView renderer, drawing each frame from the static
 * state kept in SuperGoalieDefense. onSurfaceCreated must run first, because it builds the
 * GLCanvas and the Paints that every draw method uses. Each onDrawFrame waits so frames are at
 * least 30 ms apart, runs the game update, clears the screen and then picks what to draw from
 * PLAY_STATE: -2 shows the load screen, -1 starts the game on the next frame, and 0 or above draws
 * a full frame. A full frame has a perspective 3D pass, then an orthographic 2D pass for screens,
 * sprites, text and dialogs. Fields such as m, maxed, test and dir carry animation state from one
 * frame to the next.
 */
package joel.supergoaliedefense;

import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRender implements GLSurfaceView.Renderer 
{

	
	/**
	 * colorPaint is recolored every time it is used (dust, ultramode banner, fade overlay).
	 * colorPaintWhite is given no color here, only a text size of 8 once the start screen has
	 * drawn.
	 */
	Paint colorPaint, colorPaintWhite;
	/**
	 * startcolorPaint is recolored on every start-screen frame (random, then white) and resized,
	 * so its state on entry depends on the frame before.
	 */
	Paint startcolorPaint, startcolorPaint2;
	
	/**
	 * Marks the end of the previous frame's wait. onDrawFrame measures dt from here to decide how
	 * long to sleep.
	 */
	private long startTime = System.currentTimeMillis();
	private long dt ;  private long endTime ;	
	/**
	 * The clear color channels in 0..1. onDrawFrame recomputes them from the color manager before
	 * each clear.
	 */
	private float mRed;
	private float mGreen;
	private float mBlue;
	
	private Cube mCube;
    public float mAngleX;
    public float mAngleY;
    public float mAngle;
    /**
     * Wraps the GL10 handle. Its gl field is refreshed in onSurfaceChanged and on every frame, so
     * drawing always goes to the current context.
     */
    private GLCanvas glcanvas;	
	int h,w;
	
	/**
	 * Margin around the title image on the start screen. It starts at half the world width, which
	 * makes the image zero wide, and shrinks until it reaches 50.
	 */
	int m = SuperGoalieDefense.World_W/2;
	/**
	 * z moves by speed each draw3d call and bounces between about -10 and -3, because speed flips
	 * sign at each bound.
	 */
	float z =-3.0f;
	float speed =-0.05f;
	
	/**
	 * Latched true once the title has finished shrinking. Nothing here resets it, so the shrink
	 * plays only once.
	 */
	boolean maxed = false;
	int direct = 0;
	/**
	 * test is the dust alpha that drawDust pulses. dir is 0 while test rises and 1 while it falls.
	 */
	float test = 0.0f;
	int dir =0;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
    {
        // Created again whenever the surface is recreated, wrapping the new GL10 handle.
        glcanvas=new GLCanvas(gl);
        mCube = new Cube();
        startcolorPaint = new Paint();
        // Large text size for the load screen. drawStartScreenMain later shrinks this same Paint
        // to 16 and then 8.
        startcolorPaint.setTextSize(100);
        
        colorPaintWhite = new Paint();
        
        startcolorPaint2 = new Paint();
        
        startcolorPaint.setColor(Color.WHITE);
        startcolorPaint2.setTextSize(20);        
        
        colorPaint = new Paint();
    }
	
	public void drawStartScreen()
	{
		// Runs only in the PLAY_STATE -2 frame, which immediately moves the state to -1, so the
		// sound plays once per load.
		SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_GENERATE);
		
		glcanvas.drawLoadScreen(1, 0, 0, SuperGoalieDefense.World_W, SuperGoalieDefense.World_H, startcolorPaint);		
	}
	
	
	
	public void loadTextures() {
	}
	
	

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) 
    {
		// The new width and height are ignored. onDrawFrame sets the viewport from World_W and
		// World_H on every frame instead.
		glcanvas.gl=gl;
    }
	
	// jitter the viewport by a random offset of up to 4 pixels
	public void shakeScreen()
	{
		// The result is sin of a random whole degree from 0 to 359, times 4 and truncated toward
		// zero, so the offset is from -4 to 4. For example, 30 degrees gives 0.5 * 4 = 2. The
		// width and height also grow by the offset, so the picture shifts and scales slightly.
		int shake = (int)(4.0 * Math.sin((Math.PI * SuperGoalieDefense.RNG.nextInt(360)) / 180.0));
		glcanvas.gl.glViewport(shake, shake,
				SuperGoalieDefense.World_W + shake, SuperGoalieDefense.World_H + shake);
	}

	@Override
	public void onDrawFrame(GL10 gl)  {
	
		// When not shaking, the viewport is reset every frame so that a previous shake offset does
		// not persist.
		if (SuperGoalieDefense.shake)
		{shakeScreen();}
		else
		{ glcanvas.gl.glViewport(0, 0, SuperGoalieDefense.World_W, SuperGoalieDefense.World_H);}

		// keep at least 30 ms between frames
		int time = 30;
		// For example, if the last frame ended 12 ms ago, dt is 12 and the thread sleeps 18 ms. At
		// 30 ms or more there is no sleep.
		endTime = System.currentTimeMillis();
		dt = endTime - startTime;
		
		if (dt < time)
		{
			try { Thread.sleep(time-dt); } catch (InterruptedException e) { e.printStackTrace(); }
		}
		
		// Taken after the sleep, so the next dt also counts this frame's update and drawing time.
		startTime = System.currentTimeMillis();		
		
		glcanvas.gl=gl;	
		
		
		// Game logic runs before the clear and the draw, and not at all during the load states -2
		// and -1.
		if (SuperGoalieDefense.PLAY_STATE >= 0)
	    {SuperGoalieDefense.UpdateGame();}
		
		int c=SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.BACKGROUNDSCREEN);								
		// Unpacks the 0xRRGGBB channels to the 0..1 that glClearColor takes. For example, 0x3366CC
		// gives red 0.2, green 0.4 and blue 0.8.
		mRed=(float)((c>>16)&255)/255;     mGreen =(float)((c>>8)&255)/255;      mBlue=(float)((c>>0)&255)/255;
		
		// Series 8 and above always clear to black and ignore the color manager.
		if (SuperGoalieDefense.series < 8)
			glcanvas.gl.glClearColor(mRed, mGreen , mBlue, 1);
		else
		{
			glcanvas.gl.glClearColor(0, 0 , 0, 1);
		}

		// Checked before the -2 branch, so the frame that moves -2 to -1 does not also initialise.
		// Initialisation happens on the next frame, after the load screen frame. Because it sets
		// PLAY_STATE to 0, DrawGame still runs in this same frame through the else branch.
		if (SuperGoalieDefense.PLAY_STATE ==-1)
		{
			loadTextures();
			SuperGoalieDefense.initGame2();
			SuperGoalieDefense.PLAY_STATE = 0;
		}
		
		// The load screen needs the pixel-space orthographic projection before it draws.
		if (SuperGoalieDefense.PLAY_STATE ==-2)
		{	onSurfaceOrtho();
			drawStartScreen();
			SuperGoalieDefense.PLAY_STATE = -1;
		}
		else
		{
			if (SuperGoalieDefense.PLAY_STATE >=0)
			{
				DrawGame();
			}
        
			// Counts frames. Once at least a second has passed since tickstart, the count is
			// stored in fps and the window restarts. tickstart starts at 0, so the first frame
			// only resets it. Load-screen frames are not counted.
			int seconds = (int)((System.currentTimeMillis() - tickstart) / 1000);
	        ++ticks;

	        if (seconds >= 1) 
	        {
	            int diff=(int) (System.currentTimeMillis() - tickstart);
	            if(diff!=0) 
	            {
	                this.fps = ticks;
	            }
	            tickstart = System.currentTimeMillis();
	            ticks = 0;
	        }
		}
		
	}
	
    private int fps;
    private long tickstart;
    private int ticks;
	
	/**
	 * onDrawFrame overwrites these values from the color manager before its next clear.
	 */
	public void setColor(float r, float g, float b)
	{
		mRed=r;     mGreen =g;      mBlue=b;		
	}	

	
	/**
	 * The frustum spans -1..1 on both axes, with near 2 and far 12. The fixed aspect of 1 ignores
	 * the screen shape, so only depths from -2 to -12 are visible. The scissor test is enabled
	 * without a box being set here.
	 */
	public void OnSurfacePerspective()
	{
	      //CAMERA
        float aspect = 1.0f;
        
        glcanvas.gl.glMatrixMode(GL10.GL_PROJECTION);
        glcanvas.gl.glLoadIdentity();
        glcanvas.gl.glFrustumf(-aspect, aspect,  -1.0f, 1.0f,    2.0f,12.0f );//min,max		
        glcanvas.gl.glEnable(GL10.GL_SCISSOR_TEST);
        
        glcanvas.gl.glMatrixMode(GL10.GL_MODELVIEW);
        glcanvas.gl.glLoadIdentity();
		
	}
	
	/**
	 * The top edge is 0 and the bottom is World_H, so y grows downward in screen pixels, like
	 * Android canvas coordinates.
	 */
	public void onSurfaceOrtho()
	{
        glcanvas.gl.glMatrixMode(GL10.GL_PROJECTION);
        glcanvas.gl.glLoadIdentity();
        glcanvas.gl.glOrthof(0, SuperGoalieDefense.World_W, SuperGoalieDefense.World_H, 0, -1, 1);
        
        glcanvas.gl.glMatrixMode(GL10.GL_MODELVIEW);
        glcanvas.gl.glLoadIdentity();
	}
	
	
	/**
	 * Order matters: clear, 3D with perspective, optional dust overlay, then 2D with ortho, so the
	 * 2D layers and dialogs end up on top.
	 */
	public void DrawGame()
	{
        glcanvas.gl.glEnable(GL10.GL_SCISSOR_TEST);  
        
		glcanvas.gl.glClear(GL10.GL_COLOR_BUFFER_BIT); 
		glcanvas.gl.glLoadIdentity();
	
		OnSurfacePerspective();		
		
		
		draw3d();
		  
		  // Dust shows only in series 1 or 3, bluish on event 2 and orange on event 5. Its alpha
		  // comes from test before drawDust steps it, so each frame uses the previous frame's
		  // value.
		  if ((SuperGoalieDefense.series == 1 ||  SuperGoalieDefense.series == 3) &&  SuperGoalieDefense.event == 2)
		  {
			  onSurfaceOrtho();
			  drawDust(glcanvas,Color.argb((int)test, 80,80,200));
			  
		  }					

		  if ((SuperGoalieDefense.series == 1 ||  SuperGoalieDefense.series == 3) &&  SuperGoalieDefense.event == 5)
		  {
			  onSurfaceOrtho();
			  drawDust(glcanvas,Color.argb((int)test, 200,110,80));
			  
		  }	
		  
		onSurfaceOrtho();
		draw2d();
		
		glcanvas.gl.glDisable(GL10.GL_DITHER);
		
	}
	
	/**
	 * During play (state 3) the background is drawn here only for series below 5 on events 2 or 5.
	 * drawGame draws it in exactly the other cases, so each play frame draws it once.
	 */
	public void draw3d()
	{				
		glcanvas.gl.glColor4f(0.7f, 0.7f, 0.7f, 1.0f);
		
		 glcanvas.gl.glEnable(GL10.GL_CULL_FACE);
		

		if ((SuperGoalieDefense.series < 5) && (SuperGoalieDefense.event == 5 || SuperGoalieDefense.event == 2))
			SuperGoalieDefense.background.draw(SuperGoalieDefense.series, SuperGoalieDefense.event, glcanvas);
		
		// mAngle gains 1.2 per call. z falls from -3 by 0.05 per call, and once below -10 speed
		// becomes +0.05 and it climbs back past -3.
		mAngle += 1.2f;  
		z += speed;
		if (z < -10 && speed < 0)
		{
			speed = 0.05f;
		}
		if (z > -3 && speed > 0)
			{
				speed = -0.05f;
			}
		
	}
	
	/**
	 * Alpha blending is enabled here so the translucent Paints (dust, fade, dialogs) blend with
	 * what is already drawn. Only one state screen matches, but the three dialog checks are
	 * independent and draw last, so several can overlay the screen.
	 */
	public void draw2d()
	{
		glcanvas.gl.glEnable(GL10.GL_CULL_FACE);
		
		glcanvas.gl.glEnable( GL10.GL_BLEND );
		
		glcanvas.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (SuperGoalieDefense.PLAY_STATE == 0)
		{ drawStartScreenMain();}
		
		if (SuperGoalieDefense.PLAY_STATE==3)
		{ drawGame(glcanvas);}
		
		if (SuperGoalieDefense.PLAY_STATE == 4)
		{ drawLevelComplete(glcanvas);}
		
		if (SuperGoalieDefense.PLAY_STATE == 5)
		{ drawCutScene(glcanvas);}
		
		if (SuperGoalieDefense.PLAY_STATE == 7)
		{ drawLeagueSeries(glcanvas);}
		
		if (SuperGoalieDefense.PLAY_STATE == 8)
		{ drawLeagueEvents(glcanvas);}
		      
		if (BuyDialog.dialogActive)
            SuperGoalieDefense.buyDialog.DrawBuyDialog(glcanvas);
		
		 if (SuperGoalieDefense.shipSelect.dialogActive)
	            SuperGoalieDefense.shipSelect.DrawShipSelectDialog(glcanvas);
		 
		 if (OptionsDialog.dialogActive)
	            SuperGoalieDefense.optionsDialog.DrawOptionsDialog(glcanvas);
		  
	}

	public void drawStartScreenMain()
	{ 
		SuperGoalieDefense.background.draw(0, 0, glcanvas);

		 			
		
		// shrink the title image until its margin reaches 50
		if (m > 50 && !maxed)
		{
			m -= SuperGoalieDefense.convertPixelstoDP(4);
		 }
		else
		{
			maxed = true;
		}
		
		if (maxed) 
		{
			// Once the title has finished shrinking, the prompt flashes a new random color each
			// frame. nextInt(255) gives 0..254 for every channel, alpha included.
			startcolorPaint.setColor(Color.argb(SuperGoalieDefense.RNG.nextInt(255),
					SuperGoalieDefense.RNG.nextInt(255),SuperGoalieDefense.RNG.nextInt(255),SuperGoalieDefense.RNG.nextInt(255)));
			startcolorPaint.setTextSize(16);
			
			
				glcanvas.drawNumber("Touch to start", SuperGoalieDefense.World_W* 5/20, SuperGoalieDefense.World_H* 15 /20, startcolorPaint); 
			
		}	
	
		int x = SuperGoalieDefense.World_W * 0 /20 + m;
		int y = SuperGoalieDefense.World_H * 5 /20 + m;
		int w = SuperGoalieDefense.World_W  - m * 2;
		int h = SuperGoalieDefense.World_H /2 - m * 2;
		
		// Reset to white so the bitmaps and text below do not use the random prompt color.
		startcolorPaint.setColor(Color.WHITE);
		 glcanvas.drawBitmap(9, x, y, w, h, startcolorPaint);
		 
		 glcanvas.drawBitmap(11, SuperGoalieDefense.World_W /18, SuperGoalieDefense.World_H /18, SuperGoalieDefense.World_W * 6/20, SuperGoalieDefense.World_W * 6/20, startcolorPaint);
		 
		 startcolorPaint.setTextSize(8);
		 glcanvas.drawText (SuperGoalieDefense.currentSong, SuperGoalieDefense.World_W * 2/20, SuperGoalieDefense.World_H * 19/20, startcolorPaint);
	     
		 glcanvas.drawBitmap(18, 0, 0, SuperGoalieDefense.World_W/6, SuperGoalieDefense.World_W/6, startcolorPaint);
		 
		 glcanvas.drawNumber("change track", SuperGoalieDefense.World_W * 3/4, 25, startcolorPaint);
		
		// The two lines meet at (19/20 W, 25) from y 10 and y 40, forming a right-pointing chevron
		// beside "change track".
		glcanvas.drawLine(SuperGoalieDefense.World_W * 18/20, 10, SuperGoalieDefense.World_W * 19/20, 25, colorPaintWhite);
		glcanvas.drawLine(SuperGoalieDefense.World_W * 18/20, 40, SuperGoalieDefense.World_W * 19/20, 25, colorPaintWhite);
		
		 colorPaintWhite.setTextSize(8);
	 
	}	
	
	public void drawGameOver(GLCanvas glcanvas)
	{
		glcanvas.save();
		glcanvas.drawNumber( "Game Over", SuperGoalieDefense.World_W /3, SuperGoalieDefense.World_H /2, SuperGoalieDefense.colorPaint);
		glcanvas.restore();
	}
	
	
	
	
	/**
	 * A new Paint is built on every call. The stat rows sit at multiples of the converted text
	 * size below top: rows 3 to 7 for the stats, 10 for "perfect" and 12 for game complete.
	 */
	public void drawLevelComplete(GLCanvas glcanvas)
	{
		
		SuperGoalieDefense.background.draw(SuperGoalieDefense.series, SuperGoalieDefense.event, glcanvas);
		drawPlayer(glcanvas);
		
		int top = SuperGoalieDefense.World_H*1/6;
		int textsize = 12;
		Paint colorPaintComplete = new Paint();
		colorPaintComplete.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.TEXT));
		colorPaintComplete.setTextSize(textsize );
		colorPaintComplete.setFlags(Paint.UNDERLINE_TEXT_FLAG);
								
		glcanvas.save();
		
		glcanvas.drawNumber( "Level Complete", (SuperGoalieDefense.World_W/2) - SuperGoalieDefense.convertPixelstoDP(100), top, colorPaintComplete);
		// setFlags replaces all flags, so switching to LINEAR_TEXT_FLAG is what turns the
		// underline off for the stat rows.
		colorPaintComplete.setFlags(Paint.LINEAR_TEXT_FLAG);
		
			glcanvas.drawNumber( "shots fired " + Integer.toString(SuperGoalieDefense.shotsfired), 0, top + 3*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
			glcanvas.drawNumber( "enemy Hits " + Integer.toString(SuperGoalieDefense.enemiesHit) + " of " + Integer.toString(SuperGoalieDefense.totalEnemiesHits) , 0, top + 4*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
			
			glcanvas.drawNumber( "enemies Destroyed " + Integer.toString(SuperGoalieDefense.enemiesDestroyed) + " of " + Integer.toString(SuperGoalieDefense.totalEnemies), 0, top + 5*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
			glcanvas.drawNumber( "credits Collected " + Integer.toString(SuperGoalieDefense.forceCollected) + " of " + Integer.toString(SuperGoalieDefense.totalScoreObect), 0, top + 6*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);	
			glcanvas.drawNumber( "total hit count " + Integer.toString(SuperGoalieDefense.totalHitCount), 0, top + 7*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
			
			// A perfect level requires no hits taken, every enemy destroyed and every credit
			// object collected.
			if(SuperGoalieDefense.totalHitCount == 0 &&
					SuperGoalieDefense.enemiesDestroyed == SuperGoalieDefense.totalEnemies &&
					SuperGoalieDefense.forceCollected == SuperGoalieDefense.totalScoreObect)
			{
				glcanvas.drawNumber( "!!! PERFECT !!!", 0, top + 10*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
			}		
			
			
			
			// Shown only after the final event, series 8 event 8.
			if (SuperGoalieDefense.series == 8 && SuperGoalieDefense.event == 8)
				glcanvas.drawNumber( "CONGRATULATIONS GAME COMPLETE", 0, top + 12*SuperGoalieDefense.convertPixelstoDP(textsize), colorPaintComplete);
		
		colorPaintComplete.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		glcanvas.drawNumber( "Continue", (SuperGoalieDefense.World_W/2) - SuperGoalieDefense.convertPixelstoDP(60), SuperGoalieDefense.World_H*3/4, colorPaintComplete);
		colorPaintComplete.setFlags(Paint.LINEAR_TEXT_FLAG);

		glcanvas.restore();
	}
	
	
	public void drawCutScene(GLCanvas glcanvas)
	{
		SuperGoalieDefense.cutscene.drawCutScene(SuperGoalieDefense.level, glcanvas);
	}
	
	
	public void drawLeagueSeries(GLCanvas glcanvas)
	{
		// The credits are drawn both before and after the background, and then the league draws
		// its series list on top.
		glcanvas.drawText(Integer.toString(SuperGoalieDefense.credits) + " CR", SuperGoalieDefense.World_W * 9/20, 10, colorPaintWhite);
		SuperGoalieDefense.background.draw(0, 0, glcanvas);

  		
  		glcanvas.drawText(Integer.toString(SuperGoalieDefense.credits  ) + " CR", SuperGoalieDefense.World_W * 9/20, 10, colorPaintWhite);

  		SuperGoalieDefense.league.drawLeagueSeries(glcanvas);		
		
	}
	
	public void drawLeagueEvents(GLCanvas glcanvas)
	{
		SuperGoalieDefense.background.draw(0, 0, glcanvas);

  		
  		glcanvas.drawText(Integer.toString(SuperGoalieDefense.credits  ) + " CR", SuperGoalieDefense.World_W * 9/20, 10, colorPaintWhite);
  		
		SuperGoalieDefense.league.drawLeagueEvents(SuperGoalieDefense.series, glcanvas);
	}
	
	public void drawPlayer(GLCanvas glcanvas)
	{
		SuperGoalieDefense.colorPaint.setStyle(Paint.Style.STROKE);
				
		// Below 2 lives the player is tinted a random shade of red on each frame, which makes it
		// flicker.
		if (SuperGoalieDefense.lives <2)
		SuperGoalieDefense.colorPaint.setColor(Color.argb(255, SuperGoalieDefense.RNG.nextInt(255),0,0));			
		else
		SuperGoalieDefense.colorPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.PLAYER));

		glcanvas.drawBitmap(7, SuperGoalieDefense.player[0].coordX, SuperGoalieDefense.player[0].coordY,SuperGoalieDefense.player[0].getWidth(),SuperGoalieDefense.player[0].getHeight(), SuperGoalieDefense.colorPaint);

		if (SuperGoalieDefense.showSwear || SuperGoalieDefense.showGameOver)
		{		
		// showSwear clears itself 1000 ms after showSwearTimer, but bitmap 13 is still drawn on
		// this frame. It sits half a width left of the player and one height above.
		if (SuperGoalieDefense.showSwearTimer  +1000 < System.currentTimeMillis())
				SuperGoalieDefense.showSwear = false;
		
		glcanvas.drawBitmap(13, SuperGoalieDefense.player[0].coordX - (SuperGoalieDefense.player[0].getWidth()/2.0f), SuperGoalieDefense.player[0].coordY - SuperGoalieDefense.player[0].getHeight(), SuperGoalieDefense.player[0].getWidth(),SuperGoalieDefense.player[0].getHeight(), SuperGoalieDefense.colorPaint);
		}
		
	
	}
	
	//-----------------------
	//DRAW DUST
	//-----------------------
	public void drawDust(GLCanvas glcanvas, int color)
	{
		colorPaint.setColor(color);
		// pulse the dust alpha between 80 and 200
		if (test > 200)
		 dir =1;
		else if (test < 80)
			dir = 0;
		
		if (dir == 0)
			test+=0.3f;
		else
			test-=0.3f;
		
		// The bitmap is four times the world size and offset by -(W+100) and -(H+100), so it
		// covers the whole screen.
		glcanvas.drawBitmap(19, -SuperGoalieDefense.World_W - 100, -SuperGoalieDefense.World_H - 100, SuperGoalieDefense.World_W*4, SuperGoalieDefense.World_H*4, colorPaint);
		
	}
	
	//-----------------------
	//DRAW GAME
	//-----------------------
	public void drawGame(GLCanvas glcanvas) 
	{	
		
		
		// The complement of the draw3d background condition.
		if ((SuperGoalieDefense.series >= 5) || (SuperGoalieDefense.event != 5 && SuperGoalieDefense.event != 2))
		SuperGoalieDefense.background.draw(SuperGoalieDefense.series, SuperGoalieDefense.event, glcanvas);
		
		int k;
		// explosions2 is drawn before the player so it appears beneath the sprites. explosions is
		// drawn after the power-ups so it appears above them. Both loops walk MAX_LEVEL entries.
		for (k = 0;k<SuperGoalieDefense.MAX_LEVEL;k++)	
		{
			if (SuperGoalieDefense.explosions2[k].alive)
			{ SuperGoalieDefense.explosions2[k].drawExplosion(glcanvas);}
			
		}
		
		drawPlayer(glcanvas);
		glcanvas.drawBitmap(14, SuperGoalieDefense.goalX, SuperGoalieDefense.goalY,SuperGoalieDefense.goalWidth,SuperGoalieDefense.goalHeight, SuperGoalieDefense.colorPaint);
				
		SuperGoalieDefense.bullet_2[0].drawBullets(glcanvas);		
		
		for (int i=0; i <   SuperGoalieDefense.MAX_WAVES;i++)	
		{
			SuperGoalieDefense.enemy[i].drawEnemy(glcanvas);
			SuperGoalieDefense.enemy[i].drawBullets(glcanvas);
		}
		
		for (int i=0; i <   SuperGoalieDefense.MAX_SCOREOBJECTS;i++)
		{
			
			SuperGoalieDefense.scoreObject[i].drawScoreObject(glcanvas);
		
		}		
		

		for (int i=0; i <   SuperGoalieDefense.MAX_POWERUPS;i++)
		{
			
			SuperGoalieDefense.powerup[i].drawPowerUp(glcanvas);
		
		}
		

		for (k = 0;k<SuperGoalieDefense.MAX_LEVEL;k++)	
			{
			if (SuperGoalieDefense.explosions[k].alive)
				{ SuperGoalieDefense.explosions[k].drawExplosion(glcanvas);}
			
			}
				
		// The fill color runs from green at 5 lives toward red at 1, and is fully transparent at
		// 0. Any other count keeps the previous color.
		if (SuperGoalieDefense.lives == 5)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(200, 10,240,30));
		if (SuperGoalieDefense.lives == 4)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(200, 50,180,30));
		if (SuperGoalieDefense.lives == 3)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(200, 100,130,30));
		if (SuperGoalieDefense.lives == 2)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(200, 150,50,30));
		if (SuperGoalieDefense.lives == 1)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(200, 200,10,30));
		if (SuperGoalieDefense.lives == 0)
			SuperGoalieDefense.paintFill2.setColor(Color.argb(0, 255,255,255));
		
		
		SuperGoalieDefense.colorPaint.setColor(Color.WHITE);
		
		glcanvas.drawNumber("goals allowed " + Integer.toString(SuperGoalieDefense.lives), SuperGoalieDefense.World_W * 5/10, 14, SuperGoalieDefense.multiplierPaint);
		
		// In ultramode the banner bitmap is drawn in a new random color on each frame.
		if (SuperGoalieDefense.ultramode)
		{		
			colorPaint.setColor(Color.rgb(SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255),SuperGoalieDefense.RNG.nextInt(255)));
			glcanvas.drawBitmap(25,SuperGoalieDefense.World_W/4, SuperGoalieDefense.World_H/2,SuperGoalieDefense.World_W /2,SuperGoalieDefense.convertPixelstoDP(70), colorPaint);		
		}
		 	
			SuperGoalieDefense.multiplierPaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.TEXTMULTIPLIER));
			
			SuperGoalieDefense.scorePaint.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.TEXTSCORE));
			SuperGoalieDefense.scorePaint2.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.TEXTSCORE));
		
		glcanvas.drawNumber("saves " + Integer.toString(SuperGoalieDefense.score), 30, 14, SuperGoalieDefense.multiplierPaint);

		    if (SuperGoalieDefense.showGameOver)
		    	drawGameOver(glcanvas);
	    
		  // fade in from black while showing a flashing banner
		  if (SuperGoalieDefense.fadeIn > 0)
		    {
		    	SuperGoalieDefense.fadeIn -= 5f;
		    	colorPaint.setColor(Color.argb(SuperGoalieDefense.fadeIn,0,0,0));
		    	
		    	glcanvas.drawRect(0,0,SuperGoalieDefense.World_W,SuperGoalieDefense.World_H, colorPaint);
		    	colorPaint.setColor(Color.rgb(SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255),SuperGoalieDefense.RNG.nextInt(255)));
		    	
		    	if (SuperGoalieDefense.fadeIn > 110)
		    	glcanvas.drawBitmap(26,SuperGoalieDefense.World_W/4, SuperGoalieDefense.World_H*4/10,SuperGoalieDefense.World_W /2,SuperGoalieDefense.convertPixelstoDP(70), colorPaint);
		    	else
		    	glcanvas.drawBitmap(27,SuperGoalieDefense.World_W/4, SuperGoalieDefense.World_H*4/10,SuperGoalieDefense.World_W /2,SuperGoalieDefense.convertPixelstoDP(70), colorPaint);
		    		
		    }	       
	}
	
}
