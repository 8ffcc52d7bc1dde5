/*
 * Shares the app from a dialog button. It builds a plain-text send intent whose subject is the app
 * name and whose body is the share label plus a store listing link for this package, opens the
 * system chooser, and then records in preferences that sharing was offered.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

public final class DefisShareListener implements DialogInterface.OnClickListener {
    public final DefisActivity activity;

    public DefisShareListener(DefisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackageName = activity.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The link ends with the running package name, so it always points at the installed
        // application id.
        String shareBodyText = activity.getResources().getString(R.string.app_nameShare) + " : https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.shareVIA)));
        // This runs right after the chooser is launched, so the flag is set whether or not the
        // user actually picks a target.
        PreferencesHelper.commitBoolean(App.preferences, "shareAppNewTricks", true);
    }
}
