/*
 * A record field: its JSON key, whether cards omit its name, and its sort type.
 */
package com.torrevio.mobile.datasource;

public interface CoreField {
	String getName();

	boolean isLabelless();

	FieldType getType();
}
