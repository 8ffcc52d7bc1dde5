package app.ui.listeners;

import android.view.View;

import dfmv.sevenworkout.ProfilActivity;

/**
 * Sends the trophies button tap to the activity's shared click handler.
 */
public final class ProfilTrophyListener implements View.OnClickListener {
    public final ProfilActivity activity;

    public ProfilTrophyListener(ProfilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tapped view is passed on unchanged; this listener adds no logic of its own.
        activity.handleClick(v);
    }
}
