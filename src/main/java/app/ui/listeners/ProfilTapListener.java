/*
 * Click listener that passes the clicked view to ProfilActivity.handleClick, which handles the
 * click based on that view.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.ProfilActivity;

public final class ProfilTapListener implements View.OnClickListener {
    public final ProfilActivity activity;

    public ProfilTapListener(ProfilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.handleClick(v);
    }
}
