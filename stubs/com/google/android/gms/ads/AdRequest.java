// Stand-in for the mobile-ads SDK's ad request (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

/**
 * An ad request with no settings, made with {@code new AdRequest.Builder().build()}.
 */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
