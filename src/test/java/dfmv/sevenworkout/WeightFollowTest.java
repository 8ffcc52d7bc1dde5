/*
 * Exercises weight and BMI follow-up through its screens. add opens the add screen from the
 * follow-up, fills only the fields it is given and presses Next. The tests move between activities
 * with Screens.next, so each later step works on the activity the previous step started. They
 * check that the add screen prefills from a stored measure, the mean, max and min figures, the
 * graph point count and the BMI dialog. They also check that an empty weight is refused and that
 * clearing empties the measures and hides the figures.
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
import android.view.View;
import android.widget.CheckBox;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import dfmv.sevenworkout.WorkApp.App;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Weight and BMI follow-up: Home's "Follow", the add screen, the figures, the graph, the clearing. */
@RunWith(RobolectricTestRunner.class)
public class WeightFollowTest {

    /** Opens the add screen from the follow-up, fills what is given, and presses Next. */
    private static Activity add(Activity follow, String size, String weight, String age, int sexBox) {
        Screens.click(follow, R.id.floatingActionButton2);
        Activity add = Screens.next(follow);
        // A null size or age skips typing, so the field keeps what the screen prefilled.
        if (size != null) Screens.type(add, R.id.etSize, size);
        Screens.type(add, R.id.etWeight, weight);
        if (age != null) Screens.type(add, R.id.etAge, age);
        // Zero means no checkbox is clicked; otherwise the id of the box to click.
        if (sexBox != 0) add.findViewById(sexBox).performClick();
        Screens.click(add, R.id.btNext);
        return add;
    }

    private static Activity follow() {
        Activity home = Screens.signUp("Alice");
        Screens.click(home, R.id.btFollow);
        return Screens.next(home);
    }

    @Test
    public void twoMeasuresShowGraphWeightAndBmiFigures() {
        Activity follow = Screens.next(add(follow(), "180", "80", "30", R.id.cbMale));
        // Only the weight is typed; size, age and sex must come from the prefilled first measure.
        Activity add = add(follow, null, "76", null, 0);
        follow = Screens.next(add);

        // Read after Next on the second add screen, these show that the prefilled values were
        // kept.
        assertEquals("180", Screens.text(add, R.id.etSize));
        assertEquals("30", Screens.text(add, R.id.etAge));
        assertTrue(((CheckBox) add.findViewById(R.id.cbMale)).isChecked());
        assertEquals(2, App.database.getImcImgCount());
        assertEquals("M", App.preferences.getString("userSex", null));

        Series<?> weights = ((GraphView) follow.findViewById(R.id.graph)).getSeries().get(0);
        int points = 0;
        // Counts the values the series returns between x 0 and 10; both measures are expected to
        // fall in that range.
        for (Iterator<?> it = weights.getValues(0, 10); it.hasNext(); it.next()) points++;
        assertEquals(2, points);
        // (80 + 76) / 2 = 78.0.
        assertEquals(Screens.string(R.string.moyWeight, "78.0"), Screens.text(follow, R.id.tvMoyWeight));
        assertEquals(Screens.string(R.string.tvHighWeight, "80.0"), Screens.text(follow, R.id.tvHighWeight));
        assertEquals(Screens.string(R.string.tvLiteWeight, "76.0"), Screens.text(follow, R.id.tvLiteWeight));
        // BMI is weight over height in metres squared: 80 / 1.8² = 80 / 3.24 = 24.69, and 76 /
        // 3.24 = 23.456, shown as 23.46.
        assertEquals(Screens.string(R.string.tvHighImc, "24.69"), Screens.text(follow, R.id.tvHighWeight2));
        assertEquals(Screens.string(R.string.tvLiteImc, "23.46"), Screens.text(follow, R.id.tvLiteWeight2));

        Screens.click(follow, R.id.buttonInfoImc);
        // 23.46 belongs to the 76 kg measure, which is both the latest and the lowest, so this
        // test cannot tell which of the two the dialog uses.
        assertEquals(Screens.string(R.string.imcInfoText, "23.46"),
                shadowOf((AlertDialog) Screens.dialog()).getMessage().toString());
    }

    @Test
    public void emptyWeightIsRefusedAndClearingStartsTheMeasuresAfresh() {
        Activity follow = Screens.next(add(follow(), "180", "80", "30", R.id.cbMale));
        Activity add = add(follow, null, "", null, R.id.cbFemale);

        assertTrue(((CheckBox) add.findViewById(R.id.cbFemale)).isChecked());
        // Clicking the female box unchecks the male one, so the two behave as a single choice.
        assertFalse(((CheckBox) add.findViewById(R.id.cbMale)).isChecked());
        assertEquals("Remplis tous les champs.", Screens.toast());
        // The refused form starts nothing and stores nothing, so the count stays at one.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(1, App.database.getImcImgCount());

        add.onBackPressed();
        follow = Screens.next(add);
        Screens.click(follow, R.id.ivDelDatas);
        // Confirms the clearing dialog.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // After clearing, the follow-up screen is started again, so the fresh activity is the one
        // checked.
        follow = Screens.next(follow);

        assertEquals(0, App.database.getImcImgCount());
        assertEquals(Screens.string(R.string.forBegin), Screens.toast());
        // With no measures left, the figures are hidden.
        assertEquals(View.INVISIBLE, follow.findViewById(R.id.tvMoyWeight).getVisibility());

        // after clearing, the first new measure is the one the add screen prefills from
        follow = Screens.next(add(follow, "165", "60", "41", R.id.cbMale));
        Screens.click(follow, R.id.floatingActionButton2);
        add = Screens.next(follow);
        assertEquals("165", Screens.text(add, R.id.etSize));
        // Prefilled from the one measure taken after clearing, whose mean is simply 60.0.
        assertEquals("60", Screens.text(add, R.id.etWeight));
        assertEquals(Screens.string(R.string.moyWeight, "60.0"), Screens.text(follow, R.id.tvMoyWeight));
    }
}
