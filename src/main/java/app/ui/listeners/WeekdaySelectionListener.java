package app.ui.listeners;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.CheckBox;

import dfmv.sevenworkout.NewReminderActivity;
import dfmv.sevenworkout.R;

import java.util.ArrayList;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link NewReminderActivity}. It builds the
 * personalised day list from the checked check-boxes and stores it on the reminder entry.
 */
public final class WeekdaySelectionListener implements DialogInterface.OnClickListener {

	/** The activity that owns the form and the reminder being built. */
	private final NewReminderActivity activity;

	/** The seven day check-boxes captured when the dialog was opened. */
	private final CheckBox mondayBox;
	private final CheckBox tuesdayBox;
	private final CheckBox wednesdayBox;
	private final CheckBox thursdayBox;
	private final CheckBox fridayBox;
	private final CheckBox saturdayBox;
	private final CheckBox sundayBox;

	/**
	 * The boxes must be given in Monday to Sunday order, because each field maps to a fixed day
	 * string.
	 */
	public WeekdaySelectionListener(final NewReminderActivity activity, final CheckBox mondayBox, final CheckBox tuesdayBox, final CheckBox wednesdayBox, final CheckBox thursdayBox, final CheckBox fridayBox, final CheckBox saturdayBox, final CheckBox sundayBox) {
		this.activity = activity;
		this.mondayBox = mondayBox;
		this.tuesdayBox = tuesdayBox;
		this.wednesdayBox = wednesdayBox;
		this.thursdayBox = thursdayBox;
		this.fridayBox = fridayBox;
		this.saturdayBox = saturdayBox;
		this.sundayBox = sundayBox;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Days are added in week order, not in the order they were ticked.
		final ArrayList<String> days = new ArrayList<>();
		if (this.mondayBox.isChecked()) {
			// The days come from the DontTouch string resources, so their text must keep the
			// format the reminder's days field is read in.
			days.add(this.activity.getResources().getString(R.string.LunDontTouch));
		}
		if (this.tuesdayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.MarDontTouch));
		}
		if (this.wednesdayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.MerDontTouch));
		}
		if (this.thursdayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.JeuDontTouch));
		}
		if (this.fridayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.VenDontTouch));
		}
		if (this.saturdayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.SamDontTouch));
		}
		if (this.sundayBox.isChecked()) {
			days.add(this.activity.getResources().getString(R.string.DimDontTouch));
		}
		// hour_set becomes true even if no box is checked; in that case days is an empty string.
		this.activity.hour_set = true;
		// Example: Monday and Friday checked gives the two resource strings joined with a comma.
		this.activity.reminderEntry.days = TextUtils.join(",", days);
		this.activity.reminderEntry.daysLabel = activity.getResources().getString(R.string.personalised);
	}
}
