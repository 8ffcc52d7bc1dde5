/*
 * Dialog handler for declining the warm-up. It saves warmUpDefault as false before starting the
 * preparation phase directly.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;
import dfmv.sevenworkout.WorkApp.App;

public final class SevenMinutesWarmUpCancelListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity activity;

    public SevenMinutesWarmUpCancelListener(SevenMinutesSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The preference is written before the session moves on, so later sessions see the new
        // default.
        PreferencesHelper.commitBoolean(App.preferences, "warmUpDefault", false);
        activity.startPreparation();
    }
}
