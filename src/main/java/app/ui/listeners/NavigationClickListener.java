/*
 * Navigates away from one of two screens, chosen by the kind given at construction. Kind 0 leaves
 * the home screen for ImcImgActivity, and any other value leaves the feedback screen for home.
 * Each branch casts the stored screen, so the screen must match its kind.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.ImcImgActivity;
import dfmv.sevenworkout.WorkApp.FeedBackActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final AppCompatActivity screen;
    public final int kind;

    public NavigationClickListener(AppCompatActivity screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.screen;
                homeActivity.finish();
                homeActivity.startActivity(new Intent(homeActivity, ImcImgActivity.class));
                break;
            default:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.screen;
                // The current screen is finished before the next starts, so it is not on the back
                // stack beneath it.
                feedBackActivity.finish();
                feedBackActivity.startActivity(new Intent(feedBackActivity, HomeActivity.class));
                break;
        }
    }
}
