/*
 * Runs one timed workout screen from start to finish. After an optional warm-up dialog,
 * playWarmUpVideo can chain 20-second clips before startPreparation counts down to the first
 * exercise. startExercise then plays each exercise's video under a one-second lead-in timer,
 * followed by the exercise timer. When that timer finishes it either queues the next exercise
 * through SevenMinutesCountdown or records the session and shows a closing dialog. The exercise
 * list, indexes, pause flags and timers are public fields on the activity that every listener here
 * is constructed with, and exitToHome cancels whichever timers exist before returning to
 * HomeActivity.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dfmv.sevenworkout.Class.MutedVideoView;
import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import text.TextJoiner;

import app.ui.listeners.MediaCompletionListener;
import app.ui.listeners.SevenMinutesBackListener;
import app.ui.listeners.SevenMinutesCountdown;
import app.ui.listeners.SevenMinutesExitListener;
import app.ui.listeners.SevenMinutesPlayPauseListener;
import app.ui.listeners.SevenMinutesQuitClickListener;
import app.ui.listeners.SevenMinutesStateListener;
import app.ui.listeners.TrophyFinishListener;
import app.ui.listeners.WarmUpDefaultListener;
import app.ui.listeners.WorkoutMuscleListener;

import models.CountdownTimerBase;
import models.Trophy;
import models.WorkoutSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Keeps all session state in public fields, and each listener class is built with this activity as
 * its argument.
 */
public class       SevenMinutesActivity extends AppCompatActivity {

    public TextView exerciseNameView;
    public TextView timeView;
    public TextView remainingView;
    public MutedVideoView videoView;
  /**
   * Each timer is kept in a field so exitToHome can cancel it; a field stays null until its step
   * first assigns it.
   */
  public CountdownTimerBase transitionTimer, exerciseTimer, restTimer, warmUpTimer;

   /**
    * One-second lead-in that runs before each exercise timer.
    */
   public CountdownTimerBase mainTimer;


    public CountdownTimerBase prepareTimer;
   public ImageView actionButton;
    public View actionButtonView;
    public View exitButtonView;
    public AdView adView;
    /**
     * Loaded from the "warmUpDefault" preference in onCreate; when false the warm-up dialog is
     * skipped and preparation starts at once.
     */
    public boolean warmUpEnabled = true;
    public MediaPlayer debutPlayer;
    public MediaPlayer endPlayer;
    public ArrayList<WorkoutSession> exercises;
    /**
     * Set true once startExercise has loaded the current exercise's video, and false when the next
     * one is queued at the end of an exercise.
     */
    public boolean videoReady = false;
    /**
     * When set, startExercise shows the pause text instead of the starting 30 seconds.
     */
    public boolean paused = false;
    /**
     * When this or finished is set, onPause leaves the session alone instead of clicking the
     * action button.
     */
    public boolean manuallyPaused = false;
    public boolean muscleTracked = false;
    /**
     * Index of the next exercise to load; startExercise reads it and then advances it, so after
     * the last exercise it equals exercises.size().
     */
    public int exerciseIndex;
    /**
     * Next position in videoIds for playWarmUpVideo.
     */
    public int videoIndex;
    /**
     * 31000 rather than 30000 so that integer division of the remaining milliseconds starts the
     * display at 30, the same value startExercise shows before the timer runs.
     */
    public int exerciseDurationMs = 31000;
    public int prepareDurationMs = 16000;
    public int restDurationMs = 11000;
    /**
     * Starts at 1 because startExercise prints it before incrementing: the first exercise shows as
     * 1 of N, and the finish handler then shows the incremented count, e.g. 2 of N after the
     * first.
     */
    public int completedExercises = 1;
    public String userName;
    /**
     * Set by exitToHome so onPause does not click the action button while the activity is closing.
     */
    public boolean finished = false;
    public String muscleWorked = "";
    public ArrayList<Integer> videoIds;

    @Override
    public final void onPause() {
        super.onPause();
        // The automatic pause goes through the action button's click listener, the same path as a
        // tap; it is skipped once the session is finished so a torn-down session is not touched.
        if (!manuallyPaused && !finished) {
            actionButton.performClick();

        }

    }

//получить название трофея
    public final String getTrophyName(int num) {

        // Linear scan that returns the name of the first trophy whose nbrForUnlock equals num, or
        // null when none matches; the caller passes the new total of completed sessions.
        List<Trophy> listT = App.database.getTrophies();

        for (int i = 0; i < listT.size(); i++) {
            if (num == listT.get(i).nbrForUnlock) {
                return listT.get(i).name;
            }
        }

        return null;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_minutes);
        View rootView = getWindow().getDecorView();

