/*
 * Holds a layer row's label, preview images and lock icon. It passes the adapter's drag handle id
 * and long-press flag to the drag library's holder.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.woxthebox.draglistview.DragItemAdapter;

class DragViewHolder extends DragItemAdapter.ViewHolder {
	final DragListAdapter adapter;
	TextView label;
	ImageView image;
	ImageView editView;
	ImageView lockIcon;

	DragViewHolder(DragListAdapter adapter, final View view) {
		super(view, adapter.dragHandleId, adapter.draggable);
		this.adapter = adapter;
		label = view.findViewById(R.id.text);
		image = view.findViewById(R.id.image1);
		editView = view.findViewById(R.id.auto_fit_edit_text);
		lockIcon = view.findViewById(R.id.img_lock);
	}

	/**
	 * Taps on the row itself do nothing; the lock icon has its own listener.
	 */
	@Override
	public void onItemClicked(View view) {
	}

	@Override
	public boolean onItemLongClicked(View view) {
		// Returning true reports the long click as consumed.
		return true;
	}
}
