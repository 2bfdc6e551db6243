// Stand-in for com.handsome.msllibrary.sticker.view.StickerComponentInfo (not served): the state of one
// sticker layer, as the editor sets it, the design store saves it and StickerView applies it.
package com.handsome.msllibrary.sticker.view;

import android.graphics.Bitmap;

public class StickerComponentInfo extends LayerInfo {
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
    private int scaleProg = 10;

    public StickerComponentInfo() {
        super("STICKER");
    }

    public StickerComponentInfo(StickerComponentInfo o) {
        super(o);
        resName = o.resName;
        bitmap = o.bitmap;
        stickerPath = o.stickerPath;
        colorType = o.colorType;
        colorCode = o.colorCode;
        coordinates = o.coordinates;
        color = o.color;
        alphaProg = o.alphaProg;
        hueProg = o.hueProg;
        scaleProg = o.scaleProg;
    }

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
    public int getScaleProg() { return scaleProg; }
    public void setScaleProg(int scaleProg) { this.scaleProg = scaleProg; }
}
