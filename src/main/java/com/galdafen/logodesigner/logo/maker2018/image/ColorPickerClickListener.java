/*
 * Builds a new picker dialog on every tap, seeded with the fragment's current color. Its result
 * comes back through ColorPickerCallback.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements View.OnClickListener {
	final ColorFragment fragment;

	ColorPickerClickListener(ColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(fragment.getActivity(), fragment.color, new ColorPickerCallback(this));
		dialog.show();
	}
}
