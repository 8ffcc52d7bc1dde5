// Stand-in for the Play billing library's com.android.billingclient.api.AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

/**
 * Told the result of acknowledging a purchase.
 */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
