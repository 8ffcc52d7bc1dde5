/*
 * When the end-of-session dialog button is pressed, closes the seven-minute session screen and
 * opens the trophy screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.SevenMinutesSeanceActivity;
import dfmv.sevenworkout.TrophyActivity;

public final class SevenMinutesFinishListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity sevenMinutesActivity;

    public SevenMinutesFinishListener(SevenMinutesSeanceActivity activity) {
        this.sevenMinutesActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Finishing first keeps the session screen off the back stack, so Back from the trophy
        // screen does not resume it.
        sevenMinutesActivity.finish();
        sevenMinutesActivity.startActivity(new Intent(sevenMinutesActivity, TrophyActivity.class));
    }
}
