package dfmv.sevenworkout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here: Android creates App from the manifest and
 * launches GuideActivity. Prints where the app lands and the texts on that screen, on a fresh
 * install, on a later launch without a name, and on a launch after the user gave one.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        show("fresh install", Screens.launch());
        // A relaunch after the fresh install, with no name typed.
        show("later launch, no name yet", Screens.launch());
        Screens.signUp("Alice");
        show("later launch, after the user gave the name Alice", Screens.launch());
    }

    private static void show(String when, Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Only the activity's window is walked; dialogs have windows of their own and are not
        // listed.
        collect(activity.getWindow().getDecorView(), texts);
        // launch() resets toasts, so this is one shown during this launch, or null.
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("[" + when + "] lands on " + activity.getClass().getSimpleName()
                + (toast == null ? "" : "\n    toast: " + toast) + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and everything under them are skipped, so only what the user sees is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n    ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
