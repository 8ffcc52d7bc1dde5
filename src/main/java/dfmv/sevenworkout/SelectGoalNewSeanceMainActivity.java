/*
 * Lets the user choose which muscles a seance targets, either a list of muscles or none, using two
 * mutually exclusive switches and a multi-choice dialog. onCreate loads the seance whose id
 * arrives in the "lastIdDbSeanceCreated" extra. When the screen is opened to update a seance,
 * onCreate restores the saved choice into the switches, muscleChecked and selectedMuscles. The
 * dialog keeps selectedMuscles in step with the checked rows, stored as keys such as "bras", and
 * the public flags record which switch is on. The next button's listener is given this activity.
 */
package dfmv.sevenworkout;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.listeners.GoalSelectNextClickListener;

import models.Seance;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SelectGoalNewSeanceMainActivity extends AppCompatActivity {

    /**
     * updateButton and nextButton are found by the same id, so they are the same view: the update
     * label set in onCreate appears on the next button.
     */
    public Button updateButton;
    public Switch muscleSwitch;
    public Switch noMusclesSwitch;
    /**
     * After any switch change, at most one of these two flags is true; both are false when neither
     * switch is on.
     */
    public boolean noMusclesSelected = false;
    public boolean musclesSelected = false;
    /**
     * Stored muscle keys such as "bras", not display names, kept in the order the user selected
     * them.
     */
    public ArrayList<String> selectedMuscles;
    /**
     * Checked state for the nine dialog rows: index i matches muscle name i and muscleKeys[i], so
     * 0 is "bras" and 8 is "mollets". The dialog receives this array directly and writes each
     * toggle back into it, so reopening the dialog shows the previous picks.
     */
    public boolean[] muscleChecked = new boolean[9];
    /**
     * Display names are resolved from the application context while the activity object is
     * constructed, before onCreate, so App's context must already be available. They map a tapped
     * row back to its key.
     */
    public String muscle0Name = App.getAppContext().getResources().getString(R.string.muscle0);
    public String muscle1Name = App.getAppContext().getResources().getString(R.string.muscle1);
    public String muscle2Name = App.getAppContext().getResources().getString(R.string.muscle2);
    public String muscle3Name = App.getAppContext().getResources().getString(R.string.muscle3);
    public String muscle4Name = App.getAppContext().getResources().getString(R.string.muscle4);
    public String muscle5Name = App.getAppContext().getResources().getString(R.string.muscle5);
    public String muscle6Name = App.getAppContext().getResources().getString(R.string.muscle6);
    public String muscle7Name = App.getAppContext().getResources().getString(R.string.muscle7);
    public String muscle8Name = App.getAppContext().getResources().getString(R.string.muscle8);
    public Seance seance;
    public View nextButton;

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goal_new_seance_main);

        View view = getWindow().getDecorView();
        muscleSwitch = view.findViewById(R.id.switch1);
        noMusclesSwitch = view.findViewById(R.id.switch2);
        updateButton = view.findViewById(R.id.bShop);
        nextButton = view.findViewById(R.id.bShop);

        nextButton.setOnClickListener(new GoalSelectNextClickListener(this));
        selectedMuscles = new ArrayList<>();

        int lastIdDbSeanceCreated = 1;
        Intent intent = getIntent();
        // The seance id defaults to 1 when the extra is missing.
        lastIdDbSeanceCreated = intent.getIntExtra("lastIdDbSeanceCreated", 1);
        seance = App.database.getSeance(lastIdDbSeanceCreated);

        // The previous choice is restored only in update mode; a new seance starts with both
        // switches off and nothing selected.
        boolean fromUpdateSeanceToGoal = intent.getBooleanExtra("fromUpdateSeanceToGoal", false);
        if (fromUpdateSeanceToGoal) {

            updateButton.setText(getResources().getString(R.string.updatedSeance));
            // The literal "noMuscles" marks a seance without muscles; anything else is read as a
            // comma-separated list of keys. For "bras,abs" the loop sets muscleChecked[0] and
            // muscleChecked[3] and adds both keys; unknown entries are skipped.
            if (seance.muscles.equals("noMuscles")) {

                // This runs before the switch listeners are attached below, so checking it here
                // opens no dialog and triggers no listener.
                noMusclesSwitch.setChecked(true);
                noMusclesSelected = true;
            } else {
                musclesSelected = true;
                for (String muscles : TextUtils.split(seance.muscles, ",")) {

                    if (muscles.equals("bras")) {
                        muscleChecked[0] = true;
                        selectedMuscles.add("bras");
                    }
                    if (muscles.equals("fesses")) {
                        muscleChecked[1] = true;
                        selectedMuscles.add("fesses");
                    }
                    if (muscles.equals("cuisses")) {
                       muscleChecked[2] = true;
                        selectedMuscles.add("cuisses");
                    }
                    if (muscles.equals("abs")) {
                        muscleChecked[3] = true;
                        selectedMuscles.add("abs");
                    }
                    if (muscles.equals("pecs")) {
                       muscleChecked[4] = true;
                        selectedMuscles.add("pecs");
                    }
                    if (muscles.equals("dorsaux")) {
                        muscleChecked[5] = true;
                        selectedMuscles.add("dorsaux");
                    }
                    if (muscles.equals("epaules")) {
                       muscleChecked[6] = true;
                        selectedMuscles.add("epaules");
                    }
                    if (muscles.equals("lombaires")) {
                        muscleChecked[7] = true;
                        selectedMuscles.add("lombaires");
                    }
                    if (muscles.equals("mollets")) {
                        muscleChecked[8] = true;
                        selectedMuscles.add("mollets");
                    }
                }

            }

        }

        muscleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The two switches exclude each other: turning either one on clears the other,
                // which in turn fires that switch's own listener.
                if (isChecked) noMusclesSwitch.setChecked(false);

                if (isChecked) {

                    // Rows are rebuilt from localized strings each time the dialog opens, in the
                    // fixed index order.
                    final String[] text = {
                            getResources().getString(R.string.muscle0),
                            getResources().getString(R.string.muscle1),
                            getResources().getString(R.string.muscle2),
                            getResources().getString(R.string.muscle3),
                            getResources().getString(R.string.muscle4),
                            getResources().getString(R.string.muscle5),
                            getResources().getString(R.string.muscle6),
                            getResources().getString(R.string.muscle7),
                            getResources().getString(R.string.muscle8)
                    };
                    // stored keys, in the same order as the displayed names
                    final String[] muscleKeys = {"bras", "fesses", "cuisses", "abs", "pecs",
                            "dorsaux", "epaules", "lombaires", "mollets"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectGoalNewSeanceMainActivity.this);
                    builder.setTitle(getResources().getString(R.string.pleaseSelectMuscle));
                    // On check, the tapped name is compared with each stored display name to find
                    // its key, so which 2 adds "cuisses". On uncheck, the key is found by index
                    // through muscleKeys and removed. ArrayList.remove drops only the first
                    // matching entry.
                    builder.setMultiChoiceItems(text, muscleChecked, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            if (isChecked) {
                                if (text[which].equals(muscle0Name)) {
                                    selectedMuscles.add("bras");
                                }
                                if (text[which].equals(muscle1Name)) {
                                    selectedMuscles.add("fesses");
                                }
                                if (text[which].equals(muscle2Name)) {
                                    selectedMuscles.add("cuisses");
                                }
                                if (text[which].equals(muscle3Name)) {
                                    selectedMuscles.add("abs");
                                }
                                if (text[which].equals(muscle4Name)) {
                                    selectedMuscles.add("pecs");
                                }
                                if (text[which].equals(muscle5Name)) {
                                    selectedMuscles.add("dorsaux");
                                }
                                if (text[which].equals(muscle6Name)) {
                                    selectedMuscles.add("epaules");
                                }
                                if (text[which].equals(muscle7Name)) {
                                    selectedMuscles.add("lombaires");
                                }
                                if (text[which].equals(muscle8Name)) {
                                    selectedMuscles.add("mollets");
                                }
                            } else {
                                if (selectedMuscles.contains(muscleKeys[which])) {
                                    selectedMuscles.remove(muscleKeys[which]);
                                }
                            }
                        }
                    })
                            .setPositiveButton(getResources().getString(R.string.ok), new OkClickListener())
                            .setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // These assignments run after the other switch's listener. Turning this switch on
                // clears noMusclesSwitch, whose listener sets both flags false, and this line then
                // sets musclesSelected back to true. Turning it off leaves selectedMuscles
                // unchanged.
                musclesSelected = isChecked;
                noMusclesSelected = false;
            }
        });

        // Mirrors the muscle switch: clearing muscleSwitch fires its listener, which resets both
        // flags, and noMusclesSelected is then set from isChecked.
        noMusclesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) muscleSwitch.setChecked(false);
                noMusclesSelected = isChecked;
                musclesSelected = false;

            }
        });
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it, so view inflation for this
     * screen goes through that library.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
