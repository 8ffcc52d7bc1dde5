/*
 * Shows a list of workout schemes as rows with a title, a description, a launch button and a
 * thumbnail, and reports taps on the launch button through SchemeListener with the row position.
 * The alternate flag chosen at construction picks both the row layout and which thumbnail each
 * scheme id gets, and the locked flag picks the launch button icon for all rows. The listener is
 * not set by the constructor and has to be assigned to the public field before the launch button
 * is used.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dfmv.sevenworkout.R;

import java.util.List;

import models.Scheme;

public final class SchemeAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Scheme> schemes;
    /**
     * Stays null until assigned from outside, and onClick calls it without a null check.
     */
    public SchemeListener listener;
    /**
     * Fixed for the whole adapter: it selects row_scheme2 instead of row_scheme and switches to
     * the second id-to-thumbnail table in onBindViewHolder.
     */
    public boolean alternate;
    /**
     * Applies to every row alike: when true every launch button shows the lock icon, otherwise the
     * play icon.
     */
    public boolean locked;

    public SchemeAdapter(final Context context, final List<Scheme> schemes, final boolean alternate, final boolean locked) {
        this.inflater = LayoutInflater.from(context);
        this.schemes = schemes;
        this.alternate = alternate;
        this.locked = locked;
    }

    public interface SchemeListener {
        /**
         * Receives the adapter position of the row whose launch button was tapped.
         */
        void onLaunch(int pos);
    }

    public final class SchemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView, subtitleView;
        public ImageView launchButton, thumbnailView;

        public SchemeViewHolder(final View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvAnimalName);
            this.subtitleView = itemView.findViewById(R.id.tvAnimalName2);
            this.launchButton = itemView.findViewById(R.id.btnLaunch);
            this.thumbnailView = itemView.findViewById(R.id.imageTT);

            // Both the row and the launch button use this handler, but only the launch button's id
            // is acted on, so tapping elsewhere on the row does nothing.
            itemView.setOnClickListener(this);
            this.launchButton.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition is read at tap time, so the listener gets the row's current index
            // in the list.
            if (v.getId() == R.id.btnLaunch)
                listener.onLaunch(getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        SchemeViewHolder holder;

        // viewType is ignored; every row of the adapter uses the same layout, picked only by the
        // alternate flag.
        if (!this.alternate) {
            final View view = this.inflater.inflate(R.layout.row_scheme, parent, false);
            holder = new SchemeViewHolder(view);
        } else {
            final View view = this.inflater.inflate(R.layout.row_scheme2, parent, false);
            holder = new SchemeViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SchemeViewHolder h = (SchemeViewHolder) holder;
        // The scheme is looked up by position again for each field, so schemes must still hold the
        // item at this position when rows are bound.
        h.titleView.setText(this.schemes.get(position).title);
        h.subtitleView.setText(this.schemes.get(position).description);

        // Both branches set an icon, so a recycled row never keeps the icon from its earlier
        // binding.
        if (this.locked)
            h.launchButton.setBackgroundResource(R.drawable.ic_lock);
        else
            h.launchButton.setBackgroundResource(R.drawable.ic_play_2);

        // The thumbnail is chosen by the scheme's id field, not by its position. The alternate
        // table covers ids 0 to 12 and the other covers 0 to 9, with the same images under
        // different ids; for example cuisses is id 2 here and id 0 below.
        if (this.alternate) {
            // An id with no case leaves the thumbnail background untouched, so a recycled row
            // keeps whatever image it had before.
            switch (this.schemes.get(position).id) {
                case 0:
                    h.thumbnailView.setBackgroundResource(R.drawable.fullbody2);
                    break;
                case 1:
                    h.thumbnailView.setBackgroundResource(R.drawable.challspe1);
                    break;
                case 2:
                    h.thumbnailView.setBackgroundResource(R.drawable.cuisses);
                    break;
                case 3:
                    h.thumbnailView.setBackgroundResource(R.drawable.abdos);
                    break;
                case 4:
                    h.thumbnailView.setBackgroundResource(R.drawable.pecs);
                    break;
                case 5:
                    h.thumbnailView.setBackgroundResource(R.drawable.challspe2);
                    break;
                case 6:
                    h.thumbnailView.setBackgroundResource(R.drawable.fesses);
                    break;
                case 7:
                    h.thumbnailView.setBackgroundResource(R.drawable.biceps);
                    break;
                case 8:
                    h.thumbnailView.setBackgroundResource(R.drawable.epaules);
                    break;
                case 9:
                    h.thumbnailView.setBackgroundResource(R.drawable.dos);
                    break;
                case 10:
                    h.thumbnailView.setBackgroundResource(R.drawable.mollets);
                    break;
                case 11:
                    h.thumbnailView.setBackgroundResource(R.drawable.lombaires);
                    break;
                case 12:
                    h.thumbnailView.setBackgroundResource(R.drawable.etirement);
                    break;
            }
        } else {
            // Ten ids map here; for example id 4 shows biceps, while in the alternate table id 4
            // shows pecs.
            switch (this.schemes.get(position).id) {
                case 0:
                    h.thumbnailView.setBackgroundResource(R.drawable.cuisses);
                    break;
                case 1:
                    h.thumbnailView.setBackgroundResource(R.drawable.abdos);
                    break;
                case 2:
                    h.thumbnailView.setBackgroundResource(R.drawable.pecs);
                    break;
                case 3:
                    h.thumbnailView.setBackgroundResource(R.drawable.fesses);
                    break;
                case 4:
                    h.thumbnailView.setBackgroundResource(R.drawable.biceps);
                    break;
                case 5:
                    h.thumbnailView.setBackgroundResource(R.drawable.epaules);
                    break;
                case 6:
                    h.thumbnailView.setBackgroundResource(R.drawable.dos);
                    break;
                case 7:
                    h.thumbnailView.setBackgroundResource(R.drawable.mollets);
                    break;
                case 8:
                    h.thumbnailView.setBackgroundResource(R.drawable.lombaires);
                    break;
                case 9:
                    h.thumbnailView.setBackgroundResource(R.drawable.etirement);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the schemes list, so it has to change together with notify
        // calls.
        return this.schemes.size();
    }
}
