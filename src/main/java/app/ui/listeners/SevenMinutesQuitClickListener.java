/*
 * Asks for confirmation before quitting the seven-minute screen. The yes button gets a
 * SevenMinutesStopListener bound to that screen, and the no button a SevenMinutesQuitNoListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesActivity;

public final class SevenMinutesQuitClickListener implements View.OnClickListener {
    public final SevenMinutesActivity sevenMinutesActivity;

    public SevenMinutesQuitClickListener(SevenMinutesActivity sevenMinutesActivity) {
        this.sevenMinutesActivity = sevenMinutesActivity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(sevenMinutesActivity);
        alertDialog.setTitle(sevenMinutesActivity.getResources().getString(R.string.quitSeven));
        alertDialog.setMessage(sevenMinutesActivity.getResources().getString(R.string.quitSevenMsg));
        alertDialog.setPositiveButton(
                sevenMinutesActivity.getResources().getString(R.string.yes),
                new SevenMinutesStopListener(sevenMinutesActivity));
        alertDialog.setNegativeButton(
                sevenMinutesActivity.getResources().getString(R.string.no),
                new SevenMinutesQuitNoListener());
        // show() on the builder creates and displays the dialog in one call. This listener pauses
        // nothing itself, so any running timers are left untouched while the dialog is open.
        alertDialog.show();
    }
}
