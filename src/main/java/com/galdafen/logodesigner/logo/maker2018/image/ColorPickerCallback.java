/*
 * Dialog callback for the picker button: OK passes the chosen color to the owning ColorFragment
 * through the click listener, and cancel does nothing.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorPickerClickListener clickListener;

	ColorPickerCallback(ColorPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

    }

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
        clickListener.fragment.setColor(color);
    }
}
