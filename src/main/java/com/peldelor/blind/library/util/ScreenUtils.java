/*
 * Caches screen metrics in static fields. initWithApplication stores the application, records the
 * shorter and longer screen sides and the density, and then asks DimenUtils to refresh. Until it
 * runs, the getters return null or 0.
 */
package com.peldelor.blind.library.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static final float DEFAULT_SCALE = 2.0F;
    private static float density;
    private static int shortSide;
    private static int longSide;
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static float getDensity() {
        return density;
    }

    @Deprecated
    public static int getLongSide() {
        return longSide;
    }

    @Deprecated
    public static int getShortSide() {
        return shortSide;
    }

    public static void initWithApplication(Application app) {
        // updateScreenSize reads from the stored application, so it must be assigned before the
        // refresh.
        application = app;
        refreshScreenSize(app);
        applyDisplayMetrics(app.getResources().getDisplayMetrics());
    }

    private static void refreshScreenSize(Context context) {
        updateScreenSize();
    }

    public static void updateScreenSize() {
        if (application != null) {
            DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            // Sides are picked by size, not by orientation. For example, 1080 by 2340 gives 1080
            // and 2340 in both portrait and landscape.
            shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
    }

    public static void applyDisplayMetrics(DisplayMetrics metrics) {
        density = metrics.density;
        DimenUtils.updateDimens();
    }
}
