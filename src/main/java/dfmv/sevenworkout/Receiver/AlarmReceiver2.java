/*
 * Posts one reminder notification when a reminder alarm fires. The broadcast carries the
 * notification id and the reminder's row id, and the row is read from remindersTable. The
 * notification goes out only if today's short English weekday name appears in the row's day list.
 * Tapping it opens HomeActivity with the notification id. On Android 8 and later, a
 * high-importance channel named after the row's notifId, with the app's own sound, is created
 * before posting.
 */
package dfmv.sevenworkout.Receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationManagerCompat;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver2 extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing NotificationId extra gives 0, which skips all the work below.
        int notificationId = intent.getIntExtra("NotificationId", 0);
        int reminderId = intent.getIntExtra("reminderId", 0);
        if (notificationId != 0) {
            SQLiteDatabase database = App.database.getReadableDatabase();
            String[] columns = {
                    "id", "name", "descrr", "jours", "heure",
                    "minute", "emptyZoneInt", "emptyZoneStr", "showDays", "notifId"
            };
            String selection = "id=?";
            // The row is matched only by reminderId; notificationId is used for the PendingIntent
            // and the posted notification.
            String[] selectionArgs = {String.valueOf(reminderId)};

            Cursor cursor = database.query(
                    "remindersTable", columns, selection, selectionArgs,
                    null, null, null, null
            );

            String name;
            String description;
            String days;
            String showDays;
            int hour;
            int minute;
            int emptyZoneInt;
            int notifId;
            String emptyZoneStr;

            try {
                if (cursor != null) {
                    // No row, e.g. the reminder was deleted: nothing to notify.
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                }

                // Every column is copied out before the cursor closes, since cursor values cannot
                // be read after close.
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                name = cursor.getString(cursor.getColumnIndex("name"));
                description = cursor.getString(cursor.getColumnIndex("descrr"));
                days = cursor.getString(cursor.getColumnIndex("jours"));
                showDays = cursor.getString(cursor.getColumnIndex("showDays"));
                hour = cursor.getInt(cursor.getColumnIndex("heure"));
                minute = cursor.getInt(cursor.getColumnIndex("minute"));
                emptyZoneInt = cursor.getInt(cursor.getColumnIndex("emptyZoneInt"));
                notifId = cursor.getInt(cursor.getColumnIndex("notifId"));
                emptyZoneStr = cursor.getString(cursor.getColumnIndex("emptyZoneStr"));
            } finally {
                cursor.close();
            }

            Date currentDate = Calendar.getInstance().getTime();
            // Locale.ENGLISH keeps the abbreviation fixed whatever the device language, e.g. "Mon"
            // on a Monday.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
            String dayOfWeek = dateFormat.format(currentDate.getTime());

            // Plain substring test: a days value such as "Mon,Wed" matches on Mondays and
            // Wednesdays.
            if (days.contains(dayOfWeek)) {
                Intent homeActivityIntent = new Intent(context, HomeActivity.class);
                homeActivityIntent.putExtra("NotificationId", notificationId);
                // Needed because the activity is started from a receiver, which has no task of its
                // own.
                homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Points at the app's raw notification sound by resource id.
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);

                // The request code is the notification id, so each reminder keeps its own
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context, notificationId, homeActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT
                );

                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id and visible name are both the row's notifId as text. The builder
                    // below uses the same id, so the two must stay equal.
                    NotificationChannel notificationChannel = new NotificationChannel(
                            String.valueOf(notifId),
                            String.valueOf(notifId),
                            NotificationManager.IMPORTANCE_HIGH
                    );
                    notificationChannel.setDescription(description);
                    // From Android 8 the channel's sound is the one that plays.
                    notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());

                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // Creating a channel whose id already exists does not add a second one.
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // Déclaration de la notification
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, String.valueOf(notifId));
                notificationBuilder.setSmallIcon(R.drawable.logo); // Icône de la notification

                // Affichage de la notification
                notificationBuilder.setContentTitle(name);
                notificationBuilder.setContentText(description);
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText(description);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setContentIntent(pendingIntent);
                // The sound and priority set here apply before Android 8, where no channel exists.
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                // Posting under notificationId replaces an earlier notification for the same
                // reminder instead of stacking.
                notificationManagerCompat.notify(notificationId, notificationBuilder.build());
            }
        }
    }
}