        videoView = rootView.findViewById(R.id.videoViewExercice);
        exerciseNameView = rootView.findViewById(R.id.tvNameExercice);
        timeView = rootView.findViewById(R.id.tvTimeLess);
        remainingView = rootView.findViewById(R.id.tvExoRemaining);
        actionButton = rootView.findViewById(R.id.btnAction);
        ImageView exitButton = rootView.findViewById(R.id.btnExit);
        CardView cornerView = rootView.findViewById(R.id.corner);
        // actionButtonView and actionButton come from the same id, so the listener set here is the
        // one onPause triggers through performClick.
        actionButtonView = rootView.findViewById(R.id.btnAction);
        exitButtonView = rootView.findViewById(R.id.btnExit);
        actionButtonView.setOnClickListener(new SevenMinutesPlayPauseListener(this));
        exitButtonView.setOnClickListener(new SevenMinutesQuitClickListener(this));
        adView = findViewById(R.id.adView);


        // Ads are initialised and requested only when the "premiumUser" preference is false; for
        // premium users the banner is removed from the layout with GONE.
        if (!App.preferences.getBoolean("premiumUser", false)) {

            MobileAds.initialize(this, SevenMinutesStateListener.INSTANCE);
            AdRequest.Builder request = new AdRequest.Builder();
            AdRequest adRequest = request.build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        warmUpEnabled = App.preferences.getBoolean("warmUpDefault", true);
        // Both players are created once and reused by every start call in the session; onDestroy
        // releases them.
        debutPlayer = MediaPlayer.create(SevenMinutesActivity.this, R.raw.debut_seven);
        endPlayer = MediaPlayer.create(SevenMinutesActivity.this, R.raw.end_seven);

        userName = App.preferences.getString("UserName", "John");
        // Unchecked cast of the "listExo" extra; the rest of the class expects it non-null with at
        // least one entry, since startPreparation reads index 0.
        exercises = (ArrayList) getIntent().getSerializableExtra("listExo");

        // muscleTracked decides whether the finish handler increments a per-muscle counter keyed
        // by this name.
        if (getIntent().hasExtra("muscleWorked")) {
            muscleTracked = true;
            muscleWorked = getIntent().getStringExtra("muscleWorked");
        }

        videoView.setOnCompletionListener(new MediaCompletionListener(this));

        if (warmUpEnabled) {

            // The dialog is not cancelable, so the session waits for one of its three buttons
            // before anything else starts.
            AlertDialog.Builder warmUpAlert = new AlertDialog.Builder(this);
            warmUpAlert.setMessage(getResources().getString(R.string.warmuptxt, userName))
                    .setTitle(getResources().getString(R.string.warmup))
                    .setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.no), new WorkoutMuscleListener(this))
                    .setNeutralButton(getResources().getString(R.string.noAsk), new WarmUpDefaultListener(this))
                    .setPositiveButton(getResources().getString(R.string.yes), new SevenMinutesBackListener(this));

