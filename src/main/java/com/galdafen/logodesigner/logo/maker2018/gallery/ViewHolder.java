/*
 * Keeps the image and lock views of one grid cell; it is attached as the cell's tag so a recycled
 * cell skips findViewById.
 */
package com.galdafen.logodesigner.logo.maker2018.gallery;

import android.widget.ImageView;

import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareImageView;

/**
 * Holds the views of one thumbnail cell.
 */
public class ViewHolder {

    final ThumbnailAdapter adapter;
    CustomSquareImageView image;
    ImageView lock;

    public ViewHolder(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }


}
