// Stand-in for the mobile-ads SDK's full-screen ad (com.google.android.gms.ads.interstitial.InterstitialAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad that never loads: load always reports onAdFailedToLoad.
 */
public class InterstitialAd {

    /** Error code of the mobile-ads SDK for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show."));
    }

    /**
     * Shows nothing, whereas the SDK's loaded ad would open full-screen.
     */
    public void show(Activity activity) {
    }
}
