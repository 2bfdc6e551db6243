/*
 * Fragment offering two image sources: the camera button runs CameraClickListener and the gallery
 * button runs GalleryClickListener. The heading gets the secondary typeface and both labels get
 * the primary one.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;

import java.io.File;

public class ImageFragment extends Fragment {

    /**
     * Target file of the last camera capture, set by CameraClickListener when the camera is
     * launched; null until the camera button is first tapped.
     */
    File photoFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        Button camera = view.findViewById(R.id.btn_cam);
        camera.setOnClickListener(new CameraClickListener(this));
        Button gallery = view.findViewById(R.id.btn_gal);
        gallery.setOnClickListener(new GalleryClickListener(this));

        TextView heading = view.findViewById(R.id.textH);
        heading.setTypeface(BitmapUtils.getSecondaryTypeface(getActivity()));
        TextView cameraLabel = view.findViewById(R.id.txtCam);
        cameraLabel.setTypeface(BitmapUtils.getPrimaryTypeface(getActivity()));
        TextView galleryLabel = view.findViewById(R.id.txtGal);
        galleryLabel.setTypeface(BitmapUtils.getPrimaryTypeface(getActivity()));
        return view;
    }
}
