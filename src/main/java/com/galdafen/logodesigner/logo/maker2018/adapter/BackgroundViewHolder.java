/*
 * Holds the three child views of a recycler_adapterbg item, looked up once when the holder is
 * made: the image Glide fills, the selection overlay, and the container that takes clicks.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdafen.logodesigner.logo.maker2018.R;

public class BackgroundViewHolder extends RecyclerView.ViewHolder {

    ImageView itemImage;
    ImageView viewImage;
    LinearLayout container;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.item_image);
        viewImage = itemView.findViewById(R.id.view_image);
        container = itemView.findViewById(R.id.lay);
    }
}
