// Stand-in for com.handsome.msllibrary.textmodule.TextComponentInfo (not served): the state of one text
// layer, as the editor and TextActivity set it, the design store saves it and TextStickerView applies it.
package com.handsome.msllibrary.textmodule;

import com.handsome.msllibrary.sticker.view.LayerInfo;

public class TextComponentInfo extends LayerInfo {
    private String text = "";
    // an entry of R.array.txtfont_array (asset path); "" or entry 0 means the default typeface
    private String fontName = "";
    private int textColor = 0xFF000000;
    private int textAlpha = 100;
    private int shadowColor = 0xFF000000;
    private int shadowProg = 5;
    private int bgColor;
    // "btxtN" drawable name, "0" none
    private String bgDrawable = "0";
    private int bgAlpha = 255;
    private int curveRotateProg;

    public TextComponentInfo() {
        super("TEXT");
    }

    public TextComponentInfo(TextComponentInfo o) {
        super(o);
        text = o.text;
        fontName = o.fontName;
        textColor = o.textColor;
        textAlpha = o.textAlpha;
        shadowColor = o.shadowColor;
        shadowProg = o.shadowProg;
        bgColor = o.bgColor;
        bgDrawable = o.bgDrawable;
        bgAlpha = o.bgAlpha;
        curveRotateProg = o.curveRotateProg;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getTextAlpha() { return textAlpha; }
    public void setTextAlpha(int textAlpha) { this.textAlpha = textAlpha; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getShadowProg() { return shadowProg; }
    public void setShadowProg(int shadowProg) { this.shadowProg = shadowProg; }
    public int getBgColor() { return bgColor; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public String getBgDrawable() { return bgDrawable; }
    public void setBgDrawable(String bgDrawable) { this.bgDrawable = bgDrawable; }
    public int getBgAlpha() { return bgAlpha; }
    public void setBgAlpha(int bgAlpha) { this.bgAlpha = bgAlpha; }
    public int getCurveRotateProg() { return curveRotateProg; }
    public void setCurveRotateProg(int curveRotateProg) { this.curveRotateProg = curveRotateProg; }
}
