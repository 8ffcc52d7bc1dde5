/*
 * Deletes the reminder at a fixed adapter position when the dialog button is clicked. It cancels
 * the reminder's alarm, deletes its row from remindersTable, then removes it from the activity's
 * list and notifies the adapter. The position is captured at construction, so the list must not
 * change before the click.
 */
package app.ui.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import models.ReminderEntry;
import dfmv.sevenworkout.MyRemindersActivity;
import dfmv.sevenworkout.Receiver.AlarmReceiver2;
import dfmv.sevenworkout.WorkApp.App;

public final class ReminderDeleteDialogListener implements DialogInterface.OnClickListener {
    public final MyRemindersActivity remindersActivity;
    public final int position;

    public ReminderDeleteDialogListener(MyRemindersActivity remindersActivity, int position) {
        this.remindersActivity = remindersActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlarmManager alarmManager = (AlarmManager) remindersActivity.getSystemService(Context.ALARM_SERVICE);
        Intent updateServiceIntent = new Intent(remindersActivity, AlarmReceiver2.class);
        // The PendingIntent is rebuilt with an AlarmReceiver2 intent and the reminder's notifId as
        // request code; both must match how the alarm was set, or cancel finds nothing.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(remindersActivity, remindersActivity.reminderAdapter.reminders.get(position).notifId, updateServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            alarmManager.cancel(pendingUpdateIntent);
        }
        // The reminder is read before either list is changed, so its id still belongs to the item
        // at position.
        ReminderEntry reminder = remindersActivity.reminderAdapter.reminders.get(position);
        SQLiteDatabase writableDatabase = App.database.getWritableDatabase();
        writableDatabase.delete("remindersTable", "id = ?", new String[]{String.valueOf(reminder.id)});
        writableDatabase.close();

        // Reads use the adapter's list but removal uses the activity's, which relies on both
        // holding the same items in the same order.
        remindersActivity.reminders.remove(position);
        remindersActivity.reminderAdapter.notifyItemRemoved(position);
        // Remaining rows after position shift down by one, and the full refresh rebinds them.
        remindersActivity.reminderAdapter.notifyDataSetChanged();
    }
}
