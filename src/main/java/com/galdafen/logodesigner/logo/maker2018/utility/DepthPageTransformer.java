package com.galdafen.logodesigner.logo.maker2018.utility;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change animation: the page moving left slides out as usual, while the page coming from the
 * right fades in and grows from 75 % size as if it rose from below.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // Far off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The page moving out to the left keeps the default slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            // The page coming in from the right: counter the slide, fade and scale it.
            page.setAlpha(1 - position);
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // Far off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
