/*
 * Builds a chooser for sharing plain text. The title serves as both the message subject and the
 * chooser's heading.
 */
package com.torrevio.mobile.strict;

import android.content.Intent;

public final class Utils {
	public static Intent createShareIntent(String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The send intent travels inside the chooser as its EXTRA_INTENT extra.
		return Intent.createChooser(intent, title);
	}
}
