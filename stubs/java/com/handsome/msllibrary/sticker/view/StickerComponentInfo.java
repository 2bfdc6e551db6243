// Stand-in for com.handsome.msllibrary.sticker.view.StickerComponentInfo (not served): the state of one
// sticker layer, as the editor sets it, the design store saves it and StickerView applies it.
package com.handsome.msllibrary.sticker.view;

import android.graphics.Bitmap;

public class StickerComponentInfo {
    private int componentId;
    private int templateId;
    private int order;
    private String type = "STICKER";
    private float posX;
    private float posY;
    private int width;
    private int height;
    private float rotation;
    // drawable name; "0" means the bitmap below, "" a solid colour (colorCode)
    private String resName = "";
    private Bitmap bitmap;
    private String stickerPath = "";
    private String colorType = "colored";
    private String colorCode = "";
    private String coordinates = "0,0";
    private int color;
    private int alphaProg = 100;
    private int hueProg = 1;
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;
    private int scaleProg = 10;

    public StickerComponentInfo() {
    }

    public StickerComponentInfo(StickerComponentInfo o) {
        componentId = o.componentId;
        templateId = o.templateId;
        order = o.order;
        type = o.type;
        posX = o.posX;
        posY = o.posY;
        width = o.width;
        height = o.height;
        rotation = o.rotation;
        resName = o.resName;
        bitmap = o.bitmap;
        stickerPath = o.stickerPath;
        colorType = o.colorType;
        colorCode = o.colorCode;
        coordinates = o.coordinates;
        color = o.color;
        alphaProg = o.alphaProg;
        hueProg = o.hueProg;
        xRotateProg = o.xRotateProg;
        yRotateProg = o.yRotateProg;
        zRotateProg = o.zRotateProg;
        scaleProg = o.scaleProg;
    }

    public int getComponentId() { return componentId; }
    public void setComponentId(int componentId) { this.componentId = componentId; }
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
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public String getResName() { return resName; }
    public void setResName(String resName) { this.resName = resName; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public String getStickerPath() { return stickerPath; }
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }
    public String getColorType() { return colorType; }
    public void setColorType(String colorType) { this.colorType = colorType; }
    public String getColorCode() { return colorCode; }
    public void setColorCode(String colorCode) { this.colorCode = colorCode; }
    public String getCoordinates() { return coordinates; }
    public void setCoordinates(String coordinates) { this.coordinates = coordinates; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getAlphaProg() { return alphaProg; }
    public void setAlphaProg(int alphaProg) { this.alphaProg = alphaProg; }
    public int getHueProg() { return hueProg; }
    public void setHueProg(int hueProg) { this.hueProg = hueProg; }
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
    public int getScaleProg() { return scaleProg; }
    public void setScaleProg(int scaleProg) { this.scaleProg = scaleProg; }
}
