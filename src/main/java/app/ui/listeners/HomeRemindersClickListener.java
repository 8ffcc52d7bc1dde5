/*
 * Opens the reminders screen from home unless the app is flagged as a limited version.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.MyRemindersActivity;
import dfmv.sevenworkout.WorkApp.App;

public final class HomeRemindersClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeRemindersClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // The flag defaults to false when absent. When it is true, the home screen's trial-ended
        // dialog is shown and home stays open.
        if (App.preferences.getBoolean("limitedVersion", false)) {
            homeActivity.showTrialEndedDialog();
        } else {
            homeActivity.finish();
            homeActivity.startActivity(new Intent(homeActivity, MyRemindersActivity.class));
        }
    }
}
