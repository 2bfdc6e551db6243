/*
 * Holds a saved-logo cell's image and container, plus the URI last loaded into it.
 * SavedLogoAdapter compares that URI to skip reloading the same design.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galdafen.logodesigner.logo.maker2018.R;

class SavedLogoViewHolder {
    final SavedLogoAdapter adapter;
    ImageView image;
    RelativeLayout layout;
    Uri imageUri;

    public SavedLogoViewHolder(SavedLogoAdapter adapter,View view){
        this.adapter = adapter;
        image = view.findViewById(R.id.imv_activity_shareImage__logoImage);
        layout = view.findViewById(R.id.lay_image);
    }
}
