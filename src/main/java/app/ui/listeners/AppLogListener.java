package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.WorkApp.App;

/**
 * A {@code DialogInterface.OnClickListener} that passes a fixed text to {@link App}.
 */
public final class AppLogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only a fixed message is logged; the dialog and button are ignored.
		App.log("...");
	}
}
