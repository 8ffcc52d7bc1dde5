/*
 * Replaces the reminder list with the new-reminder screen on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import dfmv.sevenworkout.MyRemindersActivity;
import dfmv.sevenworkout.NewReminderActivity;

public final class MyRemindersAddClickListener implements View.OnClickListener {
    public final MyRemindersActivity remindersActivity;

    public MyRemindersAddClickListener(MyRemindersActivity remindersActivity) {
        this.remindersActivity = remindersActivity;
    }

    @Override
    public final void onClick(View v) {
        // The list is finished before the new screen starts, so it is not on the back stack
        // beneath it.
        this.remindersActivity.finish();
        this.remindersActivity.startActivity(new Intent(this.remindersActivity, NewReminderActivity.class));
    }
}
