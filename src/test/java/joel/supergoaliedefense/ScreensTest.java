/*
 * Drives the game's menus through the activity's touch and back-key handling on a Host, tapping
 * the centres of the boxes the draw code lays out and checking the static state on
 * SuperGoalieDefense, the dialogs and League. Each test starts at the title, and the helpers
 * chain: toLoadOut goes through toSeriesSelect and then the first series and its first event.
 */
package joel.supergoaliedefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The menus through the Activity's touch handling, tapping the boxes the draw code draws.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private Host host;

	/**
	 * Both volumes start at 1 so that one tap on a down button mutes a channel and a second
	 * restores it; the two frames take PLAY_STATE from -2 to 0.
	 */
	@Before
	public void toTheTitle() {
		SuperGoalieDefense.sfxVolume = 1;
		SuperGoalieDefense.musicVolume = 1;
		host = new Host();
		host.frames(2);
	}

	/**
	 * Taps the centre of the box, so a box at x 100 with width 40 is tapped at x 120.
	 */
	private void tapBox(float x, float y, float width, float height) {
		host.tap(x + width / 2, y + height / 2);
	}

	private void tapBox(ColorBall box) {
		tapBox(box.coordX, box.coordY, box.width, box.height);
	}

	/**
	 * Taps mid-width at two-thirds of the world height, which leaves PLAY_STATE at 7, then draws
	 * two frames.
	 */
	private void toSeriesSelect() {
		host.tap(SuperGoalieDefense.World_W / 2, SuperGoalieDefense.World_H * 2 / 3);
		host.frames(2);
	}

	/**
	 * Series and event count from 1 while the arrays count from 0, so tapping series[0] and then
	 * seriesevents[0][0] leaves series 1 and event 1.
	 */
	private void toLoadOut() {
		toSeriesSelect();
		tapBox(League.series[0]);
		host.frames(1);
		tapBox(League.seriesevents[0][0]);
	}

	@Test
	public void titleOpensTheOptionsChangesTheTrackAndGoesOnToTheSeries() {
		String first = SuperGoalieDefense.currentSong;
		// A tap near the top-right corner changes the track while the music keeps playing; a frame
		// later the new name is among the words Host reads back.
		host.tap(SuperGoalieDefense.World_W - 10, 10);
		assertFalse(first.equals(SuperGoalieDefense.currentSong));
		assertTrue(SuperGoalieDefense.songsmanager.mp.isPlaying());
		host.frames(1);
		assertTrue(host.words().contains(SuperGoalieDefense.currentSong));

		host.tap(10, 10);
		assertTrue(OptionsDialog.dialogActive);
		OptionsDialog o = SuperGoalieDefense.optionsDialog;
		// The back box is given the height from backcoordY down to the dialog's bottom edge, so
		// the tap lands midway down that strip.
		tapBox(o.backcoordX, o.backcoordY, o.buttonWidth, o.dialogY + o.dialogHeight - o.backcoordY);
		assertFalse(OptionsDialog.dialogActive);

		toSeriesSelect();
		assertEquals(7, SuperGoalieDefense.PLAY_STATE);
	}

	@Test
	public void optionsSwitchTheSoundShowTheScoresAndOpenMoreGames() throws Exception {
		DataHelper.insertScores(20, "11");
		DataHelper.insertScores(50, "12");
		host.tap(10, 10);
		OptionsDialog o = SuperGoalieDefense.optionsDialog;
		// The SoundPool is read by reflection from OpenSLSoundPool's private field so
		// Robolectric's shadow can report whether the goal sound reached it.
		Field field = OpenSLSoundPool.class.getDeclaredField("pool");
		field.setAccessible(true);
		SoundPool pool = (SoundPool) field.get(SuperGoalieDefense.sounddirector.currentPool);

		// From volume 1, the first down tap mutes the effects and the second unmutes them; the
		// music buttons work the same way on the player.
		tapBox(o.sfxDOWNcoordX, o.sfxDOWNcoordY, o.buttonWidth, o.buttonHeight);
		SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_GOAL);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.goal));
		tapBox(o.sfxDOWNcoordX, o.sfxDOWNcoordY, o.buttonWidth, o.buttonHeight);
		SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_GOAL);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.goal));

		tapBox(o.musicDOWNcoordX, o.musicDOWNcoordY, o.buttonWidth, o.buttonHeight);
		assertFalse(SuperGoalieDefense.songsmanager.mp.isPlaying());
		tapBox(o.musicDOWNcoordX, o.musicDOWNcoordY, o.buttonWidth, o.buttonHeight);
		assertTrue(SuperGoalieDefense.songsmanager.mp.isPlaying());

		tapBox(o.leaderboardcoordX, o.leaderboardcoordY, o.buttonWidth, o.buttonHeight);
		// Scores 20 and 50 come back highest first, each after a comma.
		assertEquals(",50,20", ShadowToast.getTextOfLatestToast());

		tapBox(o.moregamescoordX, o.moregamescoordY, o.buttonWidth, o.buttonHeight);
		// More games starts a VIEW intent for the URL resource and leaves the options open.
		Intent intent = shadowOf(host.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(host.activity().getString(R.string.more_games_url), intent.getDataString());
		assertTrue(OptionsDialog.dialogActive);
	}

	@Test
	public void seriesOneIsOpenOnAFirstStartAndALockedSeriesOffersItsPrice() {
		toSeriesSelect();
		// Series 2 is locked on a first start, so its tap opens the buy dialog, which shows
		// 10000cr on its next frame.
		tapBox(League.series[1]);
		assertTrue(BuyDialog.dialogActive);
		host.frames(1);
		assertTrue(host.words().contains("10000cr"));
		host.back();
		assertFalse(BuyDialog.dialogActive);

		tapBox(League.series[0]);
		assertEquals(8, SuperGoalieDefense.PLAY_STATE);
		assertEquals(1, SuperGoalieDefense.series);
	}

	@Test
	public void eventSelectOpensTheLoadOutForAnOpenEventAndTheBuyDialogForALockedOne() {
		toSeriesSelect();
		tapBox(League.series[0]);
		host.frames(1);
		tapBox(League.seriesevents[0][1]);
		assertTrue(BuyDialog.dialogActive);
		tapBox(SuperGoalieDefense.buyDialog.cancelButtonX, SuperGoalieDefense.buyDialog.cancelButtonY,
				SuperGoalieDefense.buyDialog.buttonWidth, SuperGoalieDefense.buyDialog.buttonHeight);
		assertFalse(BuyDialog.dialogActive);

		tapBox(League.seriesevents[0][0]);
		assertTrue(SuperGoalieDefense.shipSelect.dialogActive);
		assertEquals(1, SuperGoalieDefense.event);
	}

	@Test
	public void buyingAnEventTakesTheCreditsAndOpensItAtOnceWhileCancelUnlocksNothing() {
		// With 600 credits, event 3's buy tap does nothing, and cancelling event 2 unlocks
		// nothing; buying event 2 leaves 100, so it costs 500, the same in memory and in dh.
		SuperGoalieDefense.credits = 600;
		toSeriesSelect();
		tapBox(League.series[0]);
		host.frames(1);
		BuyDialog b = SuperGoalieDefense.buyDialog;

		tapBox(League.seriesevents[0][2]);
		assertFalse(b.buyButtonActive);
		tapBox(b.buyButtonX, b.buyButtonY, b.buttonWidth, b.buttonHeight);
		assertTrue(BuyDialog.dialogActive);
		tapBox(b.cancelButtonX, b.cancelButtonY, b.buttonWidth, b.buttonHeight);

		tapBox(League.seriesevents[0][1]);
		tapBox(b.cancelButtonX, b.cancelButtonY, b.buttonWidth, b.buttonHeight);
		host.frames(1);
		assertFalse(League.seriesevents[0][1].open || League.seriesevents[0][1].available);

		tapBox(League.seriesevents[0][1]);
		tapBox(b.buyButtonX, b.buyButtonY, b.buttonWidth, b.buttonHeight);
		assertFalse(BuyDialog.dialogActive);
		assertEquals(100, SuperGoalieDefense.credits);
		assertEquals(100, SuperGoalieDefense.dh.getCurrentCredits());
		host.frames(1);
		// A frame later the event is open and its tap goes straight to the load-out.
		assertTrue(League.seriesevents[0][1].open);
		tapBox(League.seriesevents[0][1]);
		assertTrue(SuperGoalieDefense.shipSelect.dialogActive);
	}

	@Test
	public void loadOutBuysUpgradesOrStartsWithTheBaseOne() {
		// Two life-up steps cost 200, over the 150 credits, so buy is refused; after one step
		// down, buying leaves 50 credits, so a step costs 100, and gives ship life 4.
		SuperGoalieDefense.credits = 150;
		toLoadOut();
		host.frames(1);
		assertEquals(0, host.glFaults());
		ShipSelect s = SuperGoalieDefense.shipSelect;
		// The up and down buttons are a quarter of the main buttons' width and height.
		float w = s.buttonWidth / 4, h = s.buttonHeight / 4;
		tapBox(s.ShipLifeUPcoordX, s.ShipLifeUPcoordY, w, h);
		tapBox(s.ShipLifeUPcoordX, s.ShipLifeUPcoordY, w, h);
		assertEquals(200, s.creditPrice);
		tapBox(s.buyButtonX, s.buyButtonY, s.buttonWidth, s.buttonHeight);
		assertTrue(s.dialogActive);
		tapBox(s.ShipLifeDOWNcoordX, s.ShipLifeDOWNcoordY, w, h);
		tapBox(s.buyButtonX, s.buyButtonY, s.buttonWidth, s.buttonHeight);
		assertFalse(s.dialogActive);
		assertEquals(50, SuperGoalieDefense.credits);
		assertEquals(50, SuperGoalieDefense.dh.getCurrentCredits());
		assertEquals(4, s.shipLife);
		assertEquals(5, SuperGoalieDefense.PLAY_STATE);

		// Reopening the load-out and cancelling drops the unbought step: life is back to 3, and
		// credits, series and event are unchanged.
		host.back();
		tapBox(League.seriesevents[0][0]);
		tapBox(s.ShipLifeUPcoordX, s.ShipLifeUPcoordY, w, h);
		tapBox(s.cancelButtonX, s.cancelButtonY, s.buttonWidth, s.buttonHeight);
		assertEquals(3, s.shipLife);
		assertEquals(50, SuperGoalieDefense.credits);
		assertEquals(1, SuperGoalieDefense.series);
		assertEquals(1, SuperGoalieDefense.event);
	}

	@Test
	public void backClosesADialogElseStepsBackAScreen() {
		toLoadOut();
		ShipSelect s = SuperGoalieDefense.shipSelect;
		tapBox(s.ShipLifeUPcoordX, s.ShipLifeUPcoordY, s.buttonWidth / 4, s.buttonHeight / 4);
		// Back first closes the load-out and clears its price; later presses step from 8 to 7 to
		// 0, then finish the activity.
		host.back();
		assertFalse(s.dialogActive);
		assertEquals(0, s.creditPrice);
		assertEquals(8, SuperGoalieDefense.PLAY_STATE);
		host.back();
		assertEquals(7, SuperGoalieDefense.PLAY_STATE);
		host.back();
		assertEquals(0, SuperGoalieDefense.PLAY_STATE);
		host.back();
		assertTrue(host.activity().isFinishing());
	}
}
