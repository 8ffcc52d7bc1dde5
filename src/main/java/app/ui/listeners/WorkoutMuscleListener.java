package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesActivity;
import models.WorkoutSession;

import java.util.ArrayList;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link SevenMinutesActivity}. It builds the
 * warm-up video list from the joints loaded by the session's exercises, adds the running
 * video at the end and starts the warm-up.
 */
public final class WorkoutMuscleListener implements DialogInterface.OnClickListener {

	/** The activity that owns the warm-up dialog and the parsed exercise list. */
	private final SevenMinutesActivity activity;

	/**
	 * The activity's exercises list must be filled before this dialog can be confirmed.
	 */
	public WorkoutMuscleListener(final SevenMinutesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.activity.exerciseNameView.setText(this.activity.getResources().getText(R.string.twoSide));
		final ArrayList<String> musclesToWarmUp = new ArrayList<>();
		for (final WorkoutSession sEx : this.activity.exercises) {
			// Each joints field is a slash-separated list, for example "genoux/null/cheville"
			// gives three parts.
			final String[] ex = sEx.joints.split("/");
			for (String s : ex) {
				// Literal "null" entries are skipped, and a joint named by several exercises is
				// added once, in the order it is first met.
				if (!s.equals("null") && !musclesToWarmUp.contains(s)) {
					musclesToWarmUp.add(s);
				}
			}
		}
		// A fresh list replaces any earlier one, so opening this dialog again does not repeat
		// videos.
		this.activity.videoIds = new ArrayList<>();
		for (final String s : musclesToWarmUp) {
			// Names without a case here add no video; "cheville" maps to a resource with a
			// different name.
			switch (s) {
				case "coudes":
					this.activity.videoIds.add(R.raw.coudes);
					break;
				case "genoux":
					this.activity.videoIds.add(R.raw.genoux);
					break;
				case "cheville":
					this.activity.videoIds.add(R.raw.chevilles);
					break;
				case "bassin":
					this.activity.videoIds.add(R.raw.bassins);
					break;
				case "épaules":
					this.activity.videoIds.add(R.raw.epaules);
					break;
				case "poignets":
					this.activity.videoIds.add(R.raw.poignets);
					break;
			}
		}
		// The running video is always last, so the list is never empty even when no joint
		// matched.
		this.activity.videoIds.add(R.raw.course_sur_place);
		this.activity.playWarmUpVideo();
	}
}
