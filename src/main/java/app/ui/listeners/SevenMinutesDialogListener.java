/*
 * Dialog button handler that ends the workout session by calling quitSeance on the session screen;
 * the cleanup is left to that method.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;

public final class SevenMinutesDialogListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity activity;

    public SevenMinutesDialogListener(SevenMinutesSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.quitSeance();
    }
}
