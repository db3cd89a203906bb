/*
 * Fetches media files by id from a base URL into a local folder and reuses files already present.
 * A present file is reported at once. Otherwise an AsyncTask downloads it, and onPostExecute
 * reports success or the exception.
 */
package com.torrevio.mobile.media;

import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class MediaManager {
	private final String url;
	private final File folder;

	public MediaManager(String url, File folder) {
		this.url = url;
		this.folder = folder;
	}

	public void getMedia(String id, final MediaCallback callback) {
		final File file = new File(folder, id);
		final Media media = new Media(id, file.getPath());
		// A cached file is answered synchronously on the caller's thread, before getMedia returns.
		if(file.exists()) {
			callback.onMediaAvailable(media, false);
			return;
		}
		new AsyncTask<Void, Void, Exception>() {
			@Override
			protected Exception doInBackground(Void... params) {
				// The id is appended to url as is, so url must end with whatever separator ids
				// need.
				try(InputStream in = new URL(url + media.getId()).openStream()) {
					Files.copy(in, file.toPath());
					return null;
				} catch (Exception e) {
					// Removes any partial file, so a later call does not treat it as cached.
					file.delete();
					return e;
				}
			}

			@Override
			protected void onPostExecute(Exception e) {
				if(e == null) {
					callback.onMediaAvailable(media, true);
				} else {
					callback.onMediaFailure(media, e);
				}
			}
		}.execute();
	}
}
