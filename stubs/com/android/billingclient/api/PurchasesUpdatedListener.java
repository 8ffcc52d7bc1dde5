// Stand-in for the Play billing library's com.android.billingclient.api.PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

/**
 * Told the outcome of a purchase flow; purchases is null unless the result is OK.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
