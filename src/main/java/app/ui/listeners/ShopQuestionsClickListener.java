/*
 * Opens a mail chooser from the shop screen, with a fixed recipient and the subject and body taken
 * from the questions and questions2 strings.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.ShopActivity;
import dfmv.sevenworkout.WorkApp.App;

public final class ShopQuestionsClickListener implements View.OnClickListener {
    public final ShopActivity shopActivity;

    public ShopQuestionsClickListener(ShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward mail apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shopActivity.getResources().getString(R.string.questions));
        emailIntent.putExtra(Intent.EXTRA_TEXT, shopActivity.getResources().getString(R.string.questions2));
        try {
            shopActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            App.showErrorToast(shopActivity.getResources().getString(R.string.mailError));
        }
    }
}
