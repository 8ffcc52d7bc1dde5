/*
 * Checks the muscle choice on the goal-selection screen, saves the session being built and moves
 * on to the session list. The activity's two flags decide the outcome. noMusclesSelected is
 * checked first, so it wins if both flags are set.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SelectGoalNewSeanceMainActivity;
import dfmv.sevenworkout.WorkApp.App;

public final class GoalSelectNextClickListener implements View.OnClickListener {
    public final SelectGoalNewSeanceMainActivity selectGoalActivity;

    public GoalSelectNextClickListener(SelectGoalNewSeanceMainActivity activity) {
        this.selectGoalActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent nextStep;
        if (selectGoalActivity.noMusclesSelected) {
            selectGoalActivity.seance.muscles = "noMuscles";
            App.database.saveSeance(selectGoalActivity.seance);
            nextStep = new Intent(selectGoalActivity, MySeancesActivity.class);
        } else if (selectGoalActivity.musclesSelected) {
            // Selected muscles are stored as one comma-joined string, e.g. chest and legs become
            // "chest,legs".
            selectGoalActivity.seance.muscles = TextUtils.join(",", selectGoalActivity.selectedMuscles);
            App.database.saveSeance(selectGoalActivity.seance);
            nextStep = new Intent(selectGoalActivity, MySeancesActivity.class);
        } else {
            App.showErrorToast(selectGoalActivity.getResources().getString(R.string.pleaseSelectGoal));
            return;
        }
        selectGoalActivity.startActivity(nextStep);
    }
}
