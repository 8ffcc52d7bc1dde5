/*
 * Records the most recently toggled choice of a multi-choice dialog in a one-element array shared
 * with another listener.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.WorkApp.App;

public final class GoalMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final String[] choices;
    public final String[] selection;

    public GoalMultiChoiceListener(String[] choices, String[] selection) {
        this.choices = choices;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        App.showInfoToast(choices[which]);

        // Slot 0 is overwritten on every toggle, whatever isChecked is, so the last item touched
        // wins.
        selection[0] = choices[which];
    }
}
