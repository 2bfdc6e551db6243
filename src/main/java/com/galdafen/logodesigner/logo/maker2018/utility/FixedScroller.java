package com.galdafen.logodesigner.logo.maker2018.utility;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls always take the same time. It is set into ViewPager's private
 * mScroller by reflection, so page changes run at this fixed speed.
 */
public class FixedScroller extends Scroller {
    private int duration = 600;

    public FixedScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
