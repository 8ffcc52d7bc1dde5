/*
 * Same as ProfilTapListener: each click passes the view to ProfilActivity.handleClick and nothing
 * else.
 */
package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.ProfilActivity;

public final class ProfilViewListener implements View.OnClickListener {
    public final ProfilActivity activity;

    public ProfilViewListener(ProfilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.handleClick(v);
    }
}
