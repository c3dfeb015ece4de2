/*
 * Data holder for one promotional entry: it can set the title, category, package name, downloads,
 * rating and icon's drawable name, but reads back only the title, package name and icon name.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.HashMap;
import java.util.Map;

public class PromoItem {
    private String title;
    private String packageName;
    private String iconName;
    private String category;
    private String downloads;
    private String rating;
    /**
     * Created with the object and never replaced, so it is never null; it has no accessor in this
     * class.
     */
    private Map<String, Object> extras = new HashMap<String, Object>();


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconName() {
        return iconName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
