/*
 * Click listener that asks for confirmation before the stored imcImg data is wiped. Cancel is
 * handled by DialogDismissListener, and yes runs ImcImgClearDialogListener, which clears the table
 * and reloads the screen.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import dfmv.sevenworkout.ImcImgActivity;
import dfmv.sevenworkout.R;

public final class ImcImgDeleteDialogListener implements View.OnClickListener {
    public final ImcImgActivity activity;

    public ImcImgDeleteDialogListener(ImcImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The message is set to an empty string, so only the title text appears above the two
        // buttons.
        builder.setMessage("").setTitle(activity.getResources().getString(R.string.restoreDatas))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogDismissListener())
                .setPositiveButton(activity.getResources().getString(R.string.yes), new ImcImgClearDialogListener(activity));
        builder.create().show();
    }
}
