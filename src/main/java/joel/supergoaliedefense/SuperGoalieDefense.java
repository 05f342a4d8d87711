/*
 * Runs the whole game from one Activity whose static fields hold the shared state. onCreate reads
 * the screen size, stored credits and high score, and starts sound and music, then shows the GL
 * view at PLAY_STATE -2. initGame2 builds the game objects later, on the GL thread. Touches and
 * the back key move PLAY_STATE between the menu screens and open or close the dialogs, and
 * startLevel resets the pools and applies the load-out before play. Every frame, UpdateGame
 * advances the cut scene or level script; in play, updatePlay moves the goalie, resolves shots,
 * saves and pickups, and ends waves and the level, after which endLevel stores credits, scores and
 * the next unlock.
 */
package joel.supergoaliedefense;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Random;

/**
 * The launcher Activity. The game's state lives in its static fields, which the other classes
 * read and write; it builds the game objects, turns touches into actions and runs one step of
 * play for every frame that GLRender draws.
 *
 * PLAY_STATE: -2 load screen, -1 loading, 0 title, 3 play, 4 level complete, 5 cut scene,
 * 7 series select, 8 event select.
 */
public class SuperGoalieDefense extends Activity {

	// AudioFX sizes static arrays with MAX_LEVEL when it loads, so these must be constants.
	public static final int MAX_WAVES = 6;
	/**
	 * Besides AudioFX, this sizes both explosion pools. hit and save take the first free slot, so
	 * a burst that finds all ten slots busy is skipped.
	 */
	public static final int MAX_LEVEL = 10;
	/**
	 * A kill fills the first credit-drop pool with nothing alive in it; when every pool is busy,
	 * the kill drops no credits.
	 */
	public static final int MAX_SCOREOBJECTS = 10;
	/**
	 * Likewise, a power-up enemy killed while all three pools are busy drops nothing.
	 */
	public static final int MAX_POWERUPS = 3;
	// Each credit the goalie collects is worth this much.
	public static final int CREDIT_VALUE = 10;

	/**
	 * These are pixel sizes from the display metrics, and the goal, goalie and touch boxes are all
	 * derived from them.
	 */
	public static int World_W, World_H, metricsdensityDpi;
	public static Random RNG;
	/**
	 * Touch and back-key handlers write this, and so does the per-frame update path (updatePlay
	 * via UpdateGame).
	 */
	public static int PLAY_STATE;
	/**
	 * series and event become 1-based once chosen (touchSeries stores i + 1); touchEvents indexes
	 * with series - 1, so it needs series to be at least 1.
	 */
	public static int series = 0, event = 0, level = 0;

	public static float explosionSpeed = 2;
	/**
	 * Set to 6 dp in initGame2 before the shots pool is built, and copied into the shots again at
	 * every startLevel.
	 */
	public static float bulletSpeed;
	public static float playerSpeed = 2.4f;

	public static ColorManager colormanager;
	public static BackGround background;
	public static AudioFX audiofx;
	public static SoundDirector sounddirector;
	public static SongsManager songsmanager;
	public static String currentSong = "";
	public static BuyDialog buyDialog;
	public static ShipSelect shipSelect;
	public static OptionsDialog optionsDialog;
	public static League league;
	public static Levels levels;
	public static CutScene cutscene;
	public static DataHelper dh;

	/**
	 * Single-slot arrays: player[0] is the goalie and bullet_2[0] holds its shots.
	 */
	public static ColorBall[] player = new ColorBall[1];
	public static Enemy1[] enemy = new Enemy1[MAX_WAVES];
	public static bullet[] bullet_2 = new bullet[1];
	public static Explosion[] explosions = new Explosion[MAX_LEVEL];
	public static Explosion2[] explosions2 = new Explosion2[MAX_LEVEL];
	public static ScoreObjects[] scoreObject = new ScoreObjects[MAX_SCOREOBJECTS];
	public static PowerUp[] powerup = new PowerUp[MAX_POWERUPS];

