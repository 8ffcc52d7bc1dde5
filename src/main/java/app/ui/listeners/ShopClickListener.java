package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.NewSeanceActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SelectGoalNewSeanceMainActivity;
import dfmv.sevenworkout.WorkApp.App;

import models.Seance;

/**
 * Saves the session form (a new session, or the edited one) and opens the muscle choice for it.
 * With an empty field it only shows an error.
 */
public final class ShopClickListener implements View.OnClickListener {
    public final NewSeanceActivity activity;

    public ShopClickListener(NewSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // All four fields are required before anything is parsed or saved.
        if (activity.isEmpty(activity.schemeName) || activity.isEmpty(activity.schemeLength)
                || activity.isEmpty(activity.executeTime) || activity.isEmpty(activity.restTime)) {
            App.showErrorToast(activity.getResources().getString(R.string.fillAllFields));
            return;
        }
        activity.seanceName = activity.schemeName.getText().toString().trim();
        // Execute and rest times are stored as typed, in seconds, unlike the length below.
        activity.executeTimeValue = Integer.parseInt(activity.executeTime.getText().toString().trim());
        activity.restTimeValue = Integer.parseInt(activity.restTime.getText().toString().trim());
        // Editing keeps the stored session, with its id and muscles; otherwise a new one is added.
        Seance seance = activity.editing ? activity.seance : new Seance();
        seance.name = activity.seanceName;
        // The length is typed in minutes and stored in seconds.
        seance.length = Integer.parseInt(activity.schemeLength.getText().toString().trim()) * 60;
        seance.executionTime = activity.executeTimeValue;
        seance.restTime = activity.restTimeValue;
        if (activity.editing) {
            App.database.saveSeance(seance);
            // update() leaves the id unchanged, so the edited session's own id is passed on.
            activity.seanceId = seance.id;
        } else {
            // The new row id is narrowed to int.
            activity.seanceId = (int) App.database.addSeance(seance);
        }
        activity.finish();
        Intent intent = new Intent(activity, SelectGoalNewSeanceMainActivity.class);
        // The next screen gets the session id and whether it came from editing, so it can update
        // that session's muscles.
        intent.putExtra("lastIdDbSeanceCreated", activity.seanceId);
        intent.putExtra("fromUpdateSeanceToGoal", activity.editing);
        activity.startActivity(intent);
    }
}
