/*
 * Checks start-up on a fresh Host: the first frames reach the title with the shared objects built
 * and music playing, and beat detection follows the captures Host feeds.
 */
package joel.supergoaliedefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void framesGoFromTheLoadScreenToTheTitleWithEverythingBuiltAndTheMusicPlaying() {
		Host host = new Host();
		// Construction leaves PLAY_STATE at -2, and each of the first two frames raises it by one.
		assertEquals(-2, SuperGoalieDefense.PLAY_STATE);
		host.frames(1);
		assertEquals(-1, SuperGoalieDefense.PLAY_STATE);
		host.frames(1);
		assertEquals(0, SuperGoalieDefense.PLAY_STATE);

		// The last slot of each array is checked, so an array filled only part-way fails.
		java.lang.Object[] built = { SuperGoalieDefense.background, SuperGoalieDefense.audiofx, SuperGoalieDefense.buyDialog,
				SuperGoalieDefense.shipSelect, SuperGoalieDefense.optionsDialog, SuperGoalieDefense.league,
				SuperGoalieDefense.levels, SuperGoalieDefense.cutscene, SuperGoalieDefense.player[0],
				SuperGoalieDefense.bullet_2[0], SuperGoalieDefense.enemy[SuperGoalieDefense.MAX_WAVES - 1],
				SuperGoalieDefense.explosions[SuperGoalieDefense.MAX_LEVEL - 1],
				SuperGoalieDefense.explosions2[SuperGoalieDefense.MAX_LEVEL - 1],
				SuperGoalieDefense.scoreObject[SuperGoalieDefense.MAX_SCOREOBJECTS - 1],
				SuperGoalieDefense.powerup[SuperGoalieDefense.MAX_POWERUPS - 1], SuperGoalieDefense.multiplierPaint };
		for (java.lang.Object object : built)
			assertNotNull(object);
		assertTrue(SuperGoalieDefense.songsmanager.mp.isPlaying());
		assertTrue(host.words().contains("change track"));
		assertTrue(host.words().contains(SuperGoalieDefense.currentSong));
		assertEquals(0, host.glFaults());
	}

	@Test
	public void everyFourthCaptureOfTheMusicIsABeatAndSilenceReadsAsNothing() {
		Host host = new Host();
		// Host skips captures while PLAY_STATE is negative, so frame two is count 1; the loop runs
		// counts 2 to 9, loud only at 4 and 8.
		host.frames(2);
		int beats = 0;
		for (int i = 0; i < 8; i++) {
			host.frames(1);
			if (SuperGoalieDefense.audiofx.beat)
				beats++;
		}
		assertEquals(2, beats);
		// After silence every capture is level 0, so there is no beat and a total of 0.
		host.silence();
		host.frames(2);
		assertFalse(SuperGoalieDefense.audiofx.beat);
		assertEquals(0, SuperGoalieDefense.audiofx.totalValue);
	}
}
