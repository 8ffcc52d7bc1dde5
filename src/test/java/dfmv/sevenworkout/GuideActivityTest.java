/*
 * Robolectric test of where a launch lands: the first launch shows Welcome with no hint and stores
 * FirstLaunch as false; a later launch with no saved name shows Welcome again, with the
 * enter-your-name hint as an extra and a toast; once UserName is saved, a launch opens Home.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import dfmv.sevenworkout.FirstLaunch.WelcomeActivity;
import dfmv.sevenworkout.WorkApp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void routesFirstLaunchThenMissingNameThenSavedNameToHome() {
        Activity first = Screens.launch();
        assertTrue(first instanceof WelcomeActivity);
        assertEquals(null, first.getIntent().getStringExtra("HelpUser"));
        assertEquals(false, App.preferences.getBoolean("FirstLaunch", true));

        Activity second = Screens.launch();
        assertTrue(second instanceof WelcomeActivity);
        assertEquals(Screens.string(R.string.pleaseEnterYourName), second.getIntent().getStringExtra("HelpUser"));
        assertEquals(Screens.string(R.string.pleaseEnterYourName), Screens.toast());

        App.preferences.edit().putString("UserName", "Alice").commit();
        assertTrue(Screens.launch() instanceof HomeActivity);
    }
}
