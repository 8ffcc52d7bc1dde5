package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.HomeActivity;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link HomeActivity}. It finishes the host
 * activity.
 */
public final class HomeFinishListener implements DialogInterface.OnClickListener {

	/** The activity that will be finished when the button is tapped. */
	private final HomeActivity activity;

	/**
	 * The activity must be non-null; it is finished on every click.
	 */
	public HomeFinishListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.activity.finish();
	}
}
