package joel.supergoaliedefense;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

//This class holds the vertex buffers and draws basic shapes in OpenGL
public class GLRect {

    // Our vertices.
    private float vertices[] = {
            0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f
    };
    // Our vertices.
    private float vertices2[] = {
            0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f
    };
    
    // The initial vertex definition
    float verticesLine[] = { 0.0f, 0.0f, 0.0f, // Vertex #1
            1.0f, 1.0f, 0.0f // Vertex #2
    };

    // For drawing a circle
    int points = 81;

    // The vertex buffer.
    private FloatBuffer vertexBuffer;
    private FloatBuffer vertCircleBuff;
    private FloatBuffer vertexBufferLine;
    private FloatBuffer vertexBuffer2;
    private IntBuffer mcubeVertexBuffer;
    private IntBuffer mcubeColorBuffer;
    private ByteBuffer mcubeIndexBuffer;
    private IntBuffer mpyramidVertexBuffer;
    private IntBuffer mpyramidColorBuffer;
    private ByteBuffer mpyramidIndexBuffer;
    private IntBuffer mhexVertexBuffer;
    private ByteBuffer mhexIndexBuffer;
    
    private int  length;
    
    /**
     * Builds every vertex and index buffer once; the draw methods only bind them and issue draw
     * calls.
     */
    public GLRect() {
        // First the vertices. Remember, 4 bytes per float.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
        // GL reads the direct buffer memory as it is, so multi-byte values must be stored in
        // native order.
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();
        vertexBuffer.put(vertices);
        // put leaves the position at the end, and GL reads from the current position, so the
        // buffer is rewound.
        vertexBuffer.position(0);
        
        // First the vertices. Remember, 4 bytes per float.
        byteBuf = ByteBuffer.allocateDirect(vertices2.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer2 = byteBuf.asFloatBuffer();
        vertexBuffer2.put(vertices2);
        vertexBuffer2.position(0);
        
        // then the vertices for the line
        byteBuf = ByteBuffer.allocateDirect(verticesLine.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBufferLine = byteBuf.asFloatBuffer();
        vertexBufferLine.put(verticesLine);
        vertexBufferLine.position(0);

        // for circle
        // Initialize our vertices

        float[] center = { 0.0f, 0.0f, 0.0f };// x, y, z

        int radius = 1;

        int i = 0;

        // store the vertices; only every third slot up to points is filled
        float vertsCircle[] = new float[3 * (points + 1)];
        for (i = 0; i < points + 1; i += 3) {
            float rad = 2.0f * (float) Math.PI * i / points;
            vertsCircle[i] = radius * (float) Math.cos(rad); // x
            vertsCircle[i + 1] = radius * (float) Math.sin(rad); // y
            vertsCircle[i + 2] = 0; // z
        }

        byteBuf = ByteBuffer.allocateDirect(vertsCircle.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        vertCircleBuff = byteBuf.asFloatBuffer();
        vertCircleBuff.put(vertsCircle);
        vertCircleBuff.position(0);

        // For Cube, Pyramid and Hexagon
        initCube();

        
    }

/**
 * Cube, pyramid and hexagon data are GL_FIXED 16.16 values, where one is 1.0.
 */
private void initCube() {


		// 1.0 in 16.16 fixed point
		int one = 0x10000;

		// The eight cube corners span -1 to 1, with three ints each.
		final int vertices[] = {
				-one, -one, -one, one, -one, -one, one, one, -one, -one, one,
				-one, -one, -one, one, one, -one, one, one, one, one, -one, one, one
				};

		// One RGBA colour per cube corner, four ints each.
		final int colors[] = {
				0, 0, 0, one, one, 0, 0, one, one, one, 0, one, 0, one, 0, one,
				0, 0, one, one, one, 0, one, one, one, one, one, one, 0, one, one, one
				};

		// Twelve triangles, two per face, giving 36 indices; this matches the count of 36 used by
		// both cube draw methods.
		final byte indices[] = {
				0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2, 2, 6, 7, 2, 7, 3, 3, 7, 4, 3,
				4, 0, 4, 7, 6, 4, 6, 5, 3, 0, 1, 3, 1, 2
				};

		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order

		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		mcubeVertexBuffer = vbb.asIntBuffer();
		mcubeVertexBuffer.put(vertices);
		mcubeVertexBuffer.position(0);

		ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length * 4);
		cbb.order(ByteOrder.nativeOrder());
		mcubeColorBuffer = cbb.asIntBuffer();
		mcubeColorBuffer.put(colors);
		mcubeColorBuffer.position(0);

		// Indices are single bytes, so no byte order is needed.
		mcubeIndexBuffer = ByteBuffer.allocateDirect(indices.length);
		mcubeIndexBuffer.put(indices);
		mcubeIndexBuffer.position(0);
		
////////////    PYRAMID
final int vertices2[] = {
		   0, 0, 0,
		  -one, one, -one,
		   one, one, -one,
		  -one, -one, -one,
		   one, -one, -one
		  };
		
// One RGBA colour for each of the five pyramid vertices.
final int colors2[] = {
		  one, 0, 0, one,
		  0, 0, one, one,
		  0, one, 0, one,
		  0, one, 0, one,
		  0, 0, one, one
		  };
		
// Four triangles around apex 0 give 12 indices, matching the count in drawPyramidStroke.
final byte indices2[] = {
		  0, 1, 2,  0, 2, 4,  0, 4, 3,  0, 3, 1
		  };


ByteBuffer vbb2 = ByteBuffer.allocateDirect(vertices2.length * 4);
vbb2.order(ByteOrder.nativeOrder());
mpyramidVertexBuffer = vbb2.asIntBuffer();
mpyramidVertexBuffer.put(vertices2);
mpyramidVertexBuffer.position(0);

ByteBuffer cbb2 = ByteBuffer.allocateDirect(colors2.length * 4);
cbb2.order(ByteOrder.nativeOrder());
mpyramidColorBuffer = cbb2.asIntBuffer();
mpyramidColorBuffer.put(colors2);
mpyramidColorBuffer.position(0);

mpyramidIndexBuffer = ByteBuffer.allocateDirect(indices2.length * 2);
	mpyramidIndexBuffer.put(indices2);
mpyramidIndexBuffer.position(0);
		
		//////////HEX
		
	 final int hexvertices[] = {
	        // front ring (z = 0)
	        0, 0, 0,
	        one, 0, 0,
	        2 * one, one, 0,
	        2 * one, 2 * one, 0,
	        one, 3 * one, 0,
	        0, 3 * one, 0,
	        -one, 2 * one, 0,
	        -one, one, 0,
	        // back ring (z = 1)
	        0, 0, one,
	        one, 0, one,
	        2 * one, one, one,
	        2 * one, 2 * one, one,
	        one, 3 * one, one,
	        0, 3 * one, one,
	        -one, 2 * one, one,
	        -one, one, one
	};
	 
	 // Each ring repeats its first index to close, followed by the links between the rings; the
	 // whole list is drawn as one line loop.
	 final byte hexindices[] = {
	        // front ring
	        0,1,2,3,4,5,6,7,0,
	        // back ring
	        8,9,10,11,12,13,14,15,8,
	        // connections between the rings
	        0,1,9,10,2,3,11,12,4,5,13,14,6,7,15,8
	};

 ByteBuffer vbb3 = ByteBuffer.allocateDirect(hexvertices.length * 4);
 vbb3.order(ByteOrder.nativeOrder());
 mhexVertexBuffer = vbb3.asIntBuffer();
 mhexVertexBuffer.put(hexvertices);
 mhexVertexBuffer.position(0);

 mhexIndexBuffer = ByteBuffer.allocateDirect(hexindices.length * 2);
 mhexIndexBuffer.put(hexindices);
 mhexIndexBuffer.position(0);

 // Kept so drawHexStroke draws the full index list: 9 + 9 + 16 = 34.
 length = hexindices.length;
}
    /**
     * Draw a filled rectangle using GL_TRIANGLE_STRIP
     */
    void drawRectSolid(GL10 gl) {
        // Clockwise winding is treated as the front face.
        gl.glFrontFace(GL10.GL_CW);
    	
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer2);

        // Four vertices in zig-zag order form two triangles covering the unit square.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP , 0, vertices2.length / 3);
        
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
    /**
     * Draw a textured rectangle using GL_TRIANGLE_STRIP
     */
    void drawRectSolidTextured(GL10 gl) {
        gl.glFrontFace(GL10.GL_CW);
    	
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer2);
        gl.glTexCoordPointer(3, GL10.GL_FLOAT,0, vertexBuffer2);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP , 0, vertices2.length / 3);
        
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
    /**
     * Draw a rectangle outline using GL_LINE_LOOP
     */
    void drawRectStroke(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        // The four corners are stored in ring order, so the loop traces the square's outline and
        // closes itself.
        gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, vertices.length / 3);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

    }
    /**
     * Draw lines using GL_LINES
     */
    void drawLine(GL10 gl) {

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLine);

