/*
 * Named list of AppInfo entries; items starts as an empty list, so getItems returns null only
 * after setItems(null).
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Category {
    private ArrayList<AppInfo> items;
    private String name;
    private Map<String, Object> extras = new HashMap<String, Object>();

    public Category() {

        this.items = new ArrayList<AppInfo>();
    }

    public ArrayList<AppInfo> getItems() {
        return items;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<AppInfo> items) {
        this.items = items;
    }
}
