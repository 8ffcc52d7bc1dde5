/*
 * Shows a list of reminders as rows with a name, a time, a day label and a goal text, and lets the
 * user delete a reminder from its row. onCreateViewHolder inflates a row and a ReminderViewHolder
 * looks up its views once, then onBindViewHolder fills them from the ReminderEntry at that
 * position and fades them in. A tap on the delete icon opens a confirmation dialog whose positive
 * button hands the activity and row position to ReminderDeleteDialogListener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.NoOpDialogListenerTwo;
import app.ui.listeners.ReminderDeleteDialogListener;

import dfmv.sevenworkout.MyRemindersActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.util.List;

import models.ReminderEntry;

public final class ReminderAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Indexed directly by adapter position, so its size is the item count and it must be changed
     * together with the matching notify calls.
     */
    public List<ReminderEntry> reminders;
    /**
     * Cast to MyRemindersActivity when the delete icon is tapped, so any other implementation
     * throws ClassCastException there.
     */
    public ReminderListener listener;
    /**
     * Only a true value changes anything: the name is then set to white, and false leaves the
     * row's text colour as it is.
     */
    public Boolean whiteText = false;

    public ReminderAdapter(final Context context, final List<ReminderEntry> reminders, final ReminderListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.reminders = reminders;
        this.listener = listener;
    }

    /*
    VIEW HOLDER
     */
    public interface ReminderListener {

    }

    public final class ReminderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView dayView;
        public final TextView timeView;
        public final TextView goalView;

        public ReminderViewHolder(final View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.row_item);
            this.dayView = itemView.findViewById(R.id.duration);
            this.timeView = itemView.findViewById(R.id.date);
            final ImageView deleteView = itemView.findViewById(R.id.ivDelete);

            this.goalView = itemView.findViewById(R.id.seanceGoal);

            // The whole row and the delete icon share one handler, but onClick only handles the
            // delete icon, so a tap elsewhere on the row does nothing.
            itemView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {

                case R.id.ivDelete: {
                    // Ask for confirmation before deleting the reminder
                    final int position = getAdapterPosition();
                    final MyRemindersActivity activity = (MyRemindersActivity) listener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The dialog is not cancelable, so it can only be closed with the Cancel or
                    // Yes button, and Cancel uses a listener that does nothing.
                    builder.setMessage(activity.getResources().getString(R.string.deleteReminder))
                            .setTitle(activity.getResources().getString(R.string.info)).setCancelable(false)
                            .setNegativeButton(activity.getResources().getString(R.string.cancel), new NoOpDialogListenerTwo())
                            .setPositiveButton(activity.getResources().getString(R.string.yes), new ReminderDeleteDialogListener(activity, position));
                    builder.create().show();
                    break;
                }
            }
        }
    }


    /*
    ADAPTER
    */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        final View view = this.inflater.inflate(R.layout.row_reminders, parent, false);

        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Safe only because onCreateViewHolder always returns a ReminderViewHolder.
        final ReminderViewHolder h = (ReminderViewHolder) holder;
        final ReminderEntry reminder = this.reminders.get(position);

        h.nameView.setText(reminder.name);

        // Pads minutes below ten to two digits; for example hour 7, minute 5 passes "7" and "05"
        // to the hour format, and minute 15 passes "15". The hour is never padded.
        if (reminder.minute < 10)
            h.timeView.setText(App.getAppContext().getResources().getString(R.string.hour, String.valueOf(reminder.hour), "0" + String.valueOf(reminder.minute)));
        else
            h.timeView.setText(App.getAppContext().getResources().getString(R.string.hour, String.valueOf(reminder.hour), String.valueOf(reminder.minute)));

        // daysLabel is inserted into the day format string as given.
        h.dayView.setText(App.getAppContext().getResources().getString(R.string.day, reminder.daysLabel));

        h.goalView.setText(reminder.description);

        if (whiteText)
            h.nameView.setTextColor(Color.WHITE);

        // Runs on every bind, so the name, time and day views fade in again each time a row is
        // rebound while scrolling; the goal view is not animated.
        fadeIn(h.nameView);
        fadeIn(h.timeView);
        fadeIn(h.dayView);
    }

    @Override
    public int getItemCount() {
        return this.reminders.size();
    }


    /*
    ANIMATIONS
     */
    public void fadeIn(View view) {
        // Goes from fully transparent to fully opaque over 700 milliseconds.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(700);
        view.startAnimation(animation);
    }
}
