// Stand-in for the Play billing library's com.android.billingclient.api.BillingClientStateListener.
package com.android.billingclient.api;

/**
 * Told whether the billing client connected.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
