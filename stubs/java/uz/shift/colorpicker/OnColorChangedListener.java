// Stand-in for uz.shift.colorpicker.OnColorChangedListener (LineColorPicker library, not served):
// own code written from its callers; reports the colour a LineColorPicker tap selected.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
