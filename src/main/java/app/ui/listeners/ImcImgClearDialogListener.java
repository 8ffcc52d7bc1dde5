/*
 * Confirm handler that deletes every row of the imcImg table. It then relaunches the current
 * screen with its own intent, so the screen reloads from the now empty table with the same extras.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.ImcImgActivity;
import dfmv.sevenworkout.WorkApp.App;

public final class ImcImgClearDialogListener implements DialogInterface.OnClickListener {
    public final ImcImgActivity activity;

    public ImcImgClearDialogListener(ImcImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        App.database.getWritableDatabase().execSQL("delete from imcImg");
        // The launching intent is kept before finishing so the new instance gets the same extras.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
