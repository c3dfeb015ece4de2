/*
 * Data holder for one listed app, with its store, display and ranking fields filled through
 * setters. Only some fields have getters here: label, title, image URL, package name, app URL,
 * rank and category.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
    private String title;
    private String description;
    private String packageName;
    private String version;
    private String author;
    private String size;
    private String appUrl;
    private String imageUrl;
    private String iconUrl;
    private String key;
    private String category;
    /**
     * rank and featured are boxed, so they stay null until set; getRank returns null in that case,
     * and unboxing it to an int throws NullPointerException.
     */
    private Integer rank;
    private Boolean featured;
    private String label;
    private Map<String, Object> extras;


    public AppInfo() {
        // extras is created here and has no setter, so it is never null.
        this.extras = new HashMap<String, Object>();
    }

    public String getLabel() {
        return label;

    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getRank() {
        return rank;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
