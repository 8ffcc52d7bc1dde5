package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.WorkApp.App;

import java.util.ArrayList;
import java.util.List;

import models.WorkoutSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home: greeting, quote, a muscle's workout draw, and what launches show by count and trial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone-tall screen, so the muscle list below the buttons gets rows
public class HomeTest {

    /** Taps the launch button of a row of Home's muscle list (row 7 is the calves). */
    static void launchMuscle(Activity home, int row) {
        RecyclerView list = home.findViewById(R.id.rvSeances);
        // Rows below the screen have no view holder until they are scrolled to and laid out.
        list.scrollToPosition(row);
        Screens.idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnLaunch).performClick();
    }

    static String message(AlertDialog dialog) {
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void greetsWithAQuoteAndDrawsTenExercisesOfTheChosenMuscle() {
        Activity home = Screens.signUp("Alice");
        assertEquals(Screens.string(R.string.helloThere, "Alice"), Screens.text(home, R.id.tvHiThere));
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // The quotes are named quote, quote1 up to quote14, and the shown quote must be one of
            // these 15.
            quotes.add(Screens.string(home.getResources().getIdentifier(i == 0 ? "quote" : "quote" + i, "string", home.getPackageName())));
        }
        assertTrue(quotes.contains(Screens.text(home, R.id.tvTitleQuote)));
        Screens.press(DialogInterface.BUTTON_POSITIVE); // first-run welcome

        launchMuscle(home, 7);
        AlertDialog summary = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Screens.string(R.string.resumeShow), Shadows.shadowOf(summary).getTitle());
        Screens.press(DialogInterface.BUTTON_NEGATIVE); // Recreate: a new draw in a new summary
        AlertDialog redrawn = ShadowAlertDialog.getLatestAlertDialog();
        // Recreate shows a new dialog object instead of refreshing the old one.
        assertNotSame(summary, redrawn);
        assertTrue(redrawn.isShowing());

        Screens.press(DialogInterface.BUTTON_POSITIVE); // Let's go
        Intent start = Shadows.shadowOf(home).peekNextStartedActivity();
        assertTrue(Screens.next(home) instanceof SevenMinutesActivity);
        // Home finishes once the workout starts.
        assertTrue(home.isFinishing());
        // Row 7's muscle key is "mollets".
        assertEquals("mollets", start.getStringExtra("muscleWorked"));
        @SuppressWarnings("unchecked")
        List<WorkoutSession> exercises = (List<WorkoutSession>) start.getSerializableExtra("listExo");
        assertEquals(10, exercises.size());
        for (WorkoutSession exercise : exercises) {
            assertTrue(exercise.muscles, exercise.muscles.contains("mollets"));
            // The summary lists each drawn exercise as "- name" on its own line.
            assertTrue(message(redrawn).contains("- " + exercise.name + "\n"));
            // The four calves exercises are drawn in turn, each at least twice in ten.
            assertTrue(exercise.name, java.util.Collections.frequency(exercises, exercise) >= 2);
        }
    }

    @Test
    public void launchesAskForARatingAGiftShareAndEndTheTrialWithTheShop() {
        Screens.signUp("Alice");
        // Sign-up creates nine trophies. The trial ending must neither add nor remove any, which
        // is checked again below.
        assertEquals(9, App.database.getTrophies().size());

        Screens.launch(); // second launch: rate the app; "don't remind me" is kept
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral is "don't remind me", and it must be stored.
        Screens.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Screens.string(R.string.noter_app_desc2), message(rate));
        assertTrue(App.preferences.getBoolean("noReminderPlease", false));
        Screens.launch(); // third: share for a gift
        assertEquals(Screens.string(R.string.giftDesc, "Alice"), message(ShadowAlertDialog.getLatestAlertDialog()));

        // An end date in the past ends the trial on the next launch.
        App.preferences.edit().putString("dateEndTry", "2020-01-01").commit();
        Activity home = Screens.launch(); // past the trial: shop prompt, then the limited version
        AlertDialog trialEnded = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the shop still switches the app to the limited version.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Screens.string(R.string.tryEnded, "Alice"), message(trialEnded));
        assertTrue(App.preferences.getBoolean("limitedVersion", false));
        assertEquals(9, App.database.getTrophies().size());
        launchMuscle(home, 0);
        // In the limited version, confirming a muscle's workout opens the Shop instead of the
        // player.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ShopActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Leaves the device with no active network.
        Shadows.shadowOf((ConnectivityManager) home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home = Screens.launch(); // without a network: the restart message, OK closes Home
        androidx.appcompat.app.AlertDialog offline = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        assertEquals(Screens.string(R.string.restartApp), ((TextView) offline.findViewById(android.R.id.message)).getText().toString());
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
    }
}
