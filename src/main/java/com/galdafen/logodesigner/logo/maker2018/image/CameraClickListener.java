/*
 * Starts the camera app to capture a photo into temp.jpg at the root of external storage. It
 * stores that file in the fragment so the photo can be found once the capture returns.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
	final ImageFragment fragment;

	CameraClickListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		fragment.photoFile = new File(Environment
				.getExternalStorageDirectory(), "temp.jpg");
		// putExtra with the same key overwrites this value, so the branch below decides which URI
		// the camera receives.
		cameraIntent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(fragment.photoFile));

		// From Android N on, file:// URIs cannot be shared, so a content URI is used
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// setFlags replaces any earlier flags and grants read access to the content URI. The
			// authority built below must match a FileProvider declared in the manifest, or
			// getUriForFile throws.
			cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".fileProvider", fragment.photoFile));

		} else {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(fragment.photoFile));
		}


		// Launched from the activity rather than the fragment, so the activity's onActivityResult
		// gets request code 9062.
		fragment.getActivity().startActivityForResult(cameraIntent, 9062);
	}
}
