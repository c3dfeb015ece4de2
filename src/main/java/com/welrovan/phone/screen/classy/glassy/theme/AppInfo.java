/*
 * Data holder for one listed app, with its store, display and ranking fields filled through
 * setters. Only some fields have getters here: name, banner URL, category, image URL, icon URL,
 * rank and package name.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
    private String category;
    private String downloads;
    private String iconUrl;
    private String rating;
    private String trackingUrl;
    private String url;
    private String name;
    private String imageUrl;
    private String id;
    private String key;
    private String packageName;
    /**
     * rank and web are boxed, so they stay null until set; getRank returns null in that case,
     * and unboxing it to an int throws NullPointerException.
     */
    private Integer rank;
    private Boolean web;
    private String bannerUrl;
    private Map<String, Object> extras;


    public AppInfo() {
        // extras is created here and has no setter, so it is never null.
        this.extras = new HashMap<String, Object>();
    }

    public String getBannerUrl() {
        return bannerUrl;

    }

    public void setWeb(Boolean web) {
        this.web = web;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCategory() {
        return category;
    }


    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public Integer getRank() {
        return rank;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
