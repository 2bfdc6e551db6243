// Stand-in for com.handsome.msllibrary.sticker.view.StickerView (not served): one sticker layer. Child 0
// is the border, child 1 the sticker ImageView (a drawable named resName, the given bitmap or file for
// resName "0", or a solid colour), then the handles. Colour tint, hue, opacity, scale and 3D tilt.
package com.handsome.msllibrary.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import java.io.File;

public class StickerView extends LayerFrame {
    private final ImageView image;
    private StickerComponentInfo info = new StickerComponentInfo();

    public StickerView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(border, inner());
        addView(image, inner());
        addHandles(false);
    }

    public void setStickerTouchListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    /** Applies a copy of the given state: position, size, rotation, image, colour, hue, alpha, tilt, scale. */
    public void setComponentInfo(StickerComponentInfo componentInfo) {
        info = new StickerComponentInfo(componentInfo);
        loadImage();
        setGeometry(info.getPosX(), info.getPosY(), info.getWidth(), info.getHeight(), info.getRotation());
        setAlphaProg(info.getAlphaProg());
        setScaleViewProg(info.getScaleProg());
        applyRotation(45 - info.getXRotateProg(), 45 - info.getYRotateProg(), 180 - info.getZRotateProg(),
                info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg());
        updateFilter();
    }

    /** The current state, as a new object (saving or duplicating does not share it). */
    public StickerComponentInfo getComponentInfo() {
        return new StickerComponentInfo(info);
    }

    private void loadImage() {
        String name = info.getResName();
        String path = info.getStickerPath();
        int id = name == null || name.equals("") || name.equals("0") ? 0
                : getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (id != 0) {
            image.setImageResource(id);
        } else if (info.getBitmap() != null) {
            image.setImageBitmap(info.getBitmap());
        } else if (path != null && !path.equals("") && new File(path).exists()) {
            info.setBitmap(BitmapFactory.decodeFile(path));
            image.setImageBitmap(info.getBitmap());
        } else if (info.getColorCode() != null && !info.getColorCode().equals("")) {
            String code = info.getColorCode();
            int color;
            try {
                color = Color.parseColor(code.startsWith("#") ? code : "#" + code);
            } catch (IllegalArgumentException e) {
                color = Color.BLACK;
            }
            Bitmap solid = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            solid.eraseColor(color);
            image.setImageBitmap(solid);
        }
    }

    @Override
    protected LayerInfo layerInfo() {
        return info;
    }

    /** Same as getBorderVisibility (the editor's spelling). */
    public boolean getBorderVisbilty() {
        return getBorderVisibility();
    }

    public int getColor() {
        return info.getColor();
    }

    /** Tint colour; 0 means none. */
    public void setColor(int color) {
        info.setColor(color);
        updateFilter();
    }

    public String getColorType() {
        return info.getColorType();
    }

    public int getAlphaProg() {
        return info.getAlphaProg();
    }

    /** Opacity 0..100. */
    public void setAlphaProg(int progress) {
        info.setAlphaProg(progress);
        image.setAlpha(Math.max(0, Math.min(100, progress)) / 100f);
    }

    public int getHueProg() {
        return info.getHueProg();
    }

    /** Hue shift in degrees, for stickers that are not tinted. */
    public void setHueProg(int progress) {
        info.setHueProg(progress);
        updateFilter();
    }

    public int getScaleProg() {
        return info.getScaleProg();
    }

    /** Image scale in tenths (10 = full size). */
    public void setScaleViewProg(int progress) {
        info.setScaleProg(progress);
        image.setScaleX(progress / 10f);
        image.setScaleY(progress / 10f);
    }

    /** Tilts the image by the given degrees and keeps the bars' progress values. */
    public void applyRotation(int degX, int degY, int degZ, int progX, int progY, int progZ) {
        image.setRotationX(degX);
        image.setRotationY(degY);
        image.setRotation(degZ);
        keepTilt(progX, progY, progZ);
    }

    private void updateFilter() {
        int hue = info.getHueProg() % 360;
        if (info.getColor() != 0) {
            image.setColorFilter(info.getColor(), PorterDuff.Mode.SRC_IN);
        } else if (!"white".equals(info.getColorType()) && hue > 1) {
            image.setColorFilter(hueFilter(hue));
        } else {
            image.clearColorFilter();
        }
    }

    private static ColorMatrixColorFilter hueFilter(float degrees) {
        double a = Math.toRadians(degrees);
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                lr + c * (1 - lr) - s * lr, lg - c * lg - s * lg, lb - c * lb + s * (1 - lb), 0, 0,
                lr - c * lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb - c * lb - s * 0.283f, 0, 0,
                lr - c * lr - s * (1 - lr), lg - c * lg + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0}));
    }
}
