/*
 * Adjusts an activity's status bar and window layout: transparency, dark or light status bar
 * icons, full-screen mode and popup layout, plus lookups of the system bar heights. Checks on
 * Build.MANUFACTURER choose between standard window flags and vendor flags reached by reflection.
 * The reflective helpers catch failures and return false or print a trace, so when the vendor
 * class or field is absent they change nothing. setStatusBarDarkTheme makes the vendor calls first
 * and then sets the standard system UI flags.
 */
package com.peldelor.blind.library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static final int FLAG_NONE = 0;
    private static final String MANUFACTURER_XIAOMI = "xiaomi";
    private static final String MANUFACTURER_MEIZU = "meizu";
    private static final String MANUFACTURER_ZUK = "zuk";
    private static final String MANUFACTURER_HUAWEI = "huawei";

    public StatusBarUtils() {
    }

    public static boolean isStatusBarSupported() {
        return true;
    }

    /**
     * For two manufacturer checks, the translucent-status flag is used. Everywhere else the window
     * draws the system bar background itself and sets it transparent, and setStatusBarColor needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null) {
            if (!isXiaomi() && !isZuk()) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds to the nearest value, e.g. red 200 with
     * alpha 51 gives 200 × 0.8 = 160. Alpha 0 returns the color unchanged, and alpha 255 gives 0
     * in every channel.
     */
    private static int darkenColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        } else {
            float a = 1.0F - (float)alpha / 255.0F;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            red = (int)((double)((float)red * a) + 0.5D);
            green = (int)((double)((float)green * a) + 0.5D);
            blue = (int)((double)((float)blue * a) + 0.5D);
            return -16777216 | red << 16 | green << 8 | blue;
        }
    }

    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (activity != null) {
            // On this manufacturer, the vendor dark-mode flag is set, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added for dark and cleared for light.
            if (isXiaomi()) {
                setMiuiStatusBarDarkMode(activity.getWindow(), dark);
                if (dark) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }

            if (isMeizu()) {
                setMeizuStatusBarDarkIcon(activity.getWindow(), dark);
            }

            // dark means dark icons on a light bar, which is what SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // requests. LAYOUT_FULLSCREEN lets the content extend under the bar.
            if (dark) {
                // Replaces all system UI visibility bits.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                // Only the light status bar bit set above is cleared, and the other bits are kept.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            }

        }
    }

    /**
     * activity is used without a null check. Each branch reverses the other. Full screen sets
     * FLAG_FULLSCREEN, keeps content out of the display cutout on API 28 and up, adds
     * FLAG_LAYOUT_NO_LIMITS and clears the bar background flag. Leaving full screen restores the
     * default cutout mode and reverses each flag.
     */
    public static void setFullScreenMode(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        if (fullScreen) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }

            // Edits to attrs reach the window only through setAttributes.
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }

            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

    }

    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            Class clazz = window.getClass();
            Field field;
            try {
                // If the flag class or the setExtraFlags method is missing, the exception is
                // printed and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method flagDarkMode = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (darkMode) {
                    flagDarkMode.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    flagDarkMode.invoke(window, 0, darkModeFlag);
                }

                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return false;
    }

    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark bit is read from a static field, hence the null receiver, while the
                // flags word belongs to each LayoutParams instance. Only that one bit is set or
                // cleared, so other vendor flags survive.
                int bit = darkFlag.getInt((Object)null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(lp, value);
                // Writing the field alone does not reach the window; setAttributes applies the
                // edited params.
                window.setAttributes(lp);
                return true;
            } catch (Exception exception) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes a private PopupWindow field by reflection. A missing or inaccessible field is
     * printed, and the popup is left as it was.
     */
    public static void setLayoutInScreen(PopupWindow popupWindow, boolean layoutInScreen) {
        try {
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(popupWindow, layoutInScreen);
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }

    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimension, and that case yields a
        // height of 0 instead of an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // Same lookup for the navigation bar. The value is read whether or not a navigation bar is
        // showing.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isFullScreenFlagSet(Activity activity) {
        // Tests the same bit that setFullScreenMode sets and clears.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isXiaomi() {
        // The manufacturer string is lower-cased, so the match ignores case.
        return MANUFACTURER_XIAOMI.equals(Build.MANUFACTURER.toLowerCase());
    }

    public static boolean isMeizu() {
        return MANUFACTURER_MEIZU.equals(Build.MANUFACTURER.toLowerCase());
    }

    public static boolean isZuk() {
        return MANUFACTURER_ZUK.equals(Build.MANUFACTURER.toLowerCase());
    }

}
