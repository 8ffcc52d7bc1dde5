/*
 * Robolectric tests of user-made sessions, reached from Home's My sessions button. Helpers chain
 * the flow: mySessions opens the list, send fills and submits the form, muscles ticks muscles in
 * the goal screen's dialog and goes on, row clicks a view in the list's first row, and summary
 * reads exercise names from the latest dialog. The tests check form validation, what the database
 * stores, how many exercises a summary draws for a session's length, the player's pause and end,
 * editing and deleting.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.WorkApp.App;

import java.util.ArrayList;
import java.util.List;

import models.Seance;
import models.WorkoutSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** My sessions, from Home: create, list, launch, play, edit and delete a session. */
@RunWith(RobolectricTestRunner.class)
public class MySeancesTest {

    /**
     * Positions in the muscle dialog's list, given to muscles; ticking 3 and 4 is stored as
     * "abs,pecs".
     */
    private static final int ABS = 3, PECS = 4;

    @Before
    public void playableSounds() {
        // Robolectric's MediaPlayer only opens sources it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void createsAbdosAndPlaysItToTheEnd() {
        Activity list = mySessions(Screens.signUp("Alice"));
        // A blank name fails validation with a toast and no next screen, so the returned form is
        // still the one to correct.
        Activity form = send(list, " ", "7", "30", "10");
        assertEquals("Remplis tous les champs.", Screens.toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        Screens.type(form, R.id.etSeanceName, "Abdos");
        Screens.click(form, R.id.bShop);
        Activity goal = Screens.next(form);
        Screens.click(goal, R.id.bShop);
        // Next on the goal screen with no muscle picked is refused with a toast.
        assertEquals(Screens.string(R.string.pleaseSelectGoal), Screens.toast());
        list = muscles(goal, ABS, PECS);
        assertEquals("Abdos", row(list, R.id.text_id));
        Seance stored = App.database.getSeance(1);
        // The length is stored in seconds: 7 minutes gives 420.
        assertEquals(420, stored.length);
        assertEquals("abs,pecs", stored.muscles);

        row(list, R.id.playSeance);
        // Names taken before the positive button, to be matched in order against the exercises
        // passed to the player.
        List<String> names = summary();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Intent play = shadowOf(list).getNextStartedActivity();
        List<WorkoutSession> drawn = (ArrayList<WorkoutSession>) play.getSerializableExtra("listExo");
        // Ten fits 420 s divided by one 30 s work and 10 s rest pair: 420 / 40 = 10.5, rounded
        // down to 10.
        assertEquals(10, names.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(drawn.get(i).name, names.get(i));
            assertTrue(drawn.get(i).muscles.matches(".*(abs|pecs).*"));
        }

        // Alice has finished one session before: the second one unlocks no trophy (the first
        // after it needs 5).
        App.preferences.edit().putInt("exoDone", 1).commit();
        Activity player = Screens.open(play);
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        Screens.wait(20);
        Screens.click(player, R.id.btnAction);
        // Taken after btnAction pauses the timer; after the 60-second wait below it must be
        // unchanged.
        String paused = Screens.text(player, R.id.tvTimeLess);
        Screens.click(player, R.id.btnExit);
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        // Declining the exit dialog keeps the player open and shows the encouragement toast
        // followed by the user's name.
        assertEquals(Screens.string(R.string.NeverGiveUp) + "Alice", Screens.toast());
        Screens.wait(60);
        assertEquals(paused, Screens.text(player, R.id.tvTimeLess));
        Screens.click(player, R.id.btnAction);
        Screens.wait(500);
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Screens.string(R.string.seanceN, "2"), shadowOf(end).getTitle());
        // exoDone goes from the 1 set above to 2, so the end dialog is titled with session 2.
        assertFalse(shadowOf(end).getMessage().toString().contains(Screens.string(R.string.tropheeDebloquee, "")));
        assertEquals(2, App.preferences.getInt("exoDone", 0));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        SevenMinutesSeanceActivity sounds = (SevenMinutesSeanceActivity) player;
        // Calling onDestroy directly makes the player release its three sounds, each of which must
        // reach the END state.
        sounds.onDestroy();
        for (MediaPlayer sound : new MediaPlayer[]{sounds.startSound, sounds.endSound, sounds.stopSound}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    @Test
    public void editsAbdosTo14MinutesThenDeletesIt() {
        Activity list = muscles(Screens.next(send(mySessions(Screens.signUp("Alice")), "Abdos", "7", "30", "10")), ABS, PECS);
        row(list, R.id.ivEditSeance);
        // Confirms the dialog the edit icon opens, which leads to the prefilled form.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Activity form = Screens.next(list);
        assertEquals("7", Screens.text(form, R.id.seanceLength));
        Screens.type(form, R.id.seanceLength, "14");
        Screens.click(form, R.id.bShop);
        Activity goal = Screens.next(form);
        // The earlier muscles stay picked, so Next goes straight to the list without ticking any
        // again.
        Screens.click(goal, R.id.bShop);
        list = Screens.next(goal);
        assertEquals("Abdos", row(list, R.id.text_id));
        assertEquals("abs,pecs", App.database.getSeance(1).muscles);
        row(list, R.id.playSeance);
        // 14 minutes is 840 s; 840 / 40 = 21 exercises.
        assertEquals(21, summary().size());
        Screens.press(DialogInterface.BUTTON_NEUTRAL);

        row(list, R.id.ivDelete);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Screens.string(R.string.seanceDeleted), Screens.toast());
        list.onBackPressed();
        list = mySessions(Screens.next(list));
        // With the only session deleted, reopening the list shows the empty toast and an adapter
        // with no rows.
        assertEquals(Screens.string(R.string.noSeanceCreated), Screens.toast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvSchemes)).getAdapter().getItemCount());
    }

    @Test
    public void drawsAOneMuscleSessionAgain() {
        Activity list = muscles(Screens.next(send(mySessions(Screens.signUp("Alice")), "Gainage", "1", "20", "10")), ABS);
        row(list, R.id.playSeance);
        // One minute at 20 s work plus 10 s rest gives 60 / 30 = 2 exercises; the negative button
        // draws again with the same count.
        assertEquals(2, summary().size());
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, summary().size());
    }

    @Test
    public void threeMusclesShareTwoSlotsAfterNoMusclesWasOn() {
        Activity goal = Screens.next(send(mySessions(Screens.signUp("Alice")), "Mix", "1", "20", "10"));
        // switch2 is turned on first; ticking muscles in the list turns it off again and switch1
        // on.
        Screens.click(goal, R.id.switch2);
        Activity list = muscles(goal, ABS, PECS, 0);
        assertTrue(((CompoundButton) goal.findViewById(R.id.switch1)).isChecked());
        assertFalse(((CompoundButton) goal.findViewById(R.id.switch2)).isChecked());
        assertEquals("abs,pecs,bras", App.database.getSeance(1).muscles);
        row(list, R.id.playSeance);
        // Three muscles share the two slots that a one-minute session has.
        assertEquals(2, summary().size());
    }

    private static Activity mySessions(Activity home) {
        Screens.click(home, R.id.btMySeances);
        return Screens.next(home);
    }

    /** Opens the form from the list, fills it and sends it; returns the form. */
    private static Activity send(Activity list, String name, String minutes, String work, String rest) {
        Screens.click(list, R.id.addReminder);
        Activity form = Screens.next(list);
        Screens.type(form, R.id.etSeanceName, name);
        Screens.type(form, R.id.seanceLength, minutes);
        Screens.type(form, R.id.executeTime, work);
        Screens.type(form, R.id.restTime, rest);
        Screens.click(form, R.id.bShop);
        // Returns the form rather than the next screen, so a refused send can be checked on it;
        // callers pass it to Screens.next otherwise.
        return form;
    }

    /** Ticks the muscles (muscle0..muscle8 order), then Next; returns the list it opens. */
    private static Activity muscles(Activity goal, int... picks) {
        // switch1 opens the muscle dialog; each pick is clicked at its position, with the same
        // value as item id.
        Screens.click(goal, R.id.switch1);
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int pick : picks) {
            items.performItemClick(null, pick, pick);
        }
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Screens.click(goal, R.id.bShop);
        return Screens.next(goal);
    }

    /** Clicks the view of the list's first row; returns its name. */
    private static String row(Activity list, int id) {
        RecyclerView rows = list.findViewById(R.id.rvSchemes);
        // Only the first row is used, and the name returned is read from the first text_id view on
        // the screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        Screens.idle();
        return Screens.text(list, R.id.text_id);
    }

    /** The exercises the summary dialog lists. */
    private static List<String> summary() {
        List<String> names = new ArrayList<>();
        for (String line : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().split("\n")) {
            // Only lines starting with "- " name an exercise; the prefix is cut off.
            if (line.startsWith("- ")) {
                names.add(line.substring(2));
            }
        }
        return names;
    }
}
