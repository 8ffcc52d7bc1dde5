package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.NewReminderActivity;
import dfmv.sevenworkout.R;

/**
 * A {@code DialogInterface.OnClickListener} used by {@link NewReminderActivity}. It records the
 * chosen reminder days: a fixed list of days for the first two options, and for the third it
 * opens a dialog with one check-box per day.
 */
public final class ReminderDaysChoiceListener implements DialogInterface.OnClickListener {

	/** The activity that owns the reminder form and the reminder being built. */
	private final NewReminderActivity activity;

	/**
	 * The activity's reminder must exist before a day option is chosen.
	 */
	public ReminderDaysChoiceListener(final NewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The indices follow the adapter order set in ReminderTimeSetListener; any other index
		// does nothing.
		switch(which) {
			case 0:
				// Day lists are stored as comma-joined English day codes.
				this.activity.reminderEntry.days = "Mon,Tue,Wed,Thu,Fri";
				this.activity.reminderEntry.daysLabel = activity.getResources().getString(R.string.fromMonToFri);

				// hour_set becomes true here only for the fixed options; the custom option sets it
				// later, when OK is pressed.
				this.activity.hour_set = true;
				break;
			case 1:
				this.activity.reminderEntry.days = "Mon,Tue,Wed,Thu,Fri,Sat,Sun";
				this.activity.reminderEntry.daysLabel = activity.getResources().getString(R.string.everyday);
				this.activity.hour_set = true;
				break;
			case 2:
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				final LinearLayout layout = new LinearLayout(this.activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				final CheckBox mondayBox = new CheckBox(this.activity);
				final CheckBox tuesdayBox = new CheckBox(this.activity);
				final CheckBox wednesdayBox = new CheckBox(this.activity);
				final CheckBox thursdayBox = new CheckBox(this.activity);
				final CheckBox fridayBox = new CheckBox(this.activity);
				final CheckBox saturdayBox = new CheckBox(this.activity);
				final CheckBox sundayBox = new CheckBox(this.activity);
				mondayBox.setText(this.activity.getResources().getString(R.string.monday));
				tuesdayBox.setText(this.activity.getResources().getString(R.string.tuesday));
				wednesdayBox.setText(this.activity.getResources().getString(R.string.wednesday));
				thursdayBox.setText(this.activity.getResources().getString(R.string.thursday));
				fridayBox.setText(this.activity.getResources().getString(R.string.friday));
				saturdayBox.setText(this.activity.getResources().getString(R.string.saturday));
				sundayBox.setText(this.activity.getResources().getString(R.string.sunday));

				builder.setMessage(this.activity.getResources().getString(R.string.whenWakeUp));
				builder.setTitle(this.activity.getResources().getString(R.string.info));
				layout.addView(mondayBox);
				layout.addView(tuesdayBox);
				layout.addView(wednesdayBox);
				layout.addView(thursdayBox);
				layout.addView(fridayBox);
				layout.addView(saturdayBox);
				layout.addView(sundayBox);
				builder.setView(layout);
				// The boxes are passed in Monday to Sunday order, which is the order the selection
				// listener expects.
				builder.setPositiveButton(R.string.ok, new WeekdaySelectionListener(this.activity, mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox, sundayBox));
				// Cancel only logs, so days and hour_set keep whatever values they held before.
				builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new CancelReminderListener(this.activity));
				builder.show();
		}
	}
}
