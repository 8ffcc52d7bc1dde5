/*
 * Dialog button handler with an empty body, so a click only triggers the dialog's own dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
