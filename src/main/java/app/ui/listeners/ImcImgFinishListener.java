/*
 * Click listener that leaves the current screen and opens the size and weight entry screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.ImcImgActivity;
import dfmv.sevenworkout.SizeWeightAddDataActivity;

public final class ImcImgFinishListener implements View.OnClickListener {
    public final ImcImgActivity activity;

    public ImcImgFinishListener(ImcImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Finishing first drops this screen from the back stack, so going back from the entry
        // screen skips it.
        activity.finish();
        activity.startActivity(new Intent(activity, SizeWeightAddDataActivity.class));
    }
}
