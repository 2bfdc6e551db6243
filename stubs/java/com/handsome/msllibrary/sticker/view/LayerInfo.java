// Stand-in for com.handsome.msllibrary (not served): the state StickerComponentInfo and
// TextComponentInfo share (design, order, type, place, size, rotation and 3D tilt), which the design
// store saves and reads alike for both.
package com.handsome.msllibrary.sticker.view;

public abstract class LayerInfo {
    private int templateId;
    private int order;
    private String type;
    private float posX;
    private float posY;
    private int width;
    private int height;
    private float rotation;
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;

    protected LayerInfo(String type) {
        this.type = type;
    }

    protected LayerInfo(LayerInfo o) {
        templateId = o.templateId;
        order = o.order;
        type = o.type;
        posX = o.posX;
        posY = o.posY;
        width = o.width;
        height = o.height;
        rotation = o.rotation;
        xRotateProg = o.xRotateProg;
        yRotateProg = o.yRotateProg;
        zRotateProg = o.zRotateProg;
    }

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
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
}
