package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dfmv.sevenworkout.FirstLaunch.OnBoardActivity;
import dfmv.sevenworkout.HomeActivity;
import dfmv.sevenworkout.ShopActivity;

/**
 * mode 0 needs an OnBoardActivity as target; any other value needs a ShopActivity.
 */
public final class ReductionClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int mode;

    /**
     * mode picks the cast in onClick. A target of the other type throws ClassCastException on the
     * first tap.
     */
    public ReductionClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The onboarding has a single page, so its button leads straight to Home.
                OnBoardActivity onBoard = (OnBoardActivity) target;
                // Onboarding is finished first, so Back from Home does not return to it.
                onBoard.finish();
                onBoard.startActivity(new Intent(onBoard, HomeActivity.class));
                break;
            default:
                // The sale button always buys the promo subscription.
                ShopActivity shop = (ShopActivity) target;
                shop.launchBillingFlow("sw_subscribe_promo");
                break;
        }
    }
}
