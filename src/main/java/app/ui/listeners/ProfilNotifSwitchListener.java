/*
 * Reacts to the profile's challenge-notification switch by storing its state as the notifChallenge
 * preference. Turning the switch off also cancels the pending AlarmReceiverDefiRecap alarm and
 * toasts a notice. Turning it on only stores the flag and schedules nothing.
 */
package app.ui.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import dfmv.sevenworkout.ProfilActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.Receiver.AlarmReceiverDefiRecap;
import dfmv.sevenworkout.WorkApp.App;

public final class ProfilNotifSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfilActivity profilActivity;

    public ProfilNotifSwitchListener(ProfilActivity activity) {
        this.profilActivity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PreferencesHelper.commitBoolean(App.preferences, "notifChallenge", true);
        } else {
            PreferencesHelper.commitBoolean(App.preferences, "notifChallenge", false);
            AlarmManager alarmManager = (AlarmManager) profilActivity.getSystemService(Context.ALARM_SERVICE);
            Intent notifChallenge = new Intent(profilActivity, AlarmReceiverDefiRecap.class);
            // cancel only matches a PendingIntent with an equal intent and the same request code,
            // so 472 must equal the code used when the alarm was set.
            PendingIntent notifChallengePI = PendingIntent.getBroadcast(profilActivity, 472, notifChallenge, PendingIntent.FLAG_UPDATE_CURRENT);
            // If the alarm service is unavailable, the cancel is skipped, but the preference and
            // toast still apply.
            if (alarmManager != null) {
                alarmManager.cancel(notifChallengePI);
            }
            App.showInfoToast(profilActivity.getResources().getString(R.string.notifDeleted));
        }
    }
}
