/*
 * Replaces the home screen with the profile screen on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.ProfilActivity;

public final class HomeProfilClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeProfilClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // Finishing first takes the home screen off the back stack, so Back from the profile does
        // not return to it.
        homeActivity.finish();
        homeActivity.startActivity(new Intent(homeActivity, ProfilActivity.class));
    }
}
