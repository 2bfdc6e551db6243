// Stand-in for com.handsome.msllibrary.textmodule.TextStickerView (not served): one text layer. Child 0
// is the background (btxtN texture or colour, with its alpha), child 1 the border, child 2 the drawn
// text (font from an asset path, colour, alpha, shadow, 3D tilt, curve), then the handles incl. edit.
package com.handsome.msllibrary.textmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handsome.msllibrary.sticker.view.LayerFrame;
import com.handsome.msllibrary.sticker.view.LayerInfo;

public class TextStickerView extends LayerFrame {
    private final View background;
    private final View textView;
    private TextComponentInfo info = new TextComponentInfo();
    private Typeface typeface = Typeface.DEFAULT;
    private String loadedFont = "";
    private String loadedBg = "0";
    private Bitmap bgBitmap;

    public TextStickerView(Context context) {
        super(context);
        background = new View(context);
        textView = new TextDrawView(context);
        addView(background, inner());
        addView(border, inner());
        addView(textView, inner());
        addHandles(true);
    }

    public void setTextTouchListener(TextTouchListener listener) {
        this.listener = listener;
    }

    /** Applies a copy of the given info (the flag is not used). */
    public void setTextInfo(TextComponentInfo textInfo, boolean flag) {
        info = new TextComponentInfo(textInfo);
        setTextFont(info.getFontName());
        applyRotation(45 - info.getXRotateProg(), 45 - info.getYRotateProg(), 180 - info.getZRotateProg(),
                info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg(), info.getCurveRotateProg());
        updateLayout();
    }

    /** The live info of this layer (position, size and rotation kept current). */
    public TextComponentInfo getTextInfo() {
        return info;
    }

    /** Re-applies size, position, background and text from the info. */
    public void updateLayout() {
        setGeometry(info.getPosX(), info.getPosY(), info.getWidth(), info.getHeight(), info.getRotation());
        updateBackground();
        textView.invalidate();
    }

    @Override
    protected LayerInfo layerInfo() {
        return info;
    }

    @Override
    protected void geometryChanged(float x, float y, int w, int h, float rotation) {
        super.geometryChanged(x, y, w, h, rotation);
        textView.invalidate();
    }

    @Override
    protected void report(int event) {
        if (event == EDIT && listener != null) {
            ((TextTouchListener) listener).onEdit();
        } else {
            super.report(event);
        }
    }

    public int getTextColor() {
        return info.getTextColor();
    }

    public void setTextColor(int color) {
        info.setTextColor(color);
        textView.invalidate();
    }

    public String getFontName() {
        return info.getFontName();
    }

