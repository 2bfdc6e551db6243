// Stand-in for uz.shift.colorpicker.LineColorPicker (not served): own code written from its callers.
// A row of colour cells; a tap selects the cell under the finger and reports its colour.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selectedColor;
    private int selectedIndex = -1;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        selectedIndex = indexOf(selectedColor);
        invalidate();
    }

    /** Marks the cell of that colour (if the row holds it); the listener is not told. */
    public void setSelectedColor(int color) {
        selectedColor = color;
        selectedIndex = indexOf(color);
        invalidate();
    }

    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int indexOf(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) return;
        float cell = (float) getWidth() / colors.length;
        int h = getHeight();
        float inset = h / 6f;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            // the selected cell is drawn full height, the others inset
            float pad = i == selectedIndex ? 0 : inset;
            canvas.drawRect(i * cell, pad, (i + 1) * cell, h - pad, paint);
        }
        if (selectedIndex >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, inset / 3f));
            paint.setColor(Color.WHITE);
            canvas.drawRect(selectedIndex * cell, 0, (selectedIndex + 1) * cell, h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || colors.length == 0 || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() * colors.length / getWidth());
            index = Math.max(0, Math.min(colors.length - 1, index));
            selectedIndex = index;
            selectedColor = colors[index];
            invalidate();
            if (listener != null) listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
