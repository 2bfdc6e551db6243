// Stand-in for com.handsome.msllibrary.sticker.view.StickerTouchListener (not served): what a StickerView
// reports to its host while it is dragged, rotated, scaled or deleted.
package com.handsome.msllibrary.sticker.view;

import android.view.View;

public interface StickerTouchListener {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void onRotateDown(View view);

    void onRotateMove(View view);

    void onRotateUp(View view);

    void onScaleDown(View view);

    void onScaleMove(View view);

    void onScaleUp(View view);

    /** Called after the view has removed itself from its parent. */
    void onDelete();
}
