/*
 * Pairs a media id with the path of its file in the local folder.
 */
package com.torrevio.mobile.media;

public class Media {
	private final String id;
	private final String file;

	public Media(String id, String file) {
		this.id = id;
		this.file = file;
	}

	public String getId() {
		return id;
	}

	public String getFile() {
		return file;
	}
}
