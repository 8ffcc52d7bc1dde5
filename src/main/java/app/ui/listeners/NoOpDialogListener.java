/*
 * Dialog button handler with an empty body; a click just closes the dialog through its default
 * handling.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