	public static Paint colorPaint, paintFill2, multiplierPaint, scorePaint, scorePaint2;

	/**
	 * score counts saves, because save is the only place in this file that raises it. credits
	 * persist through saveCredits.
	 */
	public static int score, lives, highscore, credits;
	/**
	 * Per-level statistics, zeroed by startLevel.
	 */
	public static int shotsfired, enemiesHit, totalEnemiesHits, enemiesDestroyed, totalEnemies;
	public static int forceCollected, totalScoreObect, totalHitCount;
	/**
	 * Each volume is a switch between 0 and 1, flipped as 1 - v; play() starts music only when
	 * musicVolume is above 0.
	 */
	public static int sfxVolume = 1, musicVolume = 1;

	public static boolean ultramode, showGameOver, showSwear, shake, enemiessetting;
	/**
	 * These are millisecond readings from System.currentTimeMillis, compared against now in
	 * updatePlay.
	 */
	public static long showGameOverTimer, showSwearTimer, ultramodeTimer;
	public static int fadeIn;

	// The goal: top-left corner and size.
	public static float goalX, goalY, goalWidth, goalHeight;

	// The goalie's speed per axis, the point it moves to, and the goals it may let in this level,
	// power-ups included.
	static float goalieSpeed, touchX, touchY;
	static int livesGiven;

	/**
	 * Set in onCreate; getContext returns it, and initGame2 passes it to every constructor, so
	 * initGame2 must run after onCreate.
	 */
	private static SuperGoalieDefense context;
	private ClearGLSurfaceView view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The no-title feature must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		World_W = metrics.widthPixels;
		World_H = metrics.heightPixels;
		metricsdensityDpi = metrics.densityDpi;
		RNG = new Random();

		// Credits and the high score are read before anything is drawn, so the menus start with
		// the stored values.
		dh = new DataHelper(this);
		credits = dh.getCurrentCredits();
		highscore = dh.getHighScore();

		colormanager = new ColorManager();
		sounddirector = new SoundDirector(this);
		songsmanager = new SongsManager(this);
		currentSong = songsmanager.getTitle();

		// Static fields outlive the Activity in the same process, so a recreated Activity starts
		// over at series 0 and the load screen.
		series = 0;
		event = 0;
		level = 0;
		// onTouchEvent ignores every touch while PLAY_STATE is negative.
		PLAY_STATE = -2;
		view = new ClearGLSurfaceView(this);
		setContentView(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
		// Music pauses with the Activity; on resume, play() restarts it only if music is switched
		// on.
		songsmanager.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		songsmanager.play();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sounddirector.soundPool.release();
		sounddirector.currentPool.release();
		songsmanager.release();
		// audiofx is built only in initGame2, so it may still be null if the Activity ends during
		// loading.
		if (audiofx != null)
			audiofx.release();
	}

