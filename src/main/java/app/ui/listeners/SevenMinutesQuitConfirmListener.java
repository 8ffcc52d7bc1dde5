/*
 * Dialog button listener that ends the session by calling quitSeance on the seven-minute session
 * screen, whichever button it is attached to.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;

public final class SevenMinutesQuitConfirmListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity sevenMinutesActivity;

    public SevenMinutesQuitConfirmListener(SevenMinutesSeanceActivity activity) {
        this.sevenMinutesActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        sevenMinutesActivity.quitSeance();
    }
}
