/*
 * Dialog button handler that does nothing, so the click only closes the dialog.
 */
package dfmv.sevenworkout.FirstLaunch;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
