/*
 * Supplies the four pages of the image-selection pager in a fixed order: background, texture,
 * image and color. Their titles use the activity's tab typeface. getItem and getPageTitle use the
 * same index mapping, so each tab title matches its fragment.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.image.BackgroundFragment;
import com.galdafen.logodesigner.logo.maker2018.image.ColorFragment;
import com.galdafen.logodesigner.logo.maker2018.image.ImageFragment;
import com.galdafen.logodesigner.logo.maker2018.image.TextureFragment;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

class SelectImagePagerAdapter extends FragmentPagerAdapter {
    final SelectImageActivity activity;

    SelectImagePagerAdapter(SelectImageActivity activity2, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity2;
    }

    public int getCount() {
        // This count must match the cases in getItem and getPageTitle, or a page would get a null
        // fragment.
        return 4;
    }

    public Fragment getItem(int i) {
        if (i == 0) {
            return new BackgroundFragment();
        }
        if (i == 1) {
            return new TextureFragment();
        }
        if (i == 2) {
            return new ImageFragment();
        }
        // Indexes outside 0 to 3 return null. The pager only requests indexes below getCount.
        if (i != 3) {
            return null;
        }
        return new ColorFragment();
    }

    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            return BitmapUtils.getStringWithTypeface(this.activity, this.activity.tabTypeface, R.string.txt_backgrounds);
        } else if (i == 1) {
            return BitmapUtils.getStringWithTypeface(this.activity, this.activity.tabTypeface, R.string.txt_texture);
        } else {
            if (i == 2) {
                return BitmapUtils.getStringWithTypeface(this.activity, this.activity.tabTypeface, R.string.txt_image);
            }
            // An unknown index gets an empty title instead of null.
            return i == 3 ? BitmapUtils.getStringWithTypeface(this.activity, this.activity.tabTypeface, R.string.txt_color) : "";
        }
    }
}
