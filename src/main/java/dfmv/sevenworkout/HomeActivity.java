/*
 * Home screen of a workout app, built in onCreate. When any network is active, onCreate fills a
 * list of nine muscle-targeted sessions and loads ads. It also starts the billing helpers and runs
 * a set of prompts driven by a stored launch counter and flags. Without a network it only shows a
 * dialog. Tapping a session reaches onLaunch, which either shows the shop prompt or builds ten
 * random exercises for that muscle and asks for confirmation before opening the workout screen.
 * Premium and trial state live in the "premiumUser" and "limitedVersion" preference flags: the
 * purchase callbacks, the trial date check and the shop prompt write them, and ads, the session
 * adapter and onLaunch read them.
 */
package dfmv.sevenworkout;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import adapters.SchemeAdapter;

import app.ui.listeners.ShareAppListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.HomeSeancesClickListener;
import app.ui.listeners.HomeProfilClickListener;
import app.ui.listeners.HomeDefisClickListener;
import app.ui.listeners.TrophyOpenListener;
import app.ui.listeners.HomeFinishListener;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.NoReminderListener;
import app.ui.listeners.PreferencesHelper;
import app.ui.listeners.FeedbackSendClickListener;
import app.ui.listeners.HomeShopClickListener;
import app.ui.listeners.HomeRemindersClickListener;
import app.ui.listeners.HomeStartClickListener;
import app.ui.listeners.HomeHelpDialogListener;
import app.ui.listeners.NoSeeDismissListener;

import purchase.BillingHelper;
import models.Scheme;
import purchase.SkuDetailsLoader;
import models.Trophy;
import models.WorkoutSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * One instance serves as the session adapter's listener (onLaunch), the billing callback and the
 * SKU details callback, and it is handed to each of them in onCreate.
 */
public class HomeActivity extends AppCompatActivity implements SchemeAdapter.SchemeListener, BillingHelper.BillingCallback, SkuDetailsLoader.SkuDetailsCallback  {

    public TextView quoteView;
    public LottieAnimationView animationView;
    public TextView greeting;
    public RecyclerView mSeancesList;
    public AdView mAdView;
    /**
     * Holds the ten exercises from the last generateWorkout call. showWorkoutDialog and the launch
     * intent read it, so generateWorkout must run before the dialog is shown.
     */
    public ArrayList<WorkoutSession> exercises;
    /**
     * Muscle substring used to filter exercises. It stays empty until a session is picked and
     * keeps its last value between calls.
     */
    public String muscleWorked = "";
    /**
     * Set in onCreate only on the connected path. The trial and shop dialogs format it into their
     * message.
     */
    public String userName;
    public boolean noReminder;
    /**
     * Holds Scheme objects in id order 0 to 8, and the same list is given to the adapter, so an
     * adapter position indexes it directly.
     */
    public ArrayList sessions;
    /**
     * This launch's count after the increment in onCreate. It decides whether the every-second and
     * every-third launch prompts appear.
     */
    public int launchCount;

    /**
     * Chosen in onLaunch. generateWorkout(true) reads its muscle.
     */
    public Scheme selectedSession;

    public HashMap<String, SkuDetails> skuDetails = new HashMap<>();
    public HashMap<String, Purchase> ownedItems = new HashMap<>();
    /**
     * Passed to BillingHelper in onCreate, while the subscription ids on the next line go to
     * SkuDetailsLoader.
     */
    public List<String> productIds = Arrays.asList("seven_workout_hors_reduc", "seven_workout");
    public List<String> subscriptionIds = Arrays.asList("sw_subscribe","sw_subscribe_promo");
    /**
     * Set from the stored premiumUser flag in onCreate only. The purchase callbacks update
     * preferences but never this field, so the current screen keeps its mode until it is
     * recreated.
     */
    public boolean isPremium = false;
    /**
     * Latches after the first non-empty purchase list, so later callbacks during this activity's
     * life can no longer reset the premium flags.
     */
    public boolean purchasesRestored = false;
    /** Facebook page address and page name, set by SocialLinksDialogListener before it builds the link. */
    public String facebookPageUrl;
    public String facebookPageName;


