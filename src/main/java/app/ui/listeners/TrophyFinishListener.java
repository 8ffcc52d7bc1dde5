package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.SevenMinutesActivity;
import dfmv.sevenworkout.TrophyActivity;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link SevenMinutesActivity}. It finishes the
 * activity and opens the trophy screen.
 */
public final class TrophyFinishListener implements DialogInterface.OnClickListener {

	/** The activity that completed the exercise. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity must be non-null; it is finished and used to launch the trophy screen.
	 */
	public TrophyFinishListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Finishing first keeps the completed workout out of the back stack behind the trophy
		// screen.
		this.activity.finish();
		final Intent intent = new Intent(this.activity, TrophyActivity.class);
		this.activity.startActivity(intent);
	}
}
