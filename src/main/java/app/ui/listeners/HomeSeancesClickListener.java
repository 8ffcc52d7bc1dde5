/*
 * Replaces the home screen with the session list on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.MySeancesActivity;

public final class HomeSeancesClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeSeancesClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // Home is finished before the list starts, so it is not kept on the back stack beneath it.
        homeActivity.finish();
        homeActivity.startActivity(new Intent(homeActivity, MySeancesActivity.class));
    }
}
