/*
 * First-launch screen that collects the user's name and one training goal and syncs the premium
 * state. On create it checks for an active network. With one, it builds a BillingHelper and a
 * SkuDetailsLoader with the SKU lists set in the constructor, prefills the stored name and wires
 * the three goal switches. Without one, it shows a dialog that cannot be cancelled and only offers
 * a restart. Billing callbacks write the limitedVersion and premiumUser flags into
 * App.preferences, and premiumChecked keeps a seen purchase from being overwritten later. Back
 * presses open an exit confirmation instead of leaving.
 */
package dfmv.sevenworkout.FirstLaunch;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.listeners.PreferencesHelper;

import purchase.BillingHelper;
import purchase.SkuDetailsLoader;

import app.ui.listeners.NextButtonClickListener;
import app.ui.listeners.RestartAppClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WelcomeActivity extends AppCompatActivity implements BillingHelper.BillingCallback, SkuDetailsLoader.SkuDetailsCallback {
    public static final int DEFAULT_FLAG = 0;
    public EditText nameField;
    public Switch looseWeightSwitch;
    public Switch fitnessSwitch;
    public Switch winMuscleSwitch;
    public View nextButtonView;
    /**
     * Set true by the first switch turned on and never set back to false here.
     */
    public boolean goalSelected = false;
    /**
     * Both SKU lists are filled in the constructor, which runs before onCreate, so they are
     * non-null when handed to the billing helpers.
     */
    public List<String> subscriptionSkus;
    public List<String> promoSkus;
    /**
     * Latches to true once a completed purchase is seen; after that the purchase callbacks stop
     * touching the flags.
     */
    public boolean premiumChecked;
    public String userName;

    /**
     * Billing errors are ignored, so preferences keep whatever flags they held.
     */
    @Override
    public final void onBillingError() {
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Loaded SKU details are not used on this screen.
     */
    @Override
    public final void onSkuDetailsLoaded(HashMap<String, SkuDetails> result) {
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> list) {
        // Example: a restore that reports a PURCHASED item sets premiumUser true and latches
        // premiumChecked. A later update with an empty list then leaves premiumUser true instead
        // of resetting it.
        if (!this.premiumChecked) {
            if (hasCompletedPurchase(list)) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                this.premiumChecked = true;
            } else {
                // Without a completed purchase only premiumUser is cleared; limitedVersion is left
                // as it is.
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }
    }

    @Override
    public final void onPremiumRestored() {
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
        // apply() writes asynchronously, unlike the commitBoolean calls around it.
        App.preferences.edit().putBoolean("premiumUser", true).apply();
        Intent intent = getIntent();
        // Finishing and relaunching the same intent rebuilds the screen, so onCreate runs again
        // with the new flags.
        finish();
        startActivity(intent);
    }

    @Override
    public final void onPremiumConfirmed() {
        // Unlike the purchase callbacks, this does not set premiumChecked.
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
        PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
    }

    @Override
    public final void onPurchasesRestored(List<Purchase> list) {
        if (!this.premiumChecked) {
            if (hasCompletedPurchase(list)) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                this.premiumChecked = true;
            } else {
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }
    }

    /**
     * Returns false for a null or empty list and skips null entries. Only the PURCHASED state
     * counts, so a pending purchase gives false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase : list) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // The dialog replaces the default back behaviour, since super is not called: Yes ends the
        // process and No just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.killApp);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.yes, new ExitAppClickListener());
        builder.setNegativeButton(R.string.no, new CancelClickListener());
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        View decorView = getWindow().getDecorView();

        ImageView logoImageView = decorView.findViewById(R.id.ivLogo);
        TextView welcomeTextView = decorView.findViewById(R.id.tvWelcome);
        nameField = decorView.findViewById(R.id.etName);
        TextView whoAreYouTextView = decorView.findViewById(R.id.tvWhoIs);
        Button nextButton = decorView.findViewById(R.id.btNext);
        winMuscleSwitch = decorView.findViewById(R.id.winMuscle);
        fitnessSwitch = decorView.findViewById(R.id.fitness);
        looseWeightSwitch = decorView.findViewById(R.id.looseWeight);
        nextButtonView = decorView.findViewById(R.id.btNext);
        nextButtonView.setOnClickListener(new NextButtonClickListener(this, 0));

        // getActiveNetworkInfo returns null when no network is active, and that null sends the
        // flow to the restart dialog.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        if (activeNetwork != null) {
            // The helpers are not stored; they are only built here with this activity as their
            // callback.
            BillingHelper billingHelper = new BillingHelper(WelcomeActivity.this, (BillingHelper.BillingCallback) WelcomeActivity.this, subscriptionSkus);
            SkuDetailsLoader detailsLoader = new SkuDetailsLoader(WelcomeActivity.this, (SkuDetailsLoader.SkuDetailsCallback) WelcomeActivity.this, promoSkus);

            Bundle extras = getIntent().getExtras();
            // Every launch with a network clears limitedVersion before any billing callback runs.
            PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);

            if (extras != null) {
                // getString yields null when the extra is absent, and that null is what reaches
                // App.handleHelpUser.
                String helpUser = extras.getString("HelpUser");
                App.handleHelpUser(helpUser);
            }

            // "0042" is the fallback returned when no name is stored. Only a different stored
            // value is put in the field, with the cursor moved to its end.
            userName = App.preferences.getString("UserName", "0042");

            if (!userName.equals("0042")) {
                nameField.setText(userName);
                nameField.setSelection(userName.length());
            }

            setupGoalSwitch(looseWeightSwitch);
            setupGoalSwitch(fitnessSwitch);
            setupGoalSwitch(winMuscleSwitch);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
            String restartMessage = getResources().getString(R.string.restartApp);
            builder.setMessage(restartMessage);
            // Not cancellable, so the only way out is the restart button.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.ok), new RestartAppClickListener(WelcomeActivity.this));
            builder.create().show();
        }
    }

    /**
     * Makes the three switches act as one choice: turning one on stores its label as UserGoals and
     * turns the others off.
     */
    public final void setupGoalSwitch(Switch goalSwitch) {
        goalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    goalSelected = isChecked;
                    // commit() writes synchronously, so the goal is stored before the other
                    // switches change.
                    App.preferences.edit()
                            .putString("UserGoals", String.valueOf(goalSwitch.getText()))
                            .commit();
                    ArrayList<Switch> switches = new ArrayList<>();
                    switches.add(fitnessSwitch);
                    switches.add(winMuscleSwitch);
                    switches.add(looseWeightSwitch);
                    // Only one goal can be selected at a time
                    for (int i = 0; i < switches.size(); i++) {
                        // Turning another switch off fires its own listener with isChecked false,
                        // which does nothing, so the unchecking does not cascade.
                        if (switches.get(i).getText() != goalSwitch.getText()) {
                            switches.get(i).setChecked(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fixes the two SKU lists used by onCreate: the subscription IDs go to BillingHelper and the
     * promo IDs go to SkuDetailsLoader. premiumChecked starts false.
     */
    public WelcomeActivity() {
        new HashMap<>();
        new HashMap<>();
        subscriptionSkus = Arrays.asList(new String[]{"seven_workout_hors_reduc", "seven_workout"});
        promoSkus = Arrays.asList(new String[]{"sw_subscribe", "sw_subscribe_promo"});
        premiumChecked = false;
    }
}
