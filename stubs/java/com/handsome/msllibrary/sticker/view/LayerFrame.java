// Stand-in for com.handsome.msllibrary (not served): the frame StickerView and TextStickerView share
// (border and corner handles when selected, drag to move, handles to rotate, scale and delete, nudges,
// lock, bounds from the layout size, brought to the front when touched). Geometry is the view's own x/y,
// layout size and rotation.
package com.handsome.msllibrary.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public abstract class LayerFrame extends FrameLayout {
    protected static final int BODY = 0, ROTATE = 1, SCALE = 2;
    protected static final int DOWN = 0, MOVE = 1, UP = 2;
    protected static final int DELETE = 9, EDIT = 10;
    private static final int ACCENT = 0xFF00A5E0;

    /** false: the layer is locked and ignores touches. */
    public boolean unlocked = true;

    protected final View border;
    protected final int inset;
    private final int handleSize;
    private final int step;
    private View[] handles = new View[0];
    private float screenWidth, screenHeight;
    private int layoutWidth, layoutHeight;
    private float downRawX, downRawY, startX, startY, startRotation, vecX, vecY;
    private int startW, startH;

    protected LayerFrame(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        handleSize = Math.round(26 * d);
        inset = handleSize / 2;
        step = Math.max(1, Math.round(d));
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(Math.max(1, Math.round(1.5f * d)), ACCENT, 6 * d, 4 * d);
        border.setBackground(frame);
    }

    /** Set through setStickerTouchListener or setTextTouchListener. */
    protected StickerTouchListener listener;

    /** Reports one event (kind * 3 + phase or DELETE) to the listener. */
    protected void report(int event) {
        if (listener == null) {
            return;
        }
        switch (event) {
            case BODY * 3 + DOWN: listener.onTouchDown(this); break;
            case BODY * 3 + MOVE: listener.onTouchMove(this); break;
            case BODY * 3 + UP: listener.onTouchUp(this); break;
            case ROTATE * 3 + DOWN: listener.onRotateDown(this); break;
            case ROTATE * 3 + MOVE: listener.onRotateMove(this); break;
            case ROTATE * 3 + UP: listener.onRotateUp(this); break;
            case SCALE * 3 + DOWN: listener.onScaleDown(this); break;
            case SCALE * 3 + MOVE: listener.onScaleMove(this); break;
            case SCALE * 3 + UP: listener.onScaleUp(this); break;
            case DELETE: listener.onDelete(); break;
            default: break;
        }
    }

    /** The layer's info, which the frame keeps current: place, size, rotation and tilt. */
    protected abstract LayerInfo layerInfo();

    /** Called whenever position, size or rotation changed, so the info stays current. */
    protected void geometryChanged(float x, float y, int w, int h, float rotation) {
        LayerInfo info = layerInfo();
        info.setPosX(x);
        info.setPosY(y);
        info.setWidth(w);
        info.setHeight(h);
        info.setRotation(rotation);
    }

    public int getXRotateProg() {
        return layerInfo().getXRotateProg();
    }

    public int getYRotateProg() {
        return layerInfo().getYRotateProg();
    }

    public int getZRotateProg() {
        return layerInfo().getZRotateProg();
    }

    /** Keeps the tilt bars' progress values. */
    protected void keepTilt(int progX, int progY, int progZ) {
        LayerInfo info = layerInfo();
        info.setXRotateProg(progX);
        info.setYRotateProg(progY);
        info.setZRotateProg(progZ);
    }

    protected LayoutParams inner() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.setMargins(inset, inset, inset, inset);
        return lp;
    }

    /** Adds the corner handles after the content: delete, rotate, scale and, for texts, edit. */
    protected void addHandles(boolean withEdit) {
        View delete = new Handle(getContext(), "\u2715");
        View rotate = new Handle(getContext(), "\u21bb");
        View scale = new Handle(getContext(), "\u2922");
        addView(delete, corner(Gravity.TOP | Gravity.LEFT));
        addView(rotate, corner(Gravity.TOP | Gravity.RIGHT));
        addView(scale, corner(Gravity.BOTTOM | Gravity.RIGHT));
        delete.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (unlocked) {
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(LayerFrame.this);
                    }
                    report(DELETE);
                }
            }
        });
        rotate.setOnTouchListener(new HandleTouch(ROTATE));
        scale.setOnTouchListener(new HandleTouch(SCALE));
        if (withEdit) {
            View edit = new Handle(getContext(), "\u270e");
            addView(edit, corner(Gravity.BOTTOM | Gravity.LEFT));
            edit.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (unlocked) {
                        report(EDIT);
                    }
                }
            });
            handles = new View[]{delete, rotate, scale, edit};
        } else {
            handles = new View[]{delete, rotate, scale};
        }
        setBorderVisibility(false);
    }

    private LayoutParams corner(int gravity) {
        return new LayoutParams(handleSize, handleSize, gravity);
    }

    public void setBorderVisibility(boolean visible) {
        int v = visible ? VISIBLE : INVISIBLE;
        border.setVisibility(v);
        for (View h : handles) {
            h.setVisibility(v);
        }
    }

    /** A layer is selected while its border shows. */
    public boolean getBorderVisibility() {
        return border.getVisibility() == VISIBLE;
    }

    public boolean setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        return unlocked;
    }

    public void setScreenSize(float width, float height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setLayoutSize(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
    }

    /** Rescales position and size, e.g. when a saved design is shown on a canvas of another size. */
    public void applyRatio(float widthRatio, float heightRatio) {
        setGeometry(getX() * widthRatio, getY() * heightRatio, Math.round(boxWidth() * widthRatio),
                Math.round(boxHeight() * heightRatio), getRotation());
    }

    public void incrX() {
        placeAt(getX() + step, getY());
    }

    public void decX() {
        placeAt(getX() - step, getY());
    }

    public void incrY() {
        placeAt(getX(), getY() + step);
    }

    public void decY() {
        placeAt(getX(), getY() - step);
    }

    protected int boxWidth() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp != null && lp.width > 0 ? lp.width : getWidth();
    }

    protected int boxHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp != null && lp.height > 0 ? lp.height : getHeight();
    }

    protected void setGeometry(float x, float y, int w, int h, float rotation) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(w, h));
        } else if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            setLayoutParams(lp);
        }
        setX(x);
        setY(y);
        setRotation(rotation);
        geometryChanged(x, y, w, h, rotation);
    }

    /** Moves the layer, keeping its centre inside the layout (or the screen when no layout size is known). */
    private void placeAt(float x, float y) {
        int w = boxWidth(), h = boxHeight();
        float boundW = layoutWidth > 0 ? layoutWidth : screenWidth;
        float boundH = layoutHeight > 0 ? layoutHeight : screenHeight;
        if (boundW > 0) {
            x = Math.max(-w / 2f, Math.min(x, boundW - w / 2f));
        }
        if (boundH > 0) {
            y = Math.max(-h / 2f, Math.min(y, boundH - h / 2f));
        }
        setGeometry(x, y, w, h, getRotation());
    }

    /** A touch down on the body or a handle brings the layer to the front, so the touched layer is the last child. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (unlocked && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            bringToFront();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unlocked && track(BODY, event);
    }

    private boolean track(int kind, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                startX = getX();
                startY = getY();
                startW = boxWidth();
                startH = boxHeight();
                startRotation = getRotation();
                // the handle's centre relative to the layer's centre, turned by the current rotation
                float hx = startW / 2f - inset;
                float hy = kind == ROTATE ? -(startH / 2f - inset) : startH / 2f - inset;
                double r = Math.toRadians(startRotation);
                vecX = (float) (hx * Math.cos(r) - hy * Math.sin(r));
                vecY = (float) (hx * Math.sin(r) + hy * Math.cos(r));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                report(kind * 3 + DOWN);
                setBorderVisibility(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - downRawX;
                float dy = e.getRawY() - downRawY;
                if (kind == BODY) {
                    placeAt(startX + dx, startY + dy);
                } else if (kind == ROTATE) {
                    double turn = Math.atan2(vecY + dy, vecX + dx) - Math.atan2(vecY, vecX);
                    setGeometry(startX, startY, startW, startH, (float) ((startRotation + Math.toDegrees(turn)) % 360));
                } else {
                    double from = Math.hypot(vecX, vecY);
                    double factor = from == 0 ? 1 : Math.hypot(vecX + dx, vecY + dy) / from;
                    int min = 3 * handleSize;
                    int w = (int) Math.max(min, Math.round(startW * factor));
                    int h = (int) Math.max(min, Math.round(startH * factor));
                    setGeometry(startX + (startW - w) / 2f, startY + (startH - h) / 2f, w, h, startRotation);
                }
                report(kind * 3 + MOVE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                report(kind * 3 + UP);
                return true;
            default:
                return true;
        }
    }

    private final class HandleTouch implements OnTouchListener {
        private final int kind;

        HandleTouch(int kind) {
            this.kind = kind;
        }

        public boolean onTouch(View v, MotionEvent event) {
            return unlocked && track(kind, event);
        }
    }

    /** A round handle with a symbol on it. */
    private static final class Handle extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String symbol;

        Handle(Context context, String symbol) {
            super(context);
            this.symbol = symbol;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
            paint.setColor(ACCENT);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(r * 1.2f);
            canvas.drawText(symbol, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
