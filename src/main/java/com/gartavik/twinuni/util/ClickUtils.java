package com.gartavik.twinuni.util;

/**
 * Tap guards for the app's screens: one that lets a tap through only when the previous accepted
 * tap is far enough back, and one that tells whether a tap follows the previous one closely (the
 * second back press that leaves Home).
 */
public class ClickUtils {
    private static final long PREVENT_INTERVAL_MS = 1000;
    private static final long DOUBLE_CLICK_INTERVAL_MS = 2000;

    private static long lastAcceptedTime = 0;
    private static long lastClickTime = 0;

    /**
     * True lets the tap through. A tap within 1000 ms of the last accepted one returns false and
     * does not move the window.
     */
    public static synchronized boolean doPreventDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastAcceptedTime < PREVENT_INTERVAL_MS) {
            return false;
        }
        lastAcceptedTime = now;
        return true;
    }

    /**
     * True when this call comes within 2000 ms of the previous call. Every call records its time.
     */
    public static synchronized boolean isOnDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = now;
        return doubleClick;
    }
}
