/*
 * Builds the profile screen from stored values and lets the user replace the profile picture.
 * onCreate reads App.preferences and the trophy table, fills the views, attaches the listeners,
 * and shows either the saved photo or an image matching the stored goal. Picking a photo goes
 * through onRequestPermissionsResult, which opens the gallery under INTENT_PHOTO_ID, and then
 * onActivityResult, which saves the file path and restarts the activity so onCreate displays the
 * photo. Leaving for trophies, feedback or home finishes this activity first and then starts the
 * target.
 */
package dfmv.sevenworkout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dfmv.sevenworkout.WorkApp.App;
import dfmv.sevenworkout.WorkApp.FeedBackActivity;

import app.ui.listeners.NoOpCallbackSecond;
import app.ui.listeners.NotifDailyToggleListener;
import app.ui.listeners.ProfilNotifSwitchListener;
import app.ui.listeners.ProfilPicDialogListener;
import app.ui.listeners.ProfilTapListener;
import app.ui.listeners.ProfilTrophyListener;
import app.ui.listeners.ProfilViewListener;
import app.ui.listeners.WarmUpDefaultToggleListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Profile screen: shows the user's name, goal image or chosen photo, training time and trophy
 * counts, and holds the warm-up and notification toggles stored in App.preferences.
 */
public class ProfilActivity extends AppCompatActivity {


    /**
     * Shows the chosen photo when the saved path points to an existing file; otherwise it shows
     * the goal drawable set by updateGoalImage.
     */
    public ImageView userImage;
    public TextView userNameView;
    /**
     * Receives the training time computed in onCreate: whole hours and zero-padded minutes.
     */
    public TextView tricksDoneView;
    public TextView doneCountView;
    public TextView tricksCountView;
    public TextView trophysNotDoneView;
    public TextView trophysWinView;
    public TextView levelXpView;
    public TextView stats3View;
    public TextView stats4View;
    public TextView stats5View;
    public TextView stats6View;
    public TextView stats7View;

    public CheckBox warmUpCheck;
    public CheckBox notifDailyCheck;
    public CheckBox notifChallengeCheck;

    /**
     * Number of finished exercises, read from the "exoDone" preference; each one counts as seven
     * minutes of training.
     */
    public int doneExoCount;
    public String userGoals;
    public String userName;
    /**
     * Initial toggle states come from preferences and default to true when a key was never
     * written.
     */
    public boolean warmUpEnabled;
    public boolean notifDailyEnabled;
    public boolean notifChallengeEnabled;

    public View trophysButton;
    public View feedbackButton;
    public View shareButton;
    public View editButton;
    public AdView adView;

    public static final int ZERO = 0;
    /**
     * Request code passed to the gallery picker and matched in onActivityResult; the two uses must
     * stay equal.
     */
    public static final int INTENT_PHOTO_ID = 1234;
    /**
     * Request code checked in onRequestPermissionsResult, and reused there when
     * READ_EXTERNAL_STORAGE is asked for again.
     */
    private static final int PERMISSION_CODE = 42;

    /**
     * Dispatches on the clicked view's id. Trophies and feedback finish this screen before opening
     * theirs, so it leaves the back stack. Sharing keeps it open under the chooser, and ids not
     * listed do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public final void handleClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.btAccessTrophys:
                finish();
                intent = new Intent(this, TrophyActivity.class);
                startActivity(intent);
                break;

            case R.id.feedback:
                finish();
                 intent = new Intent(this, FeedBackActivity.class);
                 startActivity(intent);

                break;

            case R.id.shareButton:

                String application = getPackageName();
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text is the shareText string followed directly by the package name,
                // with no separator added here.
                String shareBody = getResources().getString(R.string.shareText) + application;

                String SUBJECT = "Skate Tricks";
                intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.shareVia)));
                break;

        }

    }

    /**
     * Picks a drawable by comparing the stored goal with the three localized goal strings. When
     * none match, for example when the goal is empty, the image keeps what it already showed and
     * only the scale type changes.
     */
    public final void updateGoalImage() {
        userGoals = App.preferences.getString("UserGoals", "");
        if (getResources().getString(R.string.winMuscle).equals(userGoals)) {
            userImage.setImageResource(R.drawable.ic_strongg);
        } else if (getResources().getString(R.string.fitness).equals(userGoals)) {
            userImage.setImageResource(R.drawable.ic_goall);
        } else if (getResources().getString(R.string.looseWeight).equals(userGoals)) {
            userImage.setImageResource(R.drawable.ic_weight_scalee);
        }
        userImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    }


