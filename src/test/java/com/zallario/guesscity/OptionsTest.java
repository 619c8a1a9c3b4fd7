/*
 * Tests the Options screen, opened from Menu's options button: the vibration switch and the full
 * reset. Both read and write the same saved defaults as the other screens, through StartTest's get
 * and set. That is how the reset test can check the result on Menu and Start.
 */
package com.zallario.guesscity;

import static com.zallario.guesscity.StartTest.get;
import static com.zallario.guesscity.StartTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	static Options open() {
		Menu menu = MenuTest.launch().get();
		menu.findViewById(R.id.options).performClick();
		return Robolectric.buildActivity(Options.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	/**
	 * Opens the reset dialog, checks its message and presses the given button. It then idles the
	 * looper so the click's work runs before the caller asserts.
	 */
	static void pressReset(Options options, int button) {
		options.findViewById(R.id.fullreset).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(options.getString(R.string.resetgamedialog), shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void vibrationSwitchesOffAndOn() {
		Options options = open();
		View von = options.findViewById(R.id.von);
		View vof = options.findViewById(R.id.vof);
		assertEquals(View.VISIBLE, von.getVisibility());
		assertEquals(View.GONE, vof.getVisibility());

		von.performClick();
		assertEquals(View.GONE, von.getVisibility());
		assertEquals(View.VISIBLE, vof.getVisibility());
		assertEquals("0", get("Vibration"));
		// A new Options screen reads the saved "0" and starts with von hidden.
		assertEquals(View.GONE, open().findViewById(R.id.von).getVisibility());

		vof.performClick();
		assertEquals(View.VISIBLE, von.getVisibility());
		assertEquals(View.GONE, vof.getVisibility());
		assertEquals("1", get("Vibration"));
		ShadowVibrator vibrator = shadowOf((android.os.Vibrator) options.getSystemService(Options.VIBRATOR_SERVICE));
		// Turning vibration back on buzzes the device for 500 ms.
		assertEquals(500, vibrator.getMilliseconds());
	}

	@Test
	public void resetAsksFirstAndClearsProgressButVibration() {
		// Key and value pairs are laid out flat, which is why the loops step by two.
		String[] kept = {"Scores", "400", "Level", "5", "RateApp", "0", "FbBonus", "0", "TwiBonus", "0",
				"VkBonus", "0", "Deprecated", "3, 7", "NowCar", "berlin", "Vibration", "0"};
		for (int i = 0; i < kept.length; i += 2) {
			set(kept[i], kept[i + 1]);
		}
		Options options = open();
		// The positive button of the reset dialog cancels, so every value stays as it was set.
		pressReset(options, DialogInterface.BUTTON_POSITIVE);
		for (int i = 0; i < kept.length; i += 2) {
			assertEquals(kept[i + 1], get(kept[i]));
		}

		// The negative button resets: the listed keys become "1", the seen list becomes empty and
		// the vibration setting is kept.
		pressReset(options, DialogInterface.BUTTON_NEGATIVE);
		for (String key : new String[] {"Scores", "Level", "RateApp", "FbBonus", "TwiBonus", "VkBonus", "NowCar"}) {
			assertEquals(key, "1", get(key));
		}
		assertEquals("", get("Deprecated"));
		assertEquals("0", get("Vibration"));
		Menu menu = MenuTest.launch().get();
		// Menu still shows 100 coins and level 1, although Scores is now saved as "1".
		assertEquals("100", MenuTest.text(menu, R.id.points));
		assertEquals("1", MenuTest.text(menu, R.id.level));

		Start start = StartTest.open().get();
		// After a reset, Start draws from the first pool again, and the seen list holds only that
		// city.
		assertTrue(start.Answer, StartTest.FIRST_POOL.contains(start.Answer));
		assertEquals(start.city[0], get("Deprecated"));
	}
}
