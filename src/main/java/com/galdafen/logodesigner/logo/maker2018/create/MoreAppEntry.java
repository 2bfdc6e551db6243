package com.galdafen.logodesigner.logo.maker2018.create;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the more-apps JSON array, e.g.
 * {"name":"..","icon":"https://..","url":"https://play.google.com/..","package":"..",
 * "description":"..","banner":"..","rating":"4.5","category":"..","type":"app"}.
 * Its accessors a()..i() give the fields in the order AppItem takes them.
 */
public class MoreAppEntry {
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;
    @SerializedName("package")
    private String packageName;
    @SerializedName("description")
    private String description;
    @SerializedName("banner")
    private String banner;
    @SerializedName("rating")
    private String rating;
    @SerializedName("category")
    private String category;
    @SerializedName("type")
    private String type;

    /** name */
    public String a() {
        return name;
    }

    /** icon url */
    public String b() {
        return icon;
    }

    /** store url */
    public String c() {
        return url;
    }

    /** package name */
    public String d() {
        return packageName;
    }

    /** description */
    public String e() {
        return description;
    }

    /** banner image url */
    public String f() {
        return banner;
    }

    /** rating */
    public String g() {
        return rating;
    }

    /** category */
    public String h() {
        return category;
    }

    /** type */
    public String i() {
        return type;
    }
}
