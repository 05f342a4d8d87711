package joel.supergoaliedefense;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays the music tracks from res/raw, each in a loop, on one MediaPlayer. AudioFX attaches its
 * Visualizer and Equalizer to mp, so a new track goes onto the same player.
 */
public class SongsManager {

	private static final int[] TRACKS = { R.raw.track1, R.raw.track2 };
	private static final String[] TITLES = { "placeholder track 1", "placeholder track 2" };

	public MediaPlayer mp;
	private Context context;
	private int track = 0;

	public SongsManager(Context context1) {
		context = context1;
		mp = MediaPlayer.create(context, TRACKS[track]);
		mp.setLooping(true);
	}

	public String getTitle() {
		return TITLES[track];
	}

	/**
	 * Starts the music, unless it is switched off.
	 */
	public void play() {
		if (SuperGoalieDefense.musicVolume > 0)
			mp.start();
	}

	public void pause() {
		if (mp.isPlaying())
			mp.pause();
	}

	/**
	 * Moves on to the next track, after the last back to the first, and plays it.
	 */
	public void nextTrack() {
		track = (track + 1) % TRACKS.length;
		mp.reset();
		try {
			mp.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + TRACKS[track]));
			mp.prepare();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		mp.setLooping(true);
		play();
	}

	public void release() {
		mp.release();
	}
}
