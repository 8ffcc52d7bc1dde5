/*
 * Passes each click to the home screen's openInstagram method and keeps no state beyond that
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.HomeActivity;

public final class HomeStartClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeStartClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        homeActivity.openInstagram();
    }
}