	/**
	 * An open dialog takes every touch until it closes; otherwise the screen shown decides.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX(), y = e.getY();
		// In play, both down and move retarget the goalie; updatePlay then walks it toward this
		// point at goalieSpeed per frame.
		if (PLAY_STATE == 3 && (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE)) {
			touchX = x;
			touchY = y;
		}
		// Only a press reaches the menus, and every event is consumed, so move events keep
		// arriving during a drag.
		if (e.getAction() != MotionEvent.ACTION_DOWN || PLAY_STATE < 0)
			return true;

		// Dialogs are checked before the screen, in this priority order. For example, a tap on the
		// level-complete screen (4) goes to the event select, and a tap during the cut scene
		// starts the level.
		if (BuyDialog.dialogActive)
			touchBuyDialog(x, y);
		else if (shipSelect.dialogActive)
			touchShipSelect(x, y);
		else if (OptionsDialog.dialogActive)
			touchOptionsDialog(x, y);
		else if (PLAY_STATE == 0)
			touchTitle(x, y);
		else if (PLAY_STATE == 7)
			touchSeries(x, y);
		else if (PLAY_STATE == 8)
			touchEvents(x, y);
		else if (PLAY_STATE == 5)
			startLevel();
		else if (PLAY_STATE == 4)
			PLAY_STATE = 8;
		return true;
	}

	private static boolean inBox(float x, float y, float boxX, float boxY, float width, float height) {
		// Edges count as inside: a box at x 10 with width 20 accepts x 30 but not 30.5.
		return x >= boxX && x <= boxX + width && y >= boxY && y <= boxY + height;
	}

	private void touchTitle(float x, float y) {
		// With World_W 1080, the options square covers 0 to 180 on both axes. The track button is
		// the strip with x of at least 810 and y under 180, and any other tap opens the series
		// select.
		if (inBox(x, y, 0, 0, World_W / 6, World_W / 6))
			OptionsDialog.dialogActive = true;
		else if (x >= World_W * 3 / 4 && y < World_W / 6) {
			songsmanager.nextTrack();
			// The title shown is refreshed after the switch because nextTrack changes the track
			// index.
			currentSong = songsmanager.getTitle();
		} else
			PLAY_STATE = 7;
	}

	private void touchOptionsDialog(float x, float y) {
		OptionsDialog o = optionsDialog;
		// Each button is matched with the dialog's shared button size; the back button's box runs
		// down to the dialog's bottom edge.
		if (inBox(x, y, o.sfxDOWNcoordX, o.sfxDOWNcoordY, o.buttonWidth, o.buttonHeight))
			sfxVolume = 1 - sfxVolume;
		else if (inBox(x, y, o.musicDOWNcoordX, o.musicDOWNcoordY, o.buttonWidth, o.buttonHeight)) {
			musicVolume = 1 - musicVolume;
			if (musicVolume > 0)
				songsmanager.play();
			else
				songsmanager.pause();
		} else if (inBox(x, y, o.leaderboardcoordX, o.leaderboardcoordY, o.buttonWidth, o.buttonHeight))
			Toast.makeText(this, DataHelper.getAllScores(), Toast.LENGTH_LONG).show();
		else if (inBox(x, y, o.moregamescoordX, o.moregamescoordY, o.buttonWidth, o.buttonHeight))
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_games_url))));
		else if (inBox(x, y, o.backcoordX, o.backcoordY, o.buttonWidth, o.dialogY + o.dialogHeight - o.backcoordY))
			OptionsDialog.dialogActive = false;
	}

	private void touchSeries(float x, float y) {
		for (int i = 0; i < League.TOTAL_SERIES; i++) {
			ColorBall box = League.series[i];
			// Series boxes are 0-based and series is 1-based. A locked series opens the buy dialog
			// as pair (i + 1, 1), and cancelBuy reads event 1 as a series purchase.
			if (inBox(x, y, box.coordX, box.coordY, box.width, box.height)) {
				if (box.open || box.available) {
					series = i + 1;
					PLAY_STATE = 8;
				} else {
					buyDialog.setActiveBuy(i + 1, 1, credits);
					BuyDialog.dialogActive = true;
				}
			}
		}
	}

	private void touchEvents(float x, float y) {
		for (int j = 0; j < League.TOTAL_EVENTS; j++) {
			ColorBall box = League.seriesevents[series - 1][j];
			if (inBox(x, y, box.coordX, box.coordY, box.width, box.height)) {
				if (box.open || box.available) {
					event = j + 1;
					// Init resets the load-out before the weapon select opens for this event.
					shipSelect.Init();
					shipSelect.dialogActive = true;
				} else {
					buyDialog.setActiveBuy(series, j + 1, credits);
					BuyDialog.dialogActive = true;
				}
			}
		}
	}

	private void touchBuyDialog(float x, float y) {
		BuyDialog b = buyDialog;
		// Buy works only while setActiveBuy has enabled it. A tap outside both buttons leaves the
		// dialog open.
		if (b.buyButtonActive && inBox(x, y, b.buyButtonX, b.buyButtonY, b.buttonWidth, b.buttonHeight)) {
			b.purchase();
			BuyDialog.dialogActive = false;
		} else if (inBox(x, y, b.cancelButtonX, b.cancelButtonY, b.buttonWidth, b.buttonHeight))
			cancelBuy();
	}

	/**
	 * Closes the buy dialog and takes back the mark that setActiveBuy put on the unpaid pair.
	 */
	private void cancelBuy() {
		BuyDialog b = buyDialog;
		// Event 1 means the series box itself, matching the pair touchSeries passes.
		if (b.event == 1)
			League.series[b.series - 1].available = false;
		else
			League.seriesevents[b.series - 1][b.event - 1].available = false;
		BuyDialog.dialogActive = false;
	}

