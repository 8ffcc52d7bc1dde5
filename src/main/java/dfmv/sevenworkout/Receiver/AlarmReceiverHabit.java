/*
 * Runs a daily pass that books each stored reminder's alarm. For every ReminderEntry from
 * App.database, it sets an exact one-shot alarm at the reminder's hour and minute that sends
 * reminderId and notifId to AlarmReceiver2. It also books another run of this receiver for 10:00
 * the next day. An empty reminder list books nothing, not even that next run.
 */
package dfmv.sevenworkout.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dfmv.sevenworkout.WorkApp.App;

import java.util.ArrayList;
import java.util.Calendar;

import models.ReminderEntry;

public class AlarmReceiverHabit extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ArrayList<ReminderEntry> reminderList = App.database.getReminders();
        if (!reminderList.isEmpty()) {
            for (ReminderEntry reminder : reminderList) {
                // notifId serves as the request code of both PendingIntents, so a new run replaces
                // a reminder's earlier alarms rather than adding to them.
                int notificationId = reminder.notifId;

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, reminder.hour);
                calendar.set(Calendar.MINUTE, reminder.minute);
                calendar.set(Calendar.SECOND, 0);
                // A reminder earlier in the day than this run, e.g. 08:00 when the 10:00 run comes,
                // moves to tomorrow instead of firing at once; the run at the reminder's own minute
                // still sets it for now.
                Calendar now = Calendar.getInstance();
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                if (calendar.before(now)) {
                    calendar.add(Calendar.DATE, 1);
                }

                Intent intent2 = new Intent(context, AlarmReceiver2.class);
                intent2.putExtra("reminderId", reminder.id);
                intent2.putExtra("NotificationId", notificationId);

                // FLAG_UPDATE_CURRENT puts the latest reminderId and NotificationId extras on the
                // reused PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT
                );

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent
                );

                // Réinitialiser l'AlarmReceiverHabit pour le lendemain à 10h00
                Calendar nextDayCalendar = Calendar.getInstance();
                // This is today's 10:00 plus the day added below; for example, a run on Monday at
                // 10:00 books Tuesday at 10:00.
                nextDayCalendar.set(Calendar.HOUR_OF_DAY, 10);
                nextDayCalendar.set(Calendar.MINUTE, 0);
                nextDayCalendar.set(Calendar.SECOND, 0);

                // A next-day run is booked for each reminder, under that reminder's notifId.
                Intent nextDayIntent = new Intent(context, AlarmReceiverHabit.class);
                nextDayIntent.putExtra("NotificationId", notificationId);

                PendingIntent nextDayPendingIntent = PendingIntent.getBroadcast(
                        context, notificationId, nextDayIntent, PendingIntent.FLAG_UPDATE_CURRENT
                );

                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        nextDayCalendar.getTimeInMillis() + (24 * 60 * 60 * 1000), // Ajouter un jour
                        nextDayPendingIntent
                );
            }
        }
    }
}
