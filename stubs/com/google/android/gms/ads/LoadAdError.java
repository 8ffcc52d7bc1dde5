// Stand-in for the mobile-ads SDK's load error (com.google.android.gms.ads.LoadAdError).
package com.google.android.gms.ads;

/**
 * Why no ad was loaded: a code (3 = no fill) and a message.
 */
public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
