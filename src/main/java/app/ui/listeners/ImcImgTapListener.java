/*
 * Same behaviour as ImcImgClickListener: each click passes the view straight to the screen's
 * showInfoDialog.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.ImcImgActivity;

public final class ImcImgTapListener implements View.OnClickListener {
    public final ImcImgActivity activity;

    public ImcImgTapListener(ImcImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showInfoDialog(v);
    }
}
