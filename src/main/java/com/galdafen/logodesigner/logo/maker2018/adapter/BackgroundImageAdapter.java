/*
 * Binds an array of drawable resource ids to RecyclerView items. Each image is loaded through
 * Glide with center cropping, and an overlay view is shown on the one item whose position equals
 * selectedPosition. Each bind attaches a BackgroundItemClickListener to the item's container. A
 * click moves selectedPosition and asks for only the old and new items to be redrawn, while
 * setSelectedPosition redraws every item. The selection lives in a package-visible field that the
 * listener writes directly.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {
    /**
     * Starts at 500, which matches no item unless the array holds more than 500 ids, so at first
     * no overlay shows.
     */
    int selectedPosition = 500;
    Context context;
    int[] imageIds;

    public BackgroundImageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_adapterbg, parent, false);
        BackgroundViewHolder holder = new BackgroundViewHolder(itemView);
        // The item view takes its view type, which is its position, as id; the RecyclerView keeps
        // its own.
        itemView.setId(viewType);
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        bindImage(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }


    /**
     * One view type per position means a holder is only ever reused for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void bindImage(BackgroundViewHolder holder, final int position) {

        // A copy at a tenth of the size is shown first, and no_image covers both the wait and a
        // failed load.
        Glide.with(context)
                .load(imageIds[position]).thumbnail(.1f)
                .dontAnimate().centerCrop().placeholder(R.drawable.no_image)
                .error(R.drawable.no_image).into(holder.itemImage);

        // Both visibilities are set explicitly because a click rebinds the previously selected
        // holder, which must lose its overlay.
        if (selectedPosition == position)
            holder.viewImage.setVisibility(View.VISIBLE);
        else
            holder.viewImage.setVisibility(View.INVISIBLE);

        holder.container.setOnClickListener(new BackgroundItemClickListener(this, position));

    }


}
