/*
 * Forwards the tapped background's grid position, with type Background and an empty extra, to the
 * fragment's SelectionListener.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.view.View;
import android.widget.AdapterView;

class BackgroundItemListener implements AdapterView.OnItemClickListener {
	final BackgroundFragment fragment;

	BackgroundItemListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		fragment.listener.onSelected(position, "Background","");
	}
}
