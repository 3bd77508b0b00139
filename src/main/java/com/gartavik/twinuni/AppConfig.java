package com.gartavik.twinuni;

/**
 * App settings read by the pay screens. {@code NEED_PAY} true drops the store price rules, so no
 * price list reaches the upgrade screen; it is off.
 */
public final class AppConfig {
    public static boolean NEED_PAY = false;

    private AppConfig() {
    }
}
