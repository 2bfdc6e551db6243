package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.woxthebox.draglistview.DragItem;

/**
 * The floating row shown while a layer is dragged: a list_item that copies the pressed row's
 * layer image, text picture, lock icon and label.
 */
class LayerDragItem extends DragItem {

	LayerDragItem(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	public void onBindDragView(View clickedView, View dragView) {
		copyImage(clickedView, dragView, R.id.image1);
		copyImage(clickedView, dragView, R.id.auto_fit_edit_text);
		copyImage(clickedView, dragView, R.id.img_lock);

		TextView label = clickedView.findViewById(R.id.text);
		TextView dragLabel = dragView.findViewById(R.id.text);
		if (label != null && dragLabel != null) {
			dragLabel.setText(label.getText());
		}
	}

	private void copyImage(View clickedView, View dragView, int id) {
		ImageView source = clickedView.findViewById(id);
		ImageView target = dragView.findViewById(id);
		if (source == null || target == null) {
			return;
		}
		Drawable drawable = source.getDrawable();
		// A copy of the drawable, so the row keeps its own one
		if (drawable != null && drawable.getConstantState() != null) {
			drawable = drawable.getConstantState().newDrawable(clickedView.getResources());
		}
		target.setImageDrawable(drawable);
		target.setAlpha(source.getAlpha());
		target.setRotationY(source.getRotationY());
		target.setVisibility(source.getVisibility());
	}
}