    /**
     * Back runs the default handling, then explicitly finishes and opens HomeActivity, so the home
     * screen is what follows this one.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_PHOTO_ID && resultCode == RESULT_OK) {

            Uri FUllPhotoUri = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(FUllPhotoUri, filePath, null, null, null);
            // Reads the first row only; the query asks for a single column, so columnIndex points
            // at that DATA column.
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            // commit() writes synchronously, so the path is already stored when the restarted
            // activity's onCreate reads "filePath".
            App.preferences.edit().putString("filePath", picturePath).commit();
            c.close();

            // Finishing and restarting rebuilds every view from preferences instead of updating
            // the image in place.
            finish();
            Intent intent = new Intent(this, ProfilActivity.class);
            startActivity(intent);

            // userName was loaded in this instance's onCreate, before the restart.
            App.showSuccessToast(getResources()
                    .getString(R.string.soBeautiful, (userName + " !"))
            );


        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        // Views are looked up on the window's decor view, which contains the layout just set.
        View view = getWindow().getDecorView();

        userNameView = view.findViewById(R.id.tvUserName);
        levelXpView = view.findViewById(R.id.tvLevelXp);
        userImage = view.findViewById(R.id.ivUser);
        TextView stats1View = view.findViewById(R.id.tvStats);
        tricksDoneView = view.findViewById(R.id.tvNbrTricksDone);
        tricksCountView = view.findViewById(R.id.tvNbrTricks);
        TextView trophysCountView = view.findViewById(R.id.tvStatsTrophysWinCount);
        trophysNotDoneView = view.findViewById(R.id.tvNbrTrophysNotDone);
        trophysWinView = view.findViewById(R.id.tvNbrTrophysWin);
        warmUpCheck = view.findViewById(R.id.checkBox);
        notifDailyCheck = view.findViewById(R.id.checkBox2);

        stats3View = view.findViewById(R.id.tvStats3);
        stats4View = view.findViewById(R.id.tvStats4);
        stats5View = view.findViewById(R.id.tvStats5);
        stats6View = view.findViewById(R.id.tvStats6);
        stats7View = view.findViewById(R.id.tvStats7);

        doneCountView = view.findViewById(R.id.tvNbrDone);
        adView = view.findViewById(R.id.adView);


        notifChallengeCheck = view.findViewById(R.id.checkBox3);

        trophysButton = view.findViewById(R.id.btAccessTrophys);
        feedbackButton = view.findViewById(R.id.feedback);
        shareButton = view.findViewById(R.id.shareButton);
        editButton = view.findViewById(R.id.ivEdit);

        trophysButton.setOnClickListener(new ProfilTrophyListener(this));
        feedbackButton.setOnClickListener(new ProfilViewListener(this));
        shareButton.setOnClickListener(new ProfilTapListener(this));
        editButton.setOnClickListener(new ProfilPicDialogListener(this));


        // Defaults apply on first run: the name "John", zero exercises, an empty goal, and all
        // toggles on.
        userName = App.preferences.getString("UserName", "John");
        doneExoCount = App.preferences.getInt("exoDone", ZERO);
        userGoals = App.preferences.getString("UserGoals", "");
        warmUpEnabled = App.preferences.getBoolean("warmUpDefault", true);
        notifDailyEnabled = App.preferences.getBoolean("notifDaily", true);
        notifChallengeEnabled = App.preferences.getBoolean("notifChallenge", true);

        warmUpCheck.setChecked(warmUpEnabled);
        notifDailyCheck.setChecked(notifDailyEnabled);
        notifChallengeCheck.setChecked(notifChallengeEnabled);
//      CALCULS DES TEMPS D'ENTRAINEMENTS

        int minutes = doneExoCount * 7;
        // Training time assumes seven minutes per exercise, split into hours and remaining
        // minutes. For example, 20 exercises give 140 minutes, hour 2 and hourTime 120, so minutes
        // becomes 20; 9 exercises give 63 minutes, hour 1 and minutes 3. When hour is 0, hourTime
        // is 0 as well.
        int hour = minutes / 60;
        int hourTime = hour * 60;
        if (hour >= 1) {
            minutes = minutes - hourTime;
        }
        String minuteSet = null;
        String setHour = String.valueOf(hour);
        // Pads single-digit minutes to two characters, so 3 becomes "03" and 63 minutes read as 1
        // and 03.
        if (minutes < 10) {
            minuteSet = "0" + String.valueOf(minutes);
        } else minuteSet = String.valueOf(minutes);

        tricksDoneView.setText(getResources()
                .getString(R.string.tricksDone, setHour, minuteSet)
        );
        userNameView.setText(userName);
        levelXpView.setText(userGoals);
        tricksCountView.setText(getResources()
                .getString(R.string.tricksNotLearn, String.valueOf(doneExoCount))
        );
        // Counts every row of the trophy table, unlocked or not; the cursor is used only for its
        // row count and is closed right away.
        Cursor trophyCursor = App.database.getReadableDatabase().rawQuery("SELECT  * FROM trophy", null);
        int trophyCount = trophyCursor.getCount();
        trophyCursor.close();
        trophysNotDoneView.setText(getResources()
                .getString(R.string.trophyNotUnlock, String.valueOf(trophyCount))
        );
        // Counts only the rows whose unlockTrophy column holds '1'.
        Cursor unlockedCursor = App.database.getReadableDatabase().rawQuery("SELECT  * FROM trophy WHERE unlockTrophy = '1'", null);
        int unlockedCount = unlockedCursor.getCount();
        unlockedCursor.close();
        trophysWinView.setText(getResources()
                .getString(R.string.trophyUnlock, String.valueOf(unlockedCount))
        );

        // Per-muscle exercise counters are keyed "exoNbrByMuscle" plus the muscle key, and each
        // defaults to 0.
        stats3View.setText(
                getResources()
                        .getString(R.string.stats3, App.preferences.getInt("exoNbrByMusclecuisses", ZERO))
        );
        stats4View.setText(
                getResources()
                        .getString(R.string.stats4, App.preferences.getInt("exoNbrByMuscleabs", ZERO))
        );
        stats5View.setText(
                getResources()
                        .getString(R.string.stats5, App.preferences.getInt("exoNbrByMusclepecs", ZERO))
        );
        stats6View.setText(
                getResources()
                        .getString(R.string.stats6, App.preferences.getInt("exoNbrByMusclefesses", ZERO))
        );
        stats7View.setText(
                getResources()
                        .getString(R.string.stats7, App.preferences.getInt("exoNbrByMusclebras", ZERO))
        );


        String picturePath;
        picturePath = App.preferences.getString("filePath", "");


        // There are three cases. A blank path shows the goal image. A path whose file no longer
        // exists shows an info toast and falls back to the goal image. An existing file is decoded
        // in full and shown.
        if (picturePath.trim().length() > ZERO) {

            File userPic = new File(picturePath);
            if (userPic.exists()) {
                Bitmap b = BitmapFactory.decodeFile(picturePath);
                userImage.setImageBitmap(b);
            } else {
                App.showInfoToast(getResources().getString(R.string.profilPicError));
                updateGoalImage();

            }
        } else {
            updateGoalImage();
        }

        // Listeners are attached only after the setChecked calls above, so loading the saved
        // states does not fire them.
        warmUpCheck.setOnCheckedChangeListener(new WarmUpDefaultToggleListener());

        notifDailyCheck.setOnCheckedChangeListener(new NotifDailyToggleListener(this));

        notifChallengeCheck.setOnCheckedChangeListener(new ProfilNotifSwitchListener(this));

        // Shows the same "exoDone" count as doneExoCount, read again from preferences.
        doneCountView.setText(
                String.valueOf(App.preferences.getInt("exoDone", ZERO)));

        // Non-premium users get the ad SDK initialized and a banner request loaded; for premium
        // users the banner is removed from the layout with GONE.
        boolean pubb = App.preferences.getBoolean("premiumUser", false);
        if (!pubb) {
            MobileAds.initialize(this, new NoOpCallbackSecond());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);

        }


    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. An empty grantResults, which Android delivers when the
        // request is interrupted, is treated as denied.
        if (requestCode == PERMISSION_CODE) {
            if (grantResults.length > ZERO && grantResults[ZERO] == PackageManager.PERMISSION_GRANTED) {
                App.showSuccessToast(getResources()
                        .getString(R.string.thanks, userName)
                );

                // After the thanks toast, the gallery opens only if READ_EXTERNAL_STORAGE is held.
                // Otherwise, on API 23 and above, the permission is requested again under the same
                // code, which leads back into this method.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                } else {
                    // The picked image's Uri comes back in onActivityResult under INTENT_PHOTO_ID.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, INTENT_PHOTO_ID);
                }

            } else {

                App.showErrorToast(getResources()
                        .getString(R.string.permissionError));
                // permission denied
            }
        }
    }

}
