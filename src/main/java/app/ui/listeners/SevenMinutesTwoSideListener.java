/*
 * Dialog handler that builds and starts a joint warm-up from the session's exercises. It collects
 * the distinct joint names across all exercises and maps each known name to a raw resource in
 * repeatIds. It then appends running in place and hands the list to startRepeatSequence.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.SevenMinutesSeanceActivity;

import java.util.ArrayList;

import models.WorkoutSession;

public final class SevenMinutesTwoSideListener implements DialogInterface.OnClickListener {
    public final SevenMinutesSeanceActivity activity;

    public SevenMinutesTwoSideListener(SevenMinutesSeanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.nameText.setText(activity.getResources().getText(R.string.twoSide));
        ArrayList<String> puliesList = new ArrayList<>();
        for (Object item : activity.exercises) {
            // joints is a slash-separated list. The literal "null" entries are skipped and
            // duplicates are dropped, keeping the order in which names first appear. For example,
            // "genoux/null" then "genoux/coudes" gives [genoux, coudes].
            for (String s : ((WorkoutSession) item).joints.split("/")) {
                if (!s.equals("null") && !puliesList.contains(s)) {
                    puliesList.add(s);
                }
            }
        }
        // A new list replaces any earlier sequence. Names with no matching case add nothing.
        activity.repeatIds = new ArrayList<>();
        for (String poulie : puliesList) {
            switch (poulie) {
                case "genoux":
                    activity.repeatIds.add(R.raw.genoux);
                    break;
                case "cheville":
                    activity.repeatIds.add(R.raw.chevilles);
                    break;
                case "bassin":
                    activity.repeatIds.add(R.raw.bassins);
                    break;
                case "coudes":
                    activity.repeatIds.add(R.raw.coudes);
                    break;
                case "épaules":
                    activity.repeatIds.add(R.raw.epaules);
                    break;
                case "poignets":
                    activity.repeatIds.add(R.raw.poignets);
                    break;
            }
        }
        // Running in place is always added last, so the sequence has at least one item even when
        // no joint matches.
        activity.repeatIds.add(R.raw.course_sur_place);
        activity.startRepeatSequence();
    }
}
