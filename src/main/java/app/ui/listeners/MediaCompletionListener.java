package app.ui.listeners;

import android.media.MediaPlayer;

import dfmv.sevenworkout.SevenMinutesActivity;

/**
 * A {@code MediaPlayer.OnCompletionListener} used by {@link SevenMinutesActivity}. When playback
 * completes it starts the video again.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

	/** The activity that owns the video view. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity must be non-null, and its videoView must exist before playback can complete.
	 */
	public MediaCompletionListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(final MediaPlayer mediaPlayer) {
		// Restarting on completion makes the clip loop for as long as the activity keeps this
		// listener.
		this.activity.videoView.start();
	}
}
