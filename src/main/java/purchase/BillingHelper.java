package purchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b_2;

import java.util.List;

import billing.ResponseCode;
import color.ColorUtils;

/**
 * Connects to Play billing, reports the purchases the user owns and acknowledges those not yet
 * acknowledged. Every owned purchase counts, whichever product it is for.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Told what billing answers. The screens name the same event differently, so the owned
     * purchases go to all three of onPurchasesQueried, onPurchaseQueryResult and
     * onPurchasesRestored, and an acknowledgement to both onPurchaseAcknowledged and
     * onPremiumConfirmed. Every method does nothing unless overridden.
     */
    public interface BillingCallback {

        /** The client connected. */
        default void onBillingReady() {
        }

        /** The client could not connect or lost its connection. */
        default void onBillingError() {
        }

        /** A purchase flow ended; purchases is null unless it succeeded. */
        default void onPurchasesUpdated(List<Purchase> purchases) {
        }

        /** The purchases the user owns (empty if none). */
        default void onPurchasesQueried(List<Purchase> purchases) {
        }

        /** Same as onPurchasesQueried. */
        default void onPurchaseQueryResult(List<Purchase> purchases) {
        }

        /** Same as onPurchasesQueried. */
        default void onPurchasesRestored(List<Purchase> purchases) {
        }

        /** A purchase was acknowledged. */
        default void onPurchaseAcknowledged() {
        }

        /** Same as onPurchaseAcknowledged. */
        default void onPremiumConfirmed() {
        }
    }

    public b_2 billingClient;
    public Context context;
    public final BillingCallback callback;

    /**
     * Connects at once and reports through callback. productIds are the caller's one-time
     * products; they are not needed, as any owned purchase is reported.
     */
    public BillingHelper(Activity activity, BillingCallback callback, List<String> productIds) {
        this.context = activity;
        this.callback = callback;
        // The client reports every purchase flow it runs back to this object's onPurchasesUpdated.
        billingClient = new b_2(activity, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup answer other than OK counts as an error. No purchases are looked up
                // then, so no purchase callback fires.
                if (billingResult.getResponseCode() != ResponseCode.OK.getResponseCode()) {
                    BillingHelper.this.callback.onBillingError();
                    return;
                }
                BillingHelper.this.callback.onBillingReady();
                // Owned purchases are looked up only after a successful setup.
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported like a failed setup. Nothing here reconnects.
                BillingHelper.this.callback.onBillingError();
            }
        });
    }

    /** Reports the owned purchases, then acknowledges those that need it. */
    public void queryPurchases() {
        List<Purchase> purchases = billingClient.queryPurchases();
        // All three callbacks get the same list, in this order, before any acknowledgement is
        // sent. Screens therefore learn what is owned even if acknowledging fails.
        callback.onPurchasesQueried(purchases);
        callback.onPurchaseQueryResult(purchases);
        callback.onPurchasesRestored(purchases);
        acknowledge(purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any code other than OK, a cancelled flow included, hands the callback null instead of
        // the list and acknowledges nothing.
        boolean ok = billingResult.getResponseCode() == ResponseCode.OK.getResponseCode();
        callback.onPurchasesUpdated(ok ? purchases : null);
        if (ok) {
            acknowledge(purchases);
        }
    }

    private void acknowledge(List<Purchase> purchases) {
        // A successful flow may still deliver a null list, and then there is nothing to
        // acknowledge.
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and already acknowledged purchases are skipped. Each remaining purchase
            // sends its own request, so two purchases give two rounds of callbacks.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(purchase.getPurchaseToken(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // A failed acknowledgement fires no callback. The purchase stays
                        // unacknowledged, so the next queryPurchases sends it again.
                        if (billingResult.getResponseCode() == ResponseCode.OK.getResponseCode()) {
                            ColorUtils.instance.c();
                            callback.onPurchaseAcknowledged();
                            callback.onPremiumConfirmed();
                        }
                    }
                });
            }
        }
    }
}
