/*
 * Builds GradientDrawable backgrounds from colors, radii, strokes and orientations, and loads or
 * tints drawable resources. Each factory creates a new drawable, so changing one result does not
 * affect another. Units differ between methods: some pass radius and stroke through
 * DimenUtils.dpToPx and others use them as raw pixels, so check each method before passing dp
 * values. createGradientFromStrings also turns hex color strings and "x,y" point strings into a
 * drawable.
 */
package com.peldelor.blind.library.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;

/**
 * 生成渐变背景
 */
public class GradientDrawableUtils {

    /**
     * Corner radius and stroke width both go through DimenUtils.dpToPx. No shape is set, so the
     * GradientDrawable default rectangle applies.
     */
    public static GradientDrawable createStrokedGradient(int colourStart, int colourEnd, int strokeColor, int strokeWidth, int roundedCorners, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{colourStart, colourEnd});
        drawable.setCornerRadius(DimenUtils.dpToPx(roundedCorners));
        drawable.setStroke(DimenUtils.dpToPx(strokeWidth), strokeColor);

        return drawable;
    }

    /**
     * Unlike getTintedDrawable, this loads through ContextCompat, which applies the context's
     * theme.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable tintDrawable(Context context, int tintColor, int drawableId) {
        // SRC_IN keeps the drawable's alpha outline and paints every visible pixel in tintColor.
        // For example, a black icon becomes a tintColor icon with the same shape.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return getTintedDrawable(context, colorFilter, drawableId);
    }

    public static GradientDrawable createGradient(int colourStart, int colourEnd, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{colourStart, colourEnd});
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /**
     * Unlike createRoundedStrokedSolid, the corner radius here goes through DimenUtils.dpToPx.
     */
    public static GradientDrawable createRoundedGradient(int start, int colourEnd, GradientDrawable.Orientation orientation, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{start, colourEnd});
        drawable.setCornerRadius(DimenUtils.dpToPx(cornerRadius));
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    public static GradientDrawable createAlphaGradient(@ColorInt int start, @ColorInt int colourEnd, @FloatRange(from = 0.0, to = 1.0) float alpha, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = createGradient(start, colourEnd, orientation);
        // alpha is scaled to the 0–255 range and truncated, e.g. 0.5 gives 127 and 1.0 gives 255.
        drawable.setAlpha((int) (alpha * 255));

        return drawable;
    }

    /**
     * Start and end points are "x,y" strings. Only their relative position picks one of the eight
     * fixed orientations; the exact angle is lost. ratios is never read.
     */
    public static GradientDrawable createGradientFromStrings(String[] colorArray, double[] ratios, String startPoint, String endpoint, float cornerRadius) {
        // A missing start point (null, empty or the text "null") resets both points to a
        // left-to-right pair and overwrites any endpoint that was given.
        if (StringUtils.isNullOrEmptyText(startPoint)) {
            startPoint = "0,0";
            endpoint = "1,0";
        }

        // An empty color list yields null instead of a drawable, and so does a point without a
        // comma.
        if (colorArray.length == 0) return null;
        if (!startPoint.contains(",")) return null;
        if (!endpoint.contains(",")) return null;

        // Only the first two comma-separated parts are read. Text that Double.parseDouble cannot
        // read throws NumberFormatException.
        String[] start = startPoint.split(",");
        double x0 = Double.parseDouble(start[0]);
        double y0 = Double.parseDouble(start[1]);

        String[] end = endpoint.split(",");
        double x1 = Double.parseDouble(end[0]);
        double y1 = Double.parseDouble(end[1]);

        // The orientation stays TL_BR when both points are equal, since no branch below assigns it
        // in that case.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;

        // y grows downward as on screen. "0,0" to "1,1" gives TL_BR, "1,0" to "0,0" gives
        // RIGHT_LEFT, and "0,1" to "0,0" gives BOTTOM_TOP. Only the signs of the differences
        // matter, so "0,0" to "1,0.01" also gives TL_BR.
        if (x0 > x1) {
            //右
            if (y0 > y1) {
                //下右
                orientation = GradientDrawable.Orientation.BR_TL;
            } else if (y0 < y1) {
                //上右
                orientation = GradientDrawable.Orientation.TR_BL;
            } else {
                //右
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            }
        } else if (x0 < x1) {
            //左
            if (y0 > y1) {
                //下左
                orientation = GradientDrawable.Orientation.BL_TR;
            } else if (y0 < y1) {
                //上左
                orientation = GradientDrawable.Orientation.TL_BR;
            } else {
                //左
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            }
        } else {
            //上下
            if (y0 > y1) {
                //下
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            } else if (y0 < y1) {
                //上
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            }
        }

        GradientDrawable drawable = new GradientDrawable();
        int[] res = new int[colorArray.length];
        for (int i = 0; i < colorArray.length; i++) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so one
            // bad entry fails the whole call.
            res[i] = Color.parseColor(colorArray[i]);
        }

        drawable.setOrientation(orientation);
        drawable.setColors(res);
        // cornerRadius is used as raw pixels, with no dp conversion.
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Creates a filled rounded rect
     *
     * @param color        the color to fill
     * @param roundedRadii the amount of corner radii
     * @return drawable The drawable
     */
    public static GradientDrawable createRoundedSolid(int color, int roundedRadii) {
        // Passing the same color at both ends turns the gradient into a solid fill. The radius is
        // in raw pixels.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, color});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(roundedRadii);
        return drawable;
    }

    /**
     * Uses the same solid fill built from a gradient, with the radius and stroke width both taken
     * as raw pixels.
     */
    public static GradientDrawable createRoundedStrokedSolid(int fillColor, int cornerRadius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{fillColor, fillColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * Here the fourth radius goes to bottom-right and the third to bottom-left, the reverse of
     * createCornerRadiiGradient.
     */
    public static GradientDrawable createCornerRadiiSolid(int color, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Each corner takes two slots, the x radius and then the y radius. Both get the same
        // value, so each corner is a circular arc.
        float[] radii = new float[8];
        radii[1] = radii[0] = topLeft;
        radii[3] = radii[2] = topRight;
        radii[5] = radii[4] = bottomRight;
        radii[7] = radii[6] = bottomLeft;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, color});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Takes the radii in setCornerRadii order: top-left, top-right, bottom-right, bottom-left. All
     * radii are raw pixels.
     */
    public static GradientDrawable createCornerRadiiGradient(int start, int end, GradientDrawable.Orientation orientation, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Uses the same slot layout as createCornerRadiiSolid: 0–1 top-left, 2–3 top-right, 4–5
        // bottom-right, 6–7 bottom-left.
        float[] radii = new float[8];
        radii[1] = radii[0] = topLeft;
        radii[3] = radii[2] = topRight;
        radii[5] = radii[4] = bottomRight;
        radii[7] = radii[6] = bottomLeft;

        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{start, end});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * radii is passed to setCornerRadii as given, so it needs the same eight-value layout as
     * createCornerRadiiGradient.
     */
    public static GradientDrawable createCornerRadiiArraySolid(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, color});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createRoundedStroke(int strokeColour, int width, int cornerRadius) {
        // No fill color is set here, only the stroke, and its width and radius are raw pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(width, strokeColour);
        return gradientDrawable;
    }

    public static GradientDrawable createStrokedSolid(int strokeColor, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is fixed at 2 dp through DimenUtils.dpToPx, while the stroke is a fixed 1
        // pixel wide.
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(2.0f));
        gradientDrawable.setStroke(1, strokeColor);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable createStrokedRoundedSolid(int strokeColor, int color, int cornerRadiusDp, int strokeWidthDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(cornerRadiusDp));
        gradientDrawable.setStroke(DimenUtils.dpToPx(strokeWidthDp), strokeColor);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable createStrokedGradientRounded(int strokeColor, int start, int colourEnd, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{start, colourEnd});
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Uses the same fixed 2 dp radius and 1 pixel stroke as createStrokedSolid, but over a
        // two-color gradient.
        drawable.setCornerRadius(DimenUtils.dpToPx(2.0f));
        drawable.setStroke(1, strokeColor);
        return drawable;
    }

    /**
     * Same as createStrokedRoundedSolid, except the stroke width can be fractional, e.g. 0.5 dp.
     */
    public static GradientDrawable createStrokedRoundedSolidFloat(int strokeColor, int color, int cornerRadiusDp, Float strokeWidthDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(cornerRadiusDp));
        gradientDrawable.setStroke(DimenUtils.dpToPx(strokeWidthDp), strokeColor);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable createFromHexColors(String strokeColor, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(2.0f));
        // A color string is applied only when it is non-empty and starts with "#". A name such as
        // "red" or a missing value leaves that part unset instead of throwing. A "#" followed by
        // bad hex digits still throws in parseColor.
        if (!TextUtils.isEmpty(strokeColor) && strokeColor.startsWith("#")) {
            gradientDrawable.setStroke(1, Color.parseColor(strokeColor));
        }
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            gradientDrawable.setColor(Color.parseColor(color));
        }
        return gradientDrawable;
    }


    /**
     * Loads through Resources.getDrawable without a theme, unlike getDrawable above. A null filter
     * returns the drawable untinted.
     */
    public static Drawable getTintedDrawable(Context context, ColorFilter color, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        if (color != null) {
            drawable.setColorFilter(color);
        }
        return drawable;
    }
}
