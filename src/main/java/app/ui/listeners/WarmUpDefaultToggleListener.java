/*
 * Switch handler that stores the checked state under warmUpDefault;
 * SevenMinutesWarmUpCancelListener writes false to the same key.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import dfmv.sevenworkout.WorkApp.App;

public final class WarmUpDefaultToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches commit synchronously, so the value is saved before the handler returns.
        if (isChecked) {
            App.preferences.edit().putBoolean("warmUpDefault", true).commit();
        } else {
            App.preferences.edit().putBoolean("warmUpDefault", false).commit();
        }
    }
}
