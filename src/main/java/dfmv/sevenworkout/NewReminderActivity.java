/*
 * A form for creating a named reminder with a description and a time. On save it stores the
 * reminder in remindersTable and schedules an exact alarm that broadcasts to AlarmReceiverHabit.
 * handleClick dispatches on the view id: the time button opens a picker, and the save button
 * checks the name, the description and hour_set first. A notification id kept in preferences is
 * incremented for each saved reminder, and it also serves as the alarm's request code.
 */
package dfmv.sevenworkout;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listeners.ReminderDayClickListener;
import app.ui.listeners.ReminderTimeClickListener;
import app.ui.listeners.ReminderTimeSetListener;

import dfmv.sevenworkout.Receiver.AlarmReceiverHabit;
import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import models.ReminderEntry;

public class NewReminderActivity extends AppCompatActivity {

    public final static int ZERO = 0;

    // View elements to creates the scheme
    public EditText nameET, descET;
    public TextView newReminderTitle;

    public ReminderEntry reminderEntry;

    public View day, save;

    /**
     * notifId is the last id handed out, loaded from preferences in onCreate. Saving increments it
     * first, so with nothing stored the first reminder gets 2.
     */
    public int minute, hour, notifId;

    /**
     * Saving is refused while this is false.
     */
    public boolean hour_set = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_reminder);

        View decorView = getWindow().getDecorView();

        nameET = decorView.findViewById(R.id.schemeName);
        descET = decorView.findViewById(R.id.schemeDesc);
        Button daysButton = decorView.findViewById(R.id.getHour);
        Button saveButton = decorView.findViewById(R.id.saveScheme);
        newReminderTitle = decorView.findViewById(R.id.newReminderTitle);
        day = decorView.findViewById(R.id.getHour);
        save = decorView.findViewById(R.id.saveScheme);

        day.setOnClickListener(new ReminderDayClickListener(this));

        save.setOnClickListener(new ReminderTimeClickListener(this));

        nameET.startAnimation(AnimationUtils.loadAnimation(this, R.anim.annim1));
        descET.startAnimation(AnimationUtils.loadAnimation(this, R.anim.annim1));
        newReminderTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.annim1));

        reminderEntry = new ReminderEntry();

        // id unique pour les notifications
        notifId = App.preferences.getInt("lastNotifId", 1);

    }

    /**
     * Text made only of whitespace counts as empty, because it is trimmed first.
     */
    public final boolean hasText(EditText editText) {
        return editText.getText().toString().trim().length() != ZERO;
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        finish();
        startActivity(new Intent(this, MyRemindersActivity.class));
    }

    /**
     * Handles the two form buttons by view id, R.id.getHour and R.id.saveScheme. Other ids do
     * nothing.
     */
    public final void handleClick(View view){

        int id = view.getId();

        if(id == R.id.getHour){
            // Opens a 24-hour picker preset to 08:00, and hands the chosen time to
            // ReminderTimeSetListener.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new ReminderTimeSetListener(this), 8, 0, true);
            timePickerDialog.show();
        }

        else if (id == R.id.saveScheme) {
            // Si nameET, descET et heure non null
            if (hasText(nameET) && hasText(descET) && hour_set) {
                // The id is incremented and written back with commit, which writes synchronously,
                // before the row is inserted. The next activity instance therefore continues from
                // this value.
                notifId ++;
                reminderEntry.notifId = notifId;
                App.preferences.edit().putInt("lastNotifId", notifId).commit();
                reminderEntry.name = nameET.getText().toString();
                reminderEntry.description = descET.getText().toString();

                // Store the reminder
                SQLiteDatabase writableDatabase = App.database.getWritableDatabase();
                // Each reminder field goes into its own remindersTable column, and numeric values
                // are boxed as Integer.
                ContentValues values = new ContentValues();
                values.put("name", reminderEntry.getName());
                values.put("descrr", reminderEntry.getDescription());
                values.put("jours", reminderEntry.getDays());
                values.put("heure", Integer.valueOf(reminderEntry.getHour()));
                values.put("minute", Integer.valueOf(reminderEntry.getMinute()));
                values.put("emptyZoneInt", Integer.valueOf(reminderEntry.getEmptyZoneInt()));
                values.put("emptyZoneStr", reminderEntry.getEmptyZoneStr());
                values.put("showDays", reminderEntry.getShowDays());
                values.put("notifId", Integer.valueOf(reminderEntry.getNotifId()));
                writableDatabase.insert("remindersTable", null, values);
                writableDatabase.close();

                // Schedule the next alarm at the chosen time, tomorrow if already passed today
                final int notificationId = reminderEntry.notifId;

                final int alarmHour = reminderEntry.hour;
                final int alarmMinute = reminderEntry.minute;

                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, alarmHour);
                cal.set(Calendar.MINUTE, alarmMinute);
                cal.set(Calendar.SECOND, ZERO);
                Calendar now = Calendar.getInstance();
                // At 18:30 with 08:00 chosen, cal is earlier than now, so it moves to 08:00 the
                // next day.
                if(cal.before(now)) {
                    cal.add(Calendar.DATE,1);
                }

                Intent intent = new Intent(NewReminderActivity.this, AlarmReceiverHabit.class);
                intent.putExtra("NotificationId", notificationId);
                // Using the notification id as the request code gives each reminder its own
                // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras if the same id is
                // reused.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(NewReminderActivity.this, notificationId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP uses wall-clock time and wakes the device. setExact fires a single
                // time rather than repeating.
                manager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), alarmIntent);

                // Minutes below ten get a leading zero, so 8:05 shows as "8:05".
                App.showSuccessToast(getResources().getString(R.string.wakeUpDefineTo) + hour + ":" + (minute < 10 ? "0" : "") + minute);
                // The toast above reads this activity's hour and minute fields, while the alarm
                // uses reminderEntry's. After it, the list of reminders opens in place of this
                // form.
                finish();
                startActivity(new Intent(NewReminderActivity.this, MyRemindersActivity.class));
            }
            else {
                // Shown when the name or description is blank or no time has been chosen.
                App.showErrorToast(getResources().getString(R.string.errorScheme));
            }
        }
    }
}
