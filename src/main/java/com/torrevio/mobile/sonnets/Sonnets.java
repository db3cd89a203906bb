/*
 * Application that wires the sonnet fields into the shared data source and adds share and audio
 * controls to each displayed card. Audio runs through one MediaPlayer held in mPlayer and shared
 * by every card, so starting a new sonnet releases the previous player. Each card's pause view tag
 * records the player that card prepared. activeMedia names the latest requested recording, so a
 * slower download that finishes later is ignored. The click listeners and player callbacks switch
 * the play, pause and progress views between their states.
 */
package com.torrevio.mobile.sonnets;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.torrevio.mobile.CoreApplication;
import com.torrevio.mobile.datasource.Element;
import com.torrevio.mobile.media.Media;
import com.torrevio.mobile.media.MediaCallback;
import com.torrevio.mobile.strict.Utils;

import java.util.List;

public class Sonnets extends CoreApplication<Field> {
	private MediaPlayer mPlayer;
	private String activeMedia;

	@Override
	protected void initApplicationData() {
		super.initApplicationData();
		getDataSource();
	}

	@Override
	public List<Field> getDataFields() {
		return Field.DATA_FIELDS;
	}

	@Override
	public List<Field> getSearchFields() {
		return Field.SEARCH_FIELDS;
	}

	@Override
	public List<Field> getTestFields() {
		return Field.TEST_FIELDS;
	}

	@Override
	public void onFillCard(final View card, final Element element) {
		card.findViewById(R.id.share).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						card.getContext().startActivity(
								createShareIntent(element));
					}
				});
		
		final View play = card.findViewById(R.id.play);
		final View pause = card.findViewById(R.id.pause);
		final View progress = card.findViewById(R.id.progress);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pause view's tag holds this card's prepared player; null, or one released
				// since, means nothing is loaded.
				MediaPlayer mediaPlayer = (MediaPlayer) pause.getTag();
				// Resumes only when this card's player is still the shared one. If another card
				// has taken over, or completion has released it, the tag no longer matches and a
				// fresh load begins.
				if(mediaPlayer != null && mediaPlayer == mPlayer) {
					mediaPlayer.start();
					pause.setVisibility(View.VISIBLE);
					play.setVisibility(View.GONE);
				} else {
					// initial play
					String mediaId = String.valueOf(element.getInt(Field.number) - 1);
					activeMedia = mediaId;
					progress.setVisibility(View.VISIBLE);
					getMediaManager().getMedia(mediaId, new MediaCallback() {
						@Override
						public void onMediaFailure(Media media, Exception exception) {
							showError(card, play, pause);
							progress.setVisibility(View.INVISIBLE);
						}
						
						@Override
						public void onMediaAvailable(Media media, boolean newDownload) {
							// Ignores the result if another play was pressed in the meantime. For
							// example, if sonnet 1 is requested and then sonnet 2, activeMedia is
							// already "1" when media "0" arrives.
							if(activeMedia.equals(media.getId())) {
								// Only one player exists at a time, so the previous one is
								// released before it is replaced.
								if(mPlayer != null) {
									mPlayer.release();
								}
								mPlayer = new MediaPlayer();
								try {
									mPlayer.setDataSource(media.getFile());
									mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
										@Override
										public void onPrepared(MediaPlayer mp) {
											progress.setVisibility(View.INVISIBLE);
											mp.start();
											pause.setVisibility(View.VISIBLE);
											play.setVisibility(View.GONE);
											// The tag is set only after preparation, so a tap on
											// play during loading starts another load instead of
											// resuming an unprepared player.
											pause.setTag(mp);
										}
									});
									mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {
											play.setVisibility(View.VISIBLE);
											pause.setVisibility(View.INVISIBLE);
											pause.setTag(null);
											// Clearing both the tag and the shared field makes the
											// next play on this card load the recording again.
											mPlayer.release();
											mPlayer = null;
										}
									});
									mPlayer.prepareAsync();
								} catch (Exception ex) {
									showError(card, play, pause);
									progress.setVisibility(View.INVISIBLE);
								}
							}
						}
					});
				}
			}
		});
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MediaPlayer mediaPlayer = (MediaPlayer) pause.getTag();
				if(mediaPlayer != null && mediaPlayer == mPlayer) {
					// A stale player is left untouched, but the buttons still switch back to play.
					mediaPlayer.pause();
				}
				play.setVisibility(View.VISIBLE);
				pause.setVisibility(View.INVISIBLE);
			}
		});
		
		super.onFillCard(card, element);
	}

	/**
	 * Builds the share body as a fixed app line and a blank line, followed by the sonnet's name
	 * and text, each ending with a newline.
	 */
	private Intent createShareIntent(Element element) {
		String title = "I'd like to share a sonnet with you";
		StringBuilder text = new StringBuilder();
		text.append("The Sonnets App by Quillpoint on the Android market")
				.append("\n\n");
		text.append(element.getString(Field.name)).append('\n');
		text.append(element.getString(Field.text)).append('\n');
		return Utils.createShareIntent(title, text.toString());
	}

	/**
	 * Shows a short toast and resets the card to its play state; callers hide the progress view
	 * themselves.
	 */
	protected void showError(View card, View play, View pause) {
		Toast.makeText(card.getContext(), "Failed to load audio.", Toast.LENGTH_SHORT).show();
		play.setVisibility(View.VISIBLE);
		pause.setVisibility(View.INVISIBLE);
	}
}
