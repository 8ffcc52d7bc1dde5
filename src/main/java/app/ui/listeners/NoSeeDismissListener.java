package app.ui.listeners;

import android.content.DialogInterface;

import dfmv.sevenworkout.WorkApp.App;

/**
 * A {@code DialogInterface.OnClickListener} that stores the "noSee" preference as {@code true}.
 */
public final class NoSeeDismissListener implements DialogInterface.OnClickListener {
	/**
	 * Any button wired to this listener stores the flag.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Writing true records that this dialog should not be shown again, wherever that flag is
		// read.
		PreferencesHelper.commitBoolean(App.preferences,"noSee", true);
	}
}