    /**
     * Holds the loaded interstitial, or null after a failed load. The load callback shows it as
     * soon as it arrives.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Requires mAdView to be assigned, so it can run only after onCreate has looked the view up.
     * The two checks are independent: a limited, non-premium user gets both an interstitial and a
     * banner.
     */
    public final void loadAds() {
        //Si on est dans une version limitée, on affiche des pubs plein écran
        if (App.preferences.getBoolean("limitedVersion", false)){
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; the ad unit id comes from a string resource, and nothing
            // waits here for the result.
            InterstitialAd.load(this, getString(R.string.ADZ), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.show(HomeActivity.this);
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }

        //Bannière pub : si on est pas premium on affiche des bannières pubs
        if (!App.preferences.getBoolean("premiumUser", false)) {
            // Initialization runs on every call, and its completion callback does nothing. The
            // banner request below is made straight away instead of waiting for it.
            MobileAds.initialize(this, new ConsentCallback());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else{
            // Premium users never request a banner; GONE also removes the view's space from the
            // layout.
            mAdView.setVisibility(View.GONE);
        }
    }



    /**
     * Builds a pool of 39 exercises, shuffles it and takes ten. With muscleWork false, the first
     * ten of the shuffled pool are taken, with no repeats. With muscleWork true, only entries
     * whose muscles text contains the session's muscle qualify, and the index wraps around the
     * pool. So a muscle with fewer than ten matches repeats entries: "mollets" matches four, so
     * ten picks cycle them two or three times each, while "abs" matches twelve and yields ten
     * distinct exercises.
     */
    public final void generateWorkout(boolean muscleWork){
        exercises = new ArrayList<>();
        int i = 0;
        if (muscleWork){
            // Set only when filtering. When called with false, the old value stays in the field
            // but the filter below ignores it.
            muscleWorked = selectedSession.muscle;
        }
        // Each entry takes a raw resource, a localized name, a slash-separated muscle list matched
        // by substring, an equipment text and a further slash-separated list. The literal text
        // "null" marks absent equipment, and showWorkoutDialog tests for exactly that text.
        ArrayList<WorkoutSession> liste = new ArrayList<>();
        liste.add(new WorkoutSession(R.raw.gainage, getResources().getString(R.string.gainage),
                "abs/dorsaux/lombaires", getResources().getString(R.string.taps), "coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.course_sur_place, getResources().getString(R.string.courseSurPlace),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.chaise, getResources().getString(R.string.chaise),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.sqat, getResources().getString(R.string.squat),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.montee_chaise, getResources().getString(R.string.upChair),
                "cuisses/fesses", getResources().getString(R.string.chairs), "genoux"));
        liste.add(new WorkoutSession(R.raw.jumping_jack, getResources().getString(R.string.jumpingJack),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.planktopump, getResources().getString(R.string.planktopump),
                "abs/epaules/pecs", getResources().getString(R.string.taps), "coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.planche_l_g, getResources().getString(R.string.leftPlank),
                "abs/bras/epaules", getResources().getString(R.string.taps), "coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.coup_pied_alterne, getResources().getString(R.string.kickAlternated),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.poings_alternes, getResources().getString(R.string.poingAltern),
                "pecs", "null", "coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.planche_pompe, getResources().getString(R.string.gainagePompe),
                "abs/pecs/bras/epaules/dorsaux/lombaires", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.pompes, getResources().getString(R.string.pushUp),
                "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.fentes, getResources().getString(R.string.fentes),
                "cuisses/fesses", "null", "genoux"));
        liste.add(new WorkoutSession(R.raw.triceps_banc, getResources().getString(R.string.repulsionTriceps),
                "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.pompes_r, getResources().getString(R.string.pompesRotat),
                "abs/pecs/bras/epaules", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.crunch, getResources().getString(R.string.crunch),
                "abs", getResources().getString(R.string.taps), "null"));
        liste.add(new WorkoutSession(R.raw.mountain_climber, getResources().getString(R.string.mountainClimber),
                "abs/fesses/bras", "null", "poignets/coudes/épaules/genoux"));
        liste.add(new WorkoutSession(R.raw.abdosdiag, getResources().getString(R.string.abdosDiag),
                "abs", getResources().getString(R.string.taps), "null"));
        liste.add(new WorkoutSession(R.raw.abdostrans, getResources().getString(R.string.abdosTrans),
                "abs", getResources().getString(R.string.taps), "null"));
        liste.add(new WorkoutSession(R.raw.burpees, getResources().getString(R.string.burpees),
                "abs/pecs/bras/cuisses/fesses", "null", "poignets/coudes/épaules/genoux"));
        liste.add(new WorkoutSession(R.raw.gainagelombaire, getResources().getString(R.string.gainageLombaire),
                "lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
        liste.add(new WorkoutSession(R.raw.goodmorning, getResources().getString(R.string.goodMorning),
                "dorsaux/lombaires", "null", "bassin/épaules"));
        liste.add(new WorkoutSession(R.raw.molletsdeb, getResources().getString(R.string.molletDeb),
                "mollets", "null", "cheville"));
        liste.add(new WorkoutSession(R.raw.molletsmarches, getResources().getString(R.string.molletMarches),
                "mollets", getResources().getString(R.string.stairs), "cheville"));
        liste.add(new WorkoutSession(R.raw.molletsmarcheunique, getResources().getString(R.string.molletDebUniMarche),
                "mollets", getResources().getString(R.string.stairs), "cheville"));
        liste.add(new WorkoutSession(R.raw.molletdebunique, getResources().getString(R.string.molletDebUni),
                "mollets", "null", "cheville"));
        liste.add(new WorkoutSession(R.raw.pompesinc, getResources().getString(R.string.pompesInc),
                "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.pompespiq, getResources().getString(R.string.pompesPiq),
                "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.pompesserrees, getResources().getString(R.string.pompesSerr),
                "pecs/bras/epaules", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.pompessurr, getResources().getString(R.string.pompesDec),
                "pecs/bras/epaules", getResources().getString(R.string.chairs), "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.quadrupedlunge, getResources().getString(R.string.quadLunge),
                "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/genoux"));
        liste.add(new WorkoutSession(R.raw.quadsuperman, getResources().getString(R.string.SupermanQuad),
                "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin"));
        liste.add(new WorkoutSession(R.raw.plankingjack, getResources().getString(R.string.plankingjack),
                "abs/cuisses", "null", "poignets/coudes/épaules"));
        liste.add(new WorkoutSession(R.raw.relevelombaire, getResources().getString(R.string.releveLombaire),
                "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin"));
        liste.add(new WorkoutSession(R.raw.sidelunge, getResources().getString(R.string.sideLunge),
                "cuisses/fesses", "null", "genoux/bassin"));
        liste.add(new WorkoutSession(R.raw.squatsaute, getResources().getString(R.string.squatSaute),
                "cuisses/fesses", "null", "genoux/bassin"));
        liste.add(new WorkoutSession(R.raw.superman, getResources().getString(R.string.superman),
                 "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
        liste.add(new WorkoutSession(R.raw.supermanpull, getResources().getString(R.string.supPull),
                "dorsaux/lombaires", getResources().getString(R.string.taps), "bassin/épaules"));
        liste.add(new WorkoutSession(R.raw.planche_l_d, getResources().getString(R.string.rightPlank),
                "abs/bras/epaules", getResources().getString(R.string.taps), "coudes/épaules"));

        // Shuffling here is what makes the pick random, because the scan below always starts at
        // index 0 of the shuffled order.
        Collections.shuffle(liste);

        // Stops only after ten additions, so with filtering on, at least one pool entry must
        // contain muscleWorked. Each muscle used by the sessions in onCreate matches at least four
        // entries.
        while (exercises.size()<10){
            // A plain substring test: "epaules" matches "abs/pecs/bras/epaules". With muscleWork
            // false every entry qualifies.
            if((muscleWork && liste.get(i).muscles.contains(muscleWorked)) || !muscleWork){
                exercises.add(liste.get(i));
            }
            // Wraps the index: setting -1 here and adding 1 below restarts the scan at 0 after the
            // last entry.
            if(i==liste.size()-1){
                i=-1;
            }
            i=i+1;

        }
        // Breaks up the cyclic A, B, C, D, A, B order that repeats would otherwise keep.
        Collections.shuffle(exercises);

    }

    /**
     * Expects exercises to have been filled by generateWorkout. The message has an equipment
     * section, present only if some exercise needs equipment, followed by one "- name" line per
     * exercise. The buttons offer cancel, start or regenerate.
     */
    public final void showWorkoutDialog(final boolean muscleWorking){
        StringBuilder listString = new StringBuilder();
        boolean written = false;

        for (int i=0; i<exercises.size(); i++) {
            // Exercises whose equipment is the literal "null" add nothing to the equipment
            // section.
            if (!exercises.get(i).equipment.equals("null")) {
                // The equipment header goes in once, before the first equipment line, as tracked
                // by written.
                if (!written) {
                    listString.append(getResources().getString(R.string.stuffD));
                }
                // Deduplicates by searching all the text built so far. For example, the chairs
                // text needed by several exercises appears once, and any equipment text already
                // present in the header is also skipped.
                if (!listString.toString().contains(exercises.get(i).equipment)) {
                    listString.append(exercises.get(i).equipment);
                    listString.append("\n");
                }
                written = true;
            }
        }
        // The exercise header is always added, after the equipment lines when there are any.
        listString.append(getResources().getString(R.string.exoList));
        listString.append("\n");
        for (int i=0; i<exercises.size(); i++) {
            listString.append("- ");
            listString.append(exercises.get(i).name);
            listString.append("\n");
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.resumeShow));
        builder.setMessage(listString);

        //Icône fenêtre seance
        builder.setIcon(R.drawable.logo);
        // The listener's handler is empty, so this button just closes the dialog.
        builder.setNeutralButton(getResources().getText(R.string.cancel), new DismissClickListener());
        builder.setPositiveButton(R.string.letsGo,
                (dialog, id) -> {
                    // The home screen is finished before the workout starts, so it does not stay
                    // in the back stack behind the workout screen.
                    finish();
                    Intent myIntent = new Intent(HomeActivity.this, SevenMinutesActivity.class);
                    // Sends the whole list plus the premium flag as it was read in onCreate.
                    myIntent.putExtra("listExo", exercises);
                    myIntent.putExtra("premiumUser", isPremium);
                    // The muscle extra is added only for session-based workouts; otherwise the
                    // workout screen receives no such extra.
                    if(muscleWorking){
                        myIntent.putExtra("muscleWorked", muscleWorked);
                    }
                    HomeActivity.this.startActivity(myIntent);
                });
        builder.setNegativeButton(getResources().getText(R.string.recreateShow),
                (dialog, id) -> {
                    // Regenerates in the same mode and opens a fresh dialog. The clicked dialog
                    // closes on its own, so only one is visible at a time.
                    generateWorkout(muscleWorking);
                    showWorkoutDialog(muscleWorking);
                });
        builder.show();
    }

    /**
     * These view fields are assigned in onCreate from the window's decor view and stay null until
     * then.
     */
    public View actionButton;
    public View followButton;
    public View shopButton;
    public View defiButton;
    public View remindersButton;
    public View trophies;
    public View mySeancesButton;
    public View profilButton;
    public View facebookButton;
    public View logo2;

    /**
     * Switches the app to limited mode first, even when no prompt follows. Unless the user asked
     * not to be asked, it shows a non-cancellable dialog: neutral stops future prompts and loads
     * ads, negative just loads ads, and positive leaves for ShopActivity. When noAskForShop is
     * set, nothing is shown and loadAds is not called from here.
     */
    @SuppressLint("StringFormatInvalid")
    public final void showShopPrompt() {
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", true);
        if (!App.preferences.getBoolean("noAskForShop", false)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(getResources().getString(R.string.tryEnded, userName))
                    .setTitle(getResources().getString(R.string.info))
                    .setCancelable(false)
                    .setNeutralButton(getResources().getString(R.string.noAsk),
                            (dialog, which) -> {
                                PreferencesHelper.commitBoolean(App.preferences, "noAskForShop", true);
                                loadAds();
                            }
                    )
                    .setNegativeButton(getResources().getString(R.string.limited),
                            (dialog, which) -> loadAds()
                    )
                    .setPositiveButton(getResources().getString(R.string.shop),
                            (arg0, arg1) -> {
                                finish();
                                startActivity(new Intent(HomeActivity.this, ShopActivity.class));
                            }
                    );
            android.app.AlertDialog alert = builder1.create();
            alert.show();
        }
    }


    /**
     * SchemeAdapter calls this with the tapped row's position. In limited mode the shop prompt
     * replaces the workout, so once that prompt has been turned off a tap shows nothing. Otherwise
     * the position indexes sessions and the workout is built filtered by that session's muscle.
     */
    @Override
    public final void onLaunch(int position) {
        if (App.preferences.getBoolean("limitedVersion", false)){
            showShopPrompt();
        }else{
            selectedSession = (Scheme) sessions.get(position);
            generateWorkout(true);
            showWorkoutDialog(true);
        }
    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetails) {


    }

    /**
     * Premium is decided by list size alone. Any non-empty list clears limitedVersion, sets
     * premiumUser and latches purchasesRestored. A null or empty list before the latch only clears
     * premiumUser and leaves limitedVersion as it was.
     */
    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {

        if (!purchasesRestored){
            if (purchases != null && purchases.size() > 0) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                purchasesRestored = true;
            }else{
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }

    }

    /**
     * Follows the same rule as onPurchasesUpdated and shares its latch. Whichever callback first
     * delivers a non-empty list decides, and later empty results from either one are ignored.
     */
    @Override
    public final void onPurchaseQueryResult(List<Purchase> purchases) {

        if (!purchasesRestored){
            if (purchases != null && purchases.size() > 0) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                purchasesRestored = true;
            }else{
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }

    }

    /**
     * Restarts this activity with its own launch intent. onCreate then rereads the flags and sets
     * isPremium, the banner visibility and the adapter's mode afresh.
     */
    @Override
    public final void onPremiumUnlocked() {
        PreferencesHelper.commitBoolean(App.preferences,"limitedVersion", false);
        App.preferences.edit().putBoolean("premiumUser", true).apply();
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Writes the flags only. isPremium and the visible screen stay as they are until the activity
     * is created again.
     */
    @Override
    public final void onPurchaseAcknowledged() {
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
        PreferencesHelper.commitBoolean(App.preferences,"premiumUser", true);
    }

    @Override
    public final void onBackPressed() {
        // nbrLaunch was already incremented in onCreate, so non-premium users get this dialog on
        // even-numbered launches, such as the second or fourth. On odd launches the app exits at
        // once.
        if (!isPremium && App.preferences.getInt("nbrLaunch", 0)%2==0){

            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.giveUpShop));
            dialog.setTitle(R.string.gift);
            dialog.setPositiveButton(R.string.buy,
                            (dialog1, which) -> {
                            // The home screen is finished before the shop opens.
                            finish();
                            startActivity(new Intent(HomeActivity.this, ShopActivity.class));}
                    );
            dialog.setNegativeButton(R.string.exit,
                            (dialogInterface, i) -> {
                            onBackPressed();
                            finish();
                            // System.exit ends the whole process, not only this activity.
                            System.exit(0);}
                    );
            dialog.show();

        }else {
            // super performs the normal back action, and finish plus System.exit then end the
            // process.
            super.onBackPressed();
            finish();
            System.exit(0);
        }


    }

    /**
     * Wraps the base context with ViewPump so that inflation in this activity passes through its
     * interceptors. This has to happen here, before onCreate inflates the layout.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Looks up the views and wires their click listeners, then branches on connectivity. The
     * connected branch does all the setup, counting and prompting. The offline branch shows only a
     * non-cancellable dialog, so nothing else runs and the launch count is not incremented.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        quoteView = findViewById(R.id.tvTitleQuote);

        final Window homeWindow = getWindow();

        ImageView btnFont = homeWindow.getDecorView().findViewById(R.id.btnAction2);
        animationView = homeWindow.getDecorView().findViewById(R.id.animation_view);
        final ImageView logoLord7 = homeWindow.getDecorView().findViewById(R.id.ivLogo2);
        greeting = homeWindow.getDecorView().findViewById(R.id.tvHiThere);
        mSeancesList = homeWindow.getDecorView().findViewById(R.id.rvSeances);
        Button follow = findViewById(R.id.btFollow);
        Button trophy = findViewById(R.id.btTrophy);
        Button profil = findViewById(R.id.btProfil);
        Button reminders = findViewById(R.id.btReminders);
        Button defis = findViewById(R.id.btDefi);
        Button seances = findViewById(R.id.btMySeances);
        TextView help = findViewById(R.id.textView);
        final ImageView facebook = homeWindow.getDecorView().findViewById(R.id.ivFb);
        Button bShop = findViewById(R.id.bShop);
        mAdView = findViewById(R.id.adView);

        // The same views are looked up again into fields. Each listener below receives this
        // activity rather than the view it is attached to.
        actionButton = homeWindow.getDecorView().findViewById(R.id.btnAction2);
        followButton = homeWindow.getDecorView().findViewById(R.id.btFollow);
        shopButton = homeWindow.getDecorView().findViewById(R.id.bShop);
        defiButton = homeWindow.getDecorView().findViewById(R.id.btDefi);
        remindersButton = homeWindow.getDecorView().findViewById(R.id.btReminders);
        trophies = homeWindow.getDecorView().findViewById(R.id.btTrophy);
        mySeancesButton = homeWindow.getDecorView().findViewById(R.id.btMySeances);
        profilButton = homeWindow.getDecorView().findViewById(R.id.btProfil);
        facebookButton = homeWindow.getDecorView().findViewById(R.id.ivFb);
        logo2 = homeWindow.getDecorView().findViewById(R.id.ivLogo2);

        actionButton.setOnClickListener(new FeedbackSendClickListener(this, 0));

        followButton.setOnClickListener(new NavigationClickListener(this, 0));
        shopButton.setOnClickListener(new HomeShopClickListener(this));
        defiButton.setOnClickListener(new HomeDefisClickListener(this));
        remindersButton.setOnClickListener(new HomeRemindersClickListener(this));
        trophies.setOnClickListener(new TrophyOpenListener(this));
        mySeancesButton.setOnClickListener(new HomeSeancesClickListener(this));
        profilButton.setOnClickListener(new HomeProfilClickListener(this));
        facebookButton.setOnClickListener(new HomeStartClickListener(this));
        logo2.setOnClickListener(new HomeHelpDialogListener(this));

        // Any active network counts as connected, and its connection state is not checked further.
        // A missing ConnectivityManager counts as offline.
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
        final boolean isConnected = networkInfo != null;

        if (isConnected){
            // Neither helper is kept in a field. Each gets this activity as its callback, so
            // results reach the callback overrides above.
            BillingHelper billingHelper = new BillingHelper(this, this, productIds);
            SkuDetailsLoader skuDetailsLoader = new SkuDetailsLoader(this, this, subscriptionIds);

            //Animation choisie au hasard
            ArrayList<String> animations = new ArrayList<>();
            animations.add("anim1.json");
            animations.add("anim2.json");
            animations.add("anim3.json");
            animations.add("anim4.json");
            animations.add("anim5.json");
            animations.add("anim6.json");
            animations.add("anim7.json");
            // Picks one of the seven asset names uniformly and starts playback at once.
            animationView.setAnimation(animations.get(new Random().nextInt(animations.size())));
            animationView.playAnimation();

            //Remplacement du msg de bienvenue
            userName = App.preferences.getString("UserName", "Jean");
            greeting.setText(getResources().getString(R.string.helloThere, userName));

            // Nine sessions with ids 0 to 8 in list order. Each muscle value is matched as a
            // substring of the exercise muscle lists in generateWorkout, so it must appear in at
            // least one of them.
            sessions = new ArrayList<>();//Params : ID, label, description, muscle
            sessions.add(new Scheme(0,getResources().getString(R.string.sc1),
                    getResources().getString(R.string.scd1), "cuisses", 0));
            sessions.add(new Scheme(1,getResources().getString(R.string.sc2),
                    getResources().getString(R.string.scd2), "abs", 0));
            sessions.add(new Scheme(2,getResources().getString(R.string.sc3),
                    getResources().getString(R.string.scd3), "pecs", 0));
            sessions.add(new Scheme(3,getResources().getString(R.string.sc4),
                    getResources().getString(R.string.scd4), "fesses", 0));
            sessions.add(new Scheme(4,getResources().getString(R.string.sc5),
                    getResources().getString(R.string.scd5), "bras", 0));
            sessions.add(new Scheme(5,getString(R.string.sc6),
                    getString(R.string.scd6), "epaules", 0));
            sessions.add(new Scheme(6,getString(R.string.sc7),
                    getString(R.string.scd7), "dorsaux", 0));
            sessions.add(new Scheme(7,getString(R.string.sc8),
                    getString(R.string.scd8), "mollets", 0));
            sessions.add(new Scheme(8,getString(R.string.sc9),
                    getString(R.string.scd9), "lombaires", 0));



            // The adapter gets limitedVersion as stored at this moment, before the premium and
            // trial checks below may change it.
            SchemeAdapter adapter = new SchemeAdapter(this,sessions, false,
                    App.preferences.getBoolean("limitedVersion", false));

            mSeancesList.setLayoutManager(new LinearLayoutManager(this));
            mSeancesList.setAdapter(adapter);
            // Row taps come back to onLaunch through this listener.
            adapter.listener = this;

            //Gestion PUB

            loadAds();


            //Vérification de la version full (achetée)


            if (App.preferences.getBoolean("premiumUser", false)){
                // A stored premium flag overrides any trial state: limited mode is cleared, and
                // isPremium holds for the rest of this creation, which also skips the trial check.
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                isPremium = true;
            }
            // Writes isPremium back, so a missing key is stored as false from here on.
            App.preferences.edit().putBoolean("premiumUser", isPremium).commit();



            //Trophées


                if (!App.preferences.getBoolean("addTrophy", false)) {
                    // Trophies are seeded once, guarded by addTrophy, which is set only after all
                    // nine are added with ids 1 to 9. Descriptions embed the user name as stored
                    // at seeding time, so a later rename does not reach them.
                    String nameUSer = App.preferences.getString("UserName", "Meilleur utilisateur :)");
                App.database.addTrophy(new Trophy(1, getResources().getString(R.string.beginner), getResources().getString(R.string.begDesc, nameUSer), 1));
                App.database.addTrophy(new Trophy(2, getResources().getString(R.string.amateur), getResources().getString(R.string.amaDesc, nameUSer), 5));
                    App.database.addTrophy(new Trophy(3, getResources().getString(R.string.advanced), getResources().getString(R.string.advDesc, nameUSer), 10));
                    App.database.addTrophy(new Trophy(4, getResources().getString(R.string.pro), getResources().getString(R.string.proDesc, nameUSer), 25));
                    App.database.addTrophy(new Trophy(5, getResources().getString(R.string.master), getResources().getString(R.string.masDesc, nameUSer), 50));
                    App.database.addTrophy(new Trophy(6, getResources().getString(R.string.lord), getResources().getString(R.string.lorDesc, nameUSer), 100));
                    App.database.addTrophy(new Trophy(7, getResources().getString(R.string.lord2), getResources().getString(R.string.lor2Desc, nameUSer), 250));
                    App.database.addTrophy(new Trophy(8, getResources().getString(R.string.lord3), getResources().getString(R.string.lo3Desc, nameUSer), 500));
                    App.database.addTrophy(new Trophy(9, getResources().getString(R.string.illuminaty), getResources().getString(R.string.lor4Desc, nameUSer), 1000));
                    PreferencesHelper.commitBoolean(App.preferences, "addTrophy", true);
                }


            ArrayList<String> quotes = new ArrayList<>();
            quotes.add(getResources().getString(R.string.quote));
            //Citations suivantes : identifiants de ressources consécutifs
            for (int k=1; k<15; k++){
                // Fifteen candidates in all: the first quote plus the 14 ids after it. If any of
                // those ids is not a string resource, getString throws.
                quotes.add(getResources().getString(k + R.string.quote));
            }
            // One quote is chosen uniformly at random for each connected launch.
            quoteView.setText(quotes.get(new Random().nextInt(quotes.size())));

            // The counter advances only on connected launches and is committed at once, so
            // onBackPressed later sees this launch's value.
            launchCount = App.preferences.getInt("nbrLaunch", 0);
            launchCount=launchCount+1;
            App.preferences.edit().putInt("nbrLaunch", launchCount).commit();

            noReminder = App.preferences.getBoolean("noReminderPlease", false);

            // Shown on every even launch unless the opt-out flag is set. Launch 6 also meets the
            // every-third test below, so both dialogs appear, with the later one on top.
            if (launchCount%2 == 0 && !noReminder) {
                final AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder1
                        .setMessage(getResources().getString(R.string.noter_app_desc2))
                        .setTitle(getResources().getString(R.string.info))
                        .setCancelable(false)
                        .setNegativeButton(getResources().getString(R.string.no),
                                new NoOpDialogListener()
                        )
                        .setNeutralButton(getResources().getString(R.string.noReminderPlease),
                                new NoReminderListener()
                        )
                        .setPositiveButton(getResources().getString(R.string.yes),
                                new RateAppListener(this)
                        );
                final AlertDialog reminder = alertDialogBuilder1.create();
                reminder.show();
            }

            // Shown every third launch, such as 3, 6 and 9, unless shareAppNewTricks or noSee is
            // set.
            if (launchCount%3 == 0 && !App.preferences.getBoolean("shareAppNewTricks", false) && !App.preferences.getBoolean("noSee", false)) {
                final AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder1
                        .setMessage(getResources().getString(R.string.giftDesc, userName))
                        .setTitle(getResources().getString(R.string.gift))
                        .setCancelable(false)
                        .setNeutralButton(getResources().getString(R.string.noReminderPlease),
                                new NoSeeDismissListener()
                        )
                        .setNegativeButton(getResources().getString(R.string.cancel),
                                new NoOpDialogListener()
                        )
                        .setPositiveButton(getResources().getString(R.string.shareApp), new ShareAppListener(this)
                        );
                final android.app.AlertDialog promo = alertDialogBuilder1.create();
                promo.show();
            }


            // firstrunMessage defaults to true and both branches clear it, so exactly one of the
            // two welcome dialogs appears, on the first connected launch only.
            if (!isPremium && App.preferences.getBoolean("firstrunMessage", true)){
                String nameUSer1 = App.preferences.getString("UserName", "Jean");

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(getResources().getString(R.string.thankForDownload))
                        .setTitle(getResources().getString(R.string.welcomeNewUser)+nameUSer1)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new NoOpDialogListener());
                android.app.AlertDialog alert11 = builder.create();
                alert11.show();

                PreferencesHelper.commitBoolean(App.preferences, "firstrunMessage", false);
            }else if(isPremium && App.preferences.getBoolean("firstrunMessage", true)){
                String nameUSer1 = App.preferences.getString("UserName", "Jean");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(getResources().getString(R.string.welcomeBack))
                        .setTitle(getResources().getString(R.string.youBack, nameUSer1))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new NoOpDialogListener());
                android.app.AlertDialog alert11 = builder.create();
                alert11.show();
                PreferencesHelper.commitBoolean(App.preferences, "firstrunMessage", false);
            }

            //Chronomètre de la version d'essai
            if (!isPremium){
                // On the first non-premium connected launch, stores an end date two calendar days
                // ahead as yyyy-MM-dd. The time of day is dropped, so the date parsed below is
                // midnight of that day in the default time zone.
                if(App.preferences.getBoolean("firstLaunchTrySt", true)) {
                    Calendar today = Calendar.getInstance();
                    DateFormat pattern = new SimpleDateFormat("yyyy-MM-dd");
                    today.add(Calendar.DATE, 2);
                    String a = pattern.format(today.getTime());
                    App.preferences.edit().putString("dateEndTry", a).commit();
                    PreferencesHelper.commitBoolean(App.preferences, "firstLaunchTrySt", false);
                }
                Date today;
                DateFormat pattern = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    today = Calendar.getInstance().getTime();
                    Date date;
                    // Worked example: a first launch at 23:00 on day D stores D+2, and
                    // today.after(date) becomes true at 00:00 on D+2, 25 hours later; a first
                    // launch at 01:00 on day D gives 47 hours. A missing date falls back to
                    // "null", which fails to parse and ends in the catch with no prompt.
                    date = pattern.parse(App.preferences.getString("dateEndTry", "null"));
                    if (today.after(date)) {
                        // Once expired, showShopPrompt sets limitedVersion on each launch. Before
                        // expiry, limitedVersion is cleared on each launch instead.
                        showShopPrompt();
                    }else {
                        App.preferences.edit().putBoolean("limitedVersion", false).commit();
                    }
                } catch (Exception e) {Log.d("tag", "error");}

            }
        }
        else {
                    //Annoncer la nécessité d'un réseau
                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                    // The message asks for a restart; the dialog cannot be dismissed without
                    // pressing its button.
                    dialog.setMessage(getResources().getString(R.string.restartApp));
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(getResources().getString(R.string.ok),
                            new HomeFinishListener(this));
                    dialog.create().show();
                }
            }

    /**
     * Tries the Instagram app first by limiting the intent to its package. If that app is absent,
     * startActivity throws ActivityNotFoundException and the profile opens through a plain view
     * intent instead.
     */
    public final void openInstagram() {
        Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/example_app"));
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/example_app")));
        }
    }

    /**
     * Uses the same trial-ended message as showShopPrompt but always shows it and changes no flag.
     * Cancel does nothing, and yes finishes this screen and opens ShopActivity.
     */
    public final void showTrialEndedDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tryEnded, userName))
                .setTitle(getResources().getString(R.string.info))
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.cancel),
                        new CancelClickListener()
                )
                .setPositiveButton(getResources().getString(R.string.yes),
                        (DialogInterface dialog, int which) -> {
                                    finish();
                                    startActivity(new Intent(HomeActivity.this, ShopActivity.class));
                        }
                        );
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