	private void touchShipSelect(float x, float y) {
		ShipSelect s = shipSelect;
		// The arrow buttons are a quarter of a full button on each side, and the first box that
		// matches wins.
		float w = s.buttonWidth / 4, h = s.buttonHeight / 4;
		if (inBox(x, y, s.BulletSizeDOWNcoordX, s.BulletSizeDOWNcoordY, w, h))
			s.setBulletSizeDOWN();
		else if (inBox(x, y, s.BulletSizeUPcoordX, s.BulletSizeUPcoordY, w, h))
			s.setBulletSizeUP();
		else if (inBox(x, y, s.BulletSpeedDOWNcoordX, s.BulletSpeedDOWNcoordY, w, h))
			s.setBulletSpeedDOWN();
		else if (inBox(x, y, s.BulletSpeedUPcoordX, s.BulletSpeedUPcoordY, w, h))
			s.setBulletSpeedUP();
		else if (inBox(x, y, s.ShipSpeedDOWNcoordX, s.ShipSpeedDOWNcoordY, w, h))
			s.setShipSpeedDOWN();
		else if (inBox(x, y, s.ShipSpeedUPcoordX, s.ShipSpeedUPcoordY, w, h))
			s.setShipSpeedUP();
		else if (inBox(x, y, s.BulletTypeDOWNcoordX, s.BulletTypeDOWNcoordY, w, h))
			s.setBulletTypeDOWN();
		else if (inBox(x, y, s.BulletTypeUPcoordX, s.BulletTypeUPcoordY, w, h))
			s.setBulletTypeUP();
		else if (inBox(x, y, s.ShipLifeDOWNcoordX, s.ShipLifeDOWNcoordY, w, h))
			s.setShipLifeDOWN();
		else if (inBox(x, y, s.ShipLifeUPcoordX, s.ShipLifeUPcoordY, w, h))
			s.setShipLifeUP();
		else if (credits >= s.creditPrice && s.creditPrice > 0
				&& inBox(x, y, s.buyButtonX, s.buyButtonY, s.buttonWidth, s.buttonHeight)) {
			s.Buy();
			// The balance that Buy leaves is stored before play starts, so it is kept even if play
			// ends early.
			saveCredits();
			startEvent();
		} else if (inBox(x, y, s.cancelButtonX, s.cancelButtonY, s.buttonWidth, s.buttonHeight)) {
			s.Cancel();
			startEvent();
		}
	}

	/**
	 * Leaves the load-out for the event chosen: series 1 event 1 opens with the cut scene.
	 */
	private static void startEvent() {
		// The dialog closes first so that the next touch reaches the cut scene or the level.
		shipSelect.dialogActive = false;
		if (series == 1 && event == 1) {
			// Level 0 is the cut scene that UpdateGame then plays through updateCutScene(level).
			level = 0;
			cutscene.reset(level);
			PLAY_STATE = 5;
		} else
			startLevel();
	}

