package app.ui.listeners;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesActivity;
import models.CountdownTimerBase;

/**
 * A {@link CountdownTimerBase} used by {@link SevenMinutesActivity}. While it runs it keeps the
 * video playing; when it finishes it starts the pause timer, which starts the next exercise once
 * it elapses.
 */
public final class SevenMinutesCountdown extends CountdownTimerBase {

	/** The activity hosting the exercise loop and timer fields. */
	private final SevenMinutesActivity activity;

	/**
	 * Both the length and the tick interval are one second, so onTick fires roughly once before
	 * onFinish.
	 */
	public SevenMinutesCountdown(final SevenMinutesActivity activity) {
		super(1000, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(final long millisUntilFinished) {
		// Restarting the video on each tick keeps it playing while the countdown runs.
		this.activity.videoView.start();
	}

	@Override
	public void onFinish() {
		// The label shows 10 at first, whatever restDurationMs is; later ticks show the real
		// remaining seconds.
		final int length = 10;
		this.activity.timeView.setText(this.activity.getResources().getString(R.string.pause, length));

		CountdownTimerBase timer = new CountdownTimerBase(this.activity.restDurationMs, 1000) {
			@Override
			public void onTick(final long millisUntilFinished) {
				// Whole seconds are shown by integer division, so 9500 ms reads as 9.
				activity.timeView.setText(activity.getResources().getString(R.string.pause, millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				// The flag is set before startExercise, so startExercise sees the paused state.
				activity.paused = true;
				activity.timeView.setText(activity.getResources().getString(R.string.pauseZero));
				activity.startExercise();
			}
		};
		// The timer is stored after it has started, so the activity can cancel the rest period
		// through restTimer.
		timer.start();

		this.activity.restTimer = timer;
	}
}
