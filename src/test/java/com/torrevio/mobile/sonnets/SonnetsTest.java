/*
 * Robolectric tests that start from the Home activity, follow its SEARCH entry into
 * SearchTabsActivity, and drive the index and search tabs. Helpers select a tab and return its
 * list, tap a row and return the dialog's view, and poll until main-looper work such as media
 * loading finishes. Tests check list order and labels, case-insensitive search, the share intent,
 * and playback with a failing recording.
 */
package com.torrevio.mobile.sonnets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SonnetsTest {
	private SearchTabsActivity tabs;

	@Before
	public void open() {
		Home home = Robolectric.setupActivity(Home.class);
		// Clicks the menu view tagged SEARCH. The intent it starts is then resolved to check that
		// it targets SearchTabsActivity.
		home.findViewById(android.R.id.content).findViewWithTag("SEARCH").performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchTabsActivity.class.getName(),
				home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		// The tabs activity is built from that same intent and taken through setup.
		tabs = Robolectric.buildActivity(SearchTabsActivity.class, intent).setup().get();
	}

	private ListView list(int tab) {
		((TabHost) tabs.findViewById(android.R.id.tabs).getParent().getParent()).setCurrentTab(tab);
		// Switching tabs on the host, the TabWidget's grandparent, queues a fragment transaction
		// that idling the looper runs.
		ShadowLooper.idleMainLooper();
		// The fragment in the tabs container is the selected tab's list.
		return ((ListFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.tabs)).getListView();
	}

	private static View tap(ListView list, int position) {
		// Positions count header rows, so on the search tab position 1 is the first result.
		list.performItemClick(null, position, position);
		// Returns the card dialog's root view, so tests can find its views by tag or id.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static void await(BooleanSupplier done) throws Exception {
		// Polls up to 100 times at 50 ms (about five seconds), running queued main-looper tasks
		// such as AsyncTask callbacks.
		for(int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		// Fails if the condition still does not hold after polling.
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void indexListsByNumberAndTapShowsCard() {
		ListView list = list(0);
		// Index rows show a label other than the name field. Tapping position 2 opens the third
		// sonnet's card.
		assertEquals("I. A summer night is brief,", list.getItemAtPosition(0));
		assertEquals("II. The river keeps no rain,", list.getItemAtPosition(1));
		assertEquals("Sonnet III", ((TextView) tap(list, 2).findViewWithTag("name")).getText());
	}

	@Test
	public void searchFindsTextIgnoringCase() {
		ListView list = list(1);
		TextView query = list.findViewById(android.R.id.edit);
		query.setText("NIGHT");
		query.onEditorAction(0);
		// The count includes the query header, so this means two results.
		assertEquals(3, list.getCount());
		// Search rows show the name, and position 1 is the first result after the header.
		assertEquals("Sonnet I", list.getItemAtPosition(1));
		assertEquals("Sonnet III", ((TextView) tap(list, 2).findViewWithTag("name")).getText());
	}

	@Test
	public void shareSendsNameAndText() {
		tap(list(0), 1).findViewById(R.id.share).performClick();
		// The started intent is the chooser, and the send intent is its EXTRA_INTENT.
		Intent send = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The name and the opening line must each appear on their own line.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\nSonnet II\nThe river keeps no rain,\nYet"));
	}

	@Test
	public void playPausesAndMissingRecordingFails() throws Exception {
		// Any data source is treated as playable media, so playback can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		View card = tap(list(0), 0);
		View play = card.findViewById(R.id.play), pause = card.findViewById(R.id.pause);
		play.performClick();
		await(() -> pause.getVisibility() == View.VISIBLE);
		pause.performClick();
		assertEquals(View.VISIBLE, play.getVisibility());
		// Kept to detect when a later play sets a different tag on the pause view.
		Object released = pause.getTag();
		// Playing from a fresh card for the same row, then from the first card, must change the
		// pause view's tag.
		tap(list(0), 0).findViewById(R.id.play).performClick();
		play.performClick();
		await(() -> pause.getTag() != released);
		// The third row has no recording, so playing it must end in the failure toast.
		tap(list(0), 2).findViewById(R.id.play).performClick();
		await(() -> "Failed to load audio.".equals(ShadowToast.getTextOfLatestToast()));
	}
}
