// Stand-in for the Play billing library's BillingFlowParams, as ShopActivity's inlined flow fills it.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * The parameters of a purchase flow.
 */
public class BuyParams {

    public boolean packageNameSet;
    public String accountId;
    public String profileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
