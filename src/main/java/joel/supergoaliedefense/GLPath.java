package joel.supergoaliedefense;

import java.util.ArrayList;

/**
 * Stores vertex data to later be passed to OpenGL in the appropriate format
 * 
 */
public class GLPath {
    /**
     * A flat list of x, y, z triples; its size is always a multiple of 3.
     */
    ArrayList<Float> pathArray;

    public GLPath() {
        pathArray = new ArrayList<Float>();
    }

    /*
     * Resets path array
     */
    public void reset() {
        pathArray.clear();
    }

    /**
     * Resets path array and adds coordinate to it
     * 
     * @param x
     * @param y
     * @param z
     */
    public void moveTo(float x, float y, float z) {
        // moveTo starts a new path, so all earlier points are dropped.
        pathArray.clear();
        pathArray.add( Float.valueOf(x) );
        pathArray.add( Float.valueOf(y) );
        pathArray.add( Float.valueOf(z) );
    }

    /**
     * Adds coordinate to path array
     * 
     * @param x
     * @param y
     * @param z
     */
    public void lineTo(float x, float y, float z) {
        pathArray.add( Float.valueOf(x) );
        pathArray.add( Float.valueOf(y) );
        pathArray.add( Float.valueOf(z) );
    }
}
