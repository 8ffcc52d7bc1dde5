package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.TrophyActivity;
import dfmv.sevenworkout.WorkApp.App;

/**
 * A {@code View.OnClickListener} used by {@link HomeActivity}. In the limited version it shows
 * the limited-version dialog; otherwise it finishes the home screen and opens the trophy screen.
 */
public final class TrophyOpenListener implements View.OnClickListener {

	/** The host activity. */
	private final HomeActivity activity;

	/**
	 * The activity must be non-null; it is either asked for a dialog or finished and used to
	 * launch.
	 */
	public TrophyOpenListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A missing preference reads as false, so the trophy screen opens unless the limited flag
		// was stored.
		if (App.preferences.getBoolean("limitedVersion", false)) {
			this.activity.showTrialEndedDialog();
		} else {
			// The home screen is finished before the trophy screen starts, so Back from trophies
			// does not return here.
			this.activity.finish();
			final Intent intent = new Intent(this.activity, TrophyActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
