/*
 * Shows the days of a thirty-day challenge as titled rows, each with an icon for done, open or
 * locked based on how many days are unlocked. onBindViewHolder reads the day number from the
 * digits in each title and compares it with progress; a row tap reads the second word of the title
 * instead and either starts that day through Defi30DaysListActivity or shows a toast when the day
 * is still locked. The listener is not set by the constructor, and taps do nothing until it is
 * assigned.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.Defi30DaysListActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

import java.util.List;

public final class TrickAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<String> titles;
    /**
     * Cast to Defi30DaysListActivity when a row is tapped, so it must be that activity when set.
     */
    public TrickListener listener;
    /**
     * The unlocked day passed to the constructor; it only drives the icons, while taps check the
     * activity's unlockedDay instead.
     */
    public int progress;


    public TrickAdapter(final Context context, final List<String> titles, final int unlockDay) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.progress = unlockDay;
    }

    /*
    VIEW HOLDER
     */
    public interface TrickListener {

    }

    public final class TrickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageView lockView;

        public TrickViewHolder(final View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.tvName);
            this.lockView = itemView.findViewById(R.id.ivLock);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (listener != null) {
                final int position = getAdapterPosition();
                final Defi30DaysListActivity activity = (Defi30DaysListActivity) listener;
                // Takes the title from the activity's adapter field rather than from this
                // adapter's own list, and stores it on the activity.
                activity.title = activity.adapter.titles.get(position);
                // For a title like "Day 5", parts[1] is "5"; a title with fewer than two words or
                // a non-numeric second word makes the check below throw.
                final String[] parts = activity.title.split(" ");
                // The day number is the second word of the title
                if (activity.unlockedDay >= Integer.parseInt(parts[1])) {
                    // The fullBody muscle gets false for both calls and every other muscle gets
                    // true, and the exercise list is built before the start dialog is shown.
                    if (!activity.muscle.equals("fullBody")) {
                        activity.buildExerciseList(true);
                        activity.showStartDialog(true);
                    } else {
                        activity.buildExerciseList(false);
                        activity.showStartDialog(false);
                    }
                } else {
                    // Shown when the tapped day is beyond the activity's unlockedDay, and nothing
                    // is started.
                    App.showInfoToast(activity.getResources().getString(R.string.unlockTRICK));
                }
            }
        }
    }


    /*
    ADAPTER
    */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = this.inflater.inflate(R.layout.item_trick_adventure, parent, false);
        return new TrickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TrickViewHolder h = (TrickViewHolder) holder;
        final String title = titles.get(position);
        h.nameView.setText(title);
        // Keeps every digit in the title and joins them; "Day 12" gives 12, and a title with no
        // digits gives an empty string, which makes parseInt throw NumberFormatException.
        String extracted = title.replaceAll("[^0-9]", "");
        int day = Integer.parseInt(extracted);

        Log.d("JESUISLA", String.valueOf(position));
        Log.d("JESUISLA2", String.valueOf(day));

        // Every row gets its icon here, so a recycled row does not keep the one it showed before.
        if (progress > day) {
            // With progress 5: day 3 shows the done icon, day 5 at position 4 shows the open lock,
            // day 5 at any other position shows the lock, and day 7 shows the lock.
            h.lockView.setImageResource(R.drawable.ic_done);

        } else if (progress == day && position + 1 == progress) {
            h.lockView.setImageResource(R.drawable.ic_lock_open);
        } else {
            h.lockView.setImageResource(R.drawable.ic_lock);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of titles, one row per day title.
        return titles.size();
    }
}
