/*
 * Dialog callback for the picker opened on visibility: OK hands the chosen color straight to
 * setColor, and cancel leaves everything unchanged.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorFragment fragment;

	ColorPickerChangeListener(ColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

    }

	@Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
		fragment.setColor(color);
    }
}
