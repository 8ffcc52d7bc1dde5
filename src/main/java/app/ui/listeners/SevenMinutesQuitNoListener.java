package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

/**
 * No button of the quit dialog: the workout goes on and the user is encouraged by name.
 */
public final class SevenMinutesQuitNoListener implements DialogInterface.OnClickListener {
    public SevenMinutesQuitNoListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A fixed default is used when no name was stored.
        String userName = App.preferences.getString("UserName", "0042");
        // The name is appended right after the NeverGiveUp text with no separator, so any spacing
        // must come from the string resource.
        App.showInfoToast(App.getAppContext().getResources().getString(R.string.NeverGiveUp) + userName);
    }
}
