/*
 * Activity base that builds its tab host in code. It adds one tab per fragment class from
 * getFragments, labelled by the string resource at the same index of getLabels. Each tab's
 * fragment goes into the container with id tabs.
 */
package com.torrevio.mobile.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.torrevio.mobile.R;

public abstract class FragmentTabsActivity extends FragmentActivity {
	protected abstract Class<? extends Fragment>[] getFragments();

	protected abstract int[] getLabels();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentTabHost host = new FragmentTabHost(this);
		// setup must come before addTab.
		host.setup(this, getSupportFragmentManager(), R.id.tabs);
		// getLabels must be at least as long as getFragments, or the label lookup throws. Each
		// label serves as both the tab's tag and its indicator.
		for(int i = 0; i < getFragments().length; i++) {
			String label = getString(getLabels()[i]);
			host.addTab(host.newTabSpec(label).setIndicator(label), getFragments()[i], null);
		}
		setContentView(host);
	}
}
