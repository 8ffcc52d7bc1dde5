/*
 * Tests the shop on a sale day and on a normal day, the feedback form that mails support, and the
 * rate and share flows. Subscription details are injected through b_2.setSkuDetails and cleared
 * after each test. The weekday is faked with Screens.setWeekday, and the default zone is restored
 * afterwards. chooserTarget checks that a screen started a chooser and unwraps the intent inside
 * it.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import dfmv.sevenworkout.WorkApp.App;
import dfmv.sevenworkout.WorkApp.FeedBackActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop on sale and other days, the feedback mail, and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Captured once at class load, before any test shifts the zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(ZONE);
        // Clears the injected details so later tests start without them.
        b_2.setSkuDetails(null);
    }

    @Test
    public void saleOnSundayNotOnMondayAndBuyingLeavesPremiumOff() throws Exception {
        // Two subscription products, each built from JSON that holds only an id and a type.
        b_2.setSkuDetails(Arrays.asList(new SkuDetails("{\"productId\":\"sw_subscribe\",\"type\":\"subs\"}"),
                new SkuDetails("{\"productId\":\"sw_subscribe_promo\",\"type\":\"subs\"}")));
        // Set before sign-up so that Home and the shop both see Sunday.
        Screens.setWeekday(Calendar.SUNDAY);
        Activity home = Screens.signUp("Alice");
        Screens.click(home, R.id.bShop);
        Activity shop = Screens.next(home);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvSoldTimer).getVisibility());
        // Worked example: at 15:00 the timer reads the remaining-time text followed by 9H, that is
        // 24 minus the current hour.
        assertEquals(Screens.string(R.string.timeRemainingSold) + (24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                + "H", Screens.text(shop, R.id.tvSoldTimer));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btReduction).getVisibility());
        // Both purchase buttons are clicked, yet premiumUser stays false and no screen is started.
        Screens.click(shop, R.id.btBuy);
        Screens.click(shop, R.id.btReduction);
        assertFalse(App.preferences.getBoolean("premiumUser", true));
        assertNull(shadowOf(shop).getNextStartedActivity());
        Screens.click(shop, R.id.gmail);
        assertEquals("contact@mail.example", chooserTarget(shop).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // On Sunday, back goes straight to Home, while on Monday it first asks whether to give up.
        shop.onBackPressed();
        home = Screens.next(shop);

        Screens.setWeekday(Calendar.MONDAY);
        Screens.click(home, R.id.bShop);
        shop = Screens.next(home);
        assertEquals(View.GONE, shop.findViewById(R.id.tvSoldTimer).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.btReduction).getVisibility());
        shop.onBackPressed();
        // This dialog is AppCompat's, so its message is read from the platform's message view.
        androidx.appcompat.app.AlertDialog giveUp = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        assertEquals(Screens.string(R.string.giveUpShop), ((TextView) giveUp.findViewById(android.R.id.message)).getText().toString());
        giveUp.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(Screens.next(shop) instanceof HomeActivity);
    }

    @Test
    public void feedbackNeedsBothFieldsThenMailsSupport() {
        Activity home = Screens.signUp("Alice");
        Screens.click(home, R.id.btProfil);
        Activity profil = Screens.next(home);
        Screens.click(profil, R.id.feedback);
        Activity feedback = Screens.next(profil);
        assertTrue(feedback instanceof FeedBackActivity);
        // With only the subject filled, sending shows mailEditText and starts nothing.
        Screens.type(feedback, R.id.editText2, "Question");
        Screens.click(feedback, R.id.btAdventure);
        assertEquals(Screens.string(R.string.mailEditText), Screens.toast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        Screens.type(feedback, R.id.editText, "Hello");
        // With both fields filled, a chooser wraps a mail whose subject and body are the two
        // fields.
        Screens.click(feedback, R.id.btAdventure);
        Intent mail = chooserTarget(feedback);
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
        Screens.click(feedback, R.id.btBack);
        assertTrue(Screens.next(feedback) instanceof HomeActivity);
    }

    @Test
    public void rateOpensTheStoreAndSharingUnlocksTheSpecialChallenge() {
        Screens.signUp("Alice");
        // A launch after sign-up shows a dialog whose positive button opens the store page for the
        // app's package.
        Activity home = Screens.launch();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=dfmv.sevenworkout", shadowOf(home).getNextStartedActivity().getDataString());

        Screens.click(home, R.id.btDefi);
        Activity defis = Screens.next(home);
        RecyclerView challenges = defis.findViewById(R.id.rvSeances);
        // The first launch of challenge row 1 asks for a share; Yes opens a chooser whose text
        // ends with the store link and sets shareAppNewTricks.
        challenges.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnLaunch).performClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(chooserTarget(defis).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=dfmv.sevenworkout"));
        assertTrue(App.preferences.getBoolean("shareAppNewTricks", false));
        // Once shared, the same row opens the challenge list directly.
        challenges.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnLaunch).performClick();
        assertTrue(Screens.next(defis) instanceof Defi30DaysListActivity);
    }

    private static Intent chooserTarget(Activity screen) {
        // Asserts that the next started screen is a chooser and returns the intent wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
