/*
 * Index list with a single-line query box as a non-selectable header. Any editor action reruns
 * show with the typed text across the search fields.
 */
package com.torrevio.mobile.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class SearchFragment extends IndexFragment implements TextView.OnEditorActionListener {
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		EditText query = new EditText(getActivity());
		query.setId(android.R.id.edit);
		query.setSingleLine();
		query.setOnEditorActionListener(this);
		// Added before super.onActivityCreated, which fills the list and sets its adapter.
		getListView().addHeaderView(query, null, false);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		show(view.getText().toString(), getCoreApplication().getSearchFields());
		// Returns true for every action id, so each editor action is consumed and searches.
		return true;
	}
}
