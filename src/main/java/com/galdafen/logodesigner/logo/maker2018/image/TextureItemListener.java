/*
 * Forwards the tapped texture's grid position, with type Texture and an empty extra, to the
 * fragment's SelectionListener.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.view.View;
import android.widget.AdapterView;

class TextureItemListener implements AdapterView.OnItemClickListener {
	final TextureFragment fragment;

	TextureItemListener(TextureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		fragment.listener.onSelected(position, "Texture","");
	}
}
