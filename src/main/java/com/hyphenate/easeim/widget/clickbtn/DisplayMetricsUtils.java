package com.hyphenate.easeim.widget.clickbtn;

import android.content.res.Resources;

public class DisplayMetricsUtils {
    /**
     * dp to px at the screen's density, rounded: 40 dp is 120 px at density 3.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
