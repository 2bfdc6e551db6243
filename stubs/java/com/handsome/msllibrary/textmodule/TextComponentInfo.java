// Stand-in for com.handsome.msllibrary.textmodule.TextComponentInfo (not served): the state of one text
// layer, as the editor and TextActivity set it, the design store saves it and TextStickerView applies it.
package com.handsome.msllibrary.textmodule;

public class TextComponentInfo {
    private int textId;
    private int templateId;
    private int order;
    private String type = "TEXT";
    private float posX;
    private float posY;
    private int width;
    private int height;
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
    private float rotation;
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;
    private int curveRotateProg;

    public TextComponentInfo() {
    }

    public TextComponentInfo(TextComponentInfo o) {
        textId = o.textId;
        templateId = o.templateId;
        order = o.order;
        type = o.type;
        posX = o.posX;
        posY = o.posY;
        width = o.width;
        height = o.height;
        text = o.text;
        fontName = o.fontName;
        textColor = o.textColor;
        textAlpha = o.textAlpha;
        shadowColor = o.shadowColor;
        shadowProg = o.shadowProg;
        bgColor = o.bgColor;
        bgDrawable = o.bgDrawable;
        bgAlpha = o.bgAlpha;
        rotation = o.rotation;
        xRotateProg = o.xRotateProg;
        yRotateProg = o.yRotateProg;
        zRotateProg = o.zRotateProg;
        curveRotateProg = o.curveRotateProg;
    }

    public int getTextId() { return textId; }
    public void setTextId(int textId) { this.textId = textId; }
    public int getTemplateId() { return templateId; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public float getPosX() { return posX; }
    public void setPosX(float posX) { this.posX = posX; }
    public float getPosY() { return posY; }
    public void setPosY(float posY) { this.posY = posY; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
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
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
    public int getCurveRotateProg() { return curveRotateProg; }
    public void setCurveRotateProg(int curveRotateProg) { this.curveRotateProg = curveRotateProg; }
}
