/*
 * Home screen base that shows the home layout and starts other screens by intent action. It
 * prefixes an Action's name with the package namespace and limits resolution to this app.
 */
package com.torrevio.mobile.strict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.R;

public abstract class StrictHomeActivity extends Activity {
	protected abstract Action[] getMenuActions();

	protected abstract int[] getMenuViews();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
	}

	public void startActivity(Action action) {
		// For example, SEARCH becomes action com.torrevio.mobile.SEARCH. setPackage keeps
		// resolution inside this package.
		startActivity(new Intent("com.torrevio.mobile." + action.name()).setPackage(getPackageName()));
	}
}
