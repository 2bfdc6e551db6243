/*
 * Caches one grid cell's image and container so a recycled cell can skip findViewById.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class FileThumbnailViewHolder {
	final FileThumbnailAdapter adapter;
	ImageView thumbnail;
	RelativeLayout layout;

	FileThumbnailViewHolder(FileThumbnailAdapter adapter){
		this.adapter = adapter;
	}
}
