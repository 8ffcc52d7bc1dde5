/*
 * Opens the new-session screen from the session list on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.NewSeanceActivity;

public final class MySeancesNewClickListener implements View.OnClickListener {
    public final MySeancesActivity mySeancesActivity;

    public MySeancesNewClickListener(MySeancesActivity mySeancesActivity) {
        this.mySeancesActivity = mySeancesActivity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the home listeners, the list is not finished here, so Back from the new-session
        // screen returns to it.
        mySeancesActivity.startActivity(new Intent(mySeancesActivity, NewSeanceActivity.class));
    }
}
