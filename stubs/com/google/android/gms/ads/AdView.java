// Stand-in for the mobile-ads SDK's banner view (com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner: layouts can inflate it and loadAd shows nothing.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads no ad; the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
