/*
 * Holds a grid cell's square frame and square image so ThumbnailAdapter can rebind a recycled cell
 * through its tag.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareFrameLayout;
import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareImageView;

public class ThumbnailViewHolder {
	final ThumbnailAdapter adapter;
  CustomSquareFrameLayout root;
  CustomSquareImageView thumbnail;

	public ThumbnailViewHolder(ThumbnailAdapter adapter){
        this.adapter = adapter;
    }
}
