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

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.util.Calendar;
import java.util.Random;

/**
 * Daily notification with a random message, re-armed for 17:00 the next day.
 */
public class AlarmReceiverNewUser extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // With daily notifications off nothing is shown and the chain isn't re-armed.
        if (App.preferences.getBoolean("notifDaily", true)) {
            // Récupérer le nom de l'utilisateur depuis les préférences partagées.
            App app = App.instance;
            String userName = App.preferences.getString("UserName", "");

            // Liste de messages de notification.
            String[] messages = {
                    context.getResources().getString(R.string.textNotification1),
                    context.getResources().getString(R.string.textNotification2),
                    context.getResources().getString(R.string.textNotification3),
                    context.getResources().getString(R.string.textNotification4),
                    context.getResources().getString(R.string.textNotification5),
                    context.getResources().getString(R.string.textNotification6),
                    context.getResources().getString(R.string.textNotification7)
            };
            Random random = new Random();
            // Bound 7 gives 0 to 6, one per message; it must match the array's length.
            int randomIndex = random.nextInt(7); // Choisir un message aléatoire.

            // Intent pour ouvrir l'activité principale lors de la notification.
            Intent notificationIntent = new Intent(context, HomeActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Récupérer la sonnerie de notification par défaut.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Créer une intention en attente pour ouvrir l'activité principale.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 42, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Créer une instance de NotificationManagerCompat.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

            // Créer une notification avec NotificationBuilder.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "channel1");
            notificationBuilder.setSmallIcon(R.drawable.logo); // Définir l'icône de la notification.
            notificationBuilder.setContentTitle(App.getAppContext().getResources().getString(R.string.app_name));
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setSound(soundUri);
            // The name is prefixed with no separator; with no stored name only the message shows.
            notificationBuilder.setContentText(userName + messages[randomIndex]);
            notificationBuilder.setStyle(new BigTextStyle().bigText(userName + messages[randomIndex]));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
            // 42 is reused as the tap request code, the notification id and the next alarm's
            // request code; the same id replaces yesterday's notification.
            notificationManagerCompat.notify(42, notificationBuilder.build());

            // Configurer le calendrier pour un déclenchement quotidien.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 17);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            // Créer une intention pour réinitialiser l'AlarmReceiverNewUser le lendemain.
            Intent alarmIntent = new Intent(context, AlarmReceiverNewUser.class);
            alarmIntent.putExtra("NotificationId", 42);
            // Créer un PendingIntent en utilisant l'intention pour réinitialiser l'alarme le lendemain.
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 42, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Utiliser AlarmManager pour réinitialiser l'alarme le lendemain.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Today 17:00 plus 86,400,000 ms is tomorrow 17:00, whatever time this run came.
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + (24 * 60 * 60 * 1000),
                    pendingIntent2
            );
        }
    }
}
