package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Intent;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * The picker's gallery button: lets the user pick an image. The result comes back to
 * SelectImageActivity as request 9072, which reads the picked uri from the intent.
 */
class GalleryClickListener implements View.OnClickListener {
	final ImageFragment fragment;

	GalleryClickListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent galleryIntent = new Intent();
		galleryIntent.setType("image/*");
		galleryIntent.setAction(Intent.ACTION_PICK);
		fragment.getActivity().startActivityForResult(Intent.createChooser(galleryIntent,
				fragment.getResources().getString(R.string.select_picture)), 9072);
	}
}
