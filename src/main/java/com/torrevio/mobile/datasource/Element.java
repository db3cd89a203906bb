/*
 * Wraps one JSON record and reads values by the field's name, giving "" or 0 when the key is
 * absent.
 */
package com.torrevio.mobile.datasource;

import org.json.JSONObject;

public class Element {
	private final JSONObject json;

	public Element(JSONObject json) {
		this.json = json;
	}

	public String getString(CoreField field) {
		return json.optString(field.getName());
	}

	public int getInt(CoreField field) {
		return json.optInt(field.getName());
	}
}
