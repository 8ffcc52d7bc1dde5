/*
 * Supplies an ads initialization listener that ignores the reported status, for callers that must
 * pass one but need no follow-up.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads initialization callback that does nothing.
 */
public final class EmptyActionCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
