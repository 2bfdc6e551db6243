/*
 * Toggles the lock state of one layer view when its row's lock icon is tapped, and swaps the icon
 * to match.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;

import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextStickerView;
import com.galdafen.logodesigner.logo.maker2018.R;

class DragClickListener implements View.OnClickListener {
    final DragViewHolder holder;
    final View view;
    final DragListAdapter adapter;

    DragClickListener(DragListAdapter adapter, View view, DragViewHolder holder) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onClick(View clickedView) {

        // The flag is assigned from what setUnlocked returns, so the stored state follows that
        // call's result. An unlocked layer becomes locked and shows ic_lock, and a locked one
        // becomes unlocked and shows ic_unlock. DragListAdapter.bindLayer uses the same icon
        // mapping.
        if (view instanceof StickerView) {
            if (((StickerView) view).unlocked) {
                ((StickerView) view).unlocked = ((StickerView) view).setUnlocked(false);
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            } else {
                ((StickerView) view).unlocked = ((StickerView) view).setUnlocked(true);
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }
        }

        // Text stickers get the same toggle. The two checks are separate, so a view that matches
        // neither leaves the icon untouched.
        if (view instanceof TextStickerView) {
            if (((TextStickerView) view).unlocked) {
                ((TextStickerView) view).unlocked = ((TextStickerView) view).setUnlocked(false);
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            } else {
                ((TextStickerView) view).unlocked = ((TextStickerView) view).setUnlocked(true);
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }
        }
    }
}