	/**
	 * The back key closes an open dialog, else steps back one screen; in play it ends the level as
	 * game over does, keeping what it earned; on the title it leaves.
	 */
	@Override
	public void onBackPressed() {
		// Same priority as touch dispatch. shipSelect is built only in initGame2, so it can be
		// null if back is pressed while loading.
		if (BuyDialog.dialogActive)
			cancelBuy();
		else if (shipSelect != null && shipSelect.dialogActive) {
			shipSelect.Cancel();
			shipSelect.dialogActive = false;
		} else if (OptionsDialog.dialogActive)
			OptionsDialog.dialogActive = false;
		else if (PLAY_STATE == 3)
			endLevel(false);
		else if (PLAY_STATE == 4 || PLAY_STATE == 5) {
			// The level-complete and cut-scene screens clear their flags and return to the event
			// select.
			stopPlay();
			PLAY_STATE = 8;
		} else if (PLAY_STATE == 8)
			PLAY_STATE = 7;
		else if (PLAY_STATE == 7)
			PLAY_STATE = 0;
		else
			super.onBackPressed();
	}

	/**
	 * Starts the chosen event's level with the load-out from the weapon select.
	 */
	static void startLevel() {
		// The goals the goalie may let in start at the load-out's life, and livesGiven keeps the
		// starting count for totalHitCount.
		lives = shipSelect.shipLife;
		livesGiven = lives;
		bullet b = bullet_2[0];
		b.height = shipSelect.bulletSizeHeight;
		b.width = shipSelect.bulletSizeWidth;
		b.bulletFrequency = shipSelect.bulletSpeed;
		b.setBulletType(shipSelect.bulletType);
		b.bulletSpeed = bulletSpeed;
		goalieSpeed = shipSelect.shipSpeed;

		score = 0;
		shotsfired = enemiesHit = totalEnemiesHits = enemiesDestroyed = totalEnemies = 0;
		forceCollected = totalScoreObect = totalHitCount = 0;
		// Flags, pools and wave counters are cleared before the new Levels, so nothing from the
		// previous level carries over.
		stopPlay();
		for (Enemy1 e : enemy) {
			kill(e.enemy);
			kill(e.enemybullet);
			// resetEnemyCount runs on every group, including those with no enemy alive.
			e.resetEnemyCount();
		}
		kill(b.bullet);
		for (ScoreObjects so : scoreObject)
			kill(so.enemybullet);
		for (PowerUp p : powerup)
			kill(p.enemybullet);
		for (int k = 0; k < MAX_LEVEL; k++) {
			explosions[k].alive = false;
			explosions2[k].alive = false;
		}
		levels = new Levels();
		// enemiessetting marks a wave still being set up, so updatePlay does not take the empty
		// board as a cleared wave.
		enemiessetting = true;
		colormanager.setColors(series, event);
		fadeIn = 255;

		ColorBall goalie = player[0];
		// The goalie is centred on the goal and stands on it. With 1080×1920: goal x 270, width
		// 540, y 1728; goalie 135 wide, so coordX = 270 + 202.5 = 472.5 and coordY = 1593.
		goalie.width = goalie.height = World_W / 8;
		goalie.coordX = goalX + (goalWidth - goalie.width) / 2;
		goalie.coordY = goalY - goalie.height;
		// The target starts at the goalie's centre, so it stays still until the first touch.
		touchX = goalie.coordX + goalie.width / 2;
		touchY = goalie.coordY + goalie.height / 2;
		PLAY_STATE = 3;
	}

	private static void kill(ColorBall[] balls) {
		for (ColorBall ball : balls)
			ball.setAlive(false);
	}

	private static boolean anyAlive(ColorBall[] balls) {
		for (ColorBall ball : balls)
			if (ball.getAlive())
				return true;
		return false;
	}

	private static boolean overlap(ColorBall a, ColorBall b) {
		// Both boxes must overlap on both axes, and sharing an edge is not enough: a at x 0 with
		// width 10 misses b at x 10.
		return a.coordX < b.coordX + b.width && b.coordX < a.coordX + a.width
				&& a.coordY < b.coordY + b.height && b.coordY < a.coordY + a.height;
	}

