/*
 * Chooses how find sorts: TEXT by string order, INT numerically.
 */
package com.torrevio.mobile.datasource;

public enum FieldType {
	TEXT, INT
}
