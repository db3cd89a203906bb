/*
 * List fragment that shows one label per element and opens a card dialog for a tapped row. show
 * queries the DataSource and keeps the result in elements, whose order matches the adapter rows,
 * so a click maps back to its element. Subclasses may change the label field, the sort field and
 * fast scrolling.
 */
package com.torrevio.mobile.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torrevio.mobile.CoreApplication;
import com.torrevio.mobile.R;
import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.Element;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexFragment extends ListFragment {
	/**
	 * Elements behind the current rows, in row order. Null until the first show.
	 */
	private List<Element> elements;

	protected CoreApplication<?> getCoreApplication() {
		return (CoreApplication<?>) getActivity().getApplication();
	}

	protected CoreField getLabelField() {
		// The first data field is the default label and sort key. An empty list throws here.
		return getCoreApplication().getDataFields().get(0);
	}

	protected CoreField getSortField() {
		return getLabelField();
	}

	protected boolean isSectionsEnabled() {
		return false;
	}

	protected String getLabel(Element element) {
		return element.getString(getLabelField());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setFastScrollEnabled(isSectionsEnabled());
		// A null query lists every element, so no fields are needed.
		show(null, null);
	}

	protected void show(String query, List<? extends CoreField> fields) {
		// fields is read only when query is non-null.
		elements = getCoreApplication().getDataSource().find(query, fields, getSortField());
		List<String> labels = new ArrayList<String>();
		for(Element element : elements) {
			labels.add(getLabel(element));
		}
		// Rows hold only label strings, so clicks look up the Element in elements.
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, labels));
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		View card = View.inflate(getActivity(), R.layout.card, null);
		// Header rows such as SearchFragment's query box are subtracted, e.g. position 3 with one
		// header picks elements index 2.
		getCoreApplication().onFillCard(card, elements.get(position - list.getHeaderViewsCount()));
		new AlertDialog.Builder(getActivity()).setView(card).show();
	}
}
