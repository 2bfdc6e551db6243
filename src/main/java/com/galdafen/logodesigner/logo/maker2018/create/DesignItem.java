package com.galdafen.logodesigner.logo.maker2018.create;

/**
 * One saved design: its row id, thumbnail file and the background settings the editor restores.
 * Some columns are written under one name and read under another; both names use one field.
 */
public class DesignItem {
    private int templateId;
    private String thumbUri = "";
    private String backgroundCode = "";
    private String ratio = "";
    private String profileType = "";
    private String tailsProgress = "0";
    private String templateType = "";
    private String tempPath = "";
    private String hexColor = "";
    private String lastCode = "";
    private int imageAlpha;
    private int opacity;
    private String shapeName = "";

    /** The row id, also the template id of the design's layers. */
    public int getTemplateId() {
        return templateId;
    }

    /** Same as getTemplateId. */
    public int getId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /** Path of the thumbnail record written by ImageStorage.saveThumbnail. */
    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    /** Same as getImagePath: the thumbnail record's path. */
    public String getUri() {
        return thumbUri;
    }

    /** Same as getUri: the thumbnail record's path. */
    public String getImagePath() {
        return thumbUri;
    }

    public String getBackgroundCode() {
        return backgroundCode;
    }

    public void setBackgroundCode(String backgroundCode) {
        this.backgroundCode = backgroundCode;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public String getTailsProgress() {
        return tailsProgress;
    }

    public void setTailsProgress(String tailsProgress) {
        this.tailsProgress = tailsProgress;
    }

    /** The design type, e.g. "USER"; read back with getType. */
    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getType() {
        return templateType;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getLastCode() {
        return lastCode;
    }

    public void setLastCode(String lastCode) {
        this.lastCode = lastCode;
    }

    /** The image alpha bar's progress; read back with getImageAlpha. */
    public void setImageAlpha(int imageAlpha) {
        this.imageAlpha = imageAlpha;
    }

    public int getImageAlpha() {
        return imageAlpha;
    }

    /** The background opacity bar's progress; read back with getOpacity. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }
}
