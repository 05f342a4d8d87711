/*
 * Holds the state of one game sprite: three bitmaps decoded from resource ids, position, velocity,
 * size, angle, timers and flags. Other code drives it mostly through plain getters and setters.
 * Each instance takes a sequential id from a static counter shared by all instances. moveBall and
 * setFrameTime are the only methods that compute anything. moveBall adds a displacement to the
 * position, and setFrameTime stores a time offset by a fixed frame interval.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import java.util.Random;

public class ColorBall {


	private Paint paint;
	private Random RNG;
	private Bitmap img;
	private Bitmap img2;
	private Bitmap img3;
	private Context con;
	/**
	 * Shared by every instance, it always holds the id the next constructed ball will receive.
	 */
	private static int count = 1;
	public float centreX = 0f, centreY = 0f, coordX = 0f, coordY = 0f, coordZ = 0f, coordX2 = 0f, coordY2, coordX3,
			coordY3, coordX4, coordY4, finalcoordX = 0f, finalcoordY = 0f, finalcoordX2 = 0f, finalcoordY2 = 0f,
			finalcoordX3 = 0f, finalcoordY3 = 0f, finalcoordX4 = 0f, finalcoordY4 = 0f, velX = 0f, velY = 0f,
			 angle = 0f, angleSpeed = 0f, velAngleX = 0f, velAngleY = 0f,
			radius = 0f, height = 0f, width = 0f, targetheight = 0f, targetwidth = 0f,
			startheight = 0f, startwidth = 0f, distanceTravelled = 0f;
	private float startcoordX = 0f, prevvelX = 0f, prevvelY = 0f;
	
	public int color, hitCount = 0, originalhitCount = 0, sector = 0, type = 0, patternType = 0, bulletType = 0, laserChargeTimer = 0, laserActiveTimer = 0,
			CounterX = 0, CounterY = 0;
	
	private boolean goRight = true, goDown = true, alive = false;
	private int fader = 0, draw, frame = 0;
	private boolean selected = false;	
	private long frameTime = 0, flashTime = 0;
	/**
	 * Fixed interval added by setFrameTime to whatever time value it is given.
	 */
	private int frameTicker = 125;
	public long activeTimer = 0, secondcountFire;
	private boolean flash = false, deadly = false;
	private int id;
	
	public int currentActivity = 0;
	
	public boolean open, available, firstTime, isLaser;
	
	public ColorBall Owner;
	
	

	/**
	 * D, D2 and D3 are drawable resource ids, and all three are decoded immediately.
	 */
	public ColorBall(Context c, int D, int D2, int D3) {
		con = c;
		img = BitmapFactory.decodeResource(c.getResources(), D);
		img2 = BitmapFactory.decodeResource(c.getResources(), D2);
		img3 = BitmapFactory.decodeResource(c.getResources(), D3);
		
		// The id is read before the increment, so the first ball gets 1 and the second gets 2.
		id = count;
		count++;
		paint = new Paint();
	}

	Context getcontext() {
		return con;
	}

	/**
	 * Decodes again through the stored context and replaces only the first bitmap.
	 */
	void setBitmap(int d) {
		img = BitmapFactory.decodeResource(con.getResources(), d);
	}

	void setDraw(int D) {
		draw = D;
	}

	public int getDraw() {
		return draw;
	}

	void setBitmap2(int d) {
		img2 = BitmapFactory.decodeResource(con.getResources(), d);
	}

	void setBitmap3(int d) {
		img3 = BitmapFactory.decodeResource(con.getResources(), d);
	}

	public Paint getPaint() {
		return paint;
	}

	/**
	 * Builds a fresh solid-fill Paint in colour c, dropping any settings the previous Paint had.
	 */
	void setPaint(int blur, int c) {
		paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(c);
	}

	public int getFader() {
		return fader;
	}

	void setFader(int Fader) {
		fader = Fader;
	}

	public int getFrame() {
		return frame;
	}

	void setFrame(int Frame) {
		frame = Frame;
	}

	public long getFrameTime() {
		return frameTime;
	}

	void setFrameTime(long FrameTime) {
		
		
		// For example, setFrameTime(1000) stores 1125, and callers compare getFrameTime against
		// later times.
		frameTime = frameTicker + FrameTime ;

	}
	
	public long getActiveTimer() {
		return activeTimer;
	}

	void setActiveTimer(long ActiveTimer) {
		activeTimer = ActiveTimer;
	}

	public long getFlashTime() {
		return flashTime;
	}

	void setFlashTime(long ActiveTimer) {
		flashTime = ActiveTimer;
	}

	public boolean isDeadly() {
		return deadly;
	}

	void setDeadly(boolean d) {
		deadly = d;
	}

	/**
	 * Equals one more than the number of balls created so far.
	 */
	public static int getCount() {
		return count;
	}

	void setAlive(boolean newValue) {
		alive = newValue;
	}

	boolean getAlive() {
		return alive;
	}

	void setFlash(boolean newValue) {
		flash = newValue;
	}

	boolean getFlash() {
		return flash;
	}

	

	void setSelected(boolean newValue) {
		selected = newValue;
	}

	boolean getSelected() {
		return selected;
	}

	void setHeight(float newValue) {

		height = newValue;

	}

	public float getHeight() {
		return height;

	}

	void setWidth(float newValue) {

		width = newValue;

	}

	public float getWidth() {
		return width;

	}

	void setAngle(float newValue) {
		angle = newValue;
	}

	public float getAngle() {

		return angle;
	}

	void setX(float newValue) {

		coordX = newValue;

	}

	public float getX() {

		return coordX;

	}

	void setY(float newValue) {

		coordY = newValue;

	}

	public float getY() {
		return coordY;

	}
	
	void setStartX(float newValue) {

		startcoordX = newValue;

	}

	public float getStartX() {
		return startcoordX;

	}

	void setXvel(float newValue) {

		velX = newValue;

	}

	public float getXvel() {

		 return velX;

	}
	
	public float getPreviousXvel() {

		 return prevvelX;

	}
	public float getPreviousYvel() {

		 return prevvelY;

	}
	/**
	 * Both components are stored together. Nothing in this class copies velX or velY here on its
	 * own.
	 */
	void setPreviousVel(float X, float Y) {

		 prevvelX = X;
		 prevvelY = Y;

	}
	void setYvel(float newValue) {

		velY = newValue;

	}

	public float getYvel() {

		return velY;

	}

	public int getID() {
		return id;
	}

	public Bitmap getBitmap() {
		return img;
	}
	public Bitmap getBitmap2() {
		return img2;
	}
	public Bitmap getBitmap3() {
		return img3;
	}

	/**
	 * Moves by a relative offset and leaves the velocity untouched, for example (10,5) plus (2,-1)
	 * gives (12,4).
	 */
	public void moveBall(float goX, float goY) {
		coordX += goX;
		coordY += goY;
	}


}
