// Stand-in for the Play billing library's com.android.billingclient.api.SkuDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as Play describes it in JSON, with the obfuscated members ShopActivity's inlined
 * purchase flow reads: a = the original JSON, b = the parsed JSON, a() = product id ("productId"),
 * b() = type ("inapp" or "subs"), c() = package name ("packageName").
 */
public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
