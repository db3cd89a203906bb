/*
 * Application base that builds a MediaManager over the cache folder at startup and parses the
 * bundled data.json into a DataSource on first request. Subclasses supply the field lists.
 * onFillCard writes each data field of an element into the card view whose tag is that field's
 * name.
 */
package com.torrevio.mobile;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.DataSource;
import com.torrevio.mobile.datasource.Element;
import com.torrevio.mobile.media.MediaManager;

import java.util.List;
import java.util.Scanner;

public abstract class CoreApplication<F extends CoreField> extends Application {
	private DataSource dataSource;
	private MediaManager mediaManager;

	@Override
	public void onCreate() {
		super.onCreate();
		initApplicationData();
	}

	protected void initApplicationData() {
		// Runs from onCreate, so getMediaManager gives null until the application has been
		// created.
		mediaManager = new MediaManager(getString(R.string.media_url), getCacheDir());
	}

	public DataSource getDataSource() {
		if(dataSource == null) {
			try {
				// The \\A delimiter makes next() return the whole asset as one string. Any read or
				// JSON error is rethrown unchecked.
				dataSource = new DataSource(new Scanner(getAssets().open("data.json"), "UTF-8").useDelimiter("\\A").next());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return dataSource;
	}

	public MediaManager getMediaManager() {
		return mediaManager;
	}

	public abstract List<F> getDataFields();

	public abstract List<F> getSearchFields();

	public abstract List<F> getTestFields();

	public void onFillCard(View card, Element element) {
		for(F field : getDataFields()) {
			View view = card.findViewWithTag(field.getName());
			// Fields with no tagged view, or with a view that is not a TextView, are skipped.
			if(view instanceof TextView) {
				// Labelless fields show the bare value. Others are prefixed, e.g. field "name"
				// with value "X" shows "name: X".
				String value = element.getString(field);
				((TextView) view).setText(field.isLabelless() ? value : field.getName() + ": " + value);
			}
		}
	}
}
