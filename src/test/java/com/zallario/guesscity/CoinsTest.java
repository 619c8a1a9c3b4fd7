/*
 * Drives the Coins screen through Robolectric against a local GameServer that each test starts
 * fresh, so no bonus day carries over from one test to the next. Coins' http requests reach that
 * server through the JVM proxy properties, which are set before each test and cleared after it.
 * Each test opens Coins from Menu's rateapp button and waits until the connection check has either
 * enabled the day bonus or shown a dialog. It then presses bonus buttons and reads the coin count
 * and flags back from the saved defaults.
 */
package com.zallario.guesscity;

import static com.zallario.guesscity.StartTest.get;
import static com.zallario.guesscity.StartTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.zallario.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
	private GameServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, and getPort reports the one it got.
		server = new GameServer(0);
		useProxyPort(server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the properties keeps the proxy settings from outliving this test.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	// Coins asks the server on background threads; their answers come back on the main looper.
	private static void waitFor(BooleanSupplier done) {
		// Gives the background requests ten seconds; if the condition still isn't met, the final
		// assert fails the test instead of letting it hang.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		assertTrue(done.getAsBoolean());
	}

	private static ActivityController<Coins> open() {
		Menu menu = MenuTest.launch().get();
		menu.findViewById(R.id.rateapp).performClick();
		ActivityController<Coins> controller =
				Robolectric.buildActivity(Coins.class, shadowOf(menu).getNextStartedActivity()).setup();
		// A reached server enables the day bonus, while a failed check shows the connection dialog
		// instead, so either outcome ends the wait.
		waitFor(() -> controller.get().daybonus.isEnabled() || ShadowAlertDialog.getLatestDialog() != null);
		return controller;
	}

	@Test
	public void connectionCheckEnablesTheDayBonusAndUnclaimedBonuses() {
		set("FbBonus", "0");
		Coins coins = open().get();
		assertTrue(coins.daybonus.isEnabled());
		assertTrue(coins.rateapp.isEnabled());
		// FbBonus was saved as "0" before opening, which marks that share bonus as already taken.
		assertFalse(coins.fbbonus.isEnabled());
		assertTrue(coins.twibonus.isEnabled());
		assertTrue(coins.vkbonus.isEnabled());
	}

	@Test
	public void withoutTheServerTheConnectionDialogClosesCoins() throws Exception {
		// Binding a socket on port 0 and then closing it gives a port where no server answers, so
		// Coins' requests fail.
		try (ServerSocket free = new ServerSocket(0)) {
			useProxyPort(free.getLocalPort());
		}
		Coins coins = open().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(coins.getString(R.string.internet_connection), shadowOf(dialog).getMessage().toString());
		assertFalse(coins.daybonus.isEnabled() || coins.rateapp.isEnabled() || coins.fbbonus.isEnabled()
				|| coins.twibonus.isEnabled() || coins.vkbonus.isEnabled());
		// The dialog's positive button closes Coins.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(coins.isFinishing());
	}

	@Test
	public void rateAddsThreeHundredOnceAndAsksTheStore() {
		ActivityController<Coins> controller = open();
		Coins coins = controller.get();
		coins.rateapp.performClick();
		// Starting coins are 100, so the rating bonus of 300 gives 400.
		assertEquals("400", get("Scores"));
		Intent store = shadowOf(coins).getNextStartedActivity();
		assertEquals("market://details?id=com.zallario.guesscity", store.getDataString());

		// Pausing and resuming runs the server checks again; the rate button stays off because the
		// rating was saved.
		controller.pause().resume();
		waitFor(() -> coins.daybonus.isEnabled());
		assertFalse(coins.rateapp.isEnabled());
	}

	@Test
	public void eachShareBonusAddsTwoHundredOnce() {
		Coins coins = open().get();
		String[] flags = {"FbBonus", "TwiBonus", "VkBonus"};
		Button[] buttons = {coins.fbbonus, coins.twibonus, coins.vkbonus};
		for (int i = 0; i < flags.length; i++) {
			buttons[i].performClick();
			// Coins start at 100 and each share adds 200, giving 300 after the first, then 500,
			// then 700.
			assertEquals(String.valueOf(300 + 200 * i), get("Scores"));
			assertEquals("+200 " + coins.getString(R.string.coins), ShadowToast.getTextOfLatestToast());
			assertFalse(buttons[i].isEnabled());
			assertEquals("0", get(flags[i]));
		}
		// A fresh Coins screen reads the three saved "0" flags and leaves every share button off.
		Coins again = open().get();
		assertFalse(again.fbbonus.isEnabled() || again.twibonus.isEnabled() || again.vkbonus.isEnabled());
	}

	@Test
	public void dailyBonusOncePerDay() {
		Coins coins = open().get();
		coins.daybonus.performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("+100 " + coins.getString(R.string.coins), ShadowToast.getTextOfLatestToast());
		// 100 starting coins plus the 100 day bonus.
		assertEquals("200", get("Scores"));

		ShadowToast.reset();
		// The server answers the same device's second request on the same UTC day with the time
		// left, in the "in X h Y min" form. Coins shows that as a toast and adds nothing.
		coins.daybonus.performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(),
				ShadowToast.getTextOfLatestToast().matches(coins.getString(R.string.dbonus) + " in \\d+ h \\d+ min"));
		assertEquals("200", get("Scores"));
	}
}
