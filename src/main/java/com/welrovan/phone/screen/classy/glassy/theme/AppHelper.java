/*
 * Orders the more-apps feed's entries by their "order" value (AppInfo's rank), lowest first.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppHelper {

    /**
     * Sorts the list in place and returns it.
     */
    public ArrayList<AppInfo> arrange(ArrayList<AppInfo> items) {
        Collections.sort(items, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo first, AppInfo second) {
                return first.getRank().compareTo(second.getRank());
            }
        });
        return items;
    }
}
