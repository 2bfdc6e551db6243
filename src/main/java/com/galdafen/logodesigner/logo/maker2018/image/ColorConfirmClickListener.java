/*
 * Tapping the preview resends the current hex color as a Color selection, but only after setColor
 * has filled hexColor.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.view.View;

class ColorConfirmClickListener implements View.OnClickListener {
	final ColorFragment fragment;

	ColorConfirmClickListener(ColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (!fragment.hexColor.equals("")) {
			fragment.listener.onSelected(0, "Color", fragment.hexColor);
		}
	}
}
