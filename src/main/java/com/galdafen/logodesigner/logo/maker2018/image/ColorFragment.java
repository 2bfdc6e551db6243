/*
 * Fragment that lets the user pick a solid color with an AmbilWarna dialog, shows it in a preview
 * image and reports it to the hosting activity as a Color selection. The dialog opens from the
 * picker button and also each time the fragment is made visible. Either way, pressing OK ends in
 * setColor, which updates the preview and notifies the listener.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorFragment extends Fragment {

    /**
     * Last picked ARGB color; it is 0 until setColor runs and serves as the starting color of each
     * dialog.
     */
    int color;
    String hexColor = "";
    ImageView preview;
    float screenWidth;


    SelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listener = (SelectionListener)getActivity();
        View view = inflater.inflate(R.layout.fragment_color, container, false);
        preview = view.findViewById(R.id.img_color);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        ImageButton colorPicker = view.findViewById(R.id.img_colorPicker);
        colorPicker.setOnClickListener(new ColorPickerClickListener(this));
        preview.setOnClickListener(new ColorConfirmClickListener(this));



        TextView heading = view.findViewById(R.id.textH);
        heading.setTypeface(BitmapUtils.getSecondaryTypeface(getActivity()));
        TextView pickLabel = view.findViewById(R.id.txtGal);
        pickLabel.setTypeface(BitmapUtils.getPrimaryTypeface(getActivity()));
        TextView previewHint = view.findViewById(R.id.img_);
        previewHint.setTypeface(BitmapUtils.getPrimaryTypeface(getActivity()));
        return view;
    }

    /**
     * toHexString gives the hex digits with no '#' and no padding, for example 0xFF00FF00 becomes
     * ff00ff00. parseColor reads "#ff00ff00" as #AARRGGBB, which is opaque green.
     */
    final void setColor(int pickedColor) {
        this.color = pickedColor;
        this.hexColor = Integer.toHexString(color);
        preview.setBackgroundColor(Color.parseColor("#" + hexColor));
        listener.onSelected(0, "Color", hexColor);
    }

    @Override
    public void setMenuVisibility(boolean isVisible) {
        // Because of this, the picker appears every time the fragment is shown. A
        // NullPointerException while building or showing the dialog is swallowed, and then no
        // dialog appears.
        if (isVisible) {
            try {
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), color, new ColorPickerChangeListener(this));
                dialog.show();
            } catch (NullPointerException ex) {}
        }
        super.setMenuVisibility(isVisible);
    }
}
