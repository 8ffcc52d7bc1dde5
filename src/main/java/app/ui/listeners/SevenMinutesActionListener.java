package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesSeanceActivity;

/**
 * Toggles manual pause on the session video and on whichever countdown is running: exercise,
 * lead-in or rest, intro, next-exercise or warm-up. Only a running timer pauses and only a paused
 * one resumes, so every stored timer is passed the call.
 */
public final class SevenMinutesActionListener implements View.OnClickListener {
    public final SevenMinutesSeanceActivity seanceActivity;

    /**
     * The listener reads and writes the activity's fields directly, so it must belong to this
     * activity.
     */
    public SevenMinutesActionListener(SevenMinutesSeanceActivity activity) {
        this.seanceActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The icon shows the action the next tap will take: play while paused, pause while
        // running. autoPauseDisabled keeps onPause from toggling a manual pause back off.
        if (!seanceActivity.autoPauseDisabled) {
            seanceActivity.videoView.pause();
            seanceActivity.actionImg.setImageResource(R.drawable.ic_play_2);

            seanceActivity.autoPauseDisabled = true;
            // Any timer may be null, so each one is checked on its own. pause() ignores a timer
            // that is not running, so only the live phase stops.
            if (seanceActivity.exerciseTimer != null) {
                seanceActivity.exerciseTimer.pause();
            }
            if (seanceActivity.restTimer != null) {
                seanceActivity.restTimer.pause();
            }
            if (seanceActivity.introTimer != null) {
                seanceActivity.introTimer.pause();
            }
            if (seanceActivity.nextExerciseTimer != null) {
                seanceActivity.nextExerciseTimer.pause();
            }
            if (seanceActivity.repeatTimer != null) {
                seanceActivity.repeatTimer.pause();
            }
        } else {
            // This mirrors the branch above. resume() ignores timers that this tap did not pause,
            // so finished or cancelled ones stay stopped.
            seanceActivity.actionImg.setImageResource(R.drawable.ic_pause_2);

            seanceActivity.autoPauseDisabled = false;
            // The video carries on from where videoView.pause() left it.
            seanceActivity.videoView.start();
            if (seanceActivity.exerciseTimer != null) {
                seanceActivity.exerciseTimer.resume();
            }
            if (seanceActivity.restTimer != null) {
                seanceActivity.restTimer.resume();
            }
            if (seanceActivity.introTimer != null) {
                seanceActivity.introTimer.resume();
            }
            if (seanceActivity.nextExerciseTimer != null) {
                seanceActivity.nextExerciseTimer.resume();
            }
            if (seanceActivity.repeatTimer != null) {
                seanceActivity.repeatTimer.resume();
            }
        }
    }
}
