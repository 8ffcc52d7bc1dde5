// Stand-in for the mobile-ads SDK's initialisation callback (com.google.android.gms.ads.initialization.OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization;

/**
 * Called by MobileAds.initialize when initialisation is complete.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
