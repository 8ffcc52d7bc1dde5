/*
 * Shows saved seances as rows with only a name, and turns taps on each row's edit, play, delete
 * and share icons into actions on MySeancesActivity. Edit and play first store the tapped seance
 * from the activity's own seances list in the activity's mSeance field; edit then asks for
 * confirmation, while play builds the exercises and shows the summary straight away. Delete asks
 * for confirmation and passes the row position to SeanceDeleteDialogListener, and share opens a
 * send chooser with a store link built from the package name.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MySeancesEditListener;
import app.ui.listeners.NoOpDialogListenerA;
import app.ui.listeners.NoOpDialogListenerB;
import app.ui.listeners.SeanceDeleteDialogListener;

import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.R;

import java.util.List;

import models.Seance;

public final class SeanceAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<Seance> seances;
    /**
     * Cast to MySeancesActivity in every handled click, so any other implementation throws
     * ClassCastException when an icon is tapped.
     */
    public SeanceListener listener;

    public SeanceAdapter(final Context context, final List<Seance> seances, final SeanceListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.seances = seances;
        this.listener = listener;
    }

    /*
    VIEW HOLDER
     */
    public interface SeanceListener {

    }

    public final class SeanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public SeanceViewHolder(final View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.text_id);
            final ImageView shareView = itemView.findViewById(R.id.image_share_id);
            final ImageView deleteView = itemView.findViewById(R.id.ivDelete);
            final ImageView playView = itemView.findViewById(R.id.playSeance);
            final ImageView editView = itemView.findViewById(R.id.ivEditSeance);

            shareView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            editView.setOnClickListener(this);
            playView.setOnClickListener(this);
            // The row itself also uses this handler but has no matching case, so tapping the row
            // outside the icons does nothing.
            itemView.setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.ivEditSeance: {
                    final int position = getAdapterPosition();
                    final MySeancesActivity activity = (MySeancesActivity) listener;
                    // Reads the seance from the activity's seances list rather than from this
                    // adapter's list, so both lists must have the same order for the position to
                    // match.
                    activity.mSeance = (Seance) activity.seances.get(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // mSeance is set before the dialog opens, so it is already in place when
                    // MySeancesEditListener gets the activity after Yes is tapped. The dialog can
                    // be dismissed by tapping outside it, unlike the delete dialog.
                    builder.setMessage(activity.getResources().getString(R.string.editSeance))
                            .setTitle(activity.getResources().getString(R.string.info)).setCancelable(true)
                            .setNegativeButton(activity.getResources().getString(R.string.cancel), new NoOpDialogListenerB())
                            .setPositiveButton(activity.getResources().getString(R.string.yes), new MySeancesEditListener(activity));
                    builder.create().show();
                    break;
                }

                case R.id.playSeance: {
                    final int position = getAdapterPosition();
                    final MySeancesActivity activity = (MySeancesActivity) listener;
                    // The tapped seance is stored on the activity first because generateExercises
                    // and showSummary get only the flag, not the seance.
                    activity.mSeance = (Seance) activity.seances.get(position);
                    // A seance without muscles is played differently
                    final boolean withMuscles = !activity.mSeance.muscles.equals("noMuscles");
                    // generateExercises runs before showSummary, with the same flag for both calls.
                    activity.generateExercises(withMuscles);
                    activity.showSummary(withMuscles);
                    break;
                }

                case R.id.ivDelete: {
                    final int position = getAdapterPosition();
                    final MySeancesActivity activity = (MySeancesActivity) listener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Not cancelable, so the user must choose Cancel, which does nothing, or Yes,
                    // which passes the activity and the position taken above to
                    // SeanceDeleteDialogListener.
                    builder.setMessage(activity.getResources().getString(R.string.deleteSeance))
                            .setTitle(activity.getResources().getString(R.string.info)).setCancelable(false)
                            .setNegativeButton(activity.getResources().getString(R.string.cancel), new NoOpDialogListenerA())
                            .setPositiveButton(activity.getResources().getString(R.string.yes), new SeanceDeleteDialogListener(activity, position));
                    builder.create().show();
                    break;
                }

                case R.id.image_share_id: {
                    // The shared text does not depend on the tapped row; it uses only fixed
                    // strings and the package name.
                    getAdapterPosition();
                    final MySeancesActivity activity = (MySeancesActivity) listener;
                    final String packageName = activity.getPackageName();
                    // A plain-text ACTION_SEND intent with the app name as subject and the store
                    // link as body.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    final String text = activity.getResources().getString(R.string.getSevenWorkout)
                            + " https://play.google.com/store/apps/details?id=" + packageName;
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // Wrapping in a chooser always lets the user pick the app to share with.
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.shareVIA)));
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
        // Rows use the row_trophy2 layout, which has to contain all five view ids looked up in
        // SeanceViewHolder, because each icon's click listener is set without a null check.
        final View view = this.inflater.inflate(R.layout.row_trophy2, parent, false);

        return new SeanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SeanceViewHolder h = (SeanceViewHolder) holder;
        final Seance seance = this.seances.get(position);

        // Only the name is bound; the icons keep the same listeners and act on whatever position
        // the row holds when tapped.
        h.nameView.setText(seance.name);
    }

    @Override
    public int getItemCount() {
        return this.seances.size();
    }
}
