/*
 * Toggles manual pause on the seven-minute screen using its manuallyPaused flag. Pausing stops the
 * video, shows the play icon and pauses the relevant timers. Resuming shows the pause icon,
 * restarts the video and resumes the same timers. videoReady picks the timers: the exercise timer
 * when it is true, otherwise the rest and prepare timers.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesActivity;

public final class SevenMinutesPlayPauseListener implements View.OnClickListener {
    public final SevenMinutesActivity sevenMinutesActivity;

    public SevenMinutesPlayPauseListener(SevenMinutesActivity activity) {
        this.sevenMinutesActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!sevenMinutesActivity.manuallyPaused) {
            sevenMinutesActivity.videoView.pause();
            sevenMinutesActivity.actionButton.setImageResource(R.drawable.ic_play_2);

            // The flag is set before the null checks, so the icon and flag flip even when no timer
            // exists to pause.
            sevenMinutesActivity.manuallyPaused = true;
            if (sevenMinutesActivity.videoReady) {
                if (sevenMinutesActivity.exerciseTimer == null) {
                    return;
                }
                sevenMinutesActivity.exerciseTimer.pause();
            } else {
                // The rest timer is handled before the early return for a null prepare timer, so
                // it is paused either way.
                if (sevenMinutesActivity.restTimer != null) {
                    sevenMinutesActivity.restTimer.pause();
                }
                if (sevenMinutesActivity.prepareTimer == null) {
                    return;
                }
                sevenMinutesActivity.prepareTimer.pause();
            }
        } else {
            sevenMinutesActivity.actionButton.setImageResource(R.drawable.ic_pause_2);

            sevenMinutesActivity.manuallyPaused = false;
            sevenMinutesActivity.videoView.start();
            // The resume branch mirrors the pause branch timer for timer. The timer resumed is the
            // one paused only if videoReady has not changed in between.
            if (sevenMinutesActivity.videoReady) {
                if (sevenMinutesActivity.exerciseTimer == null) {
                    return;
                }
                sevenMinutesActivity.exerciseTimer.resume();
            } else {
                if (sevenMinutesActivity.restTimer != null) {
                    sevenMinutesActivity.restTimer.resume();
                }
                if (sevenMinutesActivity.prepareTimer == null) {
                    return;
                }
                sevenMinutesActivity.prepareTimer.resume();
            }
        }
    }
}
