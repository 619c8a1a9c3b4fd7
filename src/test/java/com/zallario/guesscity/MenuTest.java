/*
 * Checks the Menu screen: that the launcher intent opens it, that it shows the saved coins and
 * level, where its buttons lead, the quit dialog on Back, and sharing. The other screens' tests
 * also use launch and text, to reach Coins, Options and Start the way a user would, from Menu.
 */
package com.zallario.guesscity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Resolves the package's launcher intent rather than naming Menu directly, so the assert also
	 * checks the manifest. setup runs create, start and resume.
	 */
	static ActivityController<Menu> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zallario.guesscity");
		assertEquals(Menu.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Menu.class, intent).setup();
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherStartsMenuWithStartingCoinsAndRereadsOnResume() {
		ActivityController<Menu> controller = launch();
		Menu menu = controller.get();
		// With no saved progress, Menu shows 100 coins and level 1.
		assertEquals("100", text(menu, R.id.points));
		assertEquals("1", text(menu, R.id.level));

		Menu.setDefaults("Scores", "400", menu);
		Menu.setDefaults("Level", "3", menu);
		// Menu reads the defaults again on resume, not only on create.
		controller.pause().resume();
		assertEquals("400", text(menu, R.id.points));
		assertEquals("3", text(menu, R.id.level));
	}

	@Test
	public void buttonsOpenTheirScreensAndTheStore() {
		Menu menu = launch().get();
		int[] buttons = {R.id.start, R.id.options, R.id.rateapp};
		Class<?>[] screens = {Start.class, Options.class, Coins.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// screen its own click started.
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		menu.findViewById(R.id.moregames).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}

	private static AlertDialog pressBack(Menu menu) {
		// Both the down and the up event are sent, and the looper is idled, before the dialog is
		// looked up.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void backAsksBeforeQuitting() {
		Menu menu = launch().get();
		AlertDialog dialog = pressBack(menu);
		assertTrue(dialog.isShowing());
		assertFalse(menu.isFinishing());
		// The positive button keeps Menu open; only the negative one finishes it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		pressBack(menu).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void shareEndsInTheSuccessToast() {
		Menu menu = launch().get();
		menu.findViewById(R.id.vkButton).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		// The share goes out as a chooser wrapping an ACTION_SEND intent, whose text must contain
		// the menu's share message.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getString(R.string.menu_sharing)));
		assertEquals(menu.getString(R.string.success), ShadowToast.getTextOfLatestToast());
	}
}
