/*
 * Third ads initialization callback with an empty body; it does nothing when initialization
 * finishes.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallbackThird implements OnInitializationCompleteListener {
    public NoOpCallbackThird() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