            AlertDialog alertDialog = warmUpAlert.create();
            alertDialog.show();
        } else {
            startPreparation();
        }

    }


    public final void startPreparation() {
        // Shows and plays the first video during the countdown, reading exerciseIndex without
        // advancing it; startExercise advances it later.
        exerciseNameView.setText(getResources().getString(R.string.prepareToStart, exercises.get(exerciseIndex).name));
        Uri videoToStart = Uri.parse("android.resource://" + getPackageName() + "/" + exercises.get(exerciseIndex).videoResId);
        videoView.setVideoURI(videoToStart);
        videoView.start();

        prepareTimer = new CountdownTimerBase(prepareDurationMs, 1000L) {
            @Override
            public final void onTick(long l) {
                // l / 1000 drops the remainder, so 15400 ms left shows 15.
                timeView.setText(getResources().getString(R.string.beginningIn, l / 1000));
            }

            @Override
            public final void onFinish() {

                debutPlayer.start();
                // Nulled before startExercise so exitToHome does not try to cancel a timer that
                // has already finished.
                prepareTimer = null;
                startExercise();
            }
        };

        prepareTimer.start();
    }

    public final void startExercise() {
        if (paused) {
            timeView.setText(getResources().getString(R.string.pauseZero));
        } else {
            timeView.setText(getResources().getString(R.string.timeRemaining, 30));
        }

        remainingView.setText(getString(R.string.exoRemaining, completedExercises, exercises.size()));
        completedExercises++;
        debutPlayer.start();
        exerciseNameView.setText(exercises.get(exerciseIndex).name);
        String videoToStart = "android.resource://" + getPackageName() + "/" + exercises.get(exerciseIndex).videoResId;
        // Advanced right after the current exercise is read, so from here on exerciseIndex points
        // at the following exercise, which the exercise timer's finish handler previews.
        exerciseIndex++;
        Uri videoToStartUri = Uri.parse(videoToStart);
        videoView.setVideoURI(videoToStartUri);
        videoReady = true;

        // One-second lead-in whose tick starts the video loaded above; its finish starts the full
        // exercise timer.
        mainTimer = new CountdownTimerBase(1000L, 1000L) {
            @Override
            public final void onFinish() {
                timeView.setText(getResources().getString(R.string.timeRemaining, 30));

                exerciseTimer = new CountdownTimerBase(exerciseDurationMs, 1000L) {
                    @Override
                    public final void onTick(long millisUntilFinished) {
                        timeView.setText(getResources().getString(R.string.timeRemaining, millisUntilFinished / 1000));
                    }

                    @Override
                    public final void onFinish() {

                        timeView.setText(getResources().getString(R.string.zero));
                        debutPlayer.start();
                        // Example: with 3 exercises max_index is 2, and after the third
                        // startExercise exerciseIndex is 3, so the else branch ends the session.
                        final int max_index = exercises.size() - 1;
                        remainingView.setText(getString(R.string.exoRemaining, completedExercises, exercises.size()));

                        if (exerciseIndex <= max_index) {
                            exerciseNameView.setText(getResources().getString(R.string.nextExercice, exercises.get(exerciseIndex).name));
                            Uri videoToStart = Uri.parse("android.resource://" + getPackageName() + "/" + exercises.get(exerciseIndex).videoResId);
                            videoView.setVideoURI(videoToStart);
                            videoReady = false;

                            // The rest of the transition is handed to SevenMinutesCountdown;
                            // storing it in transitionTimer lets exitToHome cancel it.
                            final SevenMinutesCountdown countdown = new SevenMinutesCountdown(SevenMinutesActivity.this);
                            countdown.start();
                            transitionTimer = countdown;
                        } else {


                            videoView.pause();

                            int oldVal = App.preferences.getInt("exoDone", 0);
                            int newVal = oldVal + 1;
                            // commit writes synchronously, so the dialog title below reads the new
                            // count back with getInt.
                            App.preferences.edit().putInt("exoDone", newVal).commit();

                            String trophee = "";
                            boolean hasWonTheTrophee = false;
                            // A trophy counts only when one unlocks at exactly this total and its
                            // name is not "nope"; otherwise trophee stays empty and adds nothing
                            // to the message.
                            if (getTrophyName(newVal) != null && !getTrophyName(newVal).equals("nope")) {
                                trophee = "\n" + getResources().getString(R.string.tropheeDebloquee, getTrophyName(newVal));
                                hasWonTheTrophee = true;
                            }

                            endPlayer.start();
                            remainingView.setVisibility(View.INVISIBLE);

                            if (muscleTracked) {
                                // Per-muscle total stored under "exoNbrByMuscle" plus the muscle
                                // name, starting from 0 when absent.
                                int nbrMuscle = App.preferences.getInt("exoNbrByMuscle" + muscleWorked, 0);
                                nbrMuscle = nbrMuscle + 1;

                                App.preferences.edit().putInt("exoNbrByMuscle" + muscleWorked, nbrMuscle).commit();
                            }

                            debutPlayer.start();
                            ArrayList<String> templateList = new ArrayList<>();
                            templateList.add(getResources().getString(R.string.endSeance, userName));
                            // further message resources, addressed by consecutive raw ids
                            for (int i = 2; i < 20; i++) {
                                // Each further message is looked up by adding the loop counter to
                                // endSeance's id, so it depends on those strings staying
                                // consecutive in the generated resource table (res/values/public.xml
                                // pins them); with i from 2 to 19 that adds 18 strings, 19
                                // candidates in all.
                                templateList.add(getResources().getString(i + R.string.endSeance, userName));
                            }
                            // Picks one of the collected templates with equal chance, and the
                            // trophy line, possibly empty, is appended.
                            String congrats = templateList.get(new Random().nextInt(templateList.size()));
                            String fullCongrats = TextJoiner.join(congrats, trophee);

                            AlertDialog.Builder finishAlertBuilder = new AlertDialog.Builder(SevenMinutesActivity.this);
                            finishAlertBuilder.setTitle(getResources().getString(R.string.seanceN, String.valueOf(App.preferences.getInt("exoDone", 0))));
                            finishAlertBuilder.setCancelable(false);
                            finishAlertBuilder.setMessage(fullCongrats);

                            finishAlertBuilder.setPositiveButton(getResources().getString(R.string.ok), new SevenMinutesExitListener(SevenMinutesActivity.this));


                            // The trophy button is added only when a trophy unlocked at this
                            // total.
                            if (hasWonTheTrophee) {
                                finishAlertBuilder
                                        .setNegativeButton(getResources().getString(R.string.myTrophy), new TrophyFinishListener(SevenMinutesActivity.this));
                            }

                            finishAlertBuilder.show();

                        }
                    }
                };
                exerciseTimer.start();
            }

            @Override
            public final void onTick(long l) {
                videoView.start();
            }
        };


        mainTimer.start();
    }

    public final void exitToHome() {
        // Set first, because finish() below leads to onPause, which checks this flag before
        // clicking the action button.
        finished = true;

        // Each timer is cancelled only if it was created, so its pending callbacks do not run
        // after the activity is left.
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        if (transitionTimer != null) {
            transitionTimer.cancel();
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        if (warmUpTimer != null) {
            warmUpTimer.cancel();
        }

        finish();
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
    }


    public final void playWarmUpVideo() {

        debutPlayer.start();
        // Reads videoIds at videoIndex, so videoIds must be set and hold at least one id before
        // the first call.
        String videoToStart = "android.resource://" + getPackageName() + "/" + String.valueOf(videoIds.get(videoIndex));
        videoIndex++;
        Uri videoToStartUri = Uri.parse(videoToStart);
        videoView.setVideoURI(videoToStartUri);
        videoView.start();

        // Each clip runs 20 seconds, and the finish handler calls this method again for the next
        // id. With three ids, indexes 0, 1 and 2 play, then videoIndex is 3, past max_index 2, so
        // startPreparation follows.
        warmUpTimer = new CountdownTimerBase(20000L, 1000L) {
            @Override
            public final void onTick(long millisUntilFinished) {
                timeView.setText(getResources().getString(R.string.timeRemaining, millisUntilFinished / 1000));
            }

            @Override
            public final void onFinish() {
                timeView.setText(getResources().getString(R.string.zero));
                final int max_index = videoIds.size() - 1;
                if (videoIndex <= max_index) {
                    playWarmUpVideo();
                } else {
                    startPreparation();
                }
            }
        };

        warmUpTimer.start();


    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated for this activity pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        videoView.seekTo(1);


    }

    // показать диалог выхода из тренировки
    @Override
    public final void onBackPressed() {

        // The dialog keeps the default cancelable setting, so dismissing it without a button does
        // nothing to the session.
        AlertDialog.Builder quitSevenAlert = new AlertDialog.Builder(this);
        quitSevenAlert.setTitle(getResources().getString(R.string.quitSeven));
        quitSevenAlert.setMessage(getResources().getString(R.string.quitSevenMsg));

        quitSevenAlert.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {

                exitToHome();
            }
        });

        quitSevenAlert.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Reads the name from preferences again, with a different default than onCreate
                // uses, instead of using the userName field.
                String userName = App.preferences.getString("UserName", "0042");
                App.showInfoToast(getResources().getString(R.string.NeverGiveUp) + userName);
            }
        });

        quitSevenAlert.show();


    }






    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases both players, which cannot be started again after this.
        debutPlayer.release();
        endPlayer.release();
    }
}
