package app.ui.listeners;

import android.content.DialogInterface;

/**
 * A {@code DialogInterface.OnClickListener} that does nothing when the user taps a button.
 */
public final class NoOpDialogListenerA implements DialogInterface.OnClickListener {
	/**
	 * Dismissal is left to the dialog's own button handling, so pressing this button only closes
	 * the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Intentionally empty.
	}
}
