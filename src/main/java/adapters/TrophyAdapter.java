/*
 * Shows trophies as rows with a name and an icon, unlocks any trophy whose threshold the current
 * progress has reached while it is being bound, and handles name, image and share taps. Unlocking
 * changes the Trophy object in the list, writes the row back to the trophy table through
 * App.database and shows a toast, so binding a row can write to the database. Taps on the name or
 * image are sent to TrophyActivity.onTrophyClicked, and share sends a text naming the trophy.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.R;
import dfmv.sevenworkout.TrophyActivity;
import dfmv.sevenworkout.WorkApp.App;

import java.util.List;

import models.Trophy;

public final class TrophyAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<Trophy> trophies;
    /**
     * Cast to TrophyActivity in onClick, so any other implementation throws ClassCastException
     * when a handled view is tapped.
     */
    public TrophyListener listener;
    /**
     * Compared with each trophy's nbrForUnlock when it is bound; it does not change inside this
     * adapter.
     */
    public int progress;

    public TrophyAdapter(final Context context, final List<Trophy> trophies, final TrophyListener listener, final int progress) {
        this.inflater = LayoutInflater.from(context);
        this.trophies = trophies;
        this.listener = listener;
        this.progress = progress;
    }

    /*
    VIEW HOLDER
     */
    public interface TrophyListener {

    }

    public final class TrophyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final ImageView imageView;

        public TrophyViewHolder(final View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.text_id);
            this.imageView = itemView.findViewById(R.id.image_id);
            final ImageView shareView = itemView.findViewById(R.id.image_share_id);

            shareView.setOnClickListener(this);
            this.nameView.setOnClickListener(this);
            this.imageView.setOnClickListener(this);
            // The row also uses this handler but has no case of its own, so only the share icon,
            // name and image react to taps.
            itemView.setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.image_share_id: {
                    final int position = getAdapterPosition();
                    final TrophyActivity activity = (TrophyActivity) listener;
                    // Reads the trophy from the activity's trophies list, so that list must be in
                    // the same order as this adapter's for the position to match.
                    final Trophy trophy = activity.trophies.get(position);
                    final String packageName = activity.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The trophy name goes between the two strings, and the package name is added
                    // right after the second one.
                    final String text = activity.getResources().getString(R.string.unlockTheTrophy) + " " + trophy.name
                            + activity.getResources().getString(R.string.onCustomLife) + packageName;
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", text);
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.shareVIA)));
                    break;
                }

                // Both cases fall through to one call, which gets the row position and the exact
                // view that was tapped.
                case R.id.text_id:
                case R.id.image_id:
                    ((TrophyActivity) listener).onTrophyClicked(getAdapterPosition(), v);
                    break;
            }
        }
    }


    /*
    ADAPTER
    */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = this.inflater.inflate(R.layout.row_trophy, parent, false);
        return new TrophyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TrophyViewHolder h = (TrophyViewHolder) holder;
        final Trophy trophy = this.trophies.get(position);
        h.nameView.setText(trophy.name);

        // Only the value 1 counts as unlocked; any other value shows the lock icon.
        if (trophy.unlocked == 1)
            h.imageView.setImageResource(R.drawable.ic_trophy);
        else
            h.imageView.setImageResource(R.drawable.ic_lock);

        // Unlock the trophy once the progress reaches its threshold
        if (trophy.unlocked != 1 && progress >= trophy.nbrForUnlock) {
            // Set on the in-memory object first, so the next bind of this trophy shows it as
            // unlocked and skips this block. For example, with progress 10 a trophy with
            // nbrForUnlock 10 unlocks here, and one with 11 stays locked.
            trophy.unlocked = 1;

            // Writes every column of the trophy, not just the unlock flag, and matches the row by
            // idTrophy.
            SQLiteDatabase db = App.database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("idTrophy", trophy.id);
            values.put("nameTrophy", trophy.name);
            values.put("noteTrophy", trophy.note);
            values.put("unlockTrophy", trophy.unlocked);
            values.put("nbrforunlock", trophy.nbrForUnlock);
            db.update("trophy", values, "idTrophy = ?", new String[]{String.valueOf(trophy.id)});

            // Shown once per trophy, since the object is already marked unlocked before the toast.
            App.showInfoToast(App.getAppContext().getString(R.string.tropheeDebloquee, trophy.name));

            // Overrides the lock icon set just above, so the row shows the trophy at once.
            h.imageView.setImageResource(R.drawable.ic_trophy);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the trophies list this adapter was created with.
        return this.trophies.size();
    }
}
