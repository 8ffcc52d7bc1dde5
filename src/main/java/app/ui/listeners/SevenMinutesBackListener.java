package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesActivity;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link SevenMinutesActivity}. It starts the
 * preparation.
 */
public final class SevenMinutesBackListener implements DialogInterface.OnClickListener {

	/** The activity that currently runs the exercise. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity must be non-null; preparation is started on it.
	 */
	public SevenMinutesBackListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.activity.startPreparation();
	}
}
