/*
 * On a dialog button click, opens a second dialog listing three goals. A one-element array seeded
 * with the profile's current goal is shared by two listeners: the multi-choice listener overwrites
 * it on each toggle, and the OK listener saves it. Cancel has no listener and only closes the
 * dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import dfmv.sevenworkout.ProfilActivity;
import dfmv.sevenworkout.R;

public final class ProfilGoalDialogListener implements DialogInterface.OnClickListener {
    public final ProfilActivity profilActivity;

    public ProfilGoalDialogListener(ProfilActivity activity) {
        this.profilActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] selectedGoal = new String[]{profilActivity.userGoals};
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(profilActivity);
        alertDialogBuilder.setTitle(profilActivity.getResources().getString(R.string.yourGoal));

        final String[] listItems = new String[]{profilActivity.getResources().getString(R.string.looseWeight), profilActivity.getResources().getString(R.string.winMuscle), profilActivity.getResources().getString(R.string.fitness)};
        // Every item starts unchecked, whatever the current goal is. Pressing OK without a toggle
        // therefore saves the seeded current goal unchanged.
        boolean[] checkedItems = new boolean[]{false, false, false};
        alertDialogBuilder.setMultiChoiceItems(listItems,
                checkedItems,
                new GoalMultiChoiceListener(listItems, selectedGoal));
        alertDialogBuilder.setPositiveButton("OK",
                new GoalSaveDialogListener(profilActivity, selectedGoal));
        alertDialogBuilder.setNegativeButton("Cancel",
                null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
