/*
 * Checks the menu rules under Robolectric: buy prices against credits, the load-out's limits,
 * charges and refunds, and which series and events League opens from stored unlocks. Each test
 * starts at the title screen, so it uses the static objects the Activity already built.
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
 * The rules the menus rest on: prices, the credits threshold, the load-out's limits and refunds,
 * and the unlocks League reads from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {

	@Before
	public void toTheTitle() {
		// Two frames take the game past loading, so the dialogs, ShipSelect and League exist.
		new Host().frames(2);
	}

	@Test
	public void buyDialogPricesSeriesAndEventsAndNeedsMoreCreditsThanThePrice() {
		BuyDialog b = SuperGoalieDefense.buyDialog;
		// Series 3 is not bought with 40000 credits but is with 40001, and a pair that cannot be
		// paid for is not marked available.
		b.setActiveBuy(3, 1, 40000);
		assertFalse(b.buyButtonActive);
		assertFalse(League.series[2].available);
		b.setActiveBuy(3, 1, 40001);
		assertTrue(b.buyButtonActive);
		assertTrue(League.series[2].available);

		b.setActiveBuy(3, 4, 7501);
		assertTrue(b.buyButtonActive);
		// Purchase leaves 1 of 7501 credits and stores the unlock for event 4 of series 3.
		SuperGoalieDefense.credits = 7501;
		b.purchase();
		assertEquals(1, SuperGoalieDefense.credits);
		assertEquals(",34", SuperGoalieDefense.dh.getLevel("34"));
		b.setActiveBuy(8, 8, 95999);
		assertFalse(b.buyButtonActive);
		b.setActiveBuy(8, 8, 96001);
		assertTrue(b.buyButtonActive);
	}

	@Test
	public void loadOutStopsAtItsLimitsAndRefundsEachStepTakenBack() {
		ShipSelect s = SuperGoalieDefense.shipSelect;
		s.Init();
		// Life stops at 3 going down and 5 going up, and those two steps cost 200.
		s.setShipLifeDOWN();
		assertEquals(3, s.shipLife);
		assertEquals(0, s.creditPrice);
		for (int i = 0; i < 5; i++)
			s.setShipLifeUP();
		assertEquals(5, s.shipLife);
		assertEquals(200, s.creditPrice);
		for (int i = 0; i < 5; i++)
			s.setBulletTypeUP();
		assertEquals(5, s.bulletType);
		assertEquals(3200, s.creditPrice);
		for (int i = 0; i < 20; i++)
			s.setBulletSpeedUP();
		assertEquals(200f, s.bulletSpeed, 0f);
		// Each step taken back lowers the price. Cancel then restores the base load-out (speed
		// 270, type 2) at no charge.
		s.setBulletTypeDOWN();
		s.setShipLifeDOWN();
		assertEquals(4, s.bulletType);
		assertEquals(2100 + 1400, s.creditPrice);
		s.Cancel();
		assertEquals(0, s.creditPrice);
		assertEquals(270f, s.bulletSpeed, 0f);
		assertEquals(2, s.bulletType);

		// At densities 1.5 and 2.625 a dp is not a whole number of pixels.
		SuperGoalieDefense.metricsdensityDpi = 240;
		s = new ShipSelect();
		s.Init();
		// One step up and two down end at the base size with nothing charged, so the refund equals
		// the charge despite fractional pixels.
		s.setBulletSizeUP();
		s.setBulletSizeDOWN();
		s.setBulletSizeDOWN();
		assertEquals(21, s.bulletSizeHeight);
		assertEquals(0, s.creditPrice);
		SuperGoalieDefense.metricsdensityDpi = 420;
		s = new ShipSelect();
		s.Init();
		for (int i = 0; i < 20; i++)
			s.setBulletSizeUP();
		assertEquals(1500, s.creditPrice);
	}

	@Test
	public void leagueOpensWhatTheDatabaseHolds() {
		League league = SuperGoalieDefense.league;
		// Unlocks "31" and "28" open series 3 and event 8 of series 2, yet series 2 stays closed;
		// series 1 event 1 is open with nothing stored.
		SuperGoalieDefense.dh.insertLevel("31");
		SuperGoalieDefense.dh.insertLevel("28");
		league.updateLeagueSeries();
		league.updateLeagueEvents(2);
		assertTrue(League.series[2].open);
		assertFalse(League.series[1].open);
		assertTrue(League.seriesevents[1][7].open);
		assertTrue(League.seriesevents[2][0].open);
		assertFalse(League.seriesevents[1][6].open);
		assertTrue(League.seriesevents[0][0].open);
		assertFalse(League.seriesevents[0][1].open);
	}
}
