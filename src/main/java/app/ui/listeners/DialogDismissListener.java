package app.ui.listeners;

import android.content.DialogInterface;

/**
 * A {@code DialogInterface.OnClickListener} that dismisses the dialog, used as a "cancel" button
 * handler.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The dialog is closed explicitly whatever button was pressed.
		dialog.dismiss();
	}
}
