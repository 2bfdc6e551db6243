package com.galdafen.logodesigner.logo.maker2018.create;

/**
 * One row of the more-apps list, built from the fields of a MoreAppEntry.
 */
public class AppItem {
    private final String name;
    private final String icon;
    private final String url;
    private final String packageName;
    private final String description;
    private final String banner;
    private final String rating;
    private final String category;
    private final String type;

    public AppItem(String name, String icon, String url, String packageName, String description,
                   String banner, String rating, String category, String type) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.packageName = packageName;
        this.description = description;
        this.banner = banner;
        this.rating = rating;
        this.category = category;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /** Icon url, shown by the image loader. */
    public String getIcon() {
        return icon;
    }

    /** Store url opened on tap. */
    public String getUrl() {
        return url;
    }
}