	/**
	 * One frame of play.
	 */
	static void updatePlay() {
		// One clock reading is used for every timer this frame.
		long now = System.currentTimeMillis();
		// The game-over screen holds for 3 s of frames, and then the level ends as lost.
		if (showGameOver && now - showGameOverTimer > 3000) {
			endLevel(false);
			return;
		}
		ColorBall goalie = player[0];
		// The goalie's centre moves toward the touch, each axis capped at goalieSpeed. With speed
		// 4, it moves 4 when 100 px away and 2 when 2 px away, landing exactly on target; it is
		// then kept on screen.
		goalie.coordX += Math.max(-goalieSpeed, Math.min(goalieSpeed, touchX - goalie.width / 2 - goalie.coordX));
		goalie.coordY += Math.max(-goalieSpeed, Math.min(goalieSpeed, touchY - goalie.height / 2 - goalie.coordY));
		goalie.coordX = Math.max(0, Math.min(World_W - goalie.width, goalie.coordX));
		goalie.coordY = Math.max(0, Math.min(World_H - goalie.height, goalie.coordY));

		bullet shots = bullet_2[0];
		// Shots leave from the top centre of the goalie.
		shots.update(goalie.coordX + goalie.width / 2 - shots.width / 2, goalie.coordY, showGameOver);

		for (Enemy1 e : enemy) {
			// Only live, deadly enemies take hits. Aliveness is checked again inside the loop
			// because a shot may destroy the foe mid-loop, so it is never killed twice.
			for (ColorBall foe : e.enemy)
				if (foe.getAlive() && foe.isDeadly())
					for (ColorBall shot : shots.bullet)
						if (shot.getAlive() && foe.getAlive() && overlap(shot, foe))
							hit(shot, foe);
			for (ColorBall ball : e.enemybullet)
				if (ball.getAlive() && overlap(goalie, ball))
					save(ball);
		}

		for (ScoreObjects so : scoreObject) {
			// Only the first numberOfObjects pieces count. Two pieces taken in one frame add 2 to
			// forceCollected and 20 credits.
			for (int i = 0; i < so.numberOfObjects; i++)
				if (so.enemybullet[i].getAlive() && overlap(goalie, so.enemybullet[i])) {
					so.enemybullet[i].setAlive(false);
					forceCollected++;
					credits += CREDIT_VALUE;
					sounddirector.playSound(SoundDirector.SOUND_LIFE_PICKUP);
				}
			// Pieces move after the check, so each one is tested where the last frame left it.
			so.moveScoreObject();
		}
		for (PowerUp p : powerup) {
			for (int i = 0; i < p.numberOfObjects; i++)
				if (p.enemybullet[i].getAlive() && overlap(goalie, p.enemybullet[i])) {
					p.enemybullet[i].setAlive(false);
					powerUp(p);
				}
			p.movePowerUp();
		}
		// Every pickup restarts the timer, so ultra lasts 2 s from the latest one.
		if (ultramode && now - ultramodeTimer > 2000)
			ultramode = false;
		for (int k = 0; k < MAX_LEVEL; k++) {
			if (explosions[k].alive)
				explosions[k].moveExplosion();
			if (explosions2[k].alive)
				explosions2[k].moveExplosion();
		}
		shake = showSwear;

		// A wave ends only when no enemy in any group is alive. For example, clearing wave 6 makes
		// it 7, and the level ends as complete.
		if (!enemiessetting && !showGameOver) {
			boolean alive = false;
			for (Enemy1 e : enemy)
				alive |= anyAlive(e.enemy);
			if (!alive) {
				levels.wave++;
				for (Enemy1 e : enemy)
					e.resetEnemyCount();
				enemiessetting = true;
				// The level scripts have six waves; past the sixth they spawn nothing more.
				if (levels.wave > 6)
					endLevel(true);
			}
		}
	}

