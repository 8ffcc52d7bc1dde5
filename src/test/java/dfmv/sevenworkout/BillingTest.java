/*
 * Robolectric test of how launches and the shop react to what billing reports as owned, using
 * b_2's static owned-purchase list as the switch. With nothing owned, launch leaves premiumUser
 * false and the shop keeps its buy button; with one owned purchase, launch stores true and the
 * shop shows it bought, buy button gone.
 */
package dfmv.sevenworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import dfmv.sevenworkout.WorkApp.App;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Welcome, Home and Shop ask billing what the user owns: nothing, unless a test sets a purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void ownNothing() {
        // The owned list is static, so it is cleared after each test or it would leak into later
        // tests.
        b_2.setOwnedPurchases(null);
    }

    @Test
    public void screensGetTheUnpaidAnswerAndATestSetPurchaseMakesThePremium() throws Exception {
        // A single owned purchase whose data carries only a token.
        List<Purchase> owned = Collections.singletonList(new Purchase("{\"purchaseToken\":\"t\"}", ""));
        Screens.launch();
        // The default is the opposite of the expected value, so the assertion fails if the key was
        // never written.
        assertFalse(App.preferences.getBoolean("premiumUser", true));
        b_2.setOwnedPurchases(owned);
        Screens.launch();
        assertTrue(App.preferences.getBoolean("premiumUser", false));
        b_2.setOwnedPurchases(null);

        Activity home = Screens.signUp("Alice");
        assertFalse(App.preferences.getBoolean("premiumUser", true));
        Screens.click(home, R.id.bShop);
        Activity shop = Screens.next(home);
        assertFalse(App.preferences.getBoolean("premiumUser", true));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btBuy).getVisibility());

        b_2.setOwnedPurchases(owned);
        home = Screens.launch();
        assertTrue(App.preferences.getBoolean("premiumUser", false));
        App.preferences.edit().putBoolean("premiumUser", false).commit(); // Shop asks billing itself
        Screens.click(home, R.id.bShop);
        shop = Screens.next(home);
        // premiumUser was set back to false just before, so true here can only come from the
        // shop's own query.
        assertTrue(App.preferences.getBoolean("premiumUser", false));
        assertEquals(Screens.string(R.string.buyDone), Screens.text(shop, R.id.tvDesc1));
        assertEquals(View.GONE, shop.findViewById(R.id.btBuy).getVisibility());
    }
}
