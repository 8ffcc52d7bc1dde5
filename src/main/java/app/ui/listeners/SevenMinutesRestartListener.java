/*
 * Dialog button handler that calls startPreparation on the session screen, which goes back to the
 * preparation phase before the exercises.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;

public final class SevenMinutesRestartListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity activity;

    public SevenMinutesRestartListener(SevenMinutesSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startPreparation();
    }
}
