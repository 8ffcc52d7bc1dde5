/*
 * Runs a timed workout session over the WorkoutSession list passed in the launching intent. It can
 * open with a warm-up choice, then for each exercise it shows a preparation countdown, a
 * one-second lead-in and an exercise countdown. Each finished exercise either queues the next
 * through a pause timer or ends the session, saving counters to preferences and showing a
 * completion dialog. Every running countdown is kept in a field so quitSeance can cancel whichever
 * is active. The listener classes are built with this activity and share its public fields, such
 * as exerciseIndex, paused and the timers.
 */
package dfmv.sevenworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

import dfmv.sevenworkout.Class.MutedVideoView;
import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ui.listeners.SevenMinutesCompletionListener;
import app.ui.listeners.SevenMinutesTwoSideListener;
import app.ui.listeners.SevenMinutesWarmUpCancelListener;
import app.ui.listeners.SevenMinutesRestartListener;
import app.ui.listeners.PauseCountdownStarter;
import app.ui.listeners.SevenMinutesQuitConfirmListener;
import app.ui.listeners.SevenMinutesFinishListener;
import app.ui.listeners.SevenMinutesActionListener;

import models.CountdownTimerBase;
import models.WorkoutSession;
import models.Trophy;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SevenMinutesSeanceActivity extends AppCompatActivity {

    /**
     * Raw resource ids of the videos played in turn by startRepeatSequence, which walks them using
     * repeatIndex.
     */
    public ArrayList<Integer> repeatIds;
    public MutedVideoView videoView;
    public AdView mAdView;

    public TextView nameText;
    public TextView timeText;
    public TextView remainingText;

    public MediaPlayer startSound;
    public MediaPlayer endSound;

    /**
     * Each timer field holds the most recent countdown of its kind, so quitSeance can cancel it; a
     * null field means none of that kind has been started.
     */
    public CountdownTimerBase exerciseTimer;
    /**
     * Despite its name, this holds the one-second lead-in countdown that startExercise creates
     * before each exercise countdown.
     */
    public CountdownTimerBase restTimer;

    public CountdownTimerBase introTimer;
    public CountdownTimerBase repeatTimer;
    public CountdownTimerBase prepareTimer;

    /**
     * Raw list whose elements are cast to WorkoutSession wherever they are read; it comes from the
     * "listExo" intent extra.
     */
    public ArrayList exercises;

    public CountdownTimerBase nextExerciseTimer;

    /**
     * Position of the next exercise to start; startExercise advances it, so while an exercise runs
     * it already points one past that exercise.
     */
    public int exerciseIndex;
    /**
     * Position in repeatIds of the next video to play.
     */
    public int repeatIndex;

    public ImageView actionImg;

    /**
     * Read from the "warmUpDefault" preference in onCreate; when false the warm-up dialog is
     * skipped.
     */
    public boolean warmUpEnabled = true;

    /**
     * Set when an exercise starts and cleared once another exercise has been queued after it.
     */
    public boolean exerciseRunning = false;
    public boolean paused = false;
    public static final int defaultFlag = 0;
    /**
     * When true, onPause does not trigger the action button.
     */
    public boolean autoPauseDisabled = false;

    // Gestion muscles cible
    public boolean hasMuscle = false;

    // Stopper sons
    public MediaPlayer stopSound;

    /**
     * Milliseconds. These defaults are replaced in onCreate by intent extras given in seconds,
     * converted to milliseconds with one second added.
     */
    public int exerciseDuration = 31000;
    public int restDuration = 11000;
    /**
     * Used as the length of the preparation countdown in startPreparation.
     */
    public int repeatDuration = 16000;

    public String muscleName = "";
    /**
     * One-based number of the exercise shown in remainingText; startExercise increments it after
     * displaying it.
     */
    public int exerciseCount = 1;

    public String userName;

    public View actionButton;
    public View exitButton;
    /**
     * Set by quitSeance before the activity finishes, so onPause does not trigger a pause while it
     * is leaving.
     */
    public boolean quitting = false;

    /**
     * Returns the name of the trophy whose threshold equals the given session count, or null when
     * no trophy matches.
     */
    public final String getTrophyName(int num) {
        List<Trophy> trophies = App.database.getTrophies();
        // Linear scan that returns the first trophy whose threshold matches; an empty list returns
        // null.
        for (int i = 0; i < trophies.size(); i++) {
            if (num == trophies.get(i).nbrForUnlock) {
                return trophies.get(i).name;
            }
        }
        return null;
    }

    public final void startPreparation() {

        // Affichage texte préparation
        nameText.setText(getResources().getString(R.string.prepareToStart, ((WorkoutSession) exercises.get(exerciseIndex)).name));

        // Builds an android.resource URI from the package name and the exercise's raw resource id.
        // exerciseIndex is not advanced here, so startExercise later starts this same exercise.
        Uri videoUri = Uri.parse("android.resource://"+getPackageName()+"/"+ ((WorkoutSession) exercises.get(exerciseIndex)).videoResId);
        videoView.setVideoURI(videoUri);
        videoView.start();

        // Counts down repeatDuration ms, 16000 by default, updating the label each second, then
        // chains into startExercise.
        CountdownTimerBase preintro = new CountdownTimerBase(repeatDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(getResources().getString(R.string.beginningIn, millisUntilFinished/1000));
            }
            @Override
            public void onFinish() {
                // Message départ
                startSound.start();

                // Clears the field once the intro has run, so quitSeance finds no intro left to
                // cancel.
                introTimer = null;

                // Lancement de l'exercice
                startExercise();
            }
        };
        preintro.start();

        introTimer = preintro;


    }

    public final void startExercise() {

        // Affichage texte préparation
        if (paused) {
            timeText.setText(getResources().getString(R.string.pauseZero));
        } else {
            timeText.setText(getResources().getString(R.string.timeRemaining, 30));
        }

        // Shows the count before it is incremented. With 5 exercises the first call shows 1 of 5
        // and leaves exerciseCount at 2.
        remainingText.setText(getString(R.string.exoRemaining, exerciseCount, exercises.size()));
        exerciseCount++;

        startSound.start();

        nameText.setText(((WorkoutSession) exercises.get(exerciseIndex)).name);



        Uri videoUri = Uri.parse("android.resource://"+getPackageName()+"/"+ ((WorkoutSession) exercises.get(exerciseIndex)).videoResId);
        // Advanced right after its URI is read, so in the countdown's onFinish exerciseIndex
        // already names the following exercise.
        exerciseIndex++;
        videoView.setVideoURI(videoUri);

        exerciseRunning = true;

        // One-second lead-in. Its tick starts the video, and its finish creates the real exercise
        // countdown.
        CountdownTimerBase preintro = new CountdownTimerBase(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                videoView.start();
            }
            @Override
            public void onFinish() {

                timeText.setText(getResources().getString(R.string.timeRemaining, 30));

                CountdownTimerBase exerciseCountdown = new CountdownTimerBase(exerciseDuration, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        timeText.setText(getResources().getString(R.string.timeRemaining, millisUntilFinished/1000));
                    }
                    @Override
                    public void onFinish() {


                        // Message Fin
                        timeText.setText(getResources().getString(R.string.zero));

                        startSound.start();

                        // exerciseIndex <= max_index means another exercise remains. With 3
                        // exercises, the end of the third leaves exerciseIndex at 3 against
                        // max_index 2, so the session ends.
                        final int max_index = exercises.size() -1;

                        // exerciseCount was already incremented, so after the first of 5 exercises
                        // this shows 2 of 5, the upcoming one.
                        remainingText.setText(getString(R.string.exoRemaining, exerciseCount, exercises.size()));

                        if (exerciseIndex <= max_index) {
                            nameText.setText(getResources().getString(R.string.nextExercice, ((WorkoutSession) exercises.get(exerciseIndex)).name));
                            // Loads the next exercise's video ahead of time. The video is not
                            // started here.
                            videoView.setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/"+ ((WorkoutSession) exercises.get(exerciseIndex)).videoResId));
                            // Pause automatique si pas le dernier exercice
                            exerciseRunning = false;
                            // Lancement du prochain
                            CountdownTimerBase postintro = new PauseCountdownStarter(SevenMinutesSeanceActivity.this);
                            postintro.start();
                            // Kept so quitSeance can cancel the pending countdown toward the next
                            // exercise.
                            nextExerciseTimer = postintro;
                        } else {
                            // arrêt de la vidéo
                            videoView.pause();

                            // Ajout de passage
                            int n = App.preferences.getInt("exoDone", 0);
                            n += 1;
                            App.preferences.edit().putInt("exoDone", n).commit();

                            // Affichage trophée si besoin
                            String trophyMes = "";
                            boolean trophyAvailable = false;

                            // A null name means no trophy has this threshold; "nope" is skipped as
                            // a non-trophy entry.
                            if (getTrophyName(n) != null && !getTrophyName(n).equals("nope")) {
                                trophyAvailable = true;
                                // Looks the trophy up again by the same count n, so the name
                                // matches the check above.
                                trophyMes = "\n" + getResources().getString(R.string.tropheeDebloquee, getTrophyName(n));
                            }

                            // Succès message
                            endSound.start();
                            remainingText.setVisibility(View.INVISIBLE);

                            // Si muscle personnalisé
                            if (hasMuscle) {
                                // Ajouter une exécution supplémentaire
                                int timesDone = App.preferences.getInt("exoNbrByMuscle" + muscleName, 0);
                                timesDone += 1;
                                // Per-muscle counter: the key joins "exoNbrByMuscle" with the
                                // muscle name from the intent.
                                App.preferences.edit().putInt("exoNbrByMuscle" + muscleName, timesDone).commit();
                            }

                            startSound.start();

                            // Random phrase
                            ArrayList messagesMin = new ArrayList();
                            messagesMin.add(getResources().getString(R.string.endSeance, userName));
                            // Further end-of-session phrases, addressed by consecutive string resource ids
                            for (int i = 2; i < 20; i++) {
                                // Consecutive resource ids offset from endSeance's; they stay
                                // consecutive as res/values/public.xml pins them.
                                messagesMin.add(getResources().getString(i + R.string.endSeance, userName));
                            }
                            // The list holds the endSeance phrase plus 18 more from i = 2 to 19,
                            // so nextInt picks one of 19 entries. A trophy line, if any, is
                            // appended after it.
                            Random rand = new Random();
                            final String txt = (String) messagesMin.get(rand.nextInt(messagesMin.size())) + trophyMes;


                            // The dialog cannot be cancelled, so it closes only through its
                            // buttons. The trophy button is added only when a trophy was unlocked.
                            AlertDialog.Builder endBuilder = new AlertDialog.Builder(SevenMinutesSeanceActivity.this);
                            // Rereads exoDone, which now equals n, for the session number in the
                            // title.
                            endBuilder.setTitle(getResources().getString(R.string.seanceN, String.valueOf(App.preferences.getInt("exoDone", 0))));
                            endBuilder.setCancelable(false);
                            endBuilder.setMessage(txt);
                            // Add the buttons
                            endBuilder.setPositiveButton(getResources().getString(R.string.ok), new SevenMinutesQuitConfirmListener(SevenMinutesSeanceActivity.this));
                            if (trophyAvailable) {
                                endBuilder.setNegativeButton(getResources().getString(R.string.myTrophy), new SevenMinutesFinishListener(SevenMinutesSeanceActivity.this));
                            }

                            // Show the AlertDialog
                            endBuilder.show();



                                            }
                                        }
                                    };
                    exerciseCountdown.start();
                    // Stored so quitSeance can stop the running exercise countdown.
                    exerciseTimer = exerciseCountdown;
                }





            };
        preintro.start();
        // The lead-in timer is kept in restTimer; it is replaced on every startExercise call.
        restTimer = preintro;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_minutes);

        mAdView = findViewById(R.id.adView);

        View decorView = getWindow().getDecorView();

        // Views are looked up through the decor view after setContentView. actionImg and
        // actionButton both resolve to btnAction.
        videoView = decorView.findViewById(R.id.videoViewExercice);
        nameText = decorView.findViewById(R.id.tvNameExercice);
        timeText = decorView.findViewById(R.id.tvTimeLess);
        remainingText = decorView.findViewById(R.id.tvExoRemaining);

        actionImg = decorView.findViewById(R.id.btnAction);
        final ImageView exitImg = decorView.findViewById(R.id.btnExit);
        final CardView cornerCard = decorView.findViewById(R.id.corner);

        actionButton = decorView.findViewById(R.id.btnAction);
        exitButton = decorView.findViewById(R.id.btnExit);

        actionButton.setOnClickListener(new SevenMinutesActionListener(SevenMinutesSeanceActivity.this));
        // The exit button goes through the same confirmation dialog as the back key.
        exitButton.setOnClickListener(v -> onBackPressed());

        warmUpEnabled = App.preferences.getBoolean("warmUpDefault", true);

        startSound = MediaPlayer.create(this, R.raw.debut_seven);
        endSound = MediaPlayer.create(this, R.raw.end_seven);
        stopSound = MediaPlayer.create(this, R.raw.stop);

        userName = App.preferences.getString("UserName", "John");

        // Each element must be a WorkoutSession; the casts in startPreparation and startExercise
        // depend on it.
        exercises = (ArrayList) getIntent().getSerializableExtra("listExo");
        // Calcul des durées en int
        exerciseDuration = getIntent().getIntExtra("seanceExecution", 31000);
        // The extras are in seconds: a seanceRest of 10 becomes 10 * 1000 + 1000 = 11000 ms, and a
        // seanceExecution of 30 becomes 31000 ms.
        restDuration = (getIntent().getIntExtra("seanceRest", 16000) * 1000) + 1000;
        exerciseDuration = (exerciseDuration * 1000) + 1000;

        // Vérifier si ciblage par muscle
        if (getIntent().hasExtra("muscleWorked")) {
            hasMuscle = true;
            muscleName = getIntent().getStringExtra("muscleWorked");
        }

        // A listener built with this activity receives the video completion events.
        videoView.setOnCompletionListener(new SevenMinutesCompletionListener(SevenMinutesSeanceActivity.this));

        // With warm-up on, the session starts only through one of the dialog's three listeners.
        // Otherwise preparation begins at once.
        if (warmUpEnabled) {

            // Popup warm up
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            mBuilder.setMessage(getResources().getString(R.string.warmuptxt, userName))
                    .setTitle(getResources().getString(R.string.warmup))
                    .setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.no), new SevenMinutesRestartListener(SevenMinutesSeanceActivity.this))
                    .setNeutralButton(getResources().getString(R.string.noAsk), new SevenMinutesWarmUpCancelListener(SevenMinutesSeanceActivity.this))
                    .setPositiveButton(getResources().getString(R.string.yes), new SevenMinutesTwoSideListener(SevenMinutesSeanceActivity.this));
            AlertDialog dialog = mBuilder.create();
            dialog.show();
        }else {
            startPreparation();
        }

        mAdView.setVisibility(View.GONE);


    }

    public final void quitSeance() {

        // Must be set before finish(), because finishing triggers onPause, which would otherwise
        // click the action button.
        quitting = true;

        // Each timer is checked for null, because only the kinds already started in this session
        // have been assigned.
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }

        if (restTimer != null) {
            restTimer.cancel();
        }

        // Si prochain exercice aktif

        if (nextExerciseTimer != null) {
            nextExerciseTimer.cancel();
        }

        //Si intro en cours

        if (introTimer != null) {
            introTimer.cancel();
        }

        // Si repeat en cours

        if (repeatTimer != null) {
            repeatTimer.cancel();
        }

        // Si prepare en cours

        if (prepareTimer != null) {
            prepareTimer.cancel();
        }

        // Retour menu
        this.finish();
        startActivity(new Intent(this, HomeActivity.class));

    }


    /**
     * Plays repeatIds[repeatIndex] for a fixed 20 seconds, then calls itself for the next id. When
     * all are played it hands over to startPreparation. repeatIds must hold an entry at
     * repeatIndex on entry.
     */
    public final void startRepeatSequence() {

         // Video
                                    startSound.start();
                                    Uri uri = Uri.parse("android.resource://"+getPackageName()+"/"+String.valueOf(repeatIds.get(repeatIndex)));
                                    // Advanced before the countdown, so onFinish tests whether
                                    // another video remains.
                                    repeatIndex++;
                                    videoView.setVideoURI(uri);
                                    videoView.start();

                                    CountdownTimerBase preintro = new CountdownTimerBase(20000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            timeText.setText(getResources().getString(R.string.timeRemaining, millisUntilFinished/1000));
                                        }
                                        @Override
                                        public void onFinish() {

                                            timeText.setText(getResources().getString(R.string.zero));

                                            final int max_index = repeatIds.size() -1;

                                            if (repeatIndex <= max_index) {
                                                startRepeatSequence();
                                            } else {


                                                startPreparation();


                                            }

                                        }
                                    };
        preintro.start();
        // Only the latest repeat countdown is kept; earlier ones have already finished when it is
        // replaced.
        repeatTimer = preintro;

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed(){

        // Back press does not leave directly: yes quits the session through quitSeance, and no
        // only shows a toast and keeps the session going.
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getResources().getString(R.string.quitSeven));  // title
        ad.setMessage(getResources().getString(R.string.quitSevenMsg)); // message

        ad.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                quitSeance();
            }
        });

        ad.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {

                // Phrase motivation
                String nameu = App.preferences.getString("UserName", "0042");
                App.showInfoToast(getResources().getString(R.string.NeverGiveUp) + nameu);

            }
        });
        ad.show(); // show alert dialog
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen simulates a tap on the action button, unless auto-pause is off or the
        // session is quitting.
        if (!autoPauseDisabled && !quitting) {
            actionImg.performClick();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Moves the video to its first millisecond on every resume.
        videoView.seekTo(1);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the three MediaPlayer instances created in onCreate; they must not be used after
        // this.
        startSound.release();
        endSound.release();
        stopSound.release();
    }
}
