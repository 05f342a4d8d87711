package joel.supergoaliedefense;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A simple class for drawing simple primitives with OpenGL, but with an 
 * Android Canvas-similar API.
 */

public class GLCanvas{

	// The GLImpl object
	public GL10 gl;
	
	// The unit square to draw basic shapes
	public GLRect glRect;

	// The primitives that will be used to do all drawing
	private FloatBuffer vertexBuffer;  // buffer holding the vertices for lines
	private FloatBuffer vertexCBuffer;  // buffer holding the vertices for circle
	private FloatBuffer colorBuffer;  // buffer holding the colors 
	// a float buffer for texture data
	private FloatBuffer textureBuffer;

	// Save the generated textured ids
	int[] textures;
	int[] texturesLoadScreen;
	// buffer holding the vertices of the last drawn path
	private FloatBuffer pathVertexBuffer;
	// A unity-length square composed of 2 triangles
	private float vertices[] = {
			-1.0f, -1.0f,  0.0f,  // 0. left-bottom
			1.0f, -1.0f,  0.0f,  // 1. right-bottom
			-1.0f,  1.0f,  0.0f,  // 2. left-top
			1.0f,  1.0f,  0.0f   // 3. right-top
	};

	// The colors mapped to the vertices
	private float rgbaVals[] = {
			0f, 0f, 1f, 1.0f, // blue
			0f, 0f, 1f, 1.0f, // blue
			0f, 0f, 1f, 1.0f, // blue
			0f, 0f, 1f, 1.0f // blue
	};
	
	// The texture array for the vertices
	private float texture[] =  
	{     
		0.0f,1.0f,  // top left     (V2) 
		0.0f,0.0f,  // bottom left  (V1) 
		1.0f,1.0f,  // top right    (V4) 
		1.0f,0.0f   // bottom right (V3) 
	};
		
	/** 
	 * Initialize the drawing primitives.
	 * 
	 **/
	public GLCanvas(GL10 gl1){ 
		this.gl = gl1;
		glRect = new GLRect();
		canvas = new Canvas();
		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads these direct buffers straight from memory, so the floats must be in the
		// platform's native byte order.
		byteBuffer.order(ByteOrder.nativeOrder());

		vertexBuffer = byteBuffer.asFloatBuffer();  // allocate vertex pool
		vertexBuffer.put(vertices);                 // add vertices
		vertexBuffer.position(0);                   // point to 1st vertex

		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());

		vertexCBuffer = byteBuffer.asFloatBuffer();  // allocate vertex pool
		vertexCBuffer.put(vertices);                 // add vertices
		vertexCBuffer.position(0); 
		// allocates the memory from the byte buffer
		byteBuffer = ByteBuffer.allocateDirect(rgbaVals.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		colorBuffer = byteBuffer.asFloatBuffer();
		colorBuffer.put(rgbaVals);    // add colors
		colorBuffer.position(0);            // point to 1st color in the stack
		
		// allocates the texture for the load screen
		texturesLoadScreen = new int[2];
		gl.glGenTextures(2, texturesLoadScreen, 0);
		LoadScreen(R.drawable.start, 1);
		
		loadTextures();
		
	}
	
