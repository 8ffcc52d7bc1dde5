/*
 * Tests the first-run flow. The name and goal typed on the Welcome screen are stored in
 * preferences, a new-user alarm is scheduled, and onboarding leads to Home; a later launch then
 * opens Home directly. The second test checks that a missing or blank name and a missing goal are
 * refused without storing or starting anything. It also checks that Back asks before quitting and
 * that a launch with no active network offers a restart, which finishes the activity.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.FirstLaunch.OnBoardActivity;
import dfmv.sevenworkout.Receiver.AlarmReceiverNewUser;
import dfmv.sevenworkout.WorkApp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user gives a name and a goal on the Welcome screen and goes through onboarding to Home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void nameAndGoalLeadThroughOnboardingToHomeAndLaterLaunchesStraightHome() {
        Activity welcome = Screens.launch();
        // The padded name is stored trimmed, as checked after Next.
        Screens.type(welcome, R.id.etName, " Alice ");
        Screens.click(welcome, R.id.looseWeight);
        Screens.click(welcome, R.id.fitness);
        // The second goal click turns the first one off, and UserGoals holds the fitness string.
        assertFalse(((Switch) welcome.findViewById(R.id.looseWeight)).isChecked());
        assertEquals(Screens.string(R.string.fitness), App.preferences.getString("UserGoals", null));

        Screens.click(welcome, R.id.btNext);
        assertEquals("Alice", App.preferences.getString("UserName", null));
        assertTrue(welcome.isFinishing());
        AlarmManager alarms = (AlarmManager) welcome.getSystemService(Context.ALARM_SERVICE);
        // The first shadowOf gives the scheduled alarm; the second unwraps its PendingIntent to
        // the saved intent, whose target must be the new-user receiver.
        assertEquals(AlarmReceiverNewUser.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        Activity onBoard = Screens.next(welcome);
        assertTrue(onBoard instanceof OnBoardActivity);
        assertEquals(Screens.string(R.string.onboardT1), Screens.text(onBoard, R.id.tvTitleOnBoard));
        assertEquals(Screens.string(R.string.onBoardD1), Screens.text(onBoard, R.id.tvDescOnBoard));
        assertEquals(R.drawable.ic_goal, shadowOf(((ImageView) onBoard.findViewById(R.id.ivOnBoard))
                .getDrawable()).getCreatedFromResId());

        Screens.click(onBoard, R.id.btStartActivity);
        Activity home = Screens.next(onBoard);
        assertEquals(Screens.string(R.string.helloThere, "Alice"), Screens.text(home, R.id.tvHiThere));

        // With a name already stored, a fresh launch skips Welcome and onboarding.
        assertTrue(Screens.launch() instanceof HomeActivity);
    }

    @Test
    public void refusesMissingNameOrGoalAsksBeforeQuittingAndNeedsANetwork() {
        Activity welcome = Screens.launch();
        Screens.click(welcome, R.id.btNext);
        assertEquals(Screens.string(R.string.pleaseEnterYourName), Screens.toast());
        // A name of spaces only is refused like an empty one.
        Screens.type(welcome, R.id.etName, "   ");
        Screens.click(welcome, R.id.btNext);
        assertEquals(Screens.string(R.string.pleaseEnterYourName), Screens.toast());
        Screens.type(welcome, R.id.etName, "Alice");
        Screens.click(welcome, R.id.btNext);
        assertEquals(Screens.string(R.string.pleaseSelectGoal), Screens.toast());

        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // UserName is stored only on an accepted Next.
        assertFalse(App.preferences.contains("UserName"));

        welcome.onBackPressed();
        assertEquals(Screens.string(R.string.killApp), message(Screens.dialog()));

        // A null active network makes the next launch behave as offline.
        shadowOf((ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // welcome now refers to the new activity, so the finishing check below is about this
        // launch.
        welcome = Screens.launch();
        AlertDialog restart = (AlertDialog) Screens.dialog();
        assertEquals(Screens.string(R.string.restartApp), message(restart));
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the button's effect has happened before the check.
        Screens.idle();
        assertTrue(welcome.isFinishing());
    }

    private static String message(Dialog dialog) {
        // Reads the platform message view, which both the quit dialog and the restart dialog fill.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
