/*
 * Dialog button listener with an empty handler, so pressing its button only closes the dialog.
 */
package dfmv.sevenworkout;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int which) {
    }
}
