package com.torrevio.mobile.media;

public interface MediaCallback {
	void onMediaAvailable(Media media, boolean new_download);

	void onMediaFailure(Media media, Exception exception);
}