	/**
	 * A shot hits an enemy; the enemy is destroyed when its hits run out and drops its credits,
	 * and a power-up too if it is the power-up enemy.
	 */
	private static void hit(ColorBall shot, ColorBall foe) {
		// Each shot takes one hit: a foe with hitCount 2 survives the first shot and dies on the
		// second.
		shot.setAlive(false);
		enemiesHit++;
		foe.hitCount--;
		sounddirector.playSound(SoundDirector.SOUND_ALIEN_HIT);
		if (foe.hitCount > 0)
			return;
		foe.setAlive(false);
		enemiesDestroyed++;
		sounddirector.playSound(SoundDirector.SOUND_ALIEN_KILL);
		float x = foe.coordX + foe.width / 2, y = foe.coordY + foe.height / 2;
		for (Explosion explosion : explosions)
			if (!explosion.alive) {
				// The explosion goes into the first free slot, at the foe's centre.
				explosion.initExplosion(x, y, 20);
				break;
			}
		for (ScoreObjects so : scoreObject)
			if (!anyAlive(so.enemybullet)) {
				// The drop size follows the foe's original hits, so a 2-hit foe drops 2 credit
				// pieces, and those are added to totalScoreObect.
				so.initScoreObject(x, y, foe.originalhitCount);
				totalScoreObect += so.numberOfObjects;
				break;
			}
		if (foe.type == 4)
			for (PowerUp p : powerup)
				if (!anyAlive(p.enemybullet)) {
					p.initPowerUp(x, y, 1);
					break;
				}
	}

	/**
	 * The goalie stops a ball.
	 */
	private static void save(ColorBall ball) {
		ball.setAlive(false);
		// The freed ball is taken off the level's ball count, so a test that spawns and saves one
		// leaves the count unchanged.
		levels.currentBullets--;
		score++;
		for (Explosion2 burst : explosions2)
			if (!burst.alive) {
				burst.initExplosion(ball.coordX, ball.coordY, 40);
				break;
			}
		sounddirector.playSound(SoundDirector.SOUND_PLAYER_HIT);
	}

	private static void powerUp(PowerUp p) {
		// The type is compared with the constants of the PowerUp that was caught.
		int type = p.type;
		bullet shots = bullet_2[0];
		if (type == p.BULLETSPEEDUP)
			shots.setBulletSpeed();
		else if (type == p.BULLETSIZEUP)
			shots.setBulletSize();
		else if (type == p.LIFEUP) {
			lives++;
			livesGiven++;
		} else if (type == p.PLAYERSPEEDUP)
			goalieSpeed += convertPixelstoDP(1);
		else if (type == p.PLAYERWEAPONCHANGE)
			shots.setBulletType(shots.bulletType % 5 + 1);
		// Every pickup, whatever its type, starts ultra mode and plays the pickup sound.
		ultramode = true;
		ultramodeTimer = System.currentTimeMillis();
		sounddirector.playSound(SoundDirector.SOUND_LIFE_PICKUP);
	}

	/**
	 * Ends the level: the credits and the saves are stored; a complete level also opens the next
	 * event and shows its statistics, a lost one returns to the event select.
	 */
	static void endLevel(boolean complete) {
		// Flags are cleared first so the next screen shows no game over or shake.
		stopPlay();
		saveCredits();
		// The score is stored under the digits of series then event, so series 2 event 3 gives
		// "23". The high score is then read back.
		DataHelper.insertScores(score, Integer.toString(series) + Integer.toString(event));
		highscore = dh.getHighScore();
		if (!complete) {
			PLAY_STATE = 8;
			return;
		}
		// Goals let in: 3 given plus 1 life pickup is 4, and 2 left gives 4 − 2 = 2.
		totalHitCount = livesGiven - lives;
		String next = nextLevel(series, event);
		// An empty result means the key is not stored, so replaying an event never inserts its
		// unlock twice.
		if (next != null && dh.getLevel(next).length() == 0)
			dh.insertLevel(next);
		PLAY_STATE = 4;
	}

	/**
	 * Stores the balance in place of the stored one.
	 */
	private static void saveCredits() {
		// The old balance is deleted before the new one is inserted.
		dh.deleteCredits();
		DataHelper.insertCredits(credits, credits);
	}

