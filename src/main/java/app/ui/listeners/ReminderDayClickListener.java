package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.NewReminderActivity;

/**
 * A {@code View.OnClickListener} used by {@link NewReminderActivity}. It forwards the tapped view
 * to the activity's shared click handler.
 */
public final class ReminderDayClickListener implements View.OnClickListener {

	/** The activity that owns the reminder form. */
	private final NewReminderActivity activity;

	/**
	 * The activity must be non-null; every click is passed on to it.
	 */
	public ReminderDayClickListener(final NewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// The activity's shared handler tells day views apart by the view, so the tapped view is
		// passed as it is.
		this.activity.handleClick(view);
	}
}
