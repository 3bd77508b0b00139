/*
 * Rounds all four corners with RoundedCornersTransformation, then copies the result into a larger
 * transparent bitmap, offset by the border width.
 */
package com.solvimex.lib_glide;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners that the border type names and leaves a transparent border of the given
 * width (pixels) around the rounded image.
 */
public class CornerBorderTransformation extends BitmapTransformation {

    private static final String ID = "com.solvimex.lib_glide.CornerBorderTransformation";

    /**
     * Which corners the border rounds.
     */
    public enum BorderType {
        /**
         * ALL is the only value.
         */
        ALL
    }

    private final int radius;
    private final int borderWidth;
    private final BorderType type;

    public CornerBorderTransformation(int radius, int borderWidth, BorderType type) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.type = type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The corners are always rounded with CornerType.ALL; the type field only feeds equals,
        // hashCode and the cache key.
        Bitmap rounded = new RoundedCornersTransformation(radius, RoundedCornersTransformation.CornerType.ALL)
                .transform(pool, toTransform, outWidth, outHeight);
        // With no positive border the rounded bitmap is returned as it is.
        if (borderWidth <= 0) {
            return rounded;
        }
        // Each side grows by the border, so a 100x80 image with a border of 4 becomes 108x88, with
        // the image drawn at (4, 4).
        Bitmap result = pool.get(rounded.getWidth() + borderWidth * 2, rounded.getHeight() + borderWidth * 2,
                Bitmap.Config.ARGB_8888);
        // Bitmaps taken from the pool may still hold old pixels, so the result is cleared first.
        result.eraseColor(Color.TRANSPARENT);
        new android.graphics.Canvas(result).drawBitmap(rounded, borderWidth, borderWidth, null);
        // The rounded bitmap has already been drawn onto the result, so it goes back to the pool.
        pool.put(rounded);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerBorderTransformation
                && ((CornerBorderTransformation) o).radius == radius
                && ((CornerBorderTransformation) o).borderWidth == borderWidth
                && ((CornerBorderTransformation) o).type == type;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + borderWidth * 10 + type.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // All three settings are in the key, so two instances that differ in any of them never
        // share a disk cache entry.
        messageDigest.update((ID + radius + "," + borderWidth + type).getBytes(Charset.forName("UTF-8")));
    }
}
