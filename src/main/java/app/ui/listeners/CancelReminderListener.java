package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.NewReminderActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link NewReminderActivity}. It passes the
 * "cancel" text to {@link App}; the reminder is left untouched.
 */
public final class CancelReminderListener implements DialogInterface.OnClickListener {

	/** The activity that owns the dialog (used to read the "cancel" label). */
	private final NewReminderActivity activity;

	/**
	 * The activity must be non-null; its resources supply the text that gets logged.
	 */
	public CancelReminderListener(final NewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Only a log line is written, so any days or hour_set values chosen earlier stay as they
		// were.
		App.log(this.activity.getResources().getString(R.string.cancel));
	}
}
