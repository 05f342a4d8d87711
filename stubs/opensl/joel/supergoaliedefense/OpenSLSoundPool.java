package joel.supergoaliedefense;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Replacement for the OpenSL ES sound pool library, which no package registry serves. It keeps the
 * constructor that SoundDirector calls and hands the work to android.media.SoundPool.
 */
public class OpenSLSoundPool implements SoundPoolIf {

	private SoundPool pool;

	/**
	 * Only maxStreams is used; the other three set up OpenSL's own buffers.
	 */
	public OpenSLSoundPool(int maxStreams, int rate, int format, int buffers) {
		pool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}

	public int load(Context context, int resid) {
		return pool.load(context, resid, 1);
	}

	public int play(final int id, final float volume) {
		return pool.play(id, volume, volume, 1, 0, 1f);
	}

	public void release() {
		pool.release();
	}
}
