package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.NewReminderActivity;

/**
 * A {@code View.OnClickListener} used by {@link NewReminderActivity}. It forwards the tapped view
 * to the activity's shared click handler.
 */
public final class ReminderTimeClickListener implements View.OnClickListener {

	/** The activity that owns the reminder form. */
	private final NewReminderActivity activity;

	/**
	 * The activity must be non-null; every click is passed on to it.
	 */
	public ReminderTimeClickListener(final NewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// This uses the same handler as the day listener, so the handler must tell the time view
		// apart by the view.
		this.activity.handleClick(v);
	}
}
