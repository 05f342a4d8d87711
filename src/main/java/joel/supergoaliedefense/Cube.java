/*
 * Describes a cube as eight corner vertices, one color per corner and twelve triangles, packs them
 * into direct buffers in the constructor, and renders them with OpenGL ES 1.0 fixed-point calls in
 * draw. The constructor must run before draw, which only binds the buffers and issues one indexed
 * draw. Its vertex and color pointers take effect only when the caller has enabled the vertex and
 * color client arrays.
 */
package joel.supergoaliedefense;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

	class Cube {
	    public Cube() {
	        // 0x10000 is 1.0 in the 16.16 fixed-point format GL_FIXED reads, so every corner lies
	        // at ±1 on each axis.
	        int one = 0x10000;
	        int vertices[] = {
	                -one, -one, -one,
	                one, -one, -one,
	                one,  one, -one,
	                -one,  one, -one,
	                -one, -one,  one,
	                one, -one,  one,
	                one,  one,  one,
	                -one,  one,  one,
	        };

	        // Each corner's RGBA is set by its sign on each axis: a positive x turns on red, y
	        // green and z blue. Vertex 1 (+,-,-) is red and vertex 6 (+,+,+) is white.
	        int colors[] = new int[]{
	                0,    0,    0,  one,
	                one,    0,    0,  one,
	                one,  one,    0,  one,
	                0,  one,    0,  one,
	                0,    0,  one,  one,
	                one,    0,  one,  one,
	                one,  one,  one,  one,
	                0,  one,  one,  one,
	            };

	        // Two triangles per face, six faces, 36 indices in all. That count is hard-coded in
	        // draw.
	        byte indices[] = { 
	                0, 4, 5,  0, 5, 1,
	                1, 5, 6,  1, 6, 2,
	                2, 6, 7,  2, 7, 3,
	                3, 7, 4,  3, 4, 0,
	                4, 7, 6,  4, 6, 5,
	                3, 0, 1,  3, 1, 2
	            };

	        // Buffers to be passed to gl*Pointer() functions
	        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);
	        // Native byte order lets GL read the packed ints directly; position(0) rewinds each
	        // buffer after put so GL starts at the first element.
	        vbb.order(ByteOrder.nativeOrder());
	        mVertexBuffer = vbb.asIntBuffer();
	        mVertexBuffer.put(vertices);
	        ((Buffer) mVertexBuffer).position(0);

	        ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length*4);
	        cbb.order(ByteOrder.nativeOrder());
	        mColorBuffer = cbb.asIntBuffer();
	        mColorBuffer.put(colors);
	        ((Buffer) mColorBuffer).position(0);

	        mIndexBuffer = ByteBuffer.allocateDirect(indices.length);
	        mIndexBuffer.put(indices);
	        ((Buffer) mIndexBuffer).position(0);
	    }

	    public void draw(GL10 gl) {
	        // Triangles listed clockwise count as front-facing, which matters once face culling is
	        // enabled.
	        gl.glFrontFace(GL10.GL_CW);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, mVertexBuffer);
	        gl.glColorPointer(4, GL10.GL_FIXED, 0, mColorBuffer);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 36, GL10.GL_UNSIGNED_BYTE, mIndexBuffer);
	    }

	    private IntBuffer   mVertexBuffer;
	    private IntBuffer   mColorBuffer;
	    private ByteBuffer  mIndexBuffer;
	}
