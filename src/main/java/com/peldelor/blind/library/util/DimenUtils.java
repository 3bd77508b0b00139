package com.peldelor.blind.library.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Whole-pixel conversions. dpToPx uses a cached density: the system density until
 * ScreenUtils.applyDisplayMetrics calls updateDimens, and ScreenUtils' density after that.
 */
public class DimenUtils {

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Refreshes the cached density from ScreenUtils; a density of 0 (not yet initialised) is
     * ignored.
     */
    public static void updateDimens() {
        float screenDensity = ScreenUtils.getDensity();
        if (screenDensity > 0) {
            density = screenDensity;
        }
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 gives 5.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }

    /**
     * Applies the user's font scale as well as density, rounded to the nearest pixel.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
