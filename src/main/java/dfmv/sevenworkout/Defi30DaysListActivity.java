/*
 * Shows the 30 days of one challenge as a list, tracks which day is unlocked, and starts a workout
 * session for the chosen day. onCreate resolves the muscle from the intent, drawing one at random
 * for the two special challenges. It then reads the unlocked day from shared preferences and hands
 * it, with the day labels, to TrickAdapter. buildExerciseList fills the exercises field with ten
 * shuffled sessions, and showStartDialog lists their equipment and names. Confirming saves the
 * next unlocked day, may schedule a recap alarm and hands the list to SevenMinutesActivity. The
 * title and lastTitle fields link the two, so a list is rebuilt only when the title has changed
 * since the last dialog.
 */
package dfmv.sevenworkout;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TrickAdapter;

import app.ui.listeners.DefisShopClickListener;
import app.ui.listeners.PreferencesHelper;

import dfmv.sevenworkout.Receiver.AlarmReceiverDefiRecap;
import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import models.WorkoutSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Defi30DaysListActivity extends AppCompatActivity implements TrickAdapter.TrickListener {

    /**
     * Counts from 1 to 30 while onCreate builds the day labels; it is left at 31 afterwards and
     * not read again here.
     */
    public int dayCounter = 1;
    public static final int NO_DAY=0;
    /**
     * Highest day the user may open, defaulting to 1; read from preferences in onCreate and raised
     * by one each time a session is confirmed in showStartDialog.
     */
    public int unlockedDay = 1;
    public String title;
    /**
     * Compared with title by buildExerciseList; it starts as an empty string while title starts
     * null, so the first call always builds a list.
     */
    public String lastTitle = "";
    /**
     * Matched as a substring against each WorkoutSession's muscles text; for the special
     * challenges it is replaced by a concrete muscle before any list is built.
     */
    public String muscle = "";
    public View restoreButton;
    public RecyclerView recyclerView;
    public TrickAdapter adapter;
    public TextView descriptionView;
    /**
     * Null until buildExerciseList runs, and showStartDialog iterates it, so a list must be built
     * before the dialog is shown.
     */
    public ArrayList<WorkoutSession> exercises; //liste des exercices


    public boolean isSpecial = false;
    /**
     * Stays 0 for normal challenges; for special ones it also selects the preferences key that
     * holds their day progress.
     */
    public int specialType = 0; //1=SPECIAL 2=SPECIAL2
    /**
     * Sessions started on the current SPECIAL2 muscle; it is loaded from "SpecChall2" only when
     * the stored muscle is reused, otherwise it stays 0.
     */
    public int specialCount = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adventure_list);
        View rootView = this.getWindow().getDecorView();
        recyclerView = rootView.findViewById(R.id.rvListAdventure);
        descriptionView = rootView.findViewById(R.id.tvTrophys);
        Button restoreChallenge = rootView.findViewById(R.id.btRestoreChallenge);
        restoreButton = rootView.findViewById(R.id.btRestoreChallenge);
        restoreButton.setOnClickListener(new DefisShopClickListener(this, 0));

        // The extra must be present, since equals is called on it directly; "SPECIAL" and
        // "SPECIAL2" are markers from DefisActivity, not muscle names.
        muscle = getIntent().getStringExtra("muscleWorkedDefi30");//recup du muscle qui a été passé depuis le défi.

        // SPECIAL draws a new random muscle each time the screen opens and stores none, so only
        // its day count persists.
        if(muscle.equals("SPECIAL")){
            String[] table = {"cuisses", "pecs", "abs", "fesses", "bras", "epaules", "dorsaux", "mollets", "lombaires"};
            isSpecial = true;
            specialType = 1;
            muscle = table[new Random().nextInt(table.length)]; //choisi un muscle au hasard dans la liste
        }else if(muscle.equals("SPECIAL2")) {//Défi spécial 2, on reprend le dernier muscle ou on en choisit un nouveau au hasard
            isSpecial = true;
            specialType = 2;
            String lastMuscle = App.preferences.getString("lastMuscleWorkedSpecChall","null");//on récup le dernier muscle qui a été travaillé
            // The string "null" means no muscle is stored. Trace: a fresh pick stores counter 1
            // while specialCount stays 0, and the first start writes 1. The next open reuses the
            // muscle with specialCount 1, and its start writes 2. The open after that draws a new
            // muscle, so each muscle normally serves two sessions.
            if(lastMuscle.equals("null") || App.preferences.getInt("SpecChall2",0) >= 2){
                pickRandomMuscle();
            }else{
                muscle = lastMuscle;
                specialCount = App.preferences.getInt("SpecChall2",0);
            }
        }

        descriptionView.setText(getIntent().getStringExtra("descDefi"));
        //contiendra les 30 jours passé à l'adapter
        ArrayList<String> dataList = new ArrayList<>();

        // Builds the labels for days 1 to 30 from the day2 format string, one entry per day.
        while(dayCounter < 31){
            dataList.add(getResources().getString(R.string.day2, dayCounter));
            dayCounter++;
        }
        // Special challenges keep one progress key per type, shared by whatever muscle is drawn,
        // while normal ones keep one per muscle, such as "lastDayUnlockedcuisses"; a missing key
        // means day 1.
        if(isSpecial){
            unlockedDay =App.preferences.getInt("lastDayUnlockedspecial"+String.valueOf(specialType),1);
        }else{
            unlockedDay =App.preferences.getInt("lastDayUnlocked"+muscle,1);
        }
        adapter = new TrickAdapter(this,dataList,unlockedDay);
        // Row events from the adapter come back to this activity through the TrickListener
        // interface.
        adapter.listener = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //aucune vue de type 0 n'est gardée pour recyclage
        recyclerView.getRecycledViewPool().setMaxRecycledViews(NO_DAY, 0);
    }

    /**
     * Called from onCreate for SPECIAL2. It picks a muscle and restarts its counter at 1, writing
     * both with commit so they are stored before it returns. The shuffle reorders table itself,
     * because Arrays.asList is backed by the array, but the pick is an independent random index
     * either way.
     */
    public final void pickRandomMuscle() {
        String[] table = {"cuisses", "pecs", "abs", "fesses", "bras", "epaules", "dorsaux", "mollets", "lombaires"};
        List<String> list = Arrays.asList(table);
        Collections.shuffle(list);//on mélange

        muscle = table[new Random().nextInt(table.length)]; //choisi un muscle au hasard dans la liste
        App.preferences.edit().putInt("SpecChall2",1).commit();//on demarre le compteur a 1
        App.preferences.edit().putString("lastMuscleWorkedSpecChall",muscle).commit();//on garde en memoire le muscle travaillé
    }


    /**
     * Records title in lastTitle, so a later buildExerciseList call with the same title keeps this
     * list. It then shows the equipment and exercise names with cancel and start buttons. skipDay
     * only decides whether the muscle is passed on to SevenMinutesActivity.
     */
    public final void showStartDialog(final boolean skipDay){
        lastTitle = title;
        //liste les exo du défi en les listants les uns sous les autres
        StringBuilder list = new StringBuilder();
        boolean first= true;
        for(int g = 0; g < exercises.size(); g++) {

            // The string "null" marks a session without equipment; the header is written once,
            // before the first equipment line.
            if(!exercises.get(g).equipment.equals("null")){

                if(first){
                    list.append("Matériel requis :\n");
                    first = false;
                }
                // Deduplicates by searching all the text built so far, header included, so an
                // equipment name already present anywhere in it is not added again.
                if(!list.toString().contains(exercises.get(g).equipment)) {
                    list.append(exercises.get(g).equipment);
                    list.append("\n");
                }
            }
        }

        // Every session gets its own line, so a session that buildExerciseList repeated appears
        // more than once.
        list.append(getResources().getString(R.string.exoList));
        list.append("\n");
        for(int g = 0; g < exercises.size(); g++) {
            list.append("- ");
            list.append(exercises.get(g).name);
            list.append("\n");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title); //ajoute le titre
        builder.setMessage(list);
        builder.setIcon(R.drawable.logo);
        // DismissListener does nothing; the AlertDialog closes itself after a button click.
        builder.setNeutralButton(getResources().getText(R.string.cancel), new DismissListener());
        builder.setPositiveButton(R.string.letsGo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The flag defaults to true and is cleared after scheduling, so the recap alarm is
                // set on the first confirmed start and not again while the flag stays false.
                if(App.preferences.getBoolean("notifDefiSet",true)) {
                    //programme la notification récap pour le lendemain à 16h30
                    Context context = Defi30DaysListActivity.this;
                    // Today at 16:30:00 plus INTERVAL_DAY gives 16:30 on the next day, whatever
                    // the current time: a start at 09:00 or at 22:00 aims at the same moment.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 16);
                    calendar.set(Calendar.MINUTE, 30);
                    calendar.set(Calendar.SECOND, 0);
                    Intent alarmIntent = new Intent(context, AlarmReceiverDefiRecap.class);
                    alarmIntent.putExtra("NotificationId", 472);
                    // Request code 472 with the same intent and FLAG_UPDATE_CURRENT yields the
                    // same PendingIntent each time, so setExact replaces any earlier alarm from
                    // here instead of adding another.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 472, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                            .setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, broadcast);
                    PreferencesHelper.commitBoolean(App.preferences,"notifDefiSet",false);
                }
                // Progress advances when the session is started, not when it ends; the new value
                // goes to the same key that onCreate read.
                unlockedDay++; //incremente le jour de +1
                if(isSpecial){
                    if(specialType==2){
                        // Reaching 2 here makes the next onCreate draw a new SPECIAL2 muscle.
                        specialCount++;
                        App.preferences.edit().putInt("SpecChall2",specialCount).commit();
                    }
                    App.preferences.edit().putInt("lastDayUnlockedspecial"+String.valueOf(specialType), unlockedDay).commit(); //enregistre le dernier jour débloqué dans les shared preferences
                }else{
                    App.preferences.edit().putInt("lastDayUnlocked"+muscle, unlockedDay).commit(); //enregistre le dernier jour débloqué dans les shared preferences
                }
                // The screen finishes before the session starts, so it is not left on the back
                // stack behind it.
                finish();
                Intent toActivity = new Intent(Defi30DaysListActivity.this, SevenMinutesActivity.class);
                toActivity.putExtra("listExo", exercises); //envoie la liste des exo à l'activité suivante
                if(skipDay) {
                    toActivity.putExtra("muscleWorked", muscle); //nous indique quel muscle travaille
                }
                startActivity(toActivity);
            }
        });
        builder.show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so that view inflation for this screen passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, the challenge list is started again explicitly, because
        // DefisActivity finishes itself when it opens this screen.
        super.onBackPressed();
        this.finish();
        Intent i = new Intent(Defi30DaysListActivity.this, DefisActivity.class);
        startActivity(i);
    }
    /**
     * Fills exercises with ten sessions from a fixed catalogue of 39, unless title equals
     * lastTitle, in which case the previous list is kept. The fourth WorkoutSession argument is
     * the equipment, with "null" meaning none. With isRandom false or a muscle of "fullBody", the
     * first ten of the shuffled catalogue are taken. With isRandom true, only sessions whose
     * muscles text contains muscle qualify.
     */
    public final void buildExerciseList(boolean isRandom) {
        if(!lastTitle.equals(title)) {//si différent du derniere selectionnée on regenere la liste
            exercises = new ArrayList<>();
            ArrayList<WorkoutSession> list1 = new ArrayList<>();
            list1.add(new WorkoutSession(R.raw.course_sur_place, getResources().getString(R.string.courseSurPlace), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.plankingjack, getResources().getString(R.string.plankingjack), "abs/cuisses", "null", "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.gainage, getResources().getString(R.string.gainage), "abs/dorsaux/lombaires", getResources().getString(R.string.taps), "coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.chaise, getResources().getString(R.string.chaise), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.sqat, getResources().getString(R.string.squat), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.montee_chaise, getResources().getString(R.string.upChair), "cuisses/fesses", getResources().getString(R.string.chairs), "genoux"));
            list1.add(new WorkoutSession(R.raw.jumping_jack, getResources().getString(R.string.jumpingJack), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.planche_l_d, getResources().getString(R.string.rightPlank), "abs/bras/epaules", getResources().getString(R.string.taps), "coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.coup_pied_alterne, getResources().getString(R.string.kickAlternated), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.poings_alternes, getResources().getString(R.string.poingAltern), "pecs", "null", "coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.planche_pompe, getResources().getString(R.string.gainagePompe), "abs/pecs/bras/epaules/dorsaux/lombaires", "null", "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.pompes, getResources().getString(R.string.pushUp), "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.fentes, getResources().getString(R.string.fentes), "cuisses/fesses", "null", "genoux"));
            list1.add(new WorkoutSession(R.raw.triceps_banc, getResources().getString(R.string.repulsionTriceps), "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.pompes_r, getResources().getString(R.string.pompesRotat), "abs/pecs/bras/epaules", "null", "poignets/coudes/épaules"));

            list1.add(new WorkoutSession(R.raw.crunch, getResources().getString(R.string.crunch), "abs", getResources().getString(R.string.taps), "null"));
            list1.add(new WorkoutSession(R.raw.mountain_climber, getResources().getString(R.string.mountainClimber), "abs/fesses/bras", "null", "poignets/coudes/épaules/genoux"));
            list1.add(new WorkoutSession(R.raw.abdosdiag, getResources().getString(R.string.abdosDiag), "abs", getResources().getString(R.string.taps), "null"));
            list1.add(new WorkoutSession(R.raw.abdostrans, getResources().getString(R.string.abdosTrans), "abs", getResources().getString(R.string.taps), "null"));
            list1.add(new WorkoutSession(R.raw.burpees, getResources().getString(R.string.burpees), "pecs/bras/cuisses/fesses", "null", "poignets/coudes/épaules/genoux"));
            list1.add(new WorkoutSession(R.raw.planche_l_g, getResources().getString(R.string.leftPlank), "abs/bras/epaules", getResources().getString(R.string.taps), "coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.gainagelombaire, getResources().getString(R.string.gainageLombaire), "lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
            list1.add(new WorkoutSession(R.raw.goodmorning, getResources().getString(R.string.goodMorning), "dorsaux/lombaires", "null", "bassin/épaules"));
            list1.add(new WorkoutSession(R.raw.molletsdeb, getResources().getString(R.string.molletDeb), "mollets", "null", "cheville"));
            list1.add(new WorkoutSession(R.raw.molletsmarches, getResources().getString(R.string.molletMarches), "mollets", getResources().getString(R.string.stairs),"cheville"));
            list1.add(new WorkoutSession(R.raw.molletsmarcheunique, getResources().getString(R.string.molletDebUniMarche), "mollets", getResources().getString(R.string.stairs),"cheville"));
            list1.add(new WorkoutSession(R.raw.molletdebunique, getResources().getString(R.string.molletDebUni), "mollets", "null","cheville"));
            list1.add(new WorkoutSession(R.raw.pompesinc, getResources().getString(R.string.pompesInc), "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.pompespiq, getResources().getString(R.string.pompesPiq), "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.pompesserrees, getResources().getString(R.string.pompesSerr), "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
            list1.add(new WorkoutSession(R.raw.pompessurr, getResources().getString(R.string.pompesDec), "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));

            list1.add(new WorkoutSession(R.raw.quadrupedlunge, getResources().getString(R.string.quadLunge), "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/genoux"));
            list1.add(new WorkoutSession(R.raw.quadsuperman, getResources().getString(R.string.SupermanQuad), "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin"));
            list1.add(new WorkoutSession(R.raw.relevelombaire, getResources().getString(R.string.releveLombaire), "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin"));
            list1.add(new WorkoutSession(R.raw.sidelunge, getResources().getString(R.string.sideLunge), "cuisses/fesses", "null", "genoux/bassin"));
            list1.add(new WorkoutSession(R.raw.squatsaute, getResources().getString(R.string.squatSaute), "cuisses/fesses", "null", "genoux/bassin"));
            list1.add(new WorkoutSession(R.raw.superman, getResources().getString(R.string.superman), "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
            list1.add(new WorkoutSession(R.raw.supermanpull, getResources().getString(R.string.supPull), "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
            list1.add(new WorkoutSession(R.raw.planktopump, getResources().getString(R.string.planktopump), "abs/epaules/pecs", getResources().getString(R.string.taps), "coudes/épaules"));

            // Shuffling first means each build starts scanning from a different order.
            Collections.shuffle(list1);
            int c = 0;
            // The index wraps to 0 after the last entry, so a muscle with few matches repeats
            // them. "mollets" matches 4 sessions, so the loop passes the catalogue three times,
            // adding 4, 4 and then 2, and each of those four appears two or three times.
            while (exercises.size() < 10) {
                // && binds tighter than ||, so the test reads as (isRandom and the muscle matches)
                // or not isRandom or fullBody.
                if (isRandom && list1.get(c).muscles.contains(muscle) || (!isRandom) || muscle.equals("fullBody")) {
                    exercises.add(list1.get(c));
                }
                if (c == list1.size()-1)
                    c = 0;
                else
                    c++;
            }
            // Reorders the ten picks, so repeats from the wrap-around do not follow the catalogue
            // order.
            Collections.shuffle(exercises);
        }
    }
}
