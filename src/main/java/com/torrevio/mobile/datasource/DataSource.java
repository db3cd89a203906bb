/*
 * Keeps every record parsed from a JSON array and answers queries by filtering on text fields and
 * sorting by one field.
 */
package com.torrevio.mobile.datasource;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataSource {
	private final List<Element> elements = new ArrayList<Element>();

	/**
	 * The json must be an array of objects, or JSONException propagates.
	 */
	public DataSource(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		for(int i = 0; i < array.length(); i++) {
			elements.add(new Element(array.getJSONObject(i)));
		}
	}

	/** The elements whose fields contain the query, ignoring case (null: all), sorted by a field. */
	public List<Element> find(String query, List<? extends CoreField> fields, final CoreField sort) {
		List<Element> found = new ArrayList<Element>();
		for(Element element : elements) {
			// A null query matches every element without reading fields, so fields may then be
			// null.
			boolean match = query == null;
			for(int i = 0; !match && i < fields.size(); i++) {
				// Stops at the first matching field. An empty query matches every element, since
				// every string contains it.
				match = element.getString(fields.get(i)).toLowerCase().contains(query.toLowerCase());
			}
			if(match) {
				found.add(element);
			}
		}
		// Collections.sort is stable, so elements with equal keys keep their data.json order.
		Collections.sort(found, new Comparator<Element>() {
			@Override
			public int compare(Element a, Element b) {
				// INT keys compare by subtraction, e.g. 3 against 12 gives -9, so 3 comes first.
				// Text keys use String order, which is case-sensitive.
				return sort.getType() == FieldType.INT ? a.getInt(sort) - b.getInt(sort)
						: a.getString(sort).compareTo(b.getString(sort));
			}
		});
		return found;
	}
}
