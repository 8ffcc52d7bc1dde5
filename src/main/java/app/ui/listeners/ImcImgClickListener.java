/*
 * Click listener that passes the clicked view to the screen's showInfoDialog and leaves all
 * handling to the activity.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.ImcImgActivity;

public final class ImcImgClickListener implements View.OnClickListener {
    public final ImcImgActivity activity;

    public ImcImgClickListener(ImcImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showInfoDialog(v);
    }
}
