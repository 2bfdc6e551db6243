/*
 * Follows the same flow as the background adapter but uses the recycler_adapter layout and no
 * center cropping. Each item shows a drawable resource id through Glide, the item at
 * selectedPosition shows its overlay, and an ItemClickListener on each container moves the
 * selection by rebinding only the old and new items.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    Context context;

    int[] imageIds;

    /**
     * -1 matches no position, so no overlay shows until an item is clicked or setSelectedPosition
     * is called.
     */
    int selectedPosition = -1;

    public ImageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_adapter, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        // The item view takes its view type, which is its position, as id; the RecyclerView keeps
        // its own.
        itemView.setId(viewType);
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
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


    public int getItemViewType(int position) {
        return position;
    }

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        // Rebinds every item, unlike a click, which rebinds only the two affected positions.
        notifyDataSetChanged();
    }
    public void bindImage(ImageViewHolder holder, final int position) {

        // A copy at a tenth of the size is loaded first, and no_image covers both the wait and a
        // failed load.
        Glide.with(context).load(imageIds[position])
                .thumbnail(.1f).dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.itemImage);

        if(selectedPosition == position)
            holder.viewImage.setVisibility(View.VISIBLE);
        else
            holder.viewImage.setVisibility(View.INVISIBLE);

        holder.container.setOnClickListener(new ItemClickListener(this, position));

    }


}
