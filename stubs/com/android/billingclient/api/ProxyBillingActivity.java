// Stand-in for the Play billing library's com.android.billingclient.api.ProxyBillingActivity.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * The screen that would show Play's purchase dialog; the stand-in never gets a buy intent to
 * show, so nothing starts it.
 */
public class ProxyBillingActivity extends Activity {
}
