package app.ui.listeners;

import callbacks.ActionCallback;

/**
 * A shared {@link ActionCallback} instance whose action does nothing.
 */
public final class SevenMinutesStateListener implements ActionCallback {

	/**
	 * One shared instance is enough because the class holds no state.
	 */
	public static final SevenMinutesStateListener INSTANCE = new SevenMinutesStateListener();

	/**
	 * Called when the action fires; nothing is done, so callers get a valid callback with no
	 * effect.
	 */
	@Override
	public void onAction() {
		// Intentionally empty.
	}
}