	/**
	 * load the actual textures into the buffer
	 */
	public void loadTextures(){
		
		// Slot 0 is left for textures made at run time (addTextToBitmap and drawBitmap(Bitmap,
		// ...)). Slots 1–69 hold resources, and slots 19, 20, 22, 23 and 28 get no bitmap here.
		textures = new int[70];

		// Allocate n empty textures
		for(int i = 1; i <= 70; i++){
			// Each pass writes i names starting at index 0. The last pass (i = 70) fills every
			// entry of textures.
			gl.glGenTextures(i, textures, 0);
		}

		// allocate the bitmap to the textures
		setBitmap(R.drawable.explosion, 1);
		setBitmap(R.drawable.football, 2);
		setBitmap(R.drawable.enemy, 3);
		setBitmap(R.drawable.enemyozil, 4);
		setBitmap(R.drawable.enemy2, 5);
		setBitmap(R.drawable.enemymessi, 6); 
		setBitmap(R.drawable.playernew2, 7);
		setBitmap(R.drawable.moregames, 8);
		setBitmap(R.drawable.title1, 9);
		setBitmap(R.drawable.pitch4, 10);
		setBitmap(R.drawable.title2, 11);
		setBitmap(R.drawable.enemyrobben, 12);
		setBitmap(R.drawable.swear, 13);
		setBitmap(R.drawable.goal, 14);
		setBitmap(R.drawable.leaderboard, 15);
		setBitmap(R.drawable.soundon, 16);
		setBitmap(R.drawable.soundoff, 17);
		setBitmap(R.drawable.menu, 18);
		setBitmap(R.drawable.enemyneymar, 21);
		setBitmap(R.drawable.ring, 24);
		setBitmap(R.drawable.textultra, 25);
		setBitmap(R.drawable.textprepare, 26);
		setBitmap(R.drawable.textattack, 27);

		// Digits take 29–38 with '0' last at 38, letters take 40–65, and 66–69 are symbols.
		// drawNumber hardcodes these numbers, so moving a slot here means changing its switch too.
		setBitmap(R.drawable.numbers1, 29);
		setBitmap(R.drawable.numbers2, 30);
		setBitmap(R.drawable.numbers3, 31);
		setBitmap(R.drawable.numbers4, 32);
		setBitmap(R.drawable.numbers5, 33);
		setBitmap(R.drawable.numbers6, 34);
		setBitmap(R.drawable.numbers7, 35);
		setBitmap(R.drawable.numbers8, 36);
		setBitmap(R.drawable.numbers9, 37);
		setBitmap(R.drawable.numbers0, 38);
		setBitmap(R.drawable.lettersspace, 39);
		setBitmap(R.drawable.lettersa, 40);
		setBitmap(R.drawable.lettersb, 41);
		setBitmap(R.drawable.lettersc, 42);
		setBitmap(R.drawable.lettersd, 43);
		setBitmap(R.drawable.letterse, 44);
		setBitmap(R.drawable.lettersf, 45);
		setBitmap(R.drawable.lettersg, 46);
		setBitmap(R.drawable.lettersh, 47);
		setBitmap(R.drawable.lettersi, 48);
		setBitmap(R.drawable.lettersj, 49);
		setBitmap(R.drawable.lettersk, 50);
		setBitmap(R.drawable.lettersl, 51);
		setBitmap(R.drawable.lettersm, 52);
		setBitmap(R.drawable.lettersn, 53);
		setBitmap(R.drawable.letterso, 54);
		setBitmap(R.drawable.lettersp, 55);
		setBitmap(R.drawable.lettersq, 56);
		setBitmap(R.drawable.lettersr, 57);
		setBitmap(R.drawable.letterss, 58);
		setBitmap(R.drawable.letterst, 59);
		setBitmap(R.drawable.lettersu, 60);
		setBitmap(R.drawable.lettersv, 61);
		setBitmap(R.drawable.lettersw, 62);
		setBitmap(R.drawable.lettersx, 63);
		setBitmap(R.drawable.lettersy, 64);
		setBitmap(R.drawable.lettersz, 65);
		setBitmap(R.drawable.numbersplus, 66);
		setBitmap(R.drawable.numbersminus, 67);
		setBitmap(R.drawable.numberslessthan, 68);
		setBitmap(R.drawable.numbersquestion, 69);
		
		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		// allocate the texture buffer
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);		
	}
	

	

	/**
	 * Draw a line with a color. 
	 * 
	 * @param x1 x-coordinate of start
	 * @param y1 y-coordinate of start
	 * @param x2 x-coordinate of end
	 * @param y2 y-coordinate of end
	 * @param colorPaint color or pen to draw lines
	 */
	public void drawLine(float x1, float y1, float x2, float y2, Paint colorPaint){
		
		// set the polygon orientation as clock-wise
		gl.glFrontFace(GL10.GL_CW);

		// This local array shadows the field. Only its 6 floats are written over the start of the
		// 12-float shared buffer.
		float vertices[] = {
				x1, y1,  0.0f,  //vertex 0
				x2, y2,  0.0f,  //vertex 1
		};
		// reuse the shared vertex buffer
		vertexBuffer.put(vertices); // place the vertices in the buffer
		// put advances the position and glVertexPointer reads from the current position, so the
		// buffer must be rewound first.
		vertexBuffer.position(0); 

		// The color mapped to the vertices. 
		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		// getAlpha is the same value as the top byte of getColor, which the other methods read
		// with >> 24.
		float alpha = colorPaint.getAlpha();
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0F;
		green /= 255.0F;
		blue /= 255.0F;
		alpha /= 255.0F;
		// the color array for the vertices
		float colors[] = {
				red,green,blue,alpha, //vertex 0 
				red,green,blue,alpha, //vertex 1
				red,green,blue,alpha, //vertex 0 
				red,green,blue,alpha, //vertex 1 			
		};

		// allocates the memory from the byte buffer
		ByteBuffer byteBuffer;
		byteBuffer = ByteBuffer.allocateDirect(colors.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		// A new direct buffer is allocated on every call and replaces the field set up in the
		// constructor.
		colorBuffer = byteBuffer.asFloatBuffer();
		colorBuffer.put(colors);    // add colors
		colorBuffer.position(0);


		gl.glPushMatrix();

		// Enable the color array buffer to be used during rendering.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);  // Enable vertex-array and define its buffer
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);   // Enable color-array and define its buffer

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
		// This is the local array, so 6 / 3 = 2 vertices, one line segment. The leftover
		// unit-square data later in the buffer is not read.
		gl.glDrawArrays(GL10.GL_LINES, 0, vertices.length / 3); 


		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);// Disable vertex-array
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY); // Disable color-array


		gl.glPopMatrix();
	}


	/**
	 * Draw a triangle. 
	 * 
	 * @param x1 x-coordinate of point 1
	 * @param y1 y-coordinate of point 1
	 * @param x2 x-coordinate of point 2
	 * @param y2 y-coordinate of point 2
	 * @param x3 x-coordinate of point 3
	 * @param y3 y-coordinate of point 3
	 * @param colorPaint color or pen to draw triangle
	 */
	public void drawTriangle(float x1, float y1, float x2, 
			float y2, float x3, float y3, Paint colorPaint){
		float vertices[] = {
				x1, y1,  0.0f,  //vertex 0
				x2, y2,  0.0f,  //vertex 1
				x3, y3,  0.0f,  //vertex 2
		};
		// allocate the buffers here

		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());

		// allocates the memory from the byte buffer
		FloatBuffer vBuffer = vbb.asFloatBuffer();

		// fill the vertexBuffer with the vertices
		vBuffer.put(vertices);

		// set the cursor position to the beginning of the buffer
		vBuffer.position(0);

		// The order we like to connect them.
		byte indices[] = {0, 1, 2, 0}; 

		// Indices buffer
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		// A byte buffer needs no byte order. The indices must stay below 256 to match
		// GL_UNSIGNED_BYTE.
		ibb.put(indices);  // indices is a byte array.
		ibb.position(0);

		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF;
		float blue = colorPaint.getColor() >> 0 & 0xFF;
		float alpha = colorPaint.getAlpha();
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		gl.glFrontFace(GL10.GL_CW);     //Front face in clockwise orientation

		gl.glPushMatrix();

		// Set the color for the triangle
		gl.glColor4f(red, green, blue, alpha);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		// In a strip, each index after the first two forms a triangle with the two before it. So
		// {0,1,2,0} gives (0,1,2) and then (1,2,0), which is the same triangle again.
		gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, indices.length	, GL10.GL_UNSIGNED_BYTE,ibb);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glPopMatrix();

	}

	/**
	 * Draw a polygon.
	 * 
	 * @param x1 x-coordinate of point 1
	 * @param y1 y-coordinate of point 1
	 * @param x2 x-coordinate of point 2
	 * @param y2 y-coordinate of point 2
	 * @param x3 x-coordinate of point 3
	 * @param y3 y-coordinate of point 3
	 * @param x4 x-coordinate of point 4
	 * @param y4 y-coordinate of point 4
	 * @param colorPaint color or pen to draw polygon
	 */
	public void drawPolygon(float x1, float y1, float x2, float y2, 
			float x3, float y3, float x4, float y4, Paint colorPaint){
		float vertices[] = {
				x1, y1,  0.0f,  //vertex 0
				x2, y2,  0.0f,  //vertex 1
				x3, y3,  0.0f,  //vertex 2
				x4, y4,  0.0f,  //vertex 3
		};
		// allocate the buffers here
		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());

		// allocates the memory from the byte buffer
		FloatBuffer vBuffer = vbb.asFloatBuffer();
		// fill the vertexBuffer with the vertices
		vBuffer.put(vertices);
		// set the cursor position to the beginning of the buffer
		vBuffer.position(0);

		// The order we like to connect them.
		byte indices[] = {0, 1, 2, 3, 0};

		// Indices buffer
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.put(indices);  // indices is a byte array.
		ibb.position(0);

		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		float alpha = colorPaint.getAlpha();
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		gl.glFrontFace(GL10.GL_CW);     //Front face in clockwise orientation

		gl.glPushMatrix();   
		// Set the color for the polygon
		gl.glColor4f(red, green, blue, alpha);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		// {0,1,2,3,0} as a strip gives triangles (0,1,2), (1,2,3) and (2,3,0). For a filled quad,
		// pass the corners in zigzag order, like the unit square: left-bottom, right-bottom,
		// left-top, right-top.
		gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, indices.length	, GL10.GL_UNSIGNED_BYTE,ibb);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glPopMatrix();

	}


	/**
	 * Draw a rect.
	 * 
	 * @param x1 x-coordinate of left
	 * @param y1 y-coordinate of bottom
	 * @param x2 x-coordinate of right
	 * @param y2 y-coordinate of top
	 * @param colorPaint color or pen to draw rect
	 */
	public void drawRect(float x1, float y1, float x2, float y2, Paint colorPaint){
		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		// Alpha comes from the top byte, so a colour built without an alpha byte (e.g. 0x336699)
		// draws fully transparent.
		float alpha = colorPaint.getColor() >> 24 & 0xFF ;
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		// Set the face rotation
		gl.glFrontFace(GL10.GL_CW);

		// Set the color for the rectangle
		gl.glPushMatrix();
		// Translating first and then scaling maps a point (u, v) of the shape to (x1 + u·(x2−x1),
		// y1 + v·(y2−y1)). With x1=10 and x2=30, the width factor is 20. A z scale of 0 flattens
		// the shape onto the z=0 plane.
		gl.glTranslatef(x1, y1, 0);
		gl.glScalef(x2 - x1, y2 - y1, 0);
		gl.glColor4f(red, green, blue, alpha);		
		// Only STROKE draws an outline. FILL and FILL_AND_STROKE both draw solid.
		if(style==Paint.Style.STROKE)
			glRect.drawRectStroke(gl);
		else{
			glRect.drawRectSolid(gl);
		} 
		gl.glPopMatrix();
	}

	/**
	 * Draw a 3D rect.
	 * 
	 * @param x1 x-coordinate of left
	 * @param y1 y-coordinate of bottom
	 * @param x2 x-coordinate of right
	 * @param y2 y-coordinate of top
	 * @param colorPaint color or pen to draw rect
	 */
	public void draw3DRect(float x1, float y1, float x2, float y2, Paint colorPaint){
		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		float alpha = colorPaint.getColor() >> 24 & 0xFF ;
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		// Set the face rotation
		gl.glFrontFace(GL10.GL_CW);

		// Set the color for the rectangle
		gl.glPushMatrix();
		gl.glTranslatef(x1, y1, 0);
		// Unlike drawRect, the z scale is 1 here, so the cube keeps its depth.
		gl.glScalef(x2 - x1, y2 - y1, 1);
		gl.glColor4f(red, green, blue, alpha);		
		if(style==Paint.Style.STROKE)
			glRect.drawCubeStroke(gl);
		else{
			glRect.drawCubeSolid(gl);
		} 
		gl.glPopMatrix();
	}

	private static boolean isPowerof2(int v)
	{
		// The shift runs through 1, 2, 4 … 2^30, then 1 << 31 (Integer.MIN_VALUE), and the next
		// shift gives 0, which ends the loop. So 64 gives true, 100 gives false, and 0 or any
		// other negative number gives false.
		for (int i = 1; i != 0; i <<= 1)
			if (v == i)
				return true;
		return false;
	}

	private static int closestPowerof2(int v)
	{
		// This returns the smallest power of two that is at least v. For example, 100 gives 128,
		// 64 gives 64, and any v of 1 or less gives 1. Once i reaches 1 << 31 it is negative, so
		// for v above 2^30 the loop falls through to 0.
		for (int i = 1; i != 0; i <<= 1)
			if (i >= v)
				return i;
		return 0; // Note: highest positive value is a special case
	}

	public static Bitmap scalePowerof2(Bitmap bmp)
	{
		if (bmp != null)
		{
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			// Both sides are always evaluated, because & does not short-circuit. If either side is
			// not a power of two, both sides are rounded up independently. For example, 100x64
			// becomes 128x64.
			if (!(isPowerof2(w)&isPowerof2(h)))
			{
				w = closestPowerof2(w);
				h = closestPowerof2(h);
				// Passing false means nearest-neighbour sampling when stretching. A null bitmap is
				// returned unchanged by this method.
				bmp = Bitmap.createScaledBitmap(bmp, w, h, false);
			}
		}
		return bmp;
	}

	/**
	 * Placeholder for drawing a part of a bitmap; currently does nothing.
	 * 
	 * @param bm the bitmap
	 * @param src the source rectangle
	 * @param dst the destination rectangle
	 * @param p paint
	 */
	public void drawBitmap(Bitmap bm, Rect src, Rect dst, Paint p){

	}

	/**
	 * Set a bitmap to be used as the texture
	 * 
	 * @param image the resource Id for the bitmap to be drawn
	 * @param texID the texture slot to load the bitmap into
	 */
	public void setBitmap(int image, int texID){

		Bitmap bitmap = null;

		// The stream is closed in the finally block even if decoding throws. An IOException on
		// close is swallowed, so it never replaces the decode outcome.
		InputStream is = SuperGoalieDefense.getContext().getResources().openRawResource(image);

		try {
			//BitmapFactory is an Android graphics utility for images
			bitmap = BitmapFactory.decodeStream(is);
			// OpenGL ES 1.x textures need power-of-two dimensions, so every resource is resized
			// before upload.
			bitmap = scalePowerof2(bitmap);
		} finally {
			try {
				is.close();
			} catch(IOException e) {}
		}

		// Bind the texture slot
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[texID]);

		// Create Nearest Filtered Texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// GL keeps its own copy once the image is uploaded, which is why the bitmap can be
		// recycled right after.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		//we are done with bitmap now, release it  
		bitmap.recycle();

	}
	
	Canvas canvas;
	/**
	 * Render a string into a bitmap and load it into texture 0
	 * 
	 * @param text the string to be drawn
	 * @param textPaint the paint used for the text
	 */
	public void addTextToBitmap(String text, Paint textPaint){
		
		Bitmap b = null;
		// "GAL" is drawn as two lines, "Galactic" and then "Attack" offset 30 pixels right. The
		// size is textSize·2 per character by textSize·2. For size 20, that is 120x40, which is
		// rounded to 128x64. The cast applies to getTextSize before the multiplication.
		if ("GAL".equals(text)){
			 b =  Bitmap.createBitmap((int) textPaint.getTextSize() * 2 * text.length(), 
					 (int)textPaint.getTextSize() * 2, Bitmap.Config.ARGB_8888);
			 // A transparent background means only the glyphs show when the texture is drawn.
			 b.eraseColor(0);
			 canvas.setBitmap(b);
			 canvas.drawText("Galactic", 0, textPaint.getTextSize(), textPaint);
			 canvas.drawText("Attack", 30, 2 * textPaint.getTextSize(), textPaint);
			 b = scalePowerof2(b);
		}
		else{
			 // The size is textSize·2·length by textSize·2, rounded up to powers of two as above.
			 b =  Bitmap.createBitmap((int)textPaint.getTextSize() * 2 * text.length(), 
					 (int)textPaint.getTextSize() * 2, Bitmap.Config.ARGB_8888);
			 b.eraseColor(0);
			 canvas.setBitmap(b);
			 canvas.drawText(text, 0, textPaint.getTextSize(), textPaint);
			 b = scalePowerof2(b);
		}
		// Every call replaces what slot 0 held, including any bitmap uploaded by
		// drawBitmap(Bitmap, ...).
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		// Create Nearest Filtered Texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);

		b.recycle();
	}
	
	/**
	 * draw a bitmap into the game with transformation operation
	 * @param bm bitmap to set as the texture
	 * @param x x-coordinate of the image
	 * @param y y-coordinate of the image
	 * @param p additional properties
	 */
	public void drawBitmap(Bitmap bm, float x, float y, Paint p){	
		
		// bm is uploaded to slot 0 on every call without resizing or recycling, so the caller
		// keeps ownership of bm. Its dimensions must already suit OpenGL ES 1.x.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		// Create Nearest Filtered Texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bm, 0);
		
		// save the current modelview matrix
		gl.glPushMatrix();
		gl.glTranslatef(x,y, 0);

		// Enable and select the texture unit
		gl.glEnable(GL10.GL_TEXTURE_2D); 
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		glRect.drawRectSolidTextured(gl);
		// Disable the texture unit
		gl.glDisable(GL10.GL_TEXTURE_2D);
		// Recover the modelview matrix
		gl.glPopMatrix();
	}

	/**
	 * draw a bitmap into the game with transformation operation
	 * @param texID the texture slot to draw
	 * @param x x-coordinate of the image
	 * @param y y-coordinate of the image
	 * @param width the width of the resulting bitmap to be drawn
	 * @param height the height of the resulting bitmap to be drawn
	 * @param p additional properties
	 */
	public void drawBitmap(int texID, float x, float y, float width, float height, Paint p){	
		// get the r,g,b and a colors. 
		float red = p.getColor() >> 16 & 0xFF;
		float green = p.getColor() >> 8 & 0xFF ;
		float blue = p.getColor() >> 0 & 0xFF ;
		float alpha = p.getColor() >> 24 & 0xFF ;
		Paint.Style style = p.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		
		// save the current modelview matrix
		gl.glPushMatrix();
		// set alpha channel
		if(red != 0 && green != 0 && blue != 0 && alpha != 0)
			gl.glColor4f(red, green, blue, alpha);
		// Set the color (i.e. alpha channel) for rectangle
		gl.glColor4f(red, green, blue, alpha);
		// Under the default GL_MODULATE texture environment, the texture is multiplied by this
		// colour. Opaque white shows the image unchanged, and a black Paint draws it black.
		gl.glTranslatef(x,y, 0);
		// The size is applied as a scale after the translation, so width and height scale the
		// shape drawn by glRect.
		gl.glScalef(width, height, 0);
		// Enable and select the texture unit
		gl.glEnable(GL10.GL_TEXTURE_2D); 
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[texID]);
		glRect.drawRectSolidTextured(gl);
		// Disable the texture unit
		gl.glDisable(GL10.GL_TEXTURE_2D);
		// Recover the modelview matrix
		gl.glPopMatrix();
		
	}
	
	public void drawNumber(String s, float x, float y, Paint p){
		float newx = x;
		float newy = y;
		float res;
		int texNr;
		// Glyph cells are square: the width is set equal to the converted text size.
		float textsize = SuperGoalieDefense.convertPixelstoDP(p.getTextSize());
		float textwidth = textsize; 
		for(int i = 0; i < s.length(); i++){
			// Lower-casing makes upper- and lower-case letters share one glyph.
			char c = s.toLowerCase().charAt(i);
			switch (c){
			case 'a': texNr = 40;; break;
			case 'b': texNr = 41;; break;
			case 'c': texNr = 42;; break;
			case 'd': texNr = 43;; break;
			case 'e': texNr = 44;; break;
			case 'f': texNr = 45;; break;
			case 'g': texNr = 46;; break;
			case 'h': texNr = 47;; break;
			case 'i': texNr = 48;; break;
			case 'j': texNr = 49;; break;
			case 'k': texNr = 50;; break;
			case 'l': texNr = 51;; break;
			case 'm': texNr = 52;; break;
			case 'n': texNr = 53;; break;
			case 'o': texNr = 54;; break;
			case 'p': texNr = 55;; break;
			case 'q': texNr = 56;; break;
			case 'r': texNr = 57;; break;
			case 's': texNr = 58;; break;
			case 't': texNr = 59;; break;
			case 'u': texNr = 60;; break;
			case 'v': texNr = 61;; break;
			case 'w': texNr = 62;; break;
			case 'x': texNr = 63;; break;
			case 'y': texNr = 64;; break;
			case 'z': texNr = 65;; break;
			case '1': texNr = 29;; break;
			case '2': texNr = 30;; break;
			case '3': texNr = 31;; break;
			case '4': texNr = 32;; break;
			case '5': texNr = 33;; break;
			case '6': texNr = 34;; break;
			case '7': texNr = 35;; break;
			case '8': texNr = 36;; break;
			case '9': texNr = 37;; break;
			case '0': texNr = 38;; break;
			case ' ': texNr = 39;; break;
			case '+': texNr = 66;; break;
			case '-': texNr = 67;; break;
			case '<': texNr = 68;; break;
			// Any character not listed, including '?', draws slot 69.
			default: texNr = 69;
			}
			drawBitmap(texNr, newx, newy, textwidth, textsize, p);
			// Each glyph advances 85% of its width. For size 20 the step is 17, so neighbouring
			// glyphs overlap by 3.
			res = textwidth - textwidth * 0.15f;//textwidth - font spacing (to make long names ok) 
			newx += res;
		}
	}

	
	public void drawText(String s, float x, float y, Paint p){
		// An empty string draws nothing.
		if (s.length() > 0 ) drawNumber(s, x, y, p);
	}

	/**
	 * Draw a circle with a color. 
	 * 
	 * @param x center coordinate x
	 * @param y center coordinate y
	 * @param radius radius of the circle
	 * @param colorPaint color or pen to draw circle
	 */
	public void drawCircle(float x, float y, float radius, Paint colorPaint){

		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		float alpha = colorPaint.getColor() >> 24 & 0xFF ;
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		// Set the face rotation
		gl.glFrontFace(GL10.GL_CW);

		// Set the scale
		gl.glPushMatrix();
		// Move the circle to the starting position
		gl.glTranslatef(x, y, 0);
		// x and y are scaled equally, so the unit shape becomes a circle of the given radius, and
		// a z scale of 0 flattens it.
		gl.glScalef(radius, radius, 0);
		// Set the color for the circle
		gl.glColor4f(red, green, blue, alpha);		
		if(style==Paint.Style.STROKE)
			glRect.drawCircleStroke(gl);
		else{
			glRect.drawCircleSolid(gl);
		} 
		// restore the initial position
		gl.glPopMatrix();  
	}

	/**
	 * Draw a path with a color. 
	 * 
	 * @param p the path holding the vertices
	 * @param colorPaint color or pen to draw the path
	 */
	public void drawPath(GLPath p, Paint colorPaint){

		// pathArray is read as flat x, y, z triples.
		float pathVertices[] = new float[p.pathArray.size()];
		for(int i=0; i < p.pathArray.size(); i++){
			pathVertices[i] = p.pathArray.get(i).floatValue();
		}

		// a float has 4 bytes so we allocate for each coordinate 4 bytes
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(pathVertices.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());

		pathVertexBuffer = byteBuffer.asFloatBuffer();  
		pathVertexBuffer.put(pathVertices);                 // add vertices
		pathVertexBuffer.position(0);                   // point to 1st vertex

		// get the r,g,b and a colors. 
		float red = colorPaint.getColor() >> 16 & 0xFF;
		float green = colorPaint.getColor() >> 8 & 0xFF ;
		float blue = colorPaint.getColor() >> 0 & 0xFF ;
		float alpha = colorPaint.getColor() >> 24 & 0xFF ;
		Paint.Style style = colorPaint.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;

		// set the polygon orientation as clock-wise
		gl.glFrontFace(GL10.GL_CW);

		gl.glPushMatrix();

		// Set the color for the shape
		gl.glColor4f(red, green, blue, alpha);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);  // Enable vertex-array and define its buffer
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, pathVertexBuffer);
		// check if a stroke is to be drawn or a solid shape
		if(style==Paint.Style.STROKE)
			gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, pathVertices.length / 3); 
		else{
			// Integer division drops any trailing 1 or 2 values. A fill is a triangle strip, so
			// the points must zigzag, while STROKE joins them in order.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, pathVertices.length / 3); 
		} 

		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);// Disable vertex-array

		gl.glPopMatrix(); 
	}

	/**
	 * Like rotateX and rotateY this only turns the current matrix, so a rotation meant for some
	 * drawing alone goes between save and restore.
	 */
	public void rotate(float degree, float x, float y){
		// Translating to (x, y), rotating about z, and translating back turns later drawing about
		// (x, y) instead of the origin.
		gl.glTranslatef(x, y, 0.0f);
		gl.glRotatef(degree, 0.0f, 0.0f, 1.0f);
		gl.glTranslatef(-x, -y, 0.0f);
	}

	public void rotateY(float degree, float x, float y){
		gl.glRotatef(degree, 0.0f, 1.0f, 0.0f);
	}

	public void rotateX(float degree, float x, float y){
		gl.glRotatef(degree, 1.0f, 0.0f, 0.0f);
	}

	/**
	 * Every save must be paired with a restore to keep the matrix stack balanced.
	 */
	public void save(){
		gl.glPushMatrix();
	}

	public void restore(){
		gl.glPopMatrix();
	}
	
	/**
	 * Set a bitmap to be used as the load screen texture
	 * 
	 * @param image the resource Id for the bitmap to be drawn
	 * @param texID the load screen texture slot
	 */
	public void LoadScreen(int image, int texID){
		
		// This works the same way as setBitmap, but writes into texturesLoadScreen, whose two
		// slots are 0 and 1.
		Bitmap bitmap = null;

		InputStream is = SuperGoalieDefense.getContext().getResources().openRawResource(image);

		try {
			//BitmapFactory is an Android graphics utility for images
			bitmap = BitmapFactory.decodeStream(is);
			bitmap = scalePowerof2(bitmap);
		} finally {
			try {
				is.close();
			} catch(IOException e) {}
		}

		// Bind the load screen texture slot
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texturesLoadScreen[texID]);

		// Create Nearest Filtered Texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		//we are done with bitmap now, release it  
		bitmap.recycle();

	}
	
	/**
	 * draw the load screen texture with transformation operation
	 * @param texID the load screen texture slot to draw
	 * @param x x-coordinate of the image
	 * @param y y-coordinate of the image
	 * @param width the width of the resulting bitmap to be drawn
	 * @param height the height of the resulting bitmap to be drawn
	 * @param p additional properties
	 */
	public void drawLoadScreen(int texID, float x, float y, float width, float height, Paint p){	
		// get the r,g,b and a colors. 
		float red = p.getColor() >> 16 & 0xFF;
		float green = p.getColor() >> 8 & 0xFF ;
		float blue = p.getColor() >> 0 & 0xFF ;
		float alpha = p.getColor() >> 24 & 0xFF ;
		Paint.Style style = p.getStyle();
		// convert to a range of 0.0 - 1.0 _ all 4 colors (RGBA)
		red /= 255.0f;
		green /= 255.0f;
		blue /= 255.0f;
		alpha /= 255.0f;
		// save the current modelview matrix
		gl.glPushMatrix();
		// set alpha channel
		if(red != 0 && green != 0 && blue != 0 && alpha != 0)
			gl.glColor4f(red, green, blue, alpha);
		// Set the color (i.e. alpha channel) for rectangle
		gl.glColor4f(red, green, blue, alpha);
		gl.glTranslatef(x, y, 0);
		gl.glScalef(width, height, 0);
		// Enable and select the texture unit
		gl.glEnable(GL10.GL_TEXTURE_2D); 
		// texID indexes the two-entry texturesLoadScreen array, not textures.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texturesLoadScreen[texID]);
		glRect.drawRectSolidTextured(gl);
		// Disable the texture unit
		gl.glDisable(GL10.GL_TEXTURE_2D);
		// Recover the modelview matrix
		gl.glPopMatrix();
	}
	
}
