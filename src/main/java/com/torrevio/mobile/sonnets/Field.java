/*
 * Enumerates the fields of a sonnet record for the shared data source. Each constant reports its
 * enum name as its field name and is labelless. Number is typed INT, and the others get TEXT
 * through the no-argument constructor. Three fixed lists group the constants by role.
 */
package com.torrevio.mobile.sonnets;

import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.FieldType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Field implements CoreField {
	number(FieldType.INT), first_line, text, name;
	/**
	 * Callers receive the fields in this order, which differs from declaration order; the test
	 * list is empty.
	 */
	public final static List<Field> DATA_FIELDS = Collections.unmodifiableList(Arrays.asList(name, text, number, first_line));
	public final static List<Field> SEARCH_FIELDS = Collections.unmodifiableList(Arrays.asList(text));
	public final static List<Field> TEST_FIELDS = Collections.emptyList();
	
	private FieldType type;
	
	private Field() {
		this(FieldType.TEXT);
	}
	
	private Field(FieldType type) {
		this.type = type;
	}
	
	@Override
	public String getName() {
		return toString();
	}

	@Override
	public boolean isLabelless() {
		return true;
	}

	@Override
	public FieldType getType() {
		return type;
	}
}
