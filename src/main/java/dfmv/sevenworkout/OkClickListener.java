/*
 * Dialog click listener with an empty body; the pressed button triggers no additional action.
 */
package dfmv.sevenworkout;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

}
