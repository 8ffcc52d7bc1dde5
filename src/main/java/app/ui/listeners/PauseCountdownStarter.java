/*
 * Runs the rest phase of a seven-minute session in two timer stages. A first timer, built with
 * 1000 and 1000, restarts the exercise video on each tick. When it finishes, a second timer of the
 * activity's restDuration shows the seconds left. When that second timer finishes, it marks the
 * activity paused and calls startExercise. The second timer is stored on the activity as
 * restTimer.
 */
package app.ui.listeners;

import models.CountdownTimerBase;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesSeanceActivity;

public final class PauseCountdownStarter extends CountdownTimerBase {
    public final SevenMinutesSeanceActivity sevenMinutesActivity;

    public PauseCountdownStarter(SevenMinutesSeanceActivity activity) {
        super(1000, 1000);
        this.sevenMinutesActivity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        sevenMinutesActivity.videoView.start();
    }

    @Override
    public final void onFinish() {
        // The first rest text always shows 10 seconds, whatever restDuration is.
        sevenMinutesActivity.timeText.setText(sevenMinutesActivity.getResources().getString(R.string.pause, 10));

        SevenMinutesSeanceActivity activity = sevenMinutesActivity;
        CountdownTimerBase pauseTimer = new CountdownTimerBase(activity.restDuration, 1000) {
            @Override
            public final void onFinish() {
                SevenMinutesSeanceActivity seanceActivity = PauseCountdownStarter.this.sevenMinutesActivity;
                seanceActivity.paused = true;
                seanceActivity.timeText.setText(seanceActivity.getResources().getString(R.string.pauseZero));
                PauseCountdownStarter.this.sevenMinutesActivity.startExercise();
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                SevenMinutesSeanceActivity seanceActivity = PauseCountdownStarter.this.sevenMinutesActivity;
                // Remaining milliseconds become whole seconds by integer division, e.g. 9400 shows
                // 9.
                seanceActivity.timeText.setText(seanceActivity.getResources().getString(R.string.pause, millisUntilFinished / 1000L));
            }
        };
        pauseTimer.start();
        // Storing the timer on the activity keeps it reachable after this method returns.
        activity.restTimer = pauseTimer;
    }
}
