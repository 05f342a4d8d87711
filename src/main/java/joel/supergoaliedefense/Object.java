/*
 * Plain mutable holder of position, velocity, size, liveness, score and selection fields, with no
 * behaviour.
 */
package joel.supergoaliedefense;

public class Object {
	public float x;
	public float y;
	public float velx;
	public float vely;
	public float width;
	public float height;
	public boolean alive;
	public int scorer;
	public String operatorType;
	public int value = 0;
	public boolean selected = false;
	public float fadeinValue = 0f;
	public int multiple = 0;
}
