/*
 * Keeps the stacking order of the poster's stickers in line with the layer list after a drag.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.woxthebox.draglistview.DragListView;

class LayerDragListener extends DragListView.DragListListenerAdapter {
	final LayersFragment fragment;

	LayerDragListener(LayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemDragStarted(int position) {

	}

	@Override
	public void onItemDragEnded(int fromPosition, int toPosition) {
		// A drop back at the starting position changes nothing, so no restacking is done.
		if (fromPosition != toPosition) {
			// Restack the views so their z-order follows the list order
			for (int i = fragment.layerEntries.size() - 1; i >= 0 ; i--) {
				// Walking from the last entry to the first leaves entry 0 on top. For entries A,
				// B, C, C is raised first, then B, then A, so A ends topmost.
				fragment.layerEntries.get(i).second.bringToFront();
			}
			PosterActivity.stickerContainer.requestLayout();
			PosterActivity.stickerContainer.postInvalidate();
		}
	}
}
