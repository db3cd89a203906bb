/*
 * Index tab that lists sonnets in number order without section headers and labels each row with
 * its name and first line.
 */
package com.torrevio.mobile.sonnets;

import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.Element;
import com.torrevio.mobile.fragments.IndexFragment;

public class IndexByNameFragment extends IndexFragment {
	@Override
	protected CoreField getLabelField() {
		return Field.name;
	}

	@Override
	protected CoreField getSortField() {
		return Field.number;
	}

	@Override
	protected boolean isSectionsEnabled() {
		return false;
	}

	@Override
	protected String getLabel(Element element) {
		// Drops the first seven characters of name and joins the rest to the first line with ". ";
		// a name shorter than seven characters makes substring throw.
		return element.getString(Field.name).substring(7) + ". "
				+ element.getString(Field.first_line);
	}
}
