/*
 * Tests the random workout player reached from Home, advancing its timers with Screens.wait, which
 * runs the main looper for that many seconds. The helpers start a calves workout after sign-up, or
 * quit a workout with Yes and start an all-muscle one from the Home that opens. The tests cover a
 * full workout with its finish dialog, pause and the quit confirmation, and the warm-up choice
 * including its don't-ask option. The screen height qualifier is set for every test, and a media
 * info provider is registered before each one so the start and end sounds load.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.VideoView;

import dfmv.sevenworkout.WorkApp.App;

import java.util.ArrayList;
import java.util.List;

import models.WorkoutSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The random workout player, reached from Home: warm-up, timed exercises, pause, quit, the finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SevenMinutesTest {

    @Before
    public void soundsPlay() {
        // The device decodes the start/end sounds; Robolectric's player needs to be told they exist.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Signs up, then starts the calves' workout (Home's row 7) with Let's go. */
    private static Activity calvesWorkout() {
        Activity home = Screens.signUp("Alice");
        // Dismisses the dialog that Home shows after sign-up, so the muscle row can be launched.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        HomeTest.launchMuscle(home, 7);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        return Screens.next(home);
    }

    /** From the workout, quits with Yes, then starts an all-muscle workout from the Home it opens. */
    private static Activity quitAndStartAgain(Activity workout) {
        Screens.click(workout, R.id.btnExit);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Activity home = Screens.next(workout);
        Screens.click(home, R.id.btnAction2);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        return Screens.next(home);
    }

    @SuppressWarnings("unchecked")
    private static List<WorkoutSession> exercises(Activity workout) {
        // The exercise list the activity was started with, so names are checked in the order it
        // plays them.
        return (List<WorkoutSession>) workout.getIntent().getSerializableExtra("listExo");
    }

    private static String clip(Activity workout) {
        // The VideoView's URI, which for a raw resource ends with "/" and the resource id, as the
        // warm-up test matches.
        return Shadows.shadowOf((VideoView) workout.findViewById(R.id.videoViewExercice)).getVideoURIString();
    }

    @Test
    public void aWholeWorkoutCountsOneSessionAndAnnouncesTheFirstTrophy() {
        Activity workout = calvesWorkout();
        List<WorkoutSession> exercises = exercises(workout);
        Screens.press(DialogInterface.BUTTON_POSITIVE); // warmed up already
        assertEquals(Screens.string(R.string.prepareToStart, exercises.get(0).name), Screens.text(workout, R.id.tvNameExercice));
        // Worked timing: 15 s of preparation, then 5 s into the first exercise.
        Screens.wait(20); // 15 s preparation, then the first exercise
        assertEquals(exercises.get(0).name, Screens.text(workout, R.id.tvNameExercice));
        // The counter reads exercise 1 of 10.
        assertEquals("1/10", Screens.text(workout, R.id.tvExoRemaining));
        Screens.wait(30); // 30 s later, the pause announces the next one
        assertEquals(Screens.string(R.string.nextExercice, exercises.get(1).name), Screens.text(workout, R.id.tvNameExercice));
        // Another 400 s runs the rest of the workout to its finish.
        Screens.wait(400);

        assertEquals(1, App.preferences.getInt("exoDone", 0));
        // The finish also increments a per-muscle counter keyed by the calves.
        assertEquals(1, App.preferences.getInt("exoNbrByMusclemollets", 0));
        AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Screens.string(R.string.seanceN, "1"), Shadows.shadowOf(finish).getTitle());
        List<String> phrases = new ArrayList<>();
        phrases.add(Screens.string(R.string.endSeance, "Alice"));
        // The first line of the finish message is one of endSeance or endSeance2 to endSeance19,
        // which are looked up by name to build all candidates.
        for (int i = 2; i < 20; i++) {
            phrases.add(Screens.string(workout.getResources().getIdentifier("endSeance" + i, "string", workout.getPackageName()), "Alice"));
        }
        String[] message = HomeTest.message(finish).split("\n");
        assertTrue(message[0], phrases.contains(message[0]));
        // The second line announces the beginner trophy that the first session unlocks.
        assertEquals(Screens.string(R.string.tropheeDebloquee, Screens.string(R.string.beginner)), message[1]);
        Screens.press(DialogInterface.BUTTON_NEGATIVE); // my trophies
        assertTrue(Screens.next(workout) instanceof TrophyActivity);
    }

    @Test
    public void pauseHoldsTheCountdownAndQuittingAsksFirst() {
        Activity workout = calvesWorkout();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // 25 s is past the preparation, so the countdown being held is the exercise's.
        Screens.wait(25);
        Screens.click(workout, R.id.btnAction);
        String held = Screens.text(workout, R.id.tvTimeLess);
        // While paused, 60 s of looper time leave the remaining time unchanged; after resuming, 3
        // s change it.
        Screens.wait(60);
        assertEquals(held, Screens.text(workout, R.id.tvTimeLess));
        Screens.click(workout, R.id.btnAction);
        Screens.wait(3);
        assertFalse(held.equals(Screens.text(workout, R.id.tvTimeLess)));

        Screens.click(workout, R.id.btnExit);
        AlertDialog keepGoing = ShadowAlertDialog.getLatestAlertDialog();
        // The No button keeps the workout running and shows an encouraging toast with the user's
        // name.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Screens.string(R.string.quitSevenMsg), HomeTest.message(keepGoing));
        assertEquals(Screens.string(R.string.NeverGiveUp) + "Alice", Screens.toast());
        assertFalse(workout.isFinishing());
        // Back raises the same quit confirmation, and Yes finishes the workout and opens Home.
        workout.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Screens.string(R.string.quitSeven), Shadows.shadowOf(quit).getTitle());
        assertTrue(workout.isFinishing());
        assertTrue(Screens.next(workout) instanceof HomeActivity);
        Screens.wait(500);
        // Even after 500 s, no session is counted once the workout has been quit.
        assertEquals(0, App.preferences.getInt("exoDone", 0));
        SevenMinutesActivity sounds = (SevenMinutesActivity) workout;
        // Calling onDestroy directly releases both players, which the shadow reports as END.
        sounds.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(sounds.debutPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(sounds.endPlayer).getState());
    }

    @Test
    public void noWarmsEachLoadedJointThenDontAskStopsAsking() {
        Activity workout = calvesWorkout();
        // Not warmed up: each warm-up clip runs 20 s, first the ankle clip, then running in place,
        // before the preparation starts.
        Screens.press(DialogInterface.BUTTON_NEGATIVE); // not warmed up: calves load the ankles
        assertTrue(clip(workout).endsWith("/" + R.raw.chevilles));
        Screens.wait(20);
        assertTrue(clip(workout).endsWith("/" + R.raw.course_sur_place));
        Screens.wait(20);
        assertEquals(Screens.string(R.string.prepareToStart, exercises(workout).get(0).name), Screens.text(workout, R.id.tvNameExercice));

        workout = quitAndStartAgain(workout);
        // The neutral choice stores warmUpDefault as false and goes straight to the preparation.
        Screens.press(DialogInterface.BUTTON_NEUTRAL); // don't ask again
        assertFalse(App.preferences.getBoolean("warmUpDefault", true));
        assertEquals(Screens.string(R.string.prepareToStart, exercises(workout).get(0).name), Screens.text(workout, R.id.tvNameExercice));

        workout = quitAndStartAgain(workout);
        // With that preference stored, the next workout starts with no warm-up dialog.
        assertNull(Screens.dialog());
        assertEquals(Screens.string(R.string.prepareToStart, exercises(workout).get(0).name), Screens.text(workout, R.id.tvNameExercice));
    }
}
