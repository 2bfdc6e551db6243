/*
 * Caches the image view, selection overlay and clickable container of a recycler_adapter item so
 * binding does not look them up again. An id missing from the layout leaves its field null.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdafen.logodesigner.logo.maker2018.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    ImageView itemImage;
    ImageView viewImage;
    LinearLayout container;

    public ImageViewHolder(View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.item_image);
        viewImage = itemView.findViewById(R.id.view_image);
        container = itemView.findViewById(R.id.lay);
    }
}
