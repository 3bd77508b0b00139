/*
 * Debounces clicks across the whole app with one static timestamp that every caller shares.
 */
package com.peldelor.blind.library.util;

public class ClickUtils {
    private static final int DOUBLE_CLICK_INTERVAL_MS = 1000;
    private static long lastClickTime = 0;

    public static void initLastClickTime(){
        lastClickTime = 0;
    }

    public static synchronized boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        // Every call stores its own time, so a run of rapid taps keeps returning true until a gap
        // longer than 1000 ms.
        boolean doubleClick = (curClickTime - lastClickTime) <= DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = curClickTime;
        return doubleClick;
    }
}
