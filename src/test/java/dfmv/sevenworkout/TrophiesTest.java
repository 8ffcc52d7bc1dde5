/*
 * Drives the trophy screen under Robolectric. A signed-up user with five recorded sessions opens
 * it from Home, and each RecyclerView row is read back as its label plus the icon it shows. The
 * test checks which trophies are unlocked, the toast, the share intent and the detail dialog. It
 * then goes back to Home, reopens the screen, and checks that the rows are the same, that no new
 * toast appears and that the database still holds nine trophies with the same unlocked flags.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.WorkApp.App;

import java.util.ArrayList;
import java.util.List;

import models.Trophy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The very tall screen lets the RecyclerView lay out all nine rows as children; rows() sees only
 * laid-out children, so a shorter screen would break the count of nine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TrophiesTest {

    /** The rows the screen shows, as "name:trophy" or "name:lock". */
    private static List<String> rows(Activity trophies) {
        RecyclerView list = trophies.findViewById(R.id.rvTrophys);
        List<String> rows = new ArrayList<>();
        // getChildCount counts attached views, not adapter items.
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image_id);
            // Robolectric records which resource the drawable came from; any icon other than the
            // trophy or the lock becomes ":?", so an unexpected icon fails the comparison.
            int icon = shadowOf(image.getDrawable()).getCreatedFromResId();
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.text_id)).getText()
                    + (icon == R.drawable.ic_trophy ? ":trophy" : icon == R.drawable.ic_lock ? ":lock" : ":?"));
        }
        return rows;
    }

    @Test
    public void fiveSessionsUnlockBeginnerAndAmateurAndTheUnlockIsKept() {
        Activity home = Screens.signUp("Alice");
        // commit writes synchronously, so the count is in place before the trophy screen reads it.
        App.preferences.edit().putInt("exoDone", 5).commit();
        Screens.click(home, R.id.btTrophy);
        Activity trophies = Screens.next(home);
        List<String> rows = rows(trophies);
        assertEquals(9, rows.size());
        assertEquals("[Débutant:trophy, Amateur:trophy, Confirmé:lock]", rows.subList(0, 3).toString());
        // Seven locked out of nine leaves exactly the two unlocked rows checked above.
        assertEquals(7, rows.stream().filter(r -> r.endsWith(":lock")).count());
        assertEquals(Screens.string(R.string.tropheeDebloquee, "Amateur"), Screens.toast());

        // Clicking a name shows the trophy's name and note; the share button shares it.
        View first = ((RecyclerView) trophies.findViewById(R.id.rvTrophys)).getChildAt(0);
        first.findViewById(R.id.image_share_id).performClick();
        // The started intent carries the real share intent under EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(trophies).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(Screens.string(R.string.unlockTheTrophy) + " Débutant."));
        first.findViewById(R.id.text_id).performClick();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) Screens.dialog());
        assertEquals("Débutant", dialog.getTitle().toString());
        assertEquals(Screens.string(R.string.begDesc, "Alice"), dialog.getMessage().toString());

        // Back opens Home a second time; the nine trophies are not added again and the unlock is stored.
        trophies.onBackPressed();
        Activity homeAgain = Screens.next(trophies);
        assertTrue(homeAgain instanceof HomeActivity);
        // Clears earlier toasts so the count below covers only the second visit.
        ShadowToast.reset();
        Screens.click(homeAgain, R.id.btTrophy);
        Activity reopened = Screens.next(homeAgain);
        assertEquals(rows, rows(reopened));
        assertEquals(0, ShadowToast.shownToastCount());
        List<Trophy> stored = App.database.getTrophies();
        assertEquals(9, stored.size());
        // Joins each stored unlocked flag in stored order; "1 1 0 …" means only the first two were
        // saved as unlocked. get() cannot fail here because the size was checked just above.
        assertEquals("1 1 0 0 0 0 0 0 0", stored.stream().map(t -> "" + t.unlocked)
                .reduce((a, b) -> a + " " + b).get());
    }
}