        gl.glDrawArrays(GL10.GL_LINES, 0, verticesLine.length / 3);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

    }
    /**
     * Draw a circle using GL_TRIANGLE_FAN
     */
    public void drawCircleSolid(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertCircleBuff);

        // Draw as triangle fan (like a circle)
        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, points / 3);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

    }
    /**
     * Draw a circle outline using GL_LINE_LOOP
     */
    public void drawCircleStroke(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertCircleBuff);

        gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, points / 3);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

    }
    /**
     * Draw a Cube using GL_LINE_LOOP
     */
	public void drawCubeStroke(GL10 gl) {
		gl.glFrontFace(GL10.GL_CW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, mcubeVertexBuffer);
        gl.glColorPointer(4, GL10.GL_FIXED, 0, mcubeColorBuffer);
        // 36 matches the cube index array length; a smaller count would draw only part of the
        // list.
        gl.glDrawElements(GL10.GL_LINE_LOOP, 36, GL10.GL_UNSIGNED_BYTE,
        		mcubeIndexBuffer);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

	}
	/**
     * Draw a Cube using GL_TRIANGLES
     */
	public void drawCubeSolid(GL10 gl) {
		gl.glFrontFace(GL10.GL_CW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, mcubeVertexBuffer);
        gl.glColorPointer(4, GL10.GL_FIXED, 0, mcubeColorBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLES, 36, GL10.GL_UNSIGNED_BYTE,
        		mcubeIndexBuffer);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

	}
   /**
     * Draw a Pyramid using GL_LINE_LOOP
     */
	public void drawPyramidStroke(GL10 gl) {
	    gl.glFrontFace(GL10.GL_CW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, mpyramidVertexBuffer);
        gl.glColorPointer(4, GL10.GL_FIXED, 0, mpyramidColorBuffer);
        gl.glDrawElements(GL10.GL_LINE_LOOP, 12, GL10.GL_UNSIGNED_BYTE, 	mpyramidIndexBuffer);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
/**
     * Draw a Hexagon using GL_LINE_LOOP
     */
	public void drawHexStroke(GL10 gl) {
		 gl.glFrontFace(GL10.GL_CW);
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, mhexVertexBuffer);
	        // Uses the count stored by initCube, so the index array can change without touching
	        // this call.
	        gl.glDrawElements(GL10.GL_LINE_LOOP, length, GL10.GL_UNSIGNED_BYTE, mhexIndexBuffer);

	        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}

}
