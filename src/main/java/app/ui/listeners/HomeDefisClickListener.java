/*
 * Leaves the home screen for DefisActivity on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.HomeActivity;

public final class HomeDefisClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeDefisClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // finish() only schedules the end of the activity, so startActivity still works on it
        // right after.
        homeActivity.finish();
        homeActivity.startActivity(new Intent(homeActivity, DefisActivity.class));
    }
}
