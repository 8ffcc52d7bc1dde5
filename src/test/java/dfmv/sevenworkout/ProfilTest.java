/*
 * Drives the profile screen under Robolectric the way a user would, through the Screens helpers.
 * Each test signs up a user, seeds App.preferences, opens the profile from Home and checks what it
 * shows and stores. The first test checks the stats, the trophy counts and the goal picture. It
 * then toggles the daily alarm off and on against the shadow AlarmManager and changes the goal
 * through the edit dialog. The second test points the photo path at a missing file, then walks
 * through the storage permission request, the picker result and the reload that shows the picked
 * photo.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import dfmv.sevenworkout.Receiver.AlarmReceiverNewUser;
import dfmv.sevenworkout.WorkApp.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ProfilTest {

    /**
     * Returns the resource id that Robolectric records for the profile ImageView's drawable; a
     * drawable decoded from a file reports -1, which the photo test checks.
     */
    private static int picture(Activity profil) {
        return shadowOf(((ImageView) profil.findViewById(R.id.ivUser)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Lists every alarm the shadow AlarmManager holds, so a size of 1 or 0 shows whether the daily
     * alarm is set.
     */
    private static List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void showsStatsTogglesTheDailyAlarmAndChangesTheGoal() {
        Activity home = Screens.signUp("Alice");
        // commit writes synchronously, so the profile screen opened next already reads 5 finished
        // sessions.
        App.preferences.edit().putInt("exoDone", 5).commit();
        Screens.click(home, R.id.btProfil);
        // next opens the screen that the last click started and fails if the click started none.
        Activity first = Screens.next(home);
        // The trophies screen, reached from the profile, unlocks the trophies that 5 sessions earn.
        Screens.click(first, R.id.btAccessTrophys);
        Activity trophies = Screens.next(first);
        // Back from trophies starts Home again; the profile is then reopened so it counts the
        // trophies unlocked on the trophies screen.
        trophies.onBackPressed();
        Activity homeAgain = Screens.next(trophies);
        Screens.click(homeAgain, R.id.btProfil);
        Activity profil = Screens.next(homeAgain);
        assertEquals("Alice", Screens.text(profil, R.id.tvUserName));
        assertEquals("5", Screens.text(profil, R.id.tvNbrDone));
        assertEquals(Screens.string(R.string.tricksDone, "0", "35"), Screens.text(profil, R.id.tvNbrTricksDone));
        // Worked numbers: with 5 sessions, 2 trophies count as won and 9 as locked, while tricks
        // read 0 of 35.
        assertEquals(Screens.string(R.string.trophyNotUnlock, "9"), Screens.text(profil, R.id.tvNbrTrophysNotDone));
        assertEquals(Screens.string(R.string.trophyUnlock, "2"), Screens.text(profil, R.id.tvNbrTrophysWin));
        // The goal chosen at sign-up shows the ic_goall picture.
        assertEquals(R.drawable.ic_goall, picture(profil));

        // Sign-up started the daily alarm; the toggle cancels it, then starts it again.
        assertEquals(1, alarms().size());
        // The first click unchecks the box: the alarm list empties, a toast confirms and the
        // preference is written.
        Screens.click(profil, R.id.checkBox2);
        assertEquals(0, alarms().size());
        assertEquals(Screens.string(R.string.notifDeleted), Screens.toast());
        // The default of true means this passes only if false was really stored.
        assertFalse(App.preferences.getBoolean("notifDaily", true));
        Screens.click(profil, R.id.checkBox2);
        // The second click reschedules, and the new alarm's PendingIntent must target
        // AlarmReceiverNewUser.
        assertEquals(AlarmReceiverNewUser.class.getName(),
                shadowOf(alarms().get(0).operation).getSavedIntent().getComponent().getClassName());
        // The default of false means this passes only if true was really stored.
        assertTrue(App.preferences.getBoolean("notifDaily", false));

        // Edit, "my goal", pick "gain muscle", OK.
        Screens.click(profil, R.id.ivEdit);
        // The negative button of the edit dialog is the goal choice, which opens a list dialog.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        // Items are picked by position, so reordering the goal list changes which goal index 1
        // selects.
        shadowOf((AlertDialog) Screens.dialog()).clickOnItem(1);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        String muscle = Screens.string(R.string.winMuscle);
        assertEquals(muscle, Screens.text(profil, R.id.tvLevelXp));
        // The goal is stored as the displayed string itself, so the text view and the preference
        // compare to the same value.
        assertEquals(muscle, App.preferences.getString("UserGoals", ""));
        assertEquals(R.drawable.ic_strongg, picture(profil));
        assertEquals(Screens.string(R.string.updatedGoal), Screens.toast());
    }

    @Test
    public void aGonePhotoFallsBackToTheGoalAndAPickedPhotoIsStoredAndShown() throws Exception {
        Activity home = Screens.signUp("Alice");
        // This path has no file behind it, so the profile shows the error toast and falls back to
        // the goal picture.
        App.preferences.edit().putString("filePath", "/sdcard/gone.jpg").commit();
        Screens.click(home, R.id.btProfil);
        Activity profil = Screens.next(home);
        assertEquals(Screens.string(R.string.profilPicError), Screens.toast());
        assertEquals(R.drawable.ic_goall, picture(profil));

        // "My photo" asks for the permission first; once granted, the picker opens.
        Screens.click(profil, R.id.ivEdit);
        // The positive button is the photo choice; without the permission it sends a request
        // instead of opening the picker.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity screen = shadowOf(profil);
        String[] asked = screen.getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // Robolectric does not answer the request itself, so the test grants the permission on the
        // shadow application and then calls the result callback by hand.
        shadowOf(profil.getApplication()).grantPermissions(asked);
        profil.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Screens.string(R.string.thanks, "Alice"), Screens.toast());
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // with the permission held, "My photo" opens the same picker at once
        Screens.click(profil, R.id.ivEdit);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, screen.getNextStartedActivityForResult().intent.getData());

        // A real 4x4 PNG lets the profile decode a drawable whose intrinsic width is positive.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/images/7");
        // The fake cursor answers index 0 and the temp file path for any column, so whichever
        // column the activity asks for resolves to this file.
        shadowOf(profil.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return photo.getPath(); }
            @Override public void close() { }
        });
        // Delivers the picker's result to the activity as if the gallery had returned this URI.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(photo.getPath(), App.preferences.getString("filePath", ""));
        assertEquals(Screens.string(R.string.soBeautiful, "Alice !"), Screens.toast());
        // After saving, the profile starts itself again, and the reloaded screen shows the file
        // rather than a resource.
        Activity reloaded = Screens.next(profil);
        assertEquals(-1, picture(reloaded));
        assertTrue(((ImageView) reloaded.findViewById(R.id.ivUser)).getDrawable().getIntrinsicWidth() > 0);
    }
}
