/*
 * Replaces the home screen with the shop screen on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.ShopActivity;

public final class HomeShopClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeShopClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // Finishing home first means Back from the shop does not return to this home instance.
        homeActivity.finish();
        homeActivity.startActivity(new Intent(homeActivity, ShopActivity.class));
    }
}
