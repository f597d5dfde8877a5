/*
 * Drives the app under Robolectric along a user's path: splash, novel list, chapter list, chapter
 * page and their option menus. Start.launch opens the launcher activity, wait advances the main
 * looper's clock so the splash timer fires, next takes the intent an activity started, and
 * Start.open builds the screen it names. Menus are built on a RoboMenu and their items are picked
 * by title.
 */
package com.renritia.romantichistoricalnovels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NovelReaderTest {

	/**
	 * Runs every main-looper task that falls due within the next millis of fake time, such as a
	 * delayed post from the splash.
	 */
	private static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Removes and returns the oldest intent the activity has started, or null once none remain, so
	 * each start is checked only once.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Activity novels() throws Exception {
		Activity splash = Start.launch();
		// 2500 ms clears the splash timer, which the first test places after 2400 ms and no later
		// than 2500 ms.
		wait(2500);
		return Start.open(next(splash));
	}

	/**
	 * Clicks the row at position, with the same value as its id, which runs the list's click
	 * listener at once; then opens the activity that listener started.
	 */
	private static Activity tap(Activity activity, int position) throws Exception {
		((ListView) activity.findViewById(R.id.list)).performItemClick(null, position, position);
		return Start.open(next(activity));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds each row afresh from the adapter rather than reading the list's children, so every
	 * row is read whether or not the list has laid it out.
	 */
	private static List<String> rows(Activity activity, int field) {
		ListView list = activity.findViewById(R.id.list);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView view = list.getAdapter().getView(i, null, list).findViewById(field);
			texts.add(view.getText().toString());
		}
		return texts;
	}

	private static List<String> titles(Menu menu) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle().toString());
		}
		return titles;
	}

	/**
	 * onCreateOptionsMenu must return true, or Android would not show the menu.
	 */
	private static Menu menu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	/**
	 * Returns the intent the chosen item started, or null if it started none, as with Settings.
	 */
	private static Intent select(Activity activity, Menu menu, String title) {
		assertTrue(activity.onOptionsItemSelected(menu.getItem(titles(menu).indexOf(title))));
		return next(activity);
	}

	/**
	 * Share app must start a chooser wrapping an HTML send whose text names the app's store id,
	 * and Other Apps must start a market search; the final null shows these two picks started
	 * nothing else.
	 */
	private static void assertShareAndOtherApps(Activity activity, Menu menu) {
		Intent chooser = select(activity, menu, "Share app");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/html", send.getType());
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("details?id=com.renritia.romantichistoricalnovels"));
		Intent search = select(activity, menu, "Other Apps");
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("market://search?q=pub%3ASample%20Publisher", search.getDataString());
		assertNull(next(activity));
	}

	@Test
	public void splashOpensNovelListAfterItsTimer() throws Exception {
		Activity splash = Start.launch();
		TextView welcome = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), welcome.getText().toString());
		// Nothing has started at 2400 ms but something has by 2500 ms, so the splash delay lies in
		// that span.
		wait(2400);
		assertNull(next(splash));
		wait(100);
		assertEquals(SecondWelcome.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// A second splash, left with back and destroyed before its timer fires, must not start the
		// list afterwards.
		ActivityController<WelcomeScreen> left = Robolectric.buildActivity(WelcomeScreen.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		wait(2500);
		assertNull(next(left.get()));
	}

	@Test
	public void novelListOpensTheTappedNovel() throws Exception {
		Activity novels = novels();
		assertEquals(Arrays.asList("Bleak House", "Ivanhoe"), rows(novels, android.R.id.text1));
		Activity chapters = tap(novels, 1);
		assertTrue(chapters instanceof StoryListActivity);
		assertEquals("Ivanhoe", chapters.getIntent().getStringExtra("count"));
	}

	@Test
	public void chapterListShowsEachEntryInFileOrder() throws Exception {
		Activity ivanhoe = tap(novels(), 1);
		assertEquals("Ivanhoe", text(ivanhoe, R.id.title));
		assertEquals(Arrays.asList("Chapter 1: The Forest Road", "Chapter 2: The Tournament",
				"Chapter 3: The Castle"), rows(ivanhoe, R.id.txt_title1));
		assertEquals(Arrays.asList("Travellers meet at dusk", "A stranger wins the lists",
				"Prisoners in the tower"), rows(ivanhoe, R.id.txt_title2));

		assertEquals(Arrays.asList("Chapter 1: In Fog", "Chapter 2: A New Home", "Chapter 3: The Lady",
				"Chapter 4: The End of the Case"), rows(tap(novels(), 0), R.id.txt_title1));

		// A novel name with no matching text gives an empty list rather than a failure.
		Activity missing = Start.open(new Intent(RuntimeEnvironment.getApplication(), StoryListActivity.class)
				.putExtra("count", "No Such Novel"));
		assertEquals(0, ((ListView) missing.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void tappedChapterOpensItsOwnPage() throws Exception {
		Activity page = tap(tap(novels(), 1), 1);
		assertTrue(page instanceof StoryPageActivity);
		assertEquals("Chapter 2: The Tournament", text(page, R.id.storyTitle));
		assertTrue(text(page, R.id.story).startsWith("A knight with no name"));
	}

	@Test
	public void backFinishesChapterListAndPage() throws Exception {
		Activity chapters = tap(novels(), 0);
		Activity page = tap(chapters, 0);
		chapters.findViewById(R.id.btn_back).performClick();
		page.findViewById(R.id.btn_back).performClick();
		assertTrue(chapters.isFinishing());
		assertTrue(page.isFinishing());
	}

	@Test
	public void menusShareSearchAndTellOfSettings() throws Exception {
		Activity chapters = tap(novels(), 0);
		Menu listMenu = menu(chapters);
		assertEquals(Arrays.asList("Share app", "Settings", "Other Apps"), titles(listMenu));
		assertShareAndOtherApps(chapters, listMenu);
		// Settings starts no activity and only shows a toast.
		assertNull(select(chapters, listMenu, "Settings"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Stay tuned."));

		Activity page = tap(chapters, 0);
		Menu pageMenu = menu(page);
		assertEquals(Arrays.asList("Share app", "Other Apps"), titles(pageMenu));
		assertShareAndOtherApps(page, pageMenu);
	}
}
