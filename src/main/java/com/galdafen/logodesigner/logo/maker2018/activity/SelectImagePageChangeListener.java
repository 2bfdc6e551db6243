/*
 * Keeps the tab bar in step with the pager: when a page is swiped into view, the tab with the same
 * index is selected.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.support.v4.view.ViewPager;

class SelectImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SelectImageActivity activity;

    SelectImagePageChangeListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.tabHost.setSelectedNavigationItem(position);
    }
}
