/*
 * Plays the game under Robolectric through a Host that runs frames, taps, drags and the back key,
 * and reads the words drawn. Some tests walk the menus from the title to series 1 event 1 and its
 * cut scene. Others call startLevel directly and step updatePlay by hand, placing balls, enemies,
 * shots, credits and power-ups in the first pool slots so each rule is checked alone. Timers are
 * moved back instead of waited on, and a restart checks what the database keeps.
 */
package joel.supergoaliedefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Play through the Activity: the cut scene, a level's saves, goals, shots, credits and power-ups,
 * game over, level complete and the progress kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private Host host;
	private ColorBall goalie;

	@Before
	public void toTheTitle() {
		// Static state carries over between tests, so sound is switched back on each time.
		SuperGoalieDefense.sfxVolume = 1;
		host = new Host();
		host.frames(2);
	}

	/**
	 * Series 1 event 1 from the menus with the base load-out, to its cut scene.
	 */
	private void toTheCutScene() {
		// A tap below the middle of the title misses both corner buttons and opens the series
		// select, and the frames let League lay out its boxes.
		host.tap(SuperGoalieDefense.World_W / 2, SuperGoalieDefense.World_H * 2 / 3);
		host.frames(2);
		tapCentre(League.series[0]);
		host.frames(1);
		tapCentre(League.seriesevents[0][0]);
		ShipSelect s = SuperGoalieDefense.shipSelect;
		// Cancel keeps the base load-out, and series 1 event 1 then goes to the cut scene.
		host.tap(s.cancelButtonX + s.buttonWidth / 2, s.cancelButtonY + s.buttonHeight / 2);
	}

	private void playFirstEvent() {
		toTheCutScene();
		// Any tap in the cut scene starts the level.
		host.tap(10, 10);
		goalie = SuperGoalieDefense.player[0];
	}

	private void tapCentre(ColorBall box) {
		host.tap(box.coordX + box.width / 2, box.coordY + box.height / 2);
	}

	/**
	 * A level of the given event begun without frames, so nothing has spawned yet.
	 */
	private void startLevel(int series, int event) {
		SuperGoalieDefense.series = series;
		SuperGoalieDefense.event = event;
		// Init gives the base load-out, and without frames nothing has spawned.
		SuperGoalieDefense.shipSelect.Init();
		SuperGoalieDefense.startLevel();
		goalie = SuperGoalieDefense.player[0];
	}

	private ColorBall ball(float x, float y, float velY) {
		ColorBall ball = SuperGoalieDefense.enemy[0].enemybullet[0];
		ball.setAlive(true);
		ball.isLaser = false;
		ball.coordX = x;
		ball.coordY = y;
		ball.velX = 0;
		ball.velY = velY;
		ball.width = ball.height = 8;
		// The ball is counted as the level does for spawned balls, so a save that frees it leaves
		// the count unchanged.
		SuperGoalieDefense.levels.currentBullets++;
		return ball;
	}

	private ColorBall enemyAt(float x, float y, int hits, int type) {
		ColorBall foe = SuperGoalieDefense.enemy[0].enemy[0];
		foe.setAlive(true);
		foe.setDeadly(true);
		foe.type = type;
		// originalhitCount is set too, because it decides how many credits the kill drops.
		foe.hitCount = foe.originalhitCount = hits;
		foe.width = foe.height = 20;
		foe.coordX = x;
		foe.coordY = y;
		return foe;
	}

	private ColorBall shotAt(ColorBall foe) {
		ColorBall shot = SuperGoalieDefense.bullet_2[0].bullet[0];
		shot.setAlive(true);
		// The shot sits 5 px inside the foe and does not move, so the next updatePlay registers
		// the hit.
		shot.coordX = foe.coordX + 5;
		shot.coordY = foe.coordY + 5;
		shot.velY = 0;
		shot.width = shot.height = 4;
		return shot;
	}

	@Test
	public void firstEventOpensWithTheCutSceneAndATouchStartsTheLevel() throws InterruptedException {
		toTheCutScene();
		assertEquals(5, SuperGoalieDefense.PLAY_STATE);
		// A first frame two seconds late still starts the story.
		Thread.sleep(2000);
		host.frames(1);
		assertTrue(host.words().contains("boy meets girl"));
		host.tap(10, 10);
		assertEquals(3, SuperGoalieDefense.PLAY_STATE);
		assertEquals(3, SuperGoalieDefense.lives);
		host.frames(1);
		assertTrue(host.words().contains("goals allowed 3"));
	}

	@Test
	public void inALevelTheGoalieFollowsTheFingerSavesBallsAndLetsInGoals() {
		playFirstEvent();
		// A boss that stays comes first, so no wave ends while the test runs.
		Levels.RNG = new java.util.Random(7);
		assertEquals(3, SuperGoalieDefense.PLAY_STATE);
		// Fifteen frames give the goalie time to cross toward the left quarter at its capped
		// speed.
		host.drag(SuperGoalieDefense.World_W / 4, goalie.coordY);
		host.frames(15);
		assertTrue(goalie.coordX + goalie.width / 2 < SuperGoalieDefense.World_W / 2);
		assertTrue(SuperGoalieDefense.shotsfired > 0);

		// The ball starts 20 px above the goalie's centre and moves 5 px a frame, so it meets the
		// goalie within the 6 frames.
		ColorBall saved = ball(goalie.coordX + goalie.width / 2, goalie.coordY - 20, 5);
		host.frames(6);
		assertFalse(saved.getAlive());
		assertEquals(1, SuperGoalieDefense.score);

		// The ball starts just above the goal line near the right post, so two frames carry it in
		// and lives fall from 3 to 2.
		ball(SuperGoalieDefense.goalX + SuperGoalieDefense.goalWidth - 20, SuperGoalieDefense.goalY - 4, 5);
		host.frames(2);
		assertEquals(2, SuperGoalieDefense.lives);
		assertTrue(SuperGoalieDefense.showSwear);
		assertTrue(SuperGoalieDefense.shake);
		assertTrue(host.words().contains("saves 1"));
	}

	@Test
	public void ballsInTheNetLowerTheGoalsAllowedAndTheLastOrTheBackKeyEndsTheGame() {
		startLevel(2, 3);
		// With one goal left, the ball that moveBullet carries into the goal ends the game.
		SuperGoalieDefense.lives = 1;
		SuperGoalieDefense.score = 4;
		SuperGoalieDefense.credits = 70;
		ball(SuperGoalieDefense.goalX + 10, SuperGoalieDefense.goalY - 2, 5);
		SuperGoalieDefense.enemy[0].moveBullet();
		assertEquals(0, SuperGoalieDefense.lives);
		assertTrue(SuperGoalieDefense.showGameOver);

		SuperGoalieDefense.updatePlay();
		assertEquals(3, SuperGoalieDefense.PLAY_STATE);
		// Moving the timer back 3001 ms passes the 3000 ms hold, so the next update ends the
		// level.
		SuperGoalieDefense.showGameOverTimer -= 3001;
		SuperGoalieDefense.updatePlay();
		assertEquals(8, SuperGoalieDefense.PLAY_STATE);
		assertFalse(SuperGoalieDefense.showGameOver || SuperGoalieDefense.shake);
		assertEquals(70, SuperGoalieDefense.dh.getCurrentCredits());
		assertEquals(4, SuperGoalieDefense.highscore);

		startLevel(2, 3);
		SuperGoalieDefense.score = 5;
		ScoreObjects drop = SuperGoalieDefense.scoreObject[0];
		drop.numberOfObjects = 1;
		ColorBall credit = drop.enemybullet[0];
		credit.setAlive(true);
		credit.width = credit.height = 8;
		// The credit is placed on the goalie, so one update adds CREDIT_VALUE.
		credit.coordX = goalie.coordX;
		credit.coordY = goalie.coordY;
		SuperGoalieDefense.updatePlay();
		int shown = SuperGoalieDefense.credits;
		assertEquals(70 + SuperGoalieDefense.CREDIT_VALUE, shown);
		// Back in play ends the level like game over, storing credits and score, which survive the
		// restart.
		host.back();
		assertEquals(8, SuperGoalieDefense.PLAY_STATE);
		host.restart();
		assertEquals(shown, SuperGoalieDefense.credits);
		assertEquals(5, SuperGoalieDefense.highscore);
	}

	@Test
	public void aSaveCountsAndFreesTheBall() {
		startLevel(2, 3);
		int balls = SuperGoalieDefense.levels.currentBullets;
		ColorBall ball = ball(goalie.coordX + 2, goalie.coordY + 2, 0);
		SuperGoalieDefense.updatePlay();
		assertFalse(ball.getAlive());
		assertEquals(1, SuperGoalieDefense.score);
		assertEquals(balls, SuperGoalieDefense.levels.currentBullets);
		// A ball far from the goalie is not saved.
		ball(0, 0, 0);
		SuperGoalieDefense.updatePlay();
		assertEquals(1, SuperGoalieDefense.score);
	}

	@Test
	public void aShotKillsAnEnemyOnlyWhenItsHitsRunOutAndItDropsItsCredits() {
		startLevel(2, 3);
		ColorBall foe = enemyAt(100, 100, 2, 1);
		ColorBall shot = shotAt(foe);
		SuperGoalieDefense.updatePlay();
		assertFalse(shot.getAlive());
		assertTrue(foe.getAlive());
		assertEquals(1, SuperGoalieDefense.enemiesHit);
		shotAt(foe);
		SuperGoalieDefense.updatePlay();
		assertFalse(foe.getAlive());
		assertEquals(1, SuperGoalieDefense.enemiesDestroyed);
		assertEquals(2, SuperGoalieDefense.totalScoreObect);
		assertTrue(SuperGoalieDefense.explosions[0].alive);
		ScoreObjects drop = SuperGoalieDefense.scoreObject[0];
		assertEquals(2, drop.numberOfObjects);
		assertFalse(SuperGoalieDefense.powerup[0].enemybullet[0].getAlive());

		// Every credit slot is moved onto the goalie, so both pieces are taken in one update: 2 ×
		// 10 credits.
		for (ColorBall credit : drop.enemybullet) {
			credit.coordX = goalie.coordX;
			credit.coordY = goalie.coordY;
		}
		SuperGoalieDefense.updatePlay();
		assertEquals(2, SuperGoalieDefense.forceCollected);
		assertEquals(2 * SuperGoalieDefense.CREDIT_VALUE, SuperGoalieDefense.credits);

		// A type 4 enemy killed with one hit also drops a power-up.
		ColorBall powerEnemy = enemyAt(100, 100, 1, 4);
		shotAt(powerEnemy);
		SuperGoalieDefense.updatePlay();
		assertTrue(SuperGoalieDefense.powerup[0].enemybullet[0].getAlive());
		host.frames(1);
		assertEquals(0, host.glFaults());
	}

	@Test
	public void eachPowerUpAppliesItsEffectAndShowsUltra() {
		startLevel(2, 3);
		PowerUp p = SuperGoalieDefense.powerup[0];
		bullet shots = SuperGoalieDefense.bullet_2[0];
		float frequency = shots.bulletFrequency, height = shots.height, speed = SuperGoalieDefense.goalieSpeed;
		int lives = SuperGoalieDefense.lives;
		p.enemybullet[0].width = p.enemybullet[0].height = 8;
		// Each of the five types is taken once: frequency falls 5, size grows, lives +1, speed +1
		// dp, and weapon 2 becomes 3.
		for (int type = 0; type < 5; type++) {
			p.type = type;
			p.numberOfObjects = 1;
			p.enemybullet[0].setAlive(true);
			p.enemybullet[0].coordX = goalie.coordX;
			p.enemybullet[0].coordY = goalie.coordY;
			SuperGoalieDefense.updatePlay();
			assertFalse(p.enemybullet[0].getAlive());
		}
		assertEquals(frequency - 5, shots.bulletFrequency, 0f);
		assertTrue(shots.height > height);
		assertEquals(lives + 1, SuperGoalieDefense.lives);
		assertEquals(speed + SuperGoalieDefense.convertPixelstoDP(1), SuperGoalieDefense.goalieSpeed, 0.001f);
		assertEquals(3, shots.bulletType);
		assertTrue(SuperGoalieDefense.ultramode);
		SuperGoalieDefense.ultramodeTimer -= 2001;
		SuperGoalieDefense.updatePlay();
		assertFalse(SuperGoalieDefense.ultramode);

		// The weapon change wraps from 5 back to 1.
		shots.bulletType = 5;
		p.type = p.PLAYERWEAPONCHANGE;
		p.enemybullet[0].setAlive(true);
		SuperGoalieDefense.updatePlay();
		assertEquals(1, shots.bulletType);
	}

	@Test
	public void aRandomEventRunsOnlyTheGroupsItRolledAndABossEndsThem() {
		startLevel(2, 3);
		// This seed rolls three groups, the first of them a boss (26).
		Levels.RNG = new java.util.Random(7);
		Levels levels = SuperGoalieDefense.levels;
		levels.updateLevel(SuperGoalieDefense.enemy, SuperGoalieDefense.background, 0, 0);
		assertEquals(26, levels.enemies[0][0]);
		// Every group the roll set up has a nonzero entry.
		for (int i = 0; i < levels.numberOfWaves; i++)
			assertTrue(levels.enemies[i][0] > 0);
	}

	@Test
	public void aWaveEndsWhenItsEnemiesAreGoneAndTheSixthEndsTheLevel() {
		startLevel(2, 3);
		// enemiessetting is still true from startLevel, so the empty board does not end wave 1.
		SuperGoalieDefense.updatePlay();
		assertEquals(1, SuperGoalieDefense.levels.wave);
		SuperGoalieDefense.enemiessetting = false;
		ColorBall foe = enemyAt(100, 100, 1, 1);
		SuperGoalieDefense.updatePlay();
		assertEquals(1, SuperGoalieDefense.levels.wave);
		foe.setAlive(false);
		SuperGoalieDefense.updatePlay();
		assertEquals(2, SuperGoalieDefense.levels.wave);
		assertTrue(SuperGoalieDefense.enemiessetting);

		// Clearing wave 6 completes the level and stores the unlock for series 2 event 4.
		SuperGoalieDefense.levels.wave = 6;
		SuperGoalieDefense.enemiessetting = false;
		SuperGoalieDefense.updatePlay();
		assertEquals(4, SuperGoalieDefense.PLAY_STATE);
		assertEquals(",24", SuperGoalieDefense.dh.getLevel("24"));
	}

	@Test
	public void levelCompleteShowsTheStatisticsOpensTheNextEventAndContinues() {
		playFirstEvent();
		// One goal let in gives totalHitCount 1, and a score of 3 becomes the high score.
		SuperGoalieDefense.lives--;
		SuperGoalieDefense.score = 3;
		SuperGoalieDefense.levels.wave = 6;
		SuperGoalieDefense.enemiessetting = false;
		for (Enemy1 e : SuperGoalieDefense.enemy)
			for (ColorBall foe : e.enemy)
				foe.setAlive(false);
		SuperGoalieDefense.updatePlay();
		assertEquals(4, SuperGoalieDefense.PLAY_STATE);
		assertEquals(1, SuperGoalieDefense.totalHitCount);
		assertEquals(3, SuperGoalieDefense.highscore);
		host.frames(1);
		assertTrue(host.words().contains("level complete"));
		assertTrue(host.words().contains("total hit count 1"));
		// A tap on level complete returns to the event select, where event 2 of series 1 now
		// opens.
		host.tap(10, 10);
		assertEquals(8, SuperGoalieDefense.PLAY_STATE);
		host.frames(1);
		assertTrue(League.seriesevents[0][1].open);
	}

	@Test
	public void afterEventEightTheNextSeriesOpensAndAfterTheLastNothing() {
		// After event 8 of series 4, series 5's first event opens and no event 9 is stored; after
		// the last event of series 8, nothing is stored.
		startLevel(4, 8);
		SuperGoalieDefense.endLevel(true);
		assertEquals(",51", SuperGoalieDefense.dh.getLevel("51"));
		assertEquals("", SuperGoalieDefense.dh.getLevel("49"));
		startLevel(8, 8);
		SuperGoalieDefense.endLevel(true);
		assertEquals(4, SuperGoalieDefense.PLAY_STATE);
		assertEquals("", SuperGoalieDefense.dh.getLevel("9%"));
		assertEquals("", SuperGoalieDefense.dh.getLevel("89"));
	}

	@Test
	public void creditsUnlocksAndTheHighScoreSurviveARestart() {
		// Completing event 8 of series 1 stores credits, score and series 2's unlock, which are
		// reloaded from the database after the restart.
		startLevel(1, 8);
		SuperGoalieDefense.credits = 120;
		SuperGoalieDefense.score = 9;
		SuperGoalieDefense.endLevel(true);
		SuperGoalieDefense.credits = 0;
		SuperGoalieDefense.highscore = 0;
		host.restart();
		assertEquals(120, SuperGoalieDefense.credits);
		assertEquals(9, SuperGoalieDefense.highscore);
		host.frames(2);
		host.tap(SuperGoalieDefense.World_W / 2, SuperGoalieDefense.World_H * 2 / 3);
		host.frames(2);
		assertTrue(League.series[1].open);
	}
}
