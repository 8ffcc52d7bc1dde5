/*
 * Media player completion handler that calls start on the session's videoView again, so the clip
 * replays each time it finishes.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;

public final class SevenMinutesCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SevenMinutesSeanceActivity activity;

    public SevenMinutesCompletionListener(SevenMinutesSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.videoView.start();
    }
}
