/*
 * Dialog button listener that closes the dialog it belongs to when clicked.
 */
package dfmv.sevenworkout;

import android.content.DialogInterface;

public final class DismissImgInfoListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
