package com.galdafen.logodesigner.logo.maker2018.activity;

import android.support.v4.view.ViewPager;

/**
 * Page listener of the sticker category pager. It is set on the tab strip, which follows the
 * swipes itself and forwards each page change here; the editor needs nothing from the page.
 */
class PosterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PosterActivity activity;

    PosterPageChangeListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }
}
