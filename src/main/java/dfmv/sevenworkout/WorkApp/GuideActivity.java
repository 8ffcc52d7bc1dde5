/*
 * Routes a launch to the welcome or home screen using two values in App.preferences, then finishes
 * itself on every branch so it does not stay on the back stack.
 */
package dfmv.sevenworkout.WorkApp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ui.listeners.PreferencesHelper;

import dfmv.sevenworkout.FirstLaunch.WelcomeActivity;
import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;

import androidx.appcompat.app.AppCompatActivity;

public class GuideActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Save first launch flag
        SharedPreferences preferences = App.preferences;
        // "0" is returned when no UserName is stored, and the check below treats it as unset.
        String userName = preferences
                .getString("UserName", "0");
        boolean firstLaunch = preferences.getBoolean
                ("FirstLaunch", true);

        Intent intent;

        // The first launch sets the flag to false before leaving, so later launches take the else
        // branch even when no name was entered; a missing name then sends the user to
        // WelcomeActivity with the HelpUser prompt.
        if (firstLaunch) {
            PreferencesHelper.commitBoolean(preferences,
                    "FirstLaunch", false);

            finish();
            intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
        } else {
            if (userName.equals("0")) {
                finish();
                intent = new Intent(this, WelcomeActivity.class);
                intent.putExtra("HelpUser", getResources().getString(R.string.pleaseEnterYourName));
                startActivity(intent);
            } else {
                finish();
                intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // 0 for no animation
            }
        }

    }
}
