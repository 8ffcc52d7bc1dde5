package app.ui.listeners;

import android.content.Context;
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
        int noRequestCode = HomeActivity.NO_REQUEST_CODE;
        Context context = homeActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(homeActivity.getResources().getString(R.string.whatYouWantDo));
        builder.setTitle(homeActivity.getResources().getString(R.string.info));
        builder.setPositiveButton(homeActivity.getResources().getString(R.string.yes), new SocialLinksDialogListener(homeActivity));
        builder.setNegativeButton(homeActivity.getResources().getString(R.string.no), new NoOpDialogListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
