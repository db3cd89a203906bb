/*
 * Actions whose names, after a package prefix, become the intent actions that start screens.
 */
package com.torrevio.mobile;

public enum Action {
	SEARCH
}
