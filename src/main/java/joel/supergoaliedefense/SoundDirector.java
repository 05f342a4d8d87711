/*
 * Loads the game's effects into an Android SoundPool and, except SOUND_DIE, into an OpenSL pool
 * behind SoundPoolIf, then plays them through the OpenSL pool. playSound depends on both the id
 * map and the id array that the constructor fills. It scales volume by the music stream's current
 * level.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/* Handles all of the sound effects
 * Sounds are loaded into both a native SoundPool and an OpenSL sound pool;
 * playback goes through the OpenSL pool.
*/
public class SoundDirector {
	/**
	 * Effect ids 1 to 8 are keys of soundPoolMap and direct indices into currentSounds, whose slot
	 * 0 goes unused.
	 */
	public static final int
	SOUND_DIE = 1,
	SOUND_ALIEN_GENERATE = 2,
	SOUND_ALIEN_HIT = 3,
	SOUND_ALIEN_KILL = 4,
	SOUND_ALIEN_SHOOT = 5,
	SOUND_LIFE_PICKUP = 6,
	SOUND_PLAYER_HIT= 7,
	SOUND_GOAL = 8;
	
	private static final int MAX_STREAMS = 24;
	public SoundPool soundPool;
	public SoundPoolIf currentPool;
	private int currentsound = 0;
	//Native sound pool
	private HashMap<Integer, Integer> soundPoolMap;
	//OpenSL sound pool
	private int currentSounds[];
	
	int time = 0;
	int note = 0;
	int leveltime;
	int timeLeft;
	Context context;

	public SoundDirector(Context context1){

		context = context1;
		// Set the number of sounds that can be played at the same time
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 100);
	
		soundPoolMap = new HashMap<Integer, Integer>();   
		// Each load returns the native pool's sample id, stored under the effect constant; the
		// third argument is the load priority.
		soundPoolMap.put(SOUND_DIE, soundPool.load(context1, R.raw.die, 1));
		soundPoolMap.put(SOUND_ALIEN_GENERATE,soundPool.load(context1, R.raw.alien_generate , 2));
		soundPoolMap.put(SOUND_ALIEN_HIT,soundPool.load(context1, R.raw.alien_hit , 3));
		soundPoolMap.put(SOUND_ALIEN_KILL,soundPool.load(context1, R.raw.alien_kill , 4)); 
		soundPoolMap.put(SOUND_ALIEN_SHOOT,soundPool.load(context1, R.raw.alien_shoot , 5));
		soundPoolMap.put(SOUND_LIFE_PICKUP,soundPool.load(context1, R.raw.life_pickup , 6));
		soundPoolMap.put(SOUND_PLAYER_HIT,soundPool.load(context1, R.raw.player_hit , 7));
		soundPoolMap.put(SOUND_GOAL,soundPool.load(context1, R.raw.goal , 8));
		
		//OpenSL sound pool
		currentPool = new OpenSLSoundPool(MAX_STREAMS, 1, 1, 1);
		currentSounds = loadSounds(currentPool);
		
	}
	
	private int[] loadSounds(SoundPoolIf pool)
	{
		// Nine slots let the effect constants index directly; SOUND_DIE gets no OpenSL load, so
		// its slot keeps 0.
		int sounds[] = new int[9];

		sounds[SOUND_ALIEN_GENERATE] = pool.load(context, R.raw.alien_generate);
		sounds[SOUND_ALIEN_HIT] = pool.load(context, R.raw.alien_hit);
		sounds[SOUND_ALIEN_KILL] = pool.load(context, R.raw.alien_kill);
		sounds[SOUND_ALIEN_SHOOT] = pool.load(context, R.raw.alien_shoot);
		sounds[SOUND_LIFE_PICKUP] = pool.load(context, R.raw.life_pickup);
		sounds[SOUND_PLAYER_HIT] = pool.load(context, R.raw.player_hit);
		sounds[SOUND_GOAL] = pool.load(context, R.raw.goal);

		return sounds;
	}
	
	/**
	 * soundID must be a key of soundPoolMap, because any other value makes get return null, and
	 * unboxing that into int throws NullPointerException.
	 */
	public void playSound(int soundID){

		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Example: the music stream at 6 of 15 gives 0.4, so SOUND_ALIEN_SHOOT then plays at 0.1.
		float volume = streamVolumeCurrent / streamVolumeMax;

		int sound = soundPoolMap.get(soundID);
		
		if(soundID == SOUND_ALIEN_SHOOT)
			volume = volume/4;
		// The native sample id from the map serves both as the loaded check and as the index into
		// currentSounds.
		if(sound > 0 && volume > 0 && SuperGoalieDefense.sfxVolume > 0)
			currentPool.play(currentSounds[sound], volume);
	}

	/**
	 * Stops the native stream id held in currentsound and clears it to 0.
	 */
	public void stopSound(){


		soundPool.stop(currentsound);
		currentsound = 0;
		

	}

}
