/*
 * Second ads initialization callback with an empty body; the completion status it receives is
 * ignored.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallbackSecond implements OnInitializationCompleteListener {
    public NoOpCallbackSecond() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
