// Stand-in for the Play billing library's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

/**
 * The answer to a billing call: a response code (0 = OK) and a debug message.
 */
public class BillingResult {

    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
