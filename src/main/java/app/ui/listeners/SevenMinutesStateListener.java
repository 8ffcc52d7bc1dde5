package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A shared {@link OnInitializationCompleteListener} instance whose action does nothing.
 */
public final class SevenMinutesStateListener implements OnInitializationCompleteListener {

	/**
	 * One shared instance is enough because the class holds no state.
	 */
	public static final SevenMinutesStateListener INSTANCE = new SevenMinutesStateListener();

	/**
	 * Called when the action fires; nothing is done, so callers get a valid callback with no
	 * effect.
	 */
	@Override
	public void onInitializationComplete(InitializationStatus status) {
		// Intentionally empty.
	}
}
