// Stand-in for com.handsome.msllibrary.textmodule.TextTouchListener (not served): what a TextStickerView
// reports to its host while it is dragged, rotated, scaled, deleted or sent for editing.
package com.handsome.msllibrary.textmodule;

import android.view.View;

public interface TextTouchListener {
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

    /** The edit handle was tapped. */
    void onEdit();
}
