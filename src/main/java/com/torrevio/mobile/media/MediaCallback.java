/*
 * Receives getMedia's result. newDownload is false when the file was already there.
 */
package com.torrevio.mobile.media;

public interface MediaCallback {
	void onMediaAvailable(Media media, boolean newDownload);

	void onMediaFailure(Media media, Exception exception);
}
