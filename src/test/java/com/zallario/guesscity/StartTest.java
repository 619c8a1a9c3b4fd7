/*
 * Plays the Start screen, the guessing game, through Robolectric, with each test opening Start
 * from Menu. The helpers here drive it: letter finds an enabled letter button by its text, and
 * type presses a word's letters. solve types the whole answer and waits until the background draw
 * of the next city has finished, while dialog and ok read and accept the latest dialog. Progress
 * lives in the saved defaults that get and set reach through Menu. So setting NowCar before
 * opening picks the word, and a reopened Start restores the word and the placed letters from those
 * defaults.
 */
package com.zallario.guesscity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Answers a new game may start with; the first-city tests accept any of them.
	 */
	static final List<String> FIRST_POOL = Arrays.asList("PARIS", "ROME", "BERLIN", "TOKYO", "ABU_DHABI");

	static ActivityController<Start> open() {
		Menu menu = MenuTest.launch().get();
		menu.findViewById(R.id.start).performClick();
		return Robolectric.buildActivity(Start.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	/**
	 * Writes through the application context, so the value is in place before any activity opens.
	 */
	static void set(String key, String value) {
		Menu.setDefaults(key, value, RuntimeEnvironment.getApplication());
	}

	static String get(String key) {
		return Menu.getDefaults(key, RuntimeEnvironment.getApplication());
	}

	/**
	 * Answer slots are buttons with view ids from 1 up to the word's length.
	 */
	static Button slot(Start start, int i) {
		return (Button) start.findViewById(i);
	}

	/**
	 * Letter buttons have view ids from 26 on, one for each entry in Bukvy. Disabled buttons are
	 * skipped, so the same letter can be found again for a word that repeats it. null means no
	 * enabled button shows that text.
	 */
	static Button letter(Start start, String text) {
		for (int id = 26; id < 26 + start.Bukvy.length; id++) {
			Button but = (Button) start.findViewById(id);
			if (but.isEnabled() && but.getText().toString().equals(text)) {
				return but;
			}
		}
		return null;
	}

	static void type(Start start, List<String> letters) {
		for (String l : letters) {
			// Underscore slots are hidden and take no letter, so they are not typed.
			if (!l.equals("_")) {
				letter(start, l).performClick();
			}
		}
	}

	static void solve(Start start) {
		type(start, Arrays.asList(start.AnswerArray));
		// The next city is drawn on a thread of Start's; it resets the saved lists last.
		long end = System.currentTimeMillis() + 10000;
		while (!get("HideChars").equals("1") && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		assertEquals("1", get("HideChars"));
	}

	/**
	 * Idles the main looper first, so that a dialog posted by a click is already showing.
	 */
	static AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void ok() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static String text(Start start, int id) {
		return ((TextView) start.findViewById(id)).getText().toString();
	}

	static int visibility(Start start, int id) {
		return start.findViewById(id).getVisibility();
	}

	static String sharedText(Start start, int button) {
		start.findViewById(button).performClick();
		// The share arrives wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent
		// carrying the text.
		Intent send = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void freshStartDrawsAnUnseenFirstCity() {
		Start start = open().get();
		String word = start.Answer;
		assertTrue(word, FIRST_POOL.contains(word));
		// NowCar keeps the current word in lower case, and Deprecated lists the ids of cities
		// already drawn.
		assertEquals(word.toLowerCase(Locale.ROOT), get("NowCar"));
		assertEquals(start.city[0], get("Deprecated"));
		// imgCity is the picture's resource name, and the picture view's background must come from
		// that raw resource.
		int picture = start.getResources().getIdentifier(start.imgCity, "raw", start.getPackageName());
		assertEquals(picture, shadowOf(start.findViewById(R.id.carlogo).getBackground()).getCreatedFromResId());

		int slots = ((LinearLayout) start.findViewById(R.id.answer)).getChildCount()
				+ ((LinearLayout) start.findViewById(R.id.dopanswer)).getChildCount();
		assertEquals(word.length(), slots);
		// Fourteen letter buttons, seven in each row.
		assertEquals(7, ((LinearLayout) start.findViewById(R.id.chars1)).getChildCount());
		assertEquals(7, ((LinearLayout) start.findViewById(R.id.chars2)).getChildCount());
		List<String> pool = new ArrayList<>(Arrays.asList(start.Bukvy));
		for (String l : start.AnswerArray) {
			// remove takes out one copy per letter, so a letter the word uses twice must be in the
			// pool twice.
			assertTrue(l, l.equals("_") || pool.remove(l));
		}
	}

	@Test
	public void longNameWithUnderscoreTakesTwoRows() {
		set("NowCar", "abu_dhabi");
		Start start = open().get();
		assertEquals("ABU_DHABI", start.Answer);
		// ABU_DHABI has nine characters: four go in the first row and five in the second.
		assertEquals(4, ((LinearLayout) start.findViewById(R.id.answer)).getChildCount());
		assertEquals(5, ((LinearLayout) start.findViewById(R.id.dopanswer)).getChildCount());
		// Slot 4 holds the underscore and is hidden.
		assertEquals(View.GONE, slot(start, 4).getVisibility());
		assertEquals(View.VISIBLE, visibility(start, R.id.enter));
	}

	@Test
	public void rightLettersSolveTheWordAndWrongOnesDont() {
		set("NowCar", "paris");
		Start start = open().get();
		// PARIS typed backwards fills every slot but doesn't solve the word, so the result panel
		// stays hidden and no coins are added.
		type(start, Arrays.asList("S", "I", "R", "A", "P"));
		assertEquals(View.GONE, visibility(start, R.id.layoutn));
		assertEquals("100", get("Scores"));

		// Clicking a filled slot empties it and gives its letter back to the pool.
		slot(start, 1).performClick();
		assertEquals("", slot(start, 1).getText().toString());
		assertTrue(letter(start, "S").isEnabled());
		for (int i = 2; i <= 5; i++) {
			slot(start, i).performClick();
		}

		solve(start);
		assertEquals(View.VISIBLE, visibility(start, R.id.layoutn));
		// Solving adds 15 coins and moves to level 2, and the saved letter, answer and hint lists
		// go back to "1".
		assertEquals("115", get("Scores"));
		assertEquals("2", get("Level"));
		assertEquals("2", text(start, R.id.leveln));
		assertEquals("Country: France", text(start, R.id.country));
		assertEquals("Population: 2102650", text(start, R.id.population));
		assertEquals("Area, km²: 105.4", text(start, R.id.square));
		assertEquals("1", get("Bukvy"));
		assertEquals("1", get("Answer"));
		assertEquals("1", get("HintsChars"));
	}

	@Test
	public void reopeningRestoresTheWordAndPlacedLetters() {
		ActivityController<Start> first = open();
		Start start = first.get();
		String word = start.Answer;
		String[] pool = start.Bukvy.clone();
		type(start, Arrays.asList(start.AnswerArray[0], start.AnswerArray[1]));
		// Destroying the activity leaves only the saved defaults to restore from.
		first.pause().stop().destroy();

		Start again = open().get();
		assertEquals(word, again.Answer);
		assertEquals(Arrays.asList(pool), Arrays.asList(again.Bukvy));
		// The two typed letters come back in slots 1 and 2, and slot 3 is still empty.
		assertEquals(word.substring(0, 2), slot(again, 1).getText().toString() + slot(again, 2).getText());
		assertEquals("", slot(again, 3).getText().toString());
		int spent = 0;
		for (int id = 26; id < 40; id++) {
			Button but = (Button) again.findViewById(id);
			if (!but.isEnabled()) {
				// A spent letter button is disabled and shows "1" instead of its letter.
				assertEquals("1", but.getText().toString());
				spent++;
			}
		}
		assertEquals(2, spent);
	}

	@Test
	public void hintOneOpensALockedLetterOrAsksForCoins() {
		Start start = open().get();
		start.findViewById(R.id.hint1).performClick();
		assertEquals(start.getString(R.string.hint_one), message(dialog()));
		ok();
		// Hint one costs 30 coins, taking 100 to 70. It locks exactly one slot, which shows its
		// right letter on the hint background.
		assertEquals("70", get("Scores"));
		int locked = 0;
		for (int i = 1; i <= start.Answer.length(); i++) {
			Button slot = slot(start, i);
			if (!slot.isEnabled()) {
				assertEquals(start.AnswerArray[i - 1], slot.getText().toString());
				assertEquals(R.drawable.bg_hint, shadowOf(slot.getBackground()).getCreatedFromResId());
				locked++;
			}
		}
		assertEquals(1, locked);

		set("Scores", "20");
		// With 20 coins, less than the 30 that hint one costs, the dialog says there isn't enough
		// money and offers only OK. Nothing is spent and nothing is opened.
		Start poor = open().get();
		String answer = get("Answer");
		poor.findViewById(R.id.hint1).performClick();
		AlertDialog dialog = dialog();
		assertEquals(poor.getString(R.string.no_money), message(dialog));
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		ok();
		assertEquals("20", get("Scores"));
		assertEquals(answer, get("Answer"));
	}

	@Test
	public void hintTwoHidesWrongLettersOncePerWord() {
		Start start = open().get();
		start.findViewById(R.id.hint2).performClick();
		assertEquals(start.getString(R.string.hint_two), message(dialog()));
		ok();
		// Hint two costs 50, and afterwards exactly the letters of the word stay enabled.
		assertEquals("50", get("Scores"));
		List<String> word = Arrays.asList(start.AnswerArray);
		for (int id = 26; id < 40; id++) {
			Button but = (Button) start.findViewById(id);
			assertEquals(but.isEnabled(), word.contains(but.getText().toString()));
		}

		// A second use on the same word is refused without any charge.
		start.findViewById(R.id.hint2).performClick();
		assertEquals(start.getString(R.string.hint_used), message(dialog()));
		ok();
		assertEquals("50", get("Scores"));
	}

	@Test
	public void hintsFourFiveSixShowFactsChargeOnceAndToggle() {
		set("NowCar", "paris");
		Start start = open().get();
		int[] hints = {R.id.hint4, R.id.hint5, R.id.hint6};
		int[] panels = {R.id.layouthint4, R.id.layouthint5, R.id.layouthint6};
		int[] texts = {R.id.text_hint_4, R.id.text_hint_5, R.id.text_hint_6};
		String[] facts = {"France", "Europe", "2102650"};
		// Hint four costs 50, and hints five and six 15 each, so the coins go from 100 to 50, 35
		// and then 20.
		String[] scores = {"50", "35", "20"};
		for (int i = 0; i < 3; i++) {
			start.findViewById(hints[i]).performClick();
			ok();
			assertEquals(facts[i], text(start, texts[i]));
			assertEquals(View.VISIBLE, visibility(start, panels[i]));
			assertEquals(scores[i], get("Scores"));

			AlertDialog paid = dialog();
			start.findViewById(hints[i]).performClick();
			// Once a hint is paid for, clicking it opens no new dialog; each click only hides or
			// shows its panel.
			assertSame(paid, dialog());
			assertEquals(View.GONE, visibility(start, panels[i]));
			start.findViewById(hints[i]).performClick();
			assertEquals(View.VISIBLE, visibility(start, panels[i]));
			assertEquals(scores[i], get("Scores"));
		}
	}

	@Test
	public void nextBuildsAnotherUnseenCityAndTheDrawStartsOverWhenAllWereSeen() {
		Start start = open().get();
		String firstId = start.city[0];
		String word = start.Answer;
		solve(start);
		start.findViewById(R.id.next).performClick();
		// next draws another word, hides the result panel and appends the new city id to
		// Deprecated after a comma.
		assertNotEquals(word, start.Answer);
		assertEquals(View.GONE, visibility(start, R.id.layoutn));
		assertEquals(firstId + ", " + start.city[0], get("Deprecated"));
		int slots = ((LinearLayout) start.findViewById(R.id.answer)).getChildCount()
				+ ((LinearLayout) start.findViewById(R.id.dopanswer)).getChildCount();
		assertEquals(start.Answer.length(), slots);
		assertEquals(14, ((LinearLayout) start.findViewById(R.id.chars1)).getChildCount()
				+ ((LinearLayout) start.findViewById(R.id.chars2)).getChildCount());

		set("Deprecated", "1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15");
		set("NowCar", "1");
		// With fifteen ids listed as seen and NowCar set to "1", as a reset leaves it, the draw
		// starts over and Deprecated holds just the new id.
		Start over = open().get();
		assertEquals(over.city[0], get("Deprecated"));
	}

	@Test
	public void geoOpensTheMapAndThePictureZooms() {
		set("NowCar", "paris");
		Start start = open().get();
		start.findViewById(R.id.carlogo).performClick();
		View zoomed = start.findViewById(R.id.expanded_image);
		assertEquals(View.VISIBLE, zoomed.getVisibility());
		// Advances the looper clock by a second, so timed work started by the click can finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		zoomed.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, zoomed.getVisibility());

		solve(start);
		// The map button opens a view intent whose query holds Paris's coordinates and its name.
		start.findViewById(R.id.geo).performClick();
		Intent map = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertTrue(map.getDataString(), map.getDataString().contains("q=48.8566,2.3522(PARIS)"));
	}

	@Test
	public void russianLocalePlaysInRussianAndALocaleChangeClosesStart() {
		Locale before = Locale.getDefault();
		try {
			// The default locale picks the language, giving Russian letters from CHARSRU and a
			// Cyrillic answer.
			Locale.setDefault(new Locale("ru"));
			ActivityController<Start> controller = open();
			Start start = controller.get();
			String russian = String.join("", Start.CHARSRU);
			for (String l : start.Bukvy) {
				assertTrue(l, russian.contains(l));
			}
			assertTrue(start.Answer, start.Answer.matches("[А-ЯЁ_]+"));
			assertEquals(start.Answer.toLowerCase(new Locale("ru")), get("NowCar"));

			Locale.setDefault(Locale.ENGLISH);
			// A locale change seen on resume finishes Start.
			controller.pause().resume();
			assertTrue(start.isFinishing());

			// The next English word is padded from the Latin alphabet only.
			for (String l : open().get().Bukvy) {
				assertTrue(l, l.matches("[A-Z_]"));
			}
		} finally {
			// Restores the locale so that later tests run in the language they expect.
			Locale.setDefault(before);
		}
	}

	@Test
	public void shareButtonsSendTheHintAndTheSolvedMessage() {
		set("NowCar", "rome");
		Start start = open().get();
		String[] pool = start.Bukvy.clone();
		// Hint three shows its panel, and that panel's share button then posts the word's length
		// (4 for ROME) and the letter pool in order.
		start.findViewById(R.id.hint3).performClick();
		assertEquals(View.VISIBLE, visibility(start, R.id.layouthint3));
		String hint = sharedText(start, R.id.vkButton2);
		assertTrue(hint, hint.startsWith(start.getString(R.string.hint_three_one) + "4 "
				+ start.getString(R.string.hint_three_two) + " " + start.getString(R.string.hint_three_three)
				+ " " + String.join(" ", pool)));
		assertEquals(start.getString(R.string.success), ShadowToast.getTextOfLatestToast());

		solve(start);
		// Once the word is solved, the result panel's share names the answer.
		String solved = sharedText(start, R.id.fbBut);
		assertTrue(solved, solved.startsWith(start.getString(R.string.layoutn_one_sharing) + " ROME "
				+ start.getString(R.string.layoutn_two_sharing)));
	}
}
