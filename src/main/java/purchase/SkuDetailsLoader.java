package purchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.HashMap;
import java.util.List;

import billing.ResponseCode;

/**
 * Loads the details of the products a screen sells; its client is the one ShopActivity launches
 * purchase flows on, so it also reports how those flows end.
 */
public class SkuDetailsLoader implements PurchasesUpdatedListener {

    /** Told what the loader finds. Every method does nothing unless overridden. */
    public interface SkuDetailsCallback {

        /** The details of the offered products, by product id. */
        default void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetails) {
        }

        /** No product is offered, or billing is unavailable. */
        default void onSkuDetailsNone() {
        }

        /** A purchase flow ended with a product bought. */
        default void onPremiumUnlocked() {
        }

        /** A purchase flow ended because the user already owns the product. */
        default void onPremiumRestored() {
        }
    }

    public b_2 billingClient;
    public Context context;
    public final SkuDetailsCallback callback;
    public final List<String> skuIds;

    /** Connects at once and reports the details of skuIds (null: none) through callback. */
    public SkuDetailsLoader(Activity activity, SkuDetailsCallback callback, List<String> skuIds) {
        this.context = activity;
        this.callback = callback;
        this.skuIds = skuIds;
        // Purchase flows launched on this client end in onPurchasesUpdated below.
        billingClient = new b_2(activity, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup is reported the same way as an empty catalogue, so the screen
                // cannot tell the two apart.
                if (billingResult.getResponseCode() != ResponseCode.OK.getResponseCode()) {
                    SkuDetailsLoader.this.callback.onSkuDetailsNone();
                    return;
                }
                loadSkuDetails();
            }

            // A dropped connection fires no callback and does not reload the details.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Reports the details of the offered products among skuIds, or that there are none. */
    public void loadSkuDetails() {
        HashMap<String, SkuDetails> skuDetails = new HashMap<>();
        for (SkuDetails details : billingClient.querySkuDetails(skuIds)) {
            // Keyed by details.a(). Two details with the same key keep only the later one.
            skuDetails.put(details.a(), details);
        }
        // onSkuDetailsLoaded never receives an empty map.
        if (skuDetails.isEmpty()) {
            callback.onSkuDetailsNone();
        } else {
            callback.onSkuDetailsLoaded(skuDetails);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // Already owned is checked before OK because it is a failure code that still means the
        // user has the product. The purchases list is not looked at.
        if (code == ResponseCode.ITEM_ALREADY_OWNED.getResponseCode()) {
            callback.onPremiumRestored();
            return;
        }
        // Other failures, cancelled flows included, report nothing, and so does a null list.
        if (code != ResponseCode.OK.getResponseCode() || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases do not unlock. One PURCHASED entry is enough, so onPremiumUnlocked
            // fires at most once per flow.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                callback.onPremiumUnlocked();
                return;
            }
        }
    }
}
