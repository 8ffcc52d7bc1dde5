package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dfmv.sevenworkout.HomeActivity;

/**
 * Rate button: opens this package's store page in the store app, or on the web when no store app
 * takes the link.
 */
public final class RateAppListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            // The same page over https, which a browser can open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
