/*
 * On click, shows a yes/no alert over the home screen. The yes button is handled by a
 * SocialLinksDialogListener bound to that screen, and the no button by a NoOpDialogListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;

/**
 * Shows the help dialog with yes and no buttons.
 */
public final class HomeHelpDialogListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeHelpDialogListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
        builder.setMessage(homeActivity.getResources().getString(R.string.whatYouWantDo));
        builder.setTitle(homeActivity.getResources().getString(R.string.info));
        // Both button listeners are created fresh on each click, so every dialog gets its own
        // instances.
        builder.setPositiveButton(homeActivity.getResources().getString(R.string.yes), new SocialLinksDialogListener(homeActivity));
        builder.setNegativeButton(homeActivity.getResources().getString(R.string.no), new NoOpDialogListener());
        // create() builds the dialog from the builder's settings, and show() displays it on the
        // home screen's window.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
