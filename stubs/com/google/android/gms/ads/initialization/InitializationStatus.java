// Stand-in for the mobile-ads SDK's initialisation status (com.google.android.gms.ads.initialization.InitializationStatus).
package com.google.android.gms.ads.initialization;

/**
 * The status handed to OnInitializationCompleteListener; it holds nothing.
 */
public class InitializationStatus {
}
