/*
 * Holds one entry of the more-apps list as Gson fills it. Each field is bound by @SerializedName
 * to its JSON key and is read only through a getter, so the values do not change after parsing; a
 * key absent from the JSON leaves its field null.
 */
package com.galdafen.logodesigner.logo.maker2018.create;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the more-apps JSON array, e.g.
 * {"name":"..","icon":"https://..","url":"https://play.google.com/..","package":"..",
 * "description":"..","banner":"..","rating":"4.5","category":"..","type":"app"}.
 */
public class MoreAppEntry {
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;
    /**
     * Named packageName and mapped by annotation, because package is a reserved word in Java and
     * cannot be a field name.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("description")
    private String description;
    @SerializedName("banner")
    private String banner;
    /**
     * Kept as the JSON string, so a caller must parse it before using it as a number.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("category")
    private String category;
    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public String getBanner() {
        return banner;
    }

    public String getRating() {
        return rating;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }
}
