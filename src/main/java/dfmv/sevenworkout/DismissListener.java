/*
 * Dialog button listener that does nothing, leaving AlertDialog to dismiss itself.
 */
package dfmv.sevenworkout;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
