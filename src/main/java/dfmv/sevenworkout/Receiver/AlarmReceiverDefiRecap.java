/*
 * Sends a daily recap of the workout challenges the user has started. When the notifChallenge
 * preference is on (default on), it reads the last unlocked day of each challenge from
 * App.preferences. It adds one line per challenge past day 1 to a greeting built with the user's
 * name and posts the text as a notification that opens DefisActivity. It then books its own next
 * run for 16:30 the following day with a one-shot exact alarm, so each run keeps the chain going.
 * With the preference off, nothing is posted or booked.
 */
package dfmv.sevenworkout.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationManagerCompat;

import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.util.Calendar;

public class AlarmReceiverDefiRecap extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Turning the preference off ends the chain, since the next alarm is only set inside this
        // branch.
        if (App.preferences.getBoolean("notifChallenge", true)) {
            App app = App.instance;
            // The empty default leaves just the template text when no name was saved.
            String userName = App.preferences.getString("UserName", "");
            String message = context.getResources().getString(R.string.remindChallenges, userName);

            // Each counter defaults to 1, which counts as not started and adds no line.
            int fullBodyDay = App.preferences.getInt("lastDayUnlockedfullBody", 1);
            int quadsDay = App.preferences.getInt("lastDayUnlockedcuisses", 1);
            int abdosDay = App.preferences.getInt("lastDayUnlockedabs", 1);
            int pecsDay = App.preferences.getInt("lastDayUnlockedpecs", 1);
            int buttockDay = App.preferences.getInt("lastDayUnlockedfesses", 1);
            int armsDay = App.preferences.getInt("lastDayUnlockedbras", 1);
            int shouldersDay = App.preferences.getInt("lastDayUnlockedepaules", 1);
            int backDay = App.preferences.getInt("lastDayUnlockeddorsaux", 1);
            int calvesDay = App.preferences.getInt("lastDayUnlockedmollets", 1);
            int lowerBackDay = App.preferences.getInt("lastDayUnlockedlombaires", 1);
            int specialDay = App.preferences.getInt("lastDayUnlockedspecial1", 1);
            // The cardio challenge's day is read from a key that does not follow the
            // lastDayUnlocked pattern.
            int cardioDay = App.preferences.getInt("SpecChall2", 1);

            // Example: with abdosDay 3 the line is the day2 string formatted with 3, a space, the
            // sc2 challenge name and a newline. Lines follow this fixed order, abs first, not the
            // order of the reads above.
            if (abdosDay > 1) {
                message = message + context.getResources().getString(R.string.day2, abdosDay) + " " + context.getResources().getString(R.string.sc2) + "\n";
            }

            if (fullBodyDay > 1) {
                message = message + context.getResources().getString(R.string.day2, fullBodyDay) + " " + context.getResources().getString(R.string.sc0) + "\n";
            }

            if (quadsDay > 1) {
                message = message + context.getResources().getString(R.string.day2, quadsDay) + " " + context.getResources().getString(R.string.sc1) + "\n";
            }

            if (pecsDay > 1) {
                message = message + context.getResources().getString(R.string.day2, pecsDay) + " " + context.getResources().getString(R.string.sc3) + "\n";
            }

            if (buttockDay > 1) {
                message = message + context.getResources().getString(R.string.day2, buttockDay) + " " + context.getResources().getString(R.string.sc4) + " " + "\n";
            }

            if (armsDay > 1) {
                message = message + context.getResources().getString(R.string.day2, armsDay) + " " + context.getResources().getString(R.string.sc5) + "\n";
            }

            if (shouldersDay > 1) {
                message = message + context.getResources().getString(R.string.day2, shouldersDay) + " " + context.getResources().getString(R.string.sc6) + "\n";
            }

            if (backDay > 1) {
                message = message + context.getResources().getString(R.string.day2, backDay) + " " + context.getResources().getString(R.string.sc7) + "\n";
            }

            if (calvesDay > 1) {
                message = message + context.getResources().getString(R.string.day2, calvesDay) + " " + context.getResources().getString(R.string.sc8) + "\n";
            }

            if (lowerBackDay > 1) {
                message = message + context.getResources().getString(R.string.day2, lowerBackDay) + " " + context.getResources().getString(R.string.sc9) + "\n";
            }

            if (specialDay > 1) {
                message = message + context.getResources().getString(R.string.day2, specialDay) + " " + context.getResources().getString(R.string.specialChallenge1) + "\n";
            }

            if (cardioDay > 1) {
                message = message + context.getResources().getString(R.string.day2, cardioDay) + " " + context.getResources().getString(R.string.specialChallenge2) + "\n";
            }

            // Repeats every condition above, so a notification is sent only when at least one line
            // was added.
            if (abdosDay > 1 || fullBodyDay > 1 || quadsDay > 1 || pecsDay > 1 || buttockDay > 1 || armsDay > 1 ||
                    shouldersDay > 1 || backDay > 1 || calvesDay > 1 || lowerBackDay > 1 || specialDay > 1 ||
                    cardioDay > 1) {
                Intent notificationIntent = new Intent(context, DefisActivity.class);
                // CLEAR_TOP removes activities above an existing DefisActivity instead of stacking
                // a new copy on top.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Request code 472 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // recap.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 472, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "channel3");
                notificationBuilder.setSmallIcon(R.drawable.logo);
                notificationBuilder.setContentTitle(App.getAppContext().getResources().getString(R.string.app_name));
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setSound(soundUri);
                // Tapping the notification also removes it.
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText(message);
                notificationBuilder.setStyle(new BigTextStyle().bigText(message));
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                // Id 472 makes each new recap replace the previous one.
                notificationManager.notify(472, notificationBuilder.build());
            }

            // The next recap is set even on a day with nothing to recap, so the daily chain goes on.
            Calendar calendar = Calendar.getInstance();
            // This is today's 16:30, and the 24 hours added below turn it into tomorrow's. For
            // example, a run on Monday at 16:30 books Tuesday at 16:30, and so does a run on
            // Monday morning.
            calendar.set(Calendar.HOUR_OF_DAY, 16);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);

            Intent intent2 = new Intent(context, AlarmReceiverDefiRecap.class);
            intent2.putExtra("NotificationId", 472);
            // Same component and request code as the current alarm, so booking it replaces any
            // pending recap alarm rather than adding one.
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 472, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // setExact fires once, which is why every run must book the next.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (24 * 60 * 60 * 1000), pendingIntent2);
        }
    }
}
