package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesActivity;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link SevenMinutesActivity}. It exits the
 * exercise.
 */
public final class SevenMinutesStopListener implements DialogInterface.OnClickListener {

	/** The activity that currently runs the exercise. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity must be non-null; exitToHome is called on it on every click.
	 */
	public SevenMinutesStopListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Which button was pressed is ignored; any press exits.
		this.activity.exitToHome();
	}
}
