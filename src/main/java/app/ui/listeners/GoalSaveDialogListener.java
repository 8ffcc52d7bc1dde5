/*
 * On confirmation, saves the goal in slot 0 of the shared array as the UserGoals preference, then
 * shows it on the profile screen, refreshes the goal image and toasts.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.ProfilActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

public final class GoalSaveDialogListener implements DialogInterface.OnClickListener {
    public final String[] goals;
    public final ProfilActivity profilActivity;

    public GoalSaveDialogListener(ProfilActivity profilActivity, String[] goals) {
        this.profilActivity = profilActivity;
        this.goals = goals;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the value is stored before the screen is updated.
        App.preferences.edit().putString("UserGoals", goals[0]).commit();
        profilActivity.levelXpView.setText(goals[0]);
        profilActivity.updateGoalImage();
        App.showInfoToast(profilActivity.getResources().getString(R.string.updatedGoal));
    }
}
