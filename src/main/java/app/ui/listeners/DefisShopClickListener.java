/*
 * One click listener serves two screens, chosen by mode. Mode 0 treats the target as the 30-day
 * challenge list, unlocks day 1 of the current track and goes back to the challenges screen. Any
 * other mode treats the target as the shop and starts a subscription purchase.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.Defi30DaysListActivity;
import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.ShopActivity;
import dfmv.sevenworkout.WorkApp.App;
import androidx.appcompat.app.AppCompatActivity;

public final class DefisShopClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int mode;

    public DefisShopClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The cast in each branch throws ClassCastException if the mode and the target's type
        // don't match.
        switch (mode) {
            case 0:
                Defi30DaysListActivity d30 = (Defi30DaysListActivity) target;
                if (d30.isSpecial) {
                    // The key carries the special type or the muscle as a suffix, so each track
                    // keeps its own progress. For example, muscle "abs" writes
                    // "lastDayUnlockedabs" = 1.
                    App.preferences.edit().putInt("lastDayUnlockedspecial" + d30.specialType, 1).commit();
                } else {
                    App.preferences.edit().putInt("lastDayUnlocked" + d30.muscle, 1).commit();
                }
                d30.finish();
                d30.startActivity(new Intent(d30, DefisActivity.class));
                break;
            default:
                ShopActivity shop = (ShopActivity) target;
                // buyClicked picks the promo product id over the regular subscription id.
                shop.launchBillingFlow(shop.buyClicked ? "sw_subscribe_promo" : "sw_subscribe");
                break;
        }
    }
}
