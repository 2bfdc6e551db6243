/*
 * Shows a grid of image files, each loaded by Glide into a cell whose height is half the screen
 * width. The no_image drawable appears while loading and on failure. FileThumbnailViewHolder
 * caches each cell's two views through the view tag, so a recycled cell skips the lookups.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.helper.AdBackHelper;

import java.io.File;

public class FileThumbnailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private File[] files;

	public FileThumbnailAdapter(final Context context, final File[] files) {
		this.context = context;
		this.files = files;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.files.length;
	}

	@Override
	public Object getItem(int i) {
		// Returns the index itself, not the File at that index.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		FileThumbnailViewHolder viewholder;

		if (view == null) {
			viewholder = new FileThumbnailViewHolder(this);
			view = this.inflater.inflate(R.layout.picker_default_thumbnail, null);
			viewholder.layout = view.findViewById(R.id.lay_image);
			viewholder.thumbnail = view.findViewById(R.id.thumbnail_image);
			view.setTag(viewholder);
		} else {
			viewholder = (FileThumbnailViewHolder) view.getTag();
		}
		// Example: on a screen 1080 pixels wide, each cell is 540 pixels tall.
		viewholder.layout.getLayoutParams().height = AdBackHelper.getScreenWidth(context) / 2;
		// Each thumbnail's view id is set to its position in the file array.
		viewholder.thumbnail.setId(index);
		Glide.with(context).load(this.files[index]).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(viewholder.thumbnail);
		return view;
	}
}
