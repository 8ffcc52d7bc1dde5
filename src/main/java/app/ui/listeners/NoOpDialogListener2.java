/*
 * Dialog button listener that ignores the click; the dialog still dismisses itself when a button
 * is pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
