/*
 * Switch handler on the profile screen that keeps the notifDaily preference in step with the
 * switch. Turning it on hands scheduling to AlarmReceiverDatabase through a broadcast. Turning it
 * off rebuilds the PendingIntent of the new-user alarm, cancels it and shows a toast.
 */
package app.ui.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import dfmv.sevenworkout.ProfilActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.Receiver.AlarmReceiverDatabase;
import dfmv.sevenworkout.Receiver.AlarmReceiverNewUser;
import dfmv.sevenworkout.WorkApp.App;

/**
 * Saves the daily notification choice; turning it on restarts the daily alarm, off cancels it.
 */
public final class NotifDailyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfilActivity profilActivity;

    public NotifDailyToggleListener(ProfilActivity profilActivity) {
        this.profilActivity = profilActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PreferencesHelper.commitBoolean(App.preferences, "notifDaily", true);
            // This is an explicit intent naming AlarmReceiverDatabase, so only that receiver in
            // this app gets it; the alarm is set up on the receiver's side.
            profilActivity.sendBroadcast(new Intent(profilActivity, AlarmReceiverDatabase.class));
        } else {
            PreferencesHelper.commitBoolean(App.preferences, "notifDaily", false);
            AlarmManager alarmMgr = (AlarmManager) profilActivity.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(profilActivity, AlarmReceiverNewUser.class);
            // cancel only matches an alarm whose request code 42, target class
            // AlarmReceiverNewUser and intent filter all equal these.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(profilActivity, 42, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // getSystemService can return null. In that case the alarm is left alone, but the
            // preference is still saved and the toast still shows.
            if (alarmMgr != null) {
                alarmMgr.cancel(alarmIntent);
            }
            // The toast confirms the cancellation even when no alarm manager was found.
            App.showInfoToast(profilActivity.getResources().getString(R.string.notifDeleted));
        }
    }
}
