package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.NewReminderActivity;
import dfmv.sevenworkout.R;

/**
 * A {@code TimePickerDialog.OnTimeSetListener} used by {@link NewReminderActivity}. Once the user
 * picks the time it stores the hour and minute on the reminder entry and opens the day-selection
 * dialog.
 */
public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	/** The activity that owns the time picker and the reminder being built. */
	private final NewReminderActivity activity;

	/**
	 * The activity's reminder must exist before a time is picked.
	 */
	public ReminderTimeSetListener(final NewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
		// The time is copied to both the activity fields and the reminder, so the two stay equal.
		this.activity.hour = hourOfDay;
		this.activity.minute = minute;
		this.activity.reminderEntry.hour = hourOfDay;
		this.activity.reminderEntry.minute = minute;
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setIcon(R.drawable.logo);
		builder.setTitle(this.activity.getResources().getString(R.string.whenWakeUp));
		// The order of these rows is the index order read by ReminderDaysChoiceListener: 0
		// weekdays, 1 every day, 2 custom.
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1);
		arrayAdapter.add(this.activity.getResources().getString(R.string.fromMonToFri));
		arrayAdapter.add(this.activity.getResources().getString(R.string.everyday));
		arrayAdapter.add(this.activity.getResources().getString(R.string.personalised));
		// Cancelling closes the day dialog but leaves the hour and minute already stored.
		builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new DialogDismissListener());
		builder.setAdapter(arrayAdapter, new ReminderDaysChoiceListener(this.activity));
		builder.show();
	}
}
