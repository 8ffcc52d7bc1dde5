/*
 * Robolectric tests of the challenge screens, reached from a signed-up Home. Small helpers lay out
 * a RecyclerView so its rows exist, press a challenge's launch button, and read a day's lock icon
 * by the drawable resource it was created from. The tests chain them to walk from the challenge
 * list to a challenge's days and on to a workout. One test runs abs day one and checks what it
 * stores and schedules; the other opens a locked special challenge through the share prompt.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.WorkApp.App;

import java.util.List;

import models.WorkoutSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Challenges: Home's "Challenges", the challenge list, the 30 days, a day's workout, the locks. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    /**
     * Adapter positions in the challenge list, passed to launch.
     */
    private static final int ABS = 3;
    private static final int SPECIAL = 1;

    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; the 3000-pixel height leaves room for the
        // rows the tests read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the launch button of a challenge; returns the screen it opened, or null. */
    private static Activity launch(Activity defis, int challenge) {
        row(defis, R.id.rvSeances, challenge).findViewById(R.id.btnLaunch).performClick();
        Screens.idle();
        Intent next = shadowOf(defis).getNextStartedActivity();
        // Null means the press started no screen, as when the challenge is locked.
        return next == null ? null : Screens.open(next);
    }

    private static Activity challenges() {
        Activity home = Screens.signUp("Alice");
        Screens.click(home, R.id.btDefi);
        return Screens.next(home);
    }

    private static int icon(Activity days, int day) {
        // Days are numbered from 1 and rows from 0, so day 1 is row 0.
        ImageView lock = row(days, R.id.rvListAdventure, day - 1).findViewById(R.id.ivLock);
        // 0 stands for no icon; otherwise the resource id the drawable was loaded from, comparable
        // with R.drawable ids.
        return lock.getDrawable() == null ? 0 : shadowOf(lock.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void absDayOneRunsAbsWorkoutThenDayTwoOpensAndRestartGoesBack() {
        Activity days = launch(challenges(), ABS);
        assertEquals(Screens.string(R.string.scdefd2), Screens.text(days, R.id.tvTrophys));
        assertEquals(R.drawable.ic_lock_open, icon(days, 1));
        row(days, R.id.rvListAdventure, 1).performClick();
        // Day 2 is not open yet, so its row only shows the unlock toast.
        assertEquals(Screens.string(R.string.unlockTRICK), Screens.toast());

        row(days, R.id.rvListAdventure, 0).performClick();
        Screens.idle();
        AlertDialog start = (AlertDialog) Screens.dialog();
        assertEquals(Screens.string(R.string.day2, 1), shadowOf(start).getTitle().toString());
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Activity workout = Screens.next(days);
        assertTrue(workout instanceof SevenMinutesActivity);
        List<WorkoutSession> exercises = (List<WorkoutSession>) workout.getIntent().getSerializableExtra("listExo");
        assertEquals(10, exercises.size());
        for (WorkoutSession exercise : exercises) assertTrue(exercise.muscles, exercise.muscles.contains("abs"));
        // Starting day one opens day two; the count is kept per challenge, under a key ending in
        // abs.
        assertEquals(2, App.preferences.getInt("lastDayUnlockedabs", 0));
        assertFalse(App.preferences.getBoolean("notifDefiSet", true));
        // Exactly one scheduled alarm carries request code 472.
        assertEquals(1, shadowOf((AlarmManager) workout.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()
                .stream().filter(a -> shadowOf(a.operation).getRequestCode() == 472).count());

        workout.onBackPressed();
        Screens.idle();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Activity home = Screens.next(workout);
        Screens.click(home, R.id.btDefi);
        days = launch(Screens.next(home), ABS);
        assertEquals(R.drawable.ic_done, icon(days, 1));
        assertEquals(R.drawable.ic_lock_open, icon(days, 2));
        // the done day's row, scrolled away and reused for day 30, shows day 30's lock
        RecyclerView list = days.findViewById(R.id.rvListAdventure);
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(reused, 29);
        ImageView lock = reused.itemView.findViewById(R.id.ivLock);
        assertEquals(R.drawable.ic_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());

        Screens.click(days, R.id.btRestoreChallenge);
        // Restore goes back to the challenge list; reopening the challenge shows progress reset,
        // with day 1 open and day 2 locked.
        days = launch(Screens.next(days), ABS);
        assertEquals(R.drawable.ic_lock_open, icon(days, 1));
        assertEquals(R.drawable.ic_lock, icon(days, 2));
    }

    @Test
    public void firstSpecialChallengeIsLockedAtNoSessionsAndOpensAfterSharing() {
        Activity defis = challenges();
        // With no sessions done the special challenge is locked, so its launch button opens a
        // dialog instead of a screen.
        assertNull(launch(defis, SPECIAL));
        androidx.appcompat.app.AlertDialog lock = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        assertEquals(Screens.string(R.string.trophyNeeded, 50),
                ((TextView) lock.findViewById(android.R.id.message)).getText().toString());

        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The dialog's positive button starts a share chooser and records the share, and that
        // record is what lets the next launch open the challenge.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(defis).getNextStartedActivity().getAction());
        assertTrue(App.preferences.getBoolean("shareAppNewTricks", false));

        Activity days = launch(defis, SPECIAL);
        assertEquals(Screens.string(R.string.challSpecial1Desc), Screens.text(days, R.id.tvTrophys));
        assertEquals(R.drawable.ic_lock_open, icon(days, 1));
    }
}
