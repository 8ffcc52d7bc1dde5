package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.NewSeanceActivity;

/**
 * Opens the new session form. The sessions list stays on the back stack.
 */
public final class MySeancesNewClickListener implements View.OnClickListener {
    public final MySeancesActivity mySeancesActivity;

    public MySeancesNewClickListener(MySeancesActivity mySeancesActivity) {
        this.mySeancesActivity = mySeancesActivity;
    }

    @Override
    public final void onClick(View v) {
        Context context = mySeancesActivity;
        int noIndex = MySeancesActivity.ZERO;
        context.startActivity(new Intent(context, NewSeanceActivity.class));
    }
}
