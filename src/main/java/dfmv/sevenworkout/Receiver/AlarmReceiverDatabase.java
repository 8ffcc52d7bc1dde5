package dfmv.sevenworkout.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Starts the daily AlarmReceiverNewUser chain at 10:00, or tomorrow at 10:00 if that time has
 * passed.
 */
public class AlarmReceiverDatabase extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Configurer le calendrier pour un déclenchement quotidien à 10h00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Past 10h00 today, the first one is tomorrow's.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // Créer une intention pour envoyer l'AlarmReceiverNewUser.
        Intent alarmIntent = new Intent(context, AlarmReceiverNewUser.class);

        // Créer un PendingIntent en utilisant l'intention pour l'envoyer lors de l'alarme.
        int requestCode = 42;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Same request code and target as the alarm AlarmReceiverNewUser sets for itself; extras
        // don't count in that match, so each replaces the other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, flags);

        // Utiliser AlarmManager pour définir une alarme répétitive.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, // Répéter chaque jour.
                pendingIntent
        );
    }
}
