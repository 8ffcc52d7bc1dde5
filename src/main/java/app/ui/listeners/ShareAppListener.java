/*
 * Home screen version of the share action, the same as DefisShareListener. It sends a plain-text
 * intent with the app name as subject and the share label plus a store listing link as body, shows
 * the chooser, and sets shareAppNewTricks.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

public final class ShareAppListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public ShareAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackageName = activity.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The package name completes the link, so it always points at the installed application
        // id.
        String shareBodyText = activity.getResources().getString(R.string.app_nameShare) + " : https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.shareVIA)));
        // The flag is set once the chooser is launched, whatever the user picks.
        PreferencesHelper.commitBoolean(App.preferences, "shareAppNewTricks", true);
    }
}
