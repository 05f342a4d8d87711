/*
 * Sound pool contract: load a raw resource to an id, play that id at a volume, release.
 */
package joel.supergoaliedefense;

import android.content.Context;

public interface SoundPoolIf {

	public int load(Context context, int resid);
	public int play(final int id, final float volume) ;
	public void release();
}
