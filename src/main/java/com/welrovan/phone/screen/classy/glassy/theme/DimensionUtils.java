/*
 * Converts dp to pixels with the display density and truncates the result, so 5 dp at density 1.5
 * gives 7.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {
    public static int dpToPixels(Resources resources, int dimensionInDp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionInDp, resources.getDisplayMetrics());
    }
}
