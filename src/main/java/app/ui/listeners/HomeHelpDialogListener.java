package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.R;

/**
 * Shows the help dialog with yes and no buttons. The message and title are set through the
 * builder's fields.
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
        builder.a.g = homeActivity.getResources().getString(R.string.whatYouWantDo);
        builder.a.e = homeActivity.getResources().getString(R.string.info);
        builder.f(homeActivity.getResources().getString(R.string.yes), new HomeHelpYesListener(homeActivity));
        builder.d(homeActivity.getResources().getString(R.string.no), new HomeHelpNoListener());
        AlertDialog dialog = builder.a();
        dialog.show();
    }
}
