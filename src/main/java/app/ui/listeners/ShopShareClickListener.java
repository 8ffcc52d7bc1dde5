/*
 * On a dialog button click, shares a store link to this app as plain text through a chooser, then
 * sets buyClicked on the shop screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.ShopActivity;

public final class ShopShareClickListener implements DialogInterface.OnClickListener {
    public final ShopActivity shopActivity;

    public ShopShareClickListener(ShopActivity activity) {
        this.shopActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackageName = shopActivity.getPackageName();
        final Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        // The link ends with the running package name, so it follows the installed package id
        // rather than a fixed string.
        String sharingText = shopActivity.getResources().getString(R.string.app_nameShare) + " : https://play.google.com/store/apps/details?id=" + appPackageName;
        share.putExtra(Intent.EXTRA_SUBJECT, shopActivity.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, sharingText);

        shopActivity.startActivity(Intent.createChooser(share, shopActivity.getResources().getString(R.string.shareVIA)));
        // buyClicked is set as soon as startActivity returns, before the user has picked a target
        // or shared anything.
        shopActivity.buyClicked = true;
    }
}
