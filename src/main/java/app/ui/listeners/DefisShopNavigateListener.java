/*
 * Dialog button handler that closes the challenges screen and opens the shop.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.DefisActivity;
import dfmv.sevenworkout.ShopActivity;

public final class DefisShopNavigateListener implements DialogInterface.OnClickListener {
    public final DefisActivity activity;

    public DefisShopNavigateListener(DefisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() only marks this activity for removal, so the launch on the next line still
        // happens, and going back from the shop does not return here.
        activity.finish();
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }
}
