/*
 * Sets up process-wide state when the app starts: a ViewPump with a Calligraphy default font, the
 * CustomLife preferences, the database and, on Android O and later, two high-importance
 * notification channels. The static fields hold this state for the rest of the app, so preferences
 * and database stay null until onCreate has run. GuideActivity reads preferences directly. Static
 * helpers show Toasty messages on the application context and test whether an EditText has
 * content.
 */
package dfmv.sevenworkout.WorkApp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import core.AppComponent;

import dfmv.sevenworkout.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import es.dmoral.toasty.Toasty;

import models.DatabaseHelper;

public class App extends Application {

    /**
     * Built in the constructor from getAppContext(), which at that point already returns this
     * instance.
     */
    public static AppComponent appComponent;

    public static App instance;

    public static SharedPreferences preferences;

    /** The app's database, created in onCreate. */
    public static DatabaseHelper database;

    public App() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(getAppContext());
    }

    public static void showInfoToast(String text) {
        Toasty.info(getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the stored instance and creates one only when none has been set yet.
     */
    static public Context getAppContext() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    public static void showSuccessToast(String text) {
        Toasty.success(getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Trims before counting, so text made only of spaces counts as empty; e.g. "  " gives false.
     */
    public static boolean hasText(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    public static void showErrorToast(String text) {
        Toasty.error(getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the error style with the long duration; handleHelpUser routes its message here.
     */
    public static void showWarningToast(String text) {
        Toasty.error(getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void log(String message) {
        Log.d("App", message);
    }

    /**
     * Shows the message that GuideActivity passes as the "HelpUser" extra, if there is one.
     */
    public static void handleHelpUser(String message) {
        if (message != null) {
            showWarningToast(message);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ViewPump.Builder BuildCalligraphy = ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/ale.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                ));
        // Has to run before any activity inflates views, so that contexts wrapped by
        // ViewPumpContextWrapper, as in FeedBackActivity, pick up the default font.
        ViewPump.init(BuildCalligraphy.build());
        preferences = this.getSharedPreferences("CustomLife", Context.MODE_PRIVATE);
        database = new DatabaseHelper(this);

        // NotificationChannel exists only from API 26, hence the version check; calling
        // createNotificationChannel again with the same IDs on later launches does not add
        // duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "channel1";
            final String CHANNEL_ID_3 = "channel3";
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_ID, "Channel 1", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("This is Channel 1");
            NotificationChannel channel3 = new NotificationChannel(CHANNEL_ID_3, "Channel 3", NotificationManager.IMPORTANCE_HIGH);
            channel3.setDescription("This is Channel 3");

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel1);
            manager.createNotificationChannel(channel3);
        }
    }
}