	/**
	 * The key of the event after this one: the next event, or the next series' first after event
	 * 8; none after the last.
	 */
	static String nextLevel(int series, int event) {
		// For example, (2, 3) gives "24", (4, 8) gives "51", and the last series' event 8 gives
		// null, so nothing new opens.
		if (event < League.TOTAL_EVENTS)
			return Integer.toString(series) + Integer.toString(event + 1);
		if (series < League.TOTAL_SERIES)
			return Integer.toString(series + 1) + "1";
		return null;
	}

	/**
	 * Clears what only shows during play.
	 */
	static void stopPlay() {
		// PLAY_STATE is left alone; each caller sets the next screen itself.
		showGameOver = false;
		showSwear = false;
		shake = false;
		ultramode = false;
	}

	public static Context getContext() {
		return context;
	}

	public static float convertPixelstoDP(float pixels) {
		return HorzGrid.convertPixelstoDP(pixels);
	}

	/**
	 * Builds everything the first frame does not need. GLRender calls it once, on the GL thread.
	 */
	public static void initGame2() {
		// bulletSpeed must be set before the bullet constructor below takes it.
		bulletSpeed = convertPixelstoDP(6);

		colorPaint = new Paint();
		paintFill2 = new Paint();
		multiplierPaint = new Paint();
		multiplierPaint.setTextSize(10);
		scorePaint = new Paint();
		scorePaint2 = new Paint();

		// The goal is half the screen wide, centred, and fills the bottom tenth: with 1080×1920, x
		// 270, y 1728, size 540×192.
		goalWidth = World_W / 2;
		goalHeight = World_H / 10;
		goalX = (World_W - goalWidth) / 2;
		goalY = World_H - goalHeight;

		background = new BackGround(context, World_H, World_W, playerSpeed);
		audiofx = new AudioFX();
		buyDialog = new BuyDialog(World_H, World_W);
		optionsDialog = new OptionsDialog(World_H, World_W);
		league = new League(context, World_H, World_W);
		levels = new Levels();
		cutscene = new CutScene(context, World_H, World_W);

		player[0] = new ColorBall(context, R.drawable.playernew2, R.drawable.playernew2, R.drawable.playernew2);
		bullet_2[0] = new bullet(context, World_H, World_W, bulletSpeed);
		bullet_2[0].resetBullet();
		shipSelect = new ShipSelect();
		// All pools are filled here once, and startLevel only resets their members, never
		// reallocates them.
		for (int i = 0; i < MAX_WAVES; i++)
			enemy[i] = new Enemy1(context, World_H, World_W, convertPixelstoDP(2), convertPixelstoDP(4));
		for (int i = 0; i < MAX_LEVEL; i++) {
			explosions[i] = new Explosion(context, World_H, World_W, explosionSpeed);
			explosions2[i] = new Explosion2(context, World_H, World_W, explosionSpeed);
		}
		for (int i = 0; i < MAX_SCOREOBJECTS; i++)
			scoreObject[i] = new ScoreObjects(context, World_H, World_W, 0, 0);
		for (int i = 0; i < MAX_POWERUPS; i++)
			powerup[i] = new PowerUp(context, World_H, World_W, 0, 0);
	}

	/**
	 * One step of the game; GLRender calls it every frame from the title screen on, before drawing.
	 */
	public static void UpdateGame() {
		// The level script runs on every screen except the cut scene, and the League boxes are
		// rebuilt from the stored unlocks while their screen shows. updatePlay runs last, so it
		// sees this frame's spawns.
		audiofx.updateFXs();
		if (PLAY_STATE == 5)
			cutscene.updateCutScene(level);
		else
			levels.updateLevel(enemy, background, player[0].coordX, player[0].coordY);
		if (PLAY_STATE == 7)
			league.updateLeagueSeries();
		if (PLAY_STATE == 8)
			league.updateLeagueEvents(series);
		if (PLAY_STATE == 3)
			updatePlay();
	}
}
