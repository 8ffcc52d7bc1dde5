package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.FirstLaunch.WelcomeActivity;

/**
 * OK button of the restart dialog shown without a network: closes the welcome screen.
 */
public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public RestartAppClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the welcome screen is finished here; the dialog itself closes with the click.
        activity.finish();
    }
}
