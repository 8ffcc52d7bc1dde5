/*
 * Dialog button handler that ends the whole app process with System.exit(0) when clicked.
 */
package dfmv.sevenworkout.FirstLaunch;

import android.content.DialogInterface;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        System.exit(0);
    }
}