    /** An asset path such as fonts/body.ttf; anything that is not a font asset gives the default. */
    public void setTextFont(String fontName) {
        info.setFontName(fontName);
        String name = fontName == null ? "" : fontName;
        if (!name.equals(loadedFont)) {
            loadedFont = name;
            typeface = Typeface.DEFAULT;
            if (!name.equals("")) {
                try {
                    typeface = Typeface.createFromAsset(getContext().getAssets(), name);
                } catch (RuntimeException e) {
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        textView.invalidate();
    }

    public int getTextShadowColor() {
        return info.getShadowColor();
    }

    public void setTextShadowColor(int color) {
        info.setShadowColor(color);
        textView.invalidate();
    }

    public int getTextShadowProg() {
        return info.getShadowProg();
    }

    /** Shadow size; 0 means no shadow. */
    public void setTextShadowProg(int progress) {
        info.setShadowProg(progress);
        textView.invalidate();
    }

    public int getTextAlpha() {
        return info.getTextAlpha();
    }

    /** Text opacity 0..100. */
    public void setTextAlpha(int alpha) {
        info.setTextAlpha(alpha);
        textView.invalidate();
    }

    public String getBgDrawable() {
        return info.getBgDrawable();
    }

    /** "btxtN" tiles that drawable behind the text (replacing a colour); "0" means none. */
    public void setBgDrawable(String name) {
        info.setBgDrawable(name);
        if (name != null && !name.equals("0")) {
            info.setBgColor(0);
        }
        updateBackground();
    }

    public int getBgColor() {
        return info.getBgColor();
    }

    /** A background colour (replacing a texture); 0 means none. */
    public void setBgColor(int color) {
        info.setBgColor(color);
        if (color != 0) {
            info.setBgDrawable("0");
        }
        updateBackground();
    }

    public int getBgAlpha() {
        return info.getBgAlpha();
    }

    /** Background alpha 0..255. */
    public void setBgAlpha(int alpha) {
        info.setBgAlpha(alpha);
        updateBackground();
    }

    public int getCurveRotateProg() {
        return info.getCurveRotateProg();
    }

    /** Tilts text and background by the given degrees, keeps the bars' values and sets the curve depth. */
    public void applyRotation(int degX, int degY, int degZ, int progX, int progY, int progZ, int curveDepth) {
        View[] tilted = {background, textView};
        for (View v : tilted) {
            v.setRotationX(degX);
            v.setRotationY(degY);
            v.setRotation(degZ);
        }
        keepTilt(progX, progY, progZ);
        setTextCurveRotateProg(curveDepth);
    }

    /** Depth of the text arc; 0 is straight, negative bends the other way. */
    public void setTextCurveRotateProg(int depth) {
        info.setCurveRotateProg(depth);
        textView.invalidate();
    }

    private void updateBackground() {
        String name = info.getBgDrawable() == null ? "0" : info.getBgDrawable();
        if (!name.equals(loadedBg)) {
            loadedBg = name;
            bgBitmap = null;
            int id = name.equals("0") ? 0 : getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            if (id != 0) {
                bgBitmap = BitmapFactory.decodeResource(getResources(), id);
            }
        }
        Drawable d = null;
        if (bgBitmap != null) {
            BitmapDrawable tiles = new BitmapDrawable(getResources(), bgBitmap);
            tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            d = tiles;
        } else if (info.getBgColor() != 0) {
            d = new ColorDrawable(info.getBgColor());
        }
        if (d != null) {
            d.setAlpha(Math.max(0, Math.min(255, info.getBgAlpha())));
        }
        background.setBackground(d);
    }

    /** Draws the text centred, sized to fit the box, one arc per line when curved. */
    private final class TextDrawView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        TextDrawView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            String text = info.getText();
            float w = getWidth(), h = getHeight();
            if (text == null || text.length() == 0 || w <= 0 || h <= 0) {
                return;
            }
            String[] lines = text.split("\n");
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(100);
            float widest = 1;
            for (String line : lines) {
                widest = Math.max(widest, paint.measureText(line));
            }
            float size = Math.min(100 * w * 0.9f / widest, h * 0.9f / (lines.length * 1.2f));
            paint.setTextSize(size);
            paint.setColor(info.getTextColor());
            paint.setAlpha(Math.max(0, Math.min(100, info.getTextAlpha())) * 255 / 100);
            int shadow = info.getShadowProg();
            if (shadow > 0) {
                paint.setShadowLayer(shadow, shadow / 2f, shadow / 2f, info.getShadowColor());
            } else {
                paint.clearShadowLayer();
            }
            float lineHeight = size * 1.2f;
            float top = (h - lineHeight * lines.length) / 2;
            float sag = info.getCurveRotateProg() * h / 500f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < lines.length; i++) {
                float baseline = top + i * lineHeight + (lineHeight - fm.descent - fm.ascent) / 2;
                if (sag == 0) {
                    canvas.drawText(lines[i], w / 2, baseline, paint);
                } else {
                    path.reset();
                    path.moveTo(0, baseline + sag / 2);
                    path.quadTo(w / 2, baseline - 1.5f * sag, w, baseline + sag / 2);
                    canvas.drawTextOnPath(lines[i], path, 0, 0, paint);
                }
            }
        }
    }
}
