package joel.supergoaliedefense;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Host stand-in: the parts of a device that Robolectric lacks, for the launcher and the tests. It
 * builds the activity, turns the music volume up from the host's 0 as a device has it, tells the
 * host's MediaPlayer about the music (every track lasts a second), feeds the music-driven effects
 * a capture that pulses, and calls the view's renderer as the GL thread would, with a GL10 that draws nothing but notes the glyph textures each frame binds, so
 * that the words on screen can be read back, and keeps the depth of the matrix stack.
 */
public class Host {

	// The characters of GLCanvas's glyph texture slots 29 to 69, in slot order.
	private static final String GLYPHS = "1234567890 abcdefghijklmnopqrstuvwxyz+-<?";

	private final GL10 gl = gl();
	private ActivityController<SuperGoalieDefense> controller;
	private GLRender renderer;
	private int[] textures;
	private Visualizer pulsing;
	private int captures;
	private boolean silent;
	private String lastIntent = "";

	// What the stand-in GL10 notes: the texture names it gave out, the last move and scale, and
	// the words drawn this frame.
	private int nextTexture = 1;
	private int matrixDepth, glFaults;
	private float moveX, moveY, scaleX;
	private float glyphX, glyphY, glyphW;
	private final List<StringBuilder> words = new ArrayList<StringBuilder>();

	public Host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		start();
	}

	public SuperGoalieDefense activity() {
		return controller.get();
	}

	/**
	 * Builds and shows the activity, then makes the GL surface the way a device would.
	 */
	private void start() {
		controller = Robolectric.buildActivity(SuperGoalieDefense.class).setup();
		AudioManager audio = (AudioManager) activity().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 11, 0);
		ViewGroup content = (ViewGroup) activity().findViewById(android.R.id.content);
		renderer = ((ClearGLSurfaceView) content.getChildAt(0)).mRenderer;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, SuperGoalieDefense.World_W, SuperGoalieDefense.World_H);
		try {
			Field glcanvas = GLRender.class.getDeclaredField("glcanvas");
			glcanvas.setAccessible(true);
			textures = ((GLCanvas) glcanvas.get(renderer)).textures;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Closes the activity and launches a new one, as a relaunch of the app would.
	 */
	public void restart() {
		controller.pause().stop().destroy();
		pulsing = null;
		start();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			words.clear();
			renderer.onDrawFrame(gl);
			if (matrixDepth != 0)
				glFaults++;
			capture();
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		activity().dispatchTouchEvent(e);
		e.recycle();
	}

	public void back() {
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * What a device's GL would get wrong: pops of an empty matrix stack, which fail, and frames
	 * that end with a matrix still pushed, which fill the stack within a second.
	 */
	public int glFaults() {
		return glFaults;
	}

	/**
	 * The words the last frame drew, one string for each run of glyphs on a line.
	 */
	public List<String> words() {
		List<String> list = new ArrayList<String>();
		for (StringBuilder word : words)
			list.add(word.toString());
		return list;
	}

	/**
	 * A capture of the music reaches AudioFX each frame; every fourth one is loud enough to be a beat.
	 */
	private void capture() {
		// Before the load screen makes this activity's AudioFX, any AudioFX left is a released one.
		if (SuperGoalieDefense.audiofx == null || SuperGoalieDefense.PLAY_STATE < 0)
			return;
		try {
			Field field = AudioFX.class.getDeclaredField("mVisualizer");
			field.setAccessible(true);
			Visualizer visualizer = (Visualizer) field.get(SuperGoalieDefense.audiofx);
			ShadowVisualizer shadow = (ShadowVisualizer) Shadow.extract(visualizer);
			if (visualizer != pulsing) {
				pulsing = visualizer;
				shadow.setSource(new ShadowVisualizer.VisualizerSource() {
					@Override
					public int getFft(byte[] fft) {
						byte level = (byte) (silent ? 0 : captures % 4 == 0 ? 100 : 2);
						for (int i = 0; i < fft.length; i++)
							fft[i] = level;
						return Visualizer.SUCCESS;
					}
				});
			}
			captures++;
			shadow.triggerDataCapture();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The music goes quiet: every later capture is silence.
	 */
	public void silence() {
		silent = true;
	}

	/**
	 * One line of what the game shows.
	 */
	public String state() {
		Intent started = shadowOf(activity()).getNextStartedActivity();
		if (started != null)
			lastIntent = started.getAction() + " " + started.getData();
		String dialog = "none";
		if (OptionsDialog.dialogActive)
			dialog = "options";
		if (BuyDialog.dialogActive)
			dialog = "buy";
		if (SuperGoalieDefense.shipSelect != null && SuperGoalieDefense.shipSelect.dialogActive)
			dialog = "loadout";
		String toast = ShadowToast.getTextOfLatestToast();
		return "state=" + SuperGoalieDefense.PLAY_STATE
				+ " series=" + SuperGoalieDefense.series
				+ " event=" + SuperGoalieDefense.event
				+ " wave=" + (SuperGoalieDefense.levels == null ? 0 : SuperGoalieDefense.levels.wave)
				+ " goalsAllowed=" + SuperGoalieDefense.lives
				+ " saves=" + SuperGoalieDefense.score
				+ " credits=" + SuperGoalieDefense.credits
				+ " highscore=" + SuperGoalieDefense.highscore
				+ " shots=" + SuperGoalieDefense.shotsfired
				+ " hits=" + SuperGoalieDefense.enemiesHit
				+ " kills=" + SuperGoalieDefense.enemiesDestroyed
				+ " collected=" + SuperGoalieDefense.forceCollected
				+ " sfx=" + SuperGoalieDefense.sfxVolume
				+ " music=" + SuperGoalieDefense.musicVolume
				+ " dialog=" + dialog
				+ " song=\"" + SuperGoalieDefense.currentSong + "\""
				+ " playing=" + SuperGoalieDefense.songsmanager.mp.isPlaying()
				+ " ultra=" + SuperGoalieDefense.ultramode
				+ " gameover=" + SuperGoalieDefense.showGameOver
				+ " toast=\"" + (toast == null ? "" : toast) + "\""
				+ " intent=\"" + lastIntent + "\""
				+ " words=" + words();
	}

	private GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glGenTextures":
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							names[(Integer) args[2] + i] = nextTexture++;
						break;
					case "glTranslatef":
						moveX = (Float) args[0];
						moveY = (Float) args[1];
						break;
					case "glScalef":
						scaleX = (Float) args[0];
						break;
					case "glBindTexture":
						glyph((Integer) args[1]);
						break;
					case "glPushMatrix":
						matrixDepth++;
						break;
					case "glPopMatrix":
						if (matrixDepth == 0)
							glFaults++;
						else
							matrixDepth--;
						break;
					default:
						break;
					}
					return null;
				});
	}

	/**
	 * Notes a glyph drawn at the last move; one that follows the previous glyph on its line
	 * (drawNumber steps 85% of a glyph's width) continues its word.
	 */
	private void glyph(int texture) {
		if (textures == null)
			return;
		for (int slot = 29; slot <= 69; slot++) {
			if (textures[slot] == texture) {
				boolean follows = !words.isEmpty() && moveY == glyphY
						&& Math.abs(moveX - (glyphX + glyphW * 0.85f)) < 0.5f;
				if (!follows)
					words.add(new StringBuilder());
				words.get(words.size() - 1).append(GLYPHS.charAt(slot - 29));
				glyphX = moveX;
				glyphY = moveY;
				glyphW = scaleX;
				return;
			}
		}
	}
}
