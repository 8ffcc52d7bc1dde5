/*
 * Click listener that opens an info dialog with two paths. The negative button goes to
 * ProfilGoalDialogListener to change the goal, and the positive button goes to
 * ProfilPhotoPickDialogListener to choose a new profile picture. Both handlers get the same
 * profile activity, and the dialog itself keeps no state.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import dfmv.sevenworkout.ProfilActivity;
import dfmv.sevenworkout.R;

public final class ProfilPicDialogListener implements View.OnClickListener {
    public final ProfilActivity activity;

    public ProfilPicDialogListener(ProfilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.reallyChangeProfilPic))
                .setTitle(activity.getResources().getString(R.string.info))
                .setNegativeButton(activity.getResources().getString(R.string.changeGoal), new ProfilGoalDialogListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.updatePic), new ProfilPhotoPickDialogListener(activity));
        builder.create().show();
    }
}
