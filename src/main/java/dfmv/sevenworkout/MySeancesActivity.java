/*
 * Lists the workout sessions stored in the SQLite table seanceTable and, for a chosen session,
 * builds an exercise plan and asks the user to confirm it before starting. generateExercises fills
 * the shared exercises list from a shuffled built-in catalogue, either picking entries at random
 * or spreading them over the session's muscles. showSummary reads that list and mSeance, so it
 * must run after generateExercises. Its dialog can start SevenMinutesSeanceActivity with the
 * timings and exercises, build a new plan and show it again, or just close. Banner ads load only
 * when the premiumUser preference is not set.
 */
package dfmv.sevenworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.SeanceAdapter;

import app.ui.listeners.EmptyActionCallback;
import app.ui.listeners.MySeancesNewClickListener;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import models.Seance;
import models.WorkoutSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MySeancesActivity extends AppCompatActivity implements SeanceAdapter.SeanceListener {

    public final static int ZERO = 0;

    /**
     * Replaced by a new list on each generateExercises call, then read by showSummary and sent to
     * the player activity under "listExo".
     */
    public ArrayList<WorkoutSession> exercises;
    /**
     * Holds the Seance objects read from seanceTable in onCreate, and is the list handed to
     * SeanceAdapter.
     */
    public ArrayList seances;

    public FloatingActionButton mFab;

    public SeanceAdapter mSchemeAdapter;

    public RecyclerView mRecyclerView;

    public Seance mSeance;

    public View mFabButton;

    public AdView mAdView;

    /**
     * Keeps the raw comma-separated muscle text of the session so showSummary can pass it on
     * unchanged in muscle mode.
     */
    public String muscleWorked = "";

    /**
     * Working state for muscle mode. index points into myWorkedMuscles, countInMuscle counts picks
     * for the current muscle against perMuscle, and exerciseCount is the number of slots to fill.
     */
    public int countInMuscle, exerciseCount, muscleCount, perMuscle, index;

    /**
     * False until the first exercise is added, so the repeat check against the previous entry is
     * skipped for the very first pick.
     */
    public boolean hasPicked;
    public ArrayList<String> myWorkedMuscles;

    /**
     * mSeance must be set before calling, because its length, executionTime, restTime and muscles
     * decide how many exercises are chosen and which ones.
     */
    public final void generateExercises(boolean createByMuscle) {

        // Starting from a new list means a regeneration from the summary dialog discards the
        // earlier plan instead of adding to it.
        exercises = new ArrayList<>();

        // Exercises number
        exerciseCount =  mSeance.length / (mSeance.executionTime + mSeance.restTime);

        // The slot count above uses integer division: a length of 420 with 30 work and 10 rest
        // gives 420 / 40 = 10 slots, and any remainder is dropped.
        if (createByMuscle) {

            // Resetting here makes every regeneration start again from the first muscle with an
            // empty count.
            hasPicked = false;
            // Start by the first index
            index = 0;
            countInMuscle = ZERO;

            // Get muscles chosen by user
            muscleWorked = mSeance.muscles;

            // String to ArrayList
            String[] muscleTable = muscleWorked.split("\\s*,\\s*");
            // The regex trims spaces around each comma, so "abs , fesses" gives ["abs", "fesses"].
            // perMuscle then comes from integer division, for example 10 slots over 3 muscles
            // gives 3 each.
            myWorkedMuscles = new ArrayList<String>(Arrays.asList(muscleTable));

            // Count
            muscleCount = myWorkedMuscles.size();

            // How many exercises for each muscle, at least one, so that more muscles than slots
            // still fills every slot
            perMuscle = Math.max(1, exerciseCount / muscleCount);
        }

        // Rebuilt on each call with 39 entries. The muscles are slash-separated text that is
        // searched with contains, and several entries pass the literal string "null" rather than a
        // null reference.
        ArrayList<WorkoutSession> catalogue = new ArrayList<>();

        catalogue.add(new WorkoutSession(R.raw.gainage, getResources().getString(R.string.gainage), "abs/dorsaux/lombaires",
                getResources().getString(R.string.taps), "coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.course_sur_place, getResources().getString(R.string.courseSurPlace), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.chaise, getResources().getString(R.string.chaise), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.sqat, getResources().getString(R.string.squat), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.montee_chaise, getResources().getString(R.string.upChair), "cuisses/fesses",
                getResources().getString(R.string.chairs), "genoux"));
        catalogue.add(new WorkoutSession(R.raw.jumping_jack, getResources().getString(R.string.jumpingJack), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.planktopump, getResources().getString(R.string.planktopump), "abs/epaules/pecs",
                getResources().getString(R.string.taps), "coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.planche_l_g, getResources().getString(R.string.leftPlank), "abs/bras/epaules",
                getResources().getString(R.string.taps), "coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.coup_pied_alterne, getResources().getString(R.string.kickAlternated), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.poings_alternes, getResources().getString(R.string.poingAltern), "pecs",
                "null", "coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.planche_pompe, getResources().getString(R.string.gainagePompe), "abs/pecs/bras/epaules/dorsaux/lombaires",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.pompes, getResources().getString(R.string.pushUp), "pecs/bras/epaules",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.fentes, getResources().getString(R.string.fentes), "cuisses/fesses",
                "null", "genoux"));
        catalogue.add(new WorkoutSession(R.raw.triceps_banc, getResources().getString(R.string.repulsionTriceps), "pecs/bras/epaules",
                getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.pompes_r, getResources().getString(R.string.pompesRotat), "abs/pecs/bras/epaules",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.crunch, getResources().getString(R.string.crunch), "abs",
                getResources().getString(R.string.taps), "null"));
        catalogue.add(new WorkoutSession(R.raw.mountain_climber, getResources().getString(R.string.mountainClimber), "abs/fesses/bras",
                "null", "poignets/coudes/épaules/genoux"));
        catalogue.add(new WorkoutSession(R.raw.abdosdiag, getResources().getString(R.string.abdosDiag), "abs",
                getResources().getString(R.string.taps), "null"));
        catalogue.add(new WorkoutSession(R.raw.abdostrans, getResources().getString(R.string.abdosTrans), "abs",
                getResources().getString(R.string.taps), "null"));
        catalogue.add(new WorkoutSession(R.raw.burpees, getResources().getString(R.string.burpees), "abs/pecs/bras/cuisses/fesses",
                "null", "poignets/coudes/épaules/genoux"));
        catalogue.add(new WorkoutSession(R.raw.gainagelombaire, getResources().getString(R.string.gainageLombaire), "lombaires",
                getResources().getString(R.string.taps), "bassin/épaules"));
        catalogue.add(new WorkoutSession(R.raw.goodmorning, getResources().getString(R.string.goodMorning), "dorsaux/lombaires",
                "null", "bassin/épaules"));
        catalogue.add(new WorkoutSession(R.raw.molletsdeb, getResources().getString(R.string.molletDeb), "mollets",
                "null", "cheville"));
        catalogue.add(new WorkoutSession(R.raw.molletsmarches, getResources().getString(R.string.molletMarches), "mollets",
                getResources().getString(R.string.stairs), "cheville"));
        catalogue.add(new WorkoutSession(R.raw.molletsmarcheunique, getResources().getString(R.string.molletDebUniMarche), "mollets",
                getResources().getString(R.string.stairs), "cheville"));
        catalogue.add(new WorkoutSession(R.raw.molletdebunique, getResources().getString(R.string.molletDebUni), "mollets",
                "null", "cheville"));
        catalogue.add(new WorkoutSession(R.raw.pompesinc, getResources().getString(R.string.pompesInc), "pecs/bras/epaules",
                getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.pompespiq, getResources().getString(R.string.pompesPiq), "pecs/bras/epaules",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.pompesserrees, getResources().getString(R.string.pompesSerr), "pecs/bras/epaules",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.pompessurr, getResources().getString(R.string.pompesDec), "pecs/bras/epaules",
                getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.quadrupedlunge, getResources().getString(R.string.quadLunge), "dorsaux/lombaires",
                getResources().getString(R.string.taps), "bassin/genoux"));
        catalogue.add(new WorkoutSession(R.raw.quadsuperman, getResources().getString(R.string.SupermanQuad), "dorsaux/lombaires",
                getResources().getString(R.string.taps), "bassin"));
        catalogue.add(new WorkoutSession(R.raw.plankingjack, getResources().getString(R.string.plankingjack), "abs/cuisses",
                "null", "poignets/coudes/épaules"));
        catalogue.add(new WorkoutSession(R.raw.relevelombaire, getResources().getString(R.string.releveLombaire), "dorsaux/lombaires",
                getResources().getString(R.string.taps), "bassin"));
        catalogue.add(new WorkoutSession(R.raw.sidelunge, getResources().getString(R.string.sideLunge), "cuisses/fesses",
                "null", "genoux/bassin"));
        catalogue.add(new WorkoutSession(R.raw.squatsaute, getResources().getString(R.string.squatSaute), "cuisses/fesses",
                "null", "genoux/bassin"));
        catalogue.add(new WorkoutSession(R.raw.superman, getResources().getString(R.string.superman), "dorsaux/lombaires",
                getResources().getString(R.string.taps), "bassin/épaules"));
        catalogue.add(new WorkoutSession(R.raw.supermanpull, getResources().getString(R.string.supPull), "dorsaux/lombaires",
                getResources().getString(R.string.taps), "bassin/épaules"));
        catalogue.add(new WorkoutSession(R.raw.planche_l_d, getResources().getString(R.string.rightPlank), "abs/bras/epaules",
                getResources().getString(R.string.taps), "coudes/épaules"));

        //Random
        Collections.shuffle(catalogue);

        // i walks the shuffled catalogue and wraps back to the start, so it can pass over the
        // catalogue more than once until all slots are filled.
        int i = 0;

        // Stops only once exactly exerciseCount entries are in the list. In muscle mode, entries
        // that do not match the current muscle are passed over without being added.
        while (exercises.size() < exerciseCount){

            // createByMuscle is tested first, so myWorkedMuscles is only read in muscle mode. The
            // match is a substring test, so "fesses" matches both "cuisses/fesses" and
            // "abs/fesses/bras".
            if(createByMuscle && catalogue.get(i).muscles.contains(myWorkedMuscles.get(index)) && countInMuscle < perMuscle){

                        // Later picks must not equal the exercise just added, so a wrap of i
                        // cannot place the same entry twice in a row.
                        if(hasPicked && !exercises.get(exercises.size() - 1).equals(catalogue.get(i))){
                            // The last muscle never advances its count, so it takes every slot
                            // that is left. With 10 slots, 3 muscles and perMuscle 3, the plan is
                            // 3, 3, then 4. This also keeps index inside myWorkedMuscles.
                            if (index == muscleCount - 1) {
                                exercises.add(catalogue.get(i));
                            }
                            else{
                                exercises.add(catalogue.get(i));
                                countInMuscle++;
                                // Once the current muscle has its quota, the count resets and
                                // selection moves on to the next muscle.
                                if (countInMuscle == perMuscle) {
                                    countInMuscle = ZERO;
                                    index++;
                                }
                            }

                        }
                        else if (!hasPicked){
                            // The first pick has no previous exercise to compare with, so it is
                            // taken directly and counted toward the first muscle like the others.
                            exercises.add(catalogue.get(i));
                            countInMuscle++;
                            hasPicked = true;
                            if (countInMuscle == perMuscle) {
                                countInMuscle = ZERO;
                                index++;
                            }
                        }
            }
            else if (!createByMuscle){
                // Random mode takes the shuffled entries in order. When more slots than the 39
                // entries are needed, the wrap makes exercises repeat.
                exercises.add(catalogue.get(i));
            }

            // Setting i to -1 means the increment below lands on 0, the first shuffled entry.
            if(i == catalogue.size() -1){
                i = ZERO - 1;
            }

            i++;
        }

        for(WorkoutSession session : exercises){

            String test = session.joints;

        }

    }

    /**
     * Builds the dialog text from exercises, so generateExercises must have filled it first.
     * createByMuscle is kept so that Recreate and the start intent use the same mode.
     */
    public final void showSummary(final boolean createByMuscle) {

        StringBuilder strB = new StringBuilder();

        // Lets the stuffD header be written once, and only when at least one exercise has joints
        // other than the literal "null".
        boolean hasAdded = false;

        // Append each distinct joints entry that is set
        for (int i = ZERO; i < exercises.size(); i++) {

            // Joints holding the text "null" mean there is nothing to list for that exercise.
            if (!exercises.get(i).joints.equals("null")) {
                if (!hasAdded) {
                    strB.append(getResources().getString(R.string.stuffD));
                }

                // Duplicates are found by searching the whole text built so far. If
                // "poignets/coudes/épaules" was added earlier, a later "coudes/épaules" is skipped
                // because it appears inside it.
                if (!strB.toString().contains(exercises.get(i).joints)) {
                    strB.append(exercises.get(i).joints);
                    strB.append("\n");
                }
                hasAdded = true;
            }
        }

        // The exercise list header is always written, even when the joints part above was left
        // out.
        strB.append(getResources().getString(R.string.exoList));
        strB.append("\n");

        // Append all exo
        for (int i = ZERO; i < exercises.size(); i++) {
            strB.append("- ");
            strB.append(exercises.get(i).name);
            strB.append("\n");
        }

        // Show a dialog listing the exercises
        AlertDialog.Builder aldg = new AlertDialog.Builder(this);
        aldg.setTitle(getResources().getString(R.string.resumeShow));
        aldg.setMessage(strB);
        aldg.setIcon(R.drawable.logo);
        // The neutral button uses a listener that does nothing, so the dialog just closes and the
        // list stays on screen.
        aldg.setNeutralButton(getResources().getText(R.string.cancel),
                new NoOpClickListener());
        // Confirming closes this screen and starts the player with the work and rest times and the
        // chosen exercises.
        aldg.setPositiveButton(R.string.letsGo,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        finish();
                        Intent myIntent = new Intent(MySeancesActivity.this,
                                SevenMinutesSeanceActivity.class);
                        myIntent.putExtra("seanceExecution",
                                mSeance.executionTime);
                        myIntent.putExtra("seanceRest",
                                mSeance.restTime);
                        myIntent.putExtra("listExo",
                                exercises);
                        // The muscle text is only attached in muscle mode, so the "muscleWorked"
                        // extra is absent for random plans.
                        if (createByMuscle) {
                            myIntent.putExtra("muscleWorked",
                                    muscleWorked);
                        }
                        startActivity(myIntent);
                    }
                });
        // Builds a new plan in the same mode and opens a new summary. The current dialog closes on
        // the click.
        aldg.setNegativeButton(getResources().getText(R.string.recreateShow),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        generateExercises(createByMuscle);
                        showSummary(createByMuscle);
                    }
                });

        aldg.show();
    }

    /**
     * Wires the views, loads every stored session into the list and sets up ads according to the
     * premium preference.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_seances);

        View decorView = getWindow().getDecorView();

        mRecyclerView = decorView.findViewById(R.id.rvSchemes);
        mFab = decorView.findViewById(R.id.addReminder);

        mAdView = decorView.findViewById(R.id.adView);

        // This is the same view as mFab (R.id.addReminder). mFab is used for hide and show, and
        // this reference is used for the click that creates a new session.
        mFabButton = decorView.findViewById(R.id.addReminder);
        mFabButton.setOnClickListener(new MySeancesNewClickListener(this));
        // Hide the button while scrolling down, show it again while scrolling up
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list content moves up as the user scrolls down, so the
                // button hides and comes back on an upward scroll.
                if (dy > 0 && mFab.getVisibility() == View.VISIBLE) {
                    mFab.hide();
                } else if (dy < 0 && mFab.getVisibility() != View.VISIBLE) {
                    mFab.show();
                }
            }
        });

        // Get all seances created
        ArrayList list = new ArrayList<>();
        // Reads every row of seanceTable and copies each column onto a new Seance, in table order.
        Cursor cursor = App.database.getWritableDatabase().rawQuery("SELECT  * FROM seanceTable", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Seance seance = new Seance();
                    seance.id = cursor.getInt(cursor.getColumnIndex("idSeance"));
                    seance.name = cursor.getString(cursor.getColumnIndex("nameSeance"));
                    seance.restTime = cursor.getInt(cursor.getColumnIndex("restTimeSeance"));
                    seance.executionTime = cursor.getInt(cursor.getColumnIndex("executeTimeSeance"));
                    seance.length = cursor.getInt(cursor.getColumnIndex("lengthSeance"));
                    seance.muscles = cursor.getString(cursor.getColumnIndex("muscleSelectedSeance"));
                    list.add(seance);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        seances = list;

        // Set layoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        // The activity is passed both as the context and as the SeanceAdapter.SeanceListener.
        mSchemeAdapter = new SeanceAdapter(this, seances, this);
        // Set adapter
        mRecyclerView.setAdapter(mSchemeAdapter);

        // A table with no rows leaves the list empty, so a long toast tells the user no session
        // exists yet.
        if (mSchemeAdapter.getItemCount() == ZERO) {
            String message = getResources().getString(R.string.noSeanceCreated);
            Toast.makeText(App.getAppContext(), message, Toast.LENGTH_LONG).show();
        }

        // The preference defaults to false, so users with nothing stored get ads.
        if (!App.preferences.getBoolean("premiumUser", false)) {

            MobileAds.initialize(this, new EmptyActionCallback());

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);
        }
        else {
            // GONE removes the banner from the layout entirely, so it takes no space for premium
            // users.
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * After the default back handling and finish, this explicitly opens HomeActivity, so back
     * always leads to the home screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
