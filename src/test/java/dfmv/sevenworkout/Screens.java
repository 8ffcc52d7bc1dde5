package dfmv.sevenworkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import dfmv.sevenworkout.WorkApp.App;
import dfmv.sevenworkout.WorkApp.GuideActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * What the tests do as a user would: start the app from GuideActivity, follow the screens it opens,
 * read the dialogs and toasts it shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Launches GuideActivity, as Android does, and then the screen it opens. */
    public static Activity launch() {
        // Without this, a toast from an earlier launch would be read as this launch's latest.
        ShadowToast.reset();
        // GuideActivity only routes, so the caller gets the screen it starts.
        return next(Robolectric.buildActivity(GuideActivity.class).setup().get());
    }

    /** Opens the screen that {@code from} started last, or fails when it started none. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        return open(intent);
    }

    /** Opens the activity that the intent names, with the intent. */
    public static Activity open(Intent intent) {
        try {
            // Built through the full Robolectric lifecycle with the intent, so the screen sees its
            // extras.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens an activity directly, with an empty intent. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Sends the user's name through the Welcome screen, as a new user does, and lands on Home. */
    public static Activity signUp(String name) {
        Activity welcome = launch();
        type(welcome, R.id.etName, name);
        // The goal picked here sets the profile's default picture.
        welcome.findViewById(R.id.fitness).performClick();
        welcome.findViewById(R.id.btNext).performClick();
        Activity onBoard = next(welcome);
        onBoard.findViewById(R.id.btStartActivity).performClick();
        return next(onBoard);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Click handlers may post work or show dialogs. Running the looper makes their effects
        // visible to the next assertion.
        idle();
    }

    /** The dialog shown last (AppCompat's or the platform's), or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so press fails instead of clicking a closed dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Presses a button ({@code DialogInterface.BUTTON_...}) of the dialog shown last, then runs the main looper. */
    public static void press(int which) {
        Dialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog is showing");
        }
        // AppCompat's AlertDialog does not extend the platform one, so each kind needs its own
        // cast.
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the clock run for the given seconds, running every timer due on the way. */
    public static void wait(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Makes today the given {@link Calendar} weekday, same time of day. Robolectric's clock does not reach
     * Calendar.getInstance(), so the default time zone is shifted by whole days; the caller restores the
     * zone in @After.
     */
    public static void setWeekday(int calendarDay) {
        // Today is taken in UTC because the offset set below is measured from UTC.
        int today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
        // Example: today Wednesday (4), wanted Monday (2): (2 - 4 + 7) % 7 = 5 days ahead, an
        // offset of 432,000,000 ms. At most 6 days, which fits in an int.
        TimeZone.setDefault(new SimpleTimeZone((calendarDay - today + 7) % 7 * 86_400_000, "Test"));
    }

    public static String string(int id, Object... args) {
        return App.getAppContext().getString(id, args);
    }
}
