/*
 * Converts dp and sp sizes to pixels, and pixels back to sp, using the display metrics of the
 * context's resources.
 */
package com.mwy.baselibrary.utils;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // At density 2.75, 10dp gives 27.5, and adding 0.5 makes 28.0, which the cast truncates to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
