// Stand-in for com.handsome.msllibrary.textmodule.TextTouchListener (not served): what a TextStickerView
// reports to its host while it is dragged, rotated, scaled, deleted or sent for editing.
package com.handsome.msllibrary.textmodule;

import com.handsome.msllibrary.sticker.view.StickerTouchListener;

public interface TextTouchListener extends StickerTouchListener {
    /** The edit handle was tapped. */
    void onEdit();
}
