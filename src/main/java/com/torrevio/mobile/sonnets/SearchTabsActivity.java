/*
 * Tab host pairing an index tab with a search tab. The fragment and label arrays are matched by
 * position, so both must keep the same length and order.
 */
package com.torrevio.mobile.sonnets;

import android.support.v4.app.Fragment;

import com.torrevio.mobile.activities.FragmentTabsActivity;
import com.torrevio.mobile.fragments.SearchFragment;

public class SearchTabsActivity extends FragmentTabsActivity {
	@Override
	protected Class<? extends Fragment>[] getFragments() {
		return new Class[] { IndexByNameFragment.class, SearchFragment.class };
	}

	@Override
	protected int[] getLabels() {
		return new int[] { R.string.show_index, R.string.show_search };
	}
}
