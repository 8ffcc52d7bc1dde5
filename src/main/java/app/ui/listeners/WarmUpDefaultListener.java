package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesActivity;
import dfmv.sevenworkout.WorkApp.App;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link SevenMinutesActivity}. It disables the
 * "warmUpDefault" preference and starts the preparation.
 */
public final class WarmUpDefaultListener implements DialogInterface.OnClickListener {

	/** The activity that owns the warm-up dialog. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity must be non-null; preparation is started on it.
	 */
	public WarmUpDefaultListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The preference is written before preparation starts, so whatever preparation reads
		// already sees false.
		PreferencesHelper.commitBoolean(App.preferences,"warmUpDefault", false);
		this.activity.startPreparation();
	}
}
