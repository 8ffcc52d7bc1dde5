package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.NewSeanceActivity;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link MySeancesActivity}. It finishes the
 * current activity and opens {@link NewSeanceActivity} to update the selected workout.
 */
public final class MySeancesEditListener implements DialogInterface.OnClickListener {

	/** The activity that owns the list and will host the edit intent. */
	private final MySeancesActivity activity;

	/**
	 * The activity must be non-null; its seance field is read on every click.
	 */
	public MySeancesEditListener(final MySeancesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Finishing first removes the list screen from the back stack, so leaving the edit screen
		// does not return to a stale list.
		this.activity.finish();
		final Intent intent = new Intent(this.activity, NewSeanceActivity.class);
		// The seance id is read at click time, so a seance must already be selected before this
		// button is shown.
		intent.putExtra("idSeanceCreated", this.activity.mSeance.id);
		// This flag tells the edit screen that it is updating an existing seance rather than
		// creating a new one.
		intent.putExtra("fromUpdateSeance", true);
		this.activity.startActivity(intent);
	}
}
