// Stand-in for the Play billing library's internal table of ready-made BillingResults.
package billing;

import com.android.billingclient.api.BillingResult;

/**
 * The billing results the client and ShopActivity's inlined flow report, with Play's codes.
 */
public final class ResponseCode {

    public static final BillingResult OK = result(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = result(-3, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = result(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = result(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = result(-2, "Client does not support multi-item purchases.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = result(-2, "Client does not support offer id token.");
    public static final BillingResult ITEM_ALREADY_OWNED = result(7, "Item is already owned.");
    public static final BillingResult ITEM_NOT_OWNED = result(8, "Item is not owned by the user.");

    private ResponseCode() {
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
