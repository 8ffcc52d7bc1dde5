package dfmv.sevenworkout.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import c0.BigTextStyle;
import c0.NotificationBuilder;
import c0.NotificationManagerCompat;

import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.util.Calendar;

public class AlarmReceiverDefiRecap extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (App.prefs.getBoolean("notifChallenge", true)) {
            App app = App.instance;
            String userName = App.prefs.getString("UserName", "");
            String message = context.getResources().getString(R.string.remindChallenges, userName);

            int fullBodyDay = App.prefs.getInt("lastDayUnlockedfullBody", 1);
            int quadsDay = App.prefs.getInt("lastDayUnlockedcuisses", 1);
            int abdosDay = App.prefs.getInt("lastDayUnlockedabs", 1);
            int pecsDay = App.prefs.getInt("lastDayUnlockedpecs", 1);
            int buttockDay = App.prefs.getInt("lastDayUnlockedfesses", 1);
            int armsDay = App.prefs.getInt("lastDayUnlockedbras", 1);
            int shouldersDay = App.prefs.getInt("lastDayUnlockedepaules", 1);
            int backDay = App.prefs.getInt("lastDayUnlockeddorsaux", 1);
            int calvesDay = App.prefs.getInt("lastDayUnlockedmollets", 1);
            int lowerBackDay = App.prefs.getInt("lastDayUnlockedlombaires", 1);
            int specialDay = App.prefs.getInt("lastDayUnlockedspecial1", 1);
            int cardioDay = App.prefs.getInt("SpecChall2", 1);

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

            if (abdosDay > 1 || fullBodyDay > 1 || quadsDay > 1 || pecsDay > 1 || buttockDay > 1 || armsDay > 1 ||
                    shouldersDay > 1 || backDay > 1 || calvesDay > 1 || lowerBackDay > 1 || specialDay > 1 ||
                    cardioDay > 1) {
                Intent notificationIntent = new Intent(context, DefisActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 472, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);

                NotificationBuilder notificationBuilder = new NotificationBuilder(context, "channel3");
                notificationBuilder.notification.icon = R.drawable.logo;
                notificationBuilder.setContentTitle(App.getContext().getResources().getString(R.string.app_name));
                notificationBuilder.contentIntent = pendingIntent;
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setAutoCancel();
                notificationBuilder.setContentText(message);
                notificationBuilder.setStyle(new BigTextStyle());
                notificationBuilder.priority = 1;
                notificationBuilder.category = "msg";
                notificationManager.notify(472, notificationBuilder.build());

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 16);
                calendar.set(Calendar.MINUTE, 30);
                calendar.set(Calendar.SECOND, 0);

                Intent intent2 = new Intent(context, AlarmReceiverDefiRecap.class);
                intent2.putExtra("NotificationId", 472);
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 472, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (24 * 60 * 60 * 1000), pendingIntent2);
            }
        }
    }
}
