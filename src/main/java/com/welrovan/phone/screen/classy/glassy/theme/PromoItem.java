/*
 * Data holder for one promotional entry: it can set the title, subtitle, description, category,
 * author and image URL, but reads back only the title, description and image URL.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.HashMap;
import java.util.Map;

public class PromoItem {
    private String title;
    private String description;
    private String imageUrl;
    private String subtitle;
    private String category;
    private String author;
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

    public String getDescription() {
        return this.description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
