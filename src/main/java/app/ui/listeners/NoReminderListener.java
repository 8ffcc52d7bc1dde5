package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.WorkApp.App;

/**
 * "Don't remind me" button of the rate-the-app dialog: stores "noReminderPlease" so it is not
 * shown again.
 */
public final class NoReminderListener implements DialogInterface.OnClickListener {
    public NoReminderListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only records the choice. The dialog closes on its own after a button click.
        PreferencesHelper.commitBoolean(App.preferences, "noReminderPlease", true);
    }
}
