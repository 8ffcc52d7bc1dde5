package app.ui.listeners;

import android.content.DialogInterface;

/**
 * A {@code DialogInterface.OnClickListener} for "cancel" buttons that dismisses its dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The dialog is closed explicitly whatever button was pressed.
		dialog.dismiss();
	}
}
