/*
 * Feeds the draggable layer list. Each item pairs a Long id with a sticker or text layer view, and
 * each row shows a preview drawn from that live view plus a lock toggle. The drag library calls
 * onCreateViewHolder and onBindViewHolder, which hand off to inflateHolder and bindLayer.
 * DragViewHolder reads dragHandleId and draggable from this adapter in its constructor, so both
 * are set here before any holder is built.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextStickerView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class DragListAdapter extends DragItemAdapter<Pair<Long, View>, DragViewHolder> {
	private int itemLayoutId;
	int dragHandleId;
	boolean draggable;
	Activity activity;

	public DragListAdapter(Activity activity, ArrayList<Pair<Long, View>> list, int itemLayoutId,
			int grabHandleId, boolean dragOnLongPress) {
		this.itemLayoutId = itemLayoutId;
		this.dragHandleId = grabHandleId;
		this.activity = activity;
		draggable = dragOnLongPress;
		setItemList(list);
	}

	@Override
	public long getUniqueItemId(int position) {
		// Uses the Long half of the pair as the row's id, which the drag library uses to track the
		// item while it moves.
		return mItemList.get(position).first;
	}

	public void bindLayer(DragViewHolder holder, final int position) {
		// Lets DragItemAdapter do its own binding for this position before the row content is
		// filled in.
		super.onBindViewHolder(holder, position);

		View view = mItemList.get(position).second;

		try {
			if (view instanceof StickerView) {

				// Child 1 of a StickerView is drawn and cast as an ImageView. If it is not one,
				// the cast throws and the catch clears the preview.
				View icon = ((StickerView) view).getChildAt(1);
				// createBitmap throws when the child has not been laid out yet and has zero width
				// or height. That case also ends in the catch.
				Bitmap bm = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bm);
				icon.draw(canvas);

				float[] matrixValues = new float[9];
				((ImageView) icon).getImageMatrix().getValues(matrixValues);

				final float scaleX = matrixValues[Matrix.MSCALE_X];
				final float scaleY = matrixValues[Matrix.MSCALE_Y];

				final Drawable drawable = ((ImageView) icon).getDrawable();
				final int origW = drawable.getIntrinsicWidth();
				final int origH = drawable.getIntrinsicHeight();

				// Example: a 200x100 drawable at scale 0.5 gives actW 100 and actH 50. In a
				// 300x300 view the crop then starts at (100, 125), centred on the drawn image.
				final int actW = Math.round(origW * scaleX);
				final int actH = Math.round(origH * scaleY);

				// crop the drawn view to the area actually covered by the scaled drawable
				bm = Bitmap.createBitmap(bm, (bm.getWidth() - actW) / 2, (bm.getHeight() - actH) / 2, actW, actH);

				holder.image.setImageBitmap(bm);
				// Copies the child's Y rotation so a flipped sticker shows flipped in the preview
				// too.
				holder.image.setRotationY(icon.getRotationY());
				holder.image.setTag(mItemList.get(position));
				holder.image.setAlpha(1F);
				// Image stickers have no text preview, so this clears any text bitmap left over
				// from the row's previous item.
				holder.editView.setImageBitmap(null);
			}
			if (view instanceof TextStickerView) {
				// The background preview comes from one of three sources. A nonzero colour fills a
				// 150x150 square. A drawable name of "0" shows the trans resource. Any other name
				// is looked up as a drawable in this package and loaded at 150x150.
				if (((TextStickerView) view).getTextInfo().getBgColor() != 0) {
					Bitmap bm = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bm);
					canvas.drawColor(((TextStickerView) view).getTextInfo().getBgColor());
					holder.image.setImageBitmap(bm);
					// BgAlpha is scaled from 0–255 to the view's 0–1 alpha, so 128 gives about
					// 0.5.
					holder.image.setAlpha(((TextStickerView) view).getTextInfo().getBgAlpha() / 255F);
				} else if (((TextStickerView) view).getTextInfo().getBgDrawable().equals("0")) {
					holder.image.setAlpha(1F);
					holder.image.setImageResource(R.drawable.trans);
				} else {
					Bitmap bm = BitmapUtils.loadResourceBitmap(activity,
							activity.getResources().getIdentifier(((TextStickerView) view).getTextInfo().getBgDrawable(),
									"drawable", activity.getPackageName()),
							150, 150);
					holder.image.setImageBitmap(bm);
					holder.image.setAlpha(((TextStickerView) view).getTextInfo().getBgAlpha() / 255F);
				}

				// Child 2 of a TextStickerView is drawn as the text preview, which is shown over
				// the background image.
				View icon = ((TextStickerView) view).getChildAt(2);
				Bitmap bm = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bm);
				icon.draw(canvas);
				holder.editView.setImageBitmap(bm);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// a recycled row shows no preview rather than another layer's
			holder.image.setImageBitmap(null);
			holder.editView.setImageBitmap(null);
		}

		// The lock icon is set outside the try, so a row whose preview failed still shows the
		// layer's current lock state and gets a listener.
		if (view instanceof StickerView) {
			if (((StickerView) view).unlocked) {
				holder.lockIcon.setImageResource(R.drawable.ic_unlock);
			} else {
				holder.lockIcon.setImageResource(R.drawable.ic_lock);
			}
		}
		if (view instanceof TextStickerView) {
			if (((TextStickerView) view).unlocked) {
				holder.lockIcon.setImageResource(R.drawable.ic_unlock);
			} else {
				holder.lockIcon.setImageResource(R.drawable.ic_lock);
			}
		}
		// A new listener on each bind ties the icon to this position's view and replaces the one
		// from the row's previous item.
		holder.lockIcon.setOnClickListener(new DragClickListener(this, view, holder));
	}

	public DragViewHolder inflateHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
		return new DragViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(DragViewHolder holder, int position) {
		bindLayer(holder, position);
	}

	@Override
	public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}
}
