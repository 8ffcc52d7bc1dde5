/*
 * Dialog button listener with an empty body; pressing the button only triggers the dialog's own
 * dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListenerThree implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        //Do Nothing.
    }
}
