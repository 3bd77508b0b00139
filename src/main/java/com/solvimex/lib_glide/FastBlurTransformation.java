/*
 * Blurs each pixel channel by averaging it with its neighbours in a square window. blur copies the
 * pixels into an int array, then runs three rounds of a horizontal box blur into a scratch buffer
 * followed by a vertical box blur back. It then writes the pixels into a pool bitmap of the same
 * size. BlurTransformation also calls blur, passing in its own scaled-down image.
 */
package com.solvimex.lib_glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image in Java with a box blur of the given radius in pixels (three passes, close to a
 * Gaussian blur). The image keeps its size.
 */
public class FastBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.solvimex.lib_glide.FastBlurTransformation";

    private final float radius;

    public FastBlurTransformation(Context context, float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The float radius is rounded to whole pixels, so 2.4 blurs with 2.
        return blur(pool, toTransform, Math.round(radius));
    }

    /**
     * A blurred copy of source, taken from the pool.
     */
    static Bitmap blur(BitmapPool pool, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of 0 or less skips the passes and returns an unblurred copy.
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                // The two calls swap the arrays, so after each round the result is back in pixels.
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, from in to out.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each output is the mean of 2 * radius + 1 samples; radius 2 averages 5.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            // Positions before the start are clamped to 0, so at the edge the first sample is
            // counted more than once. With radius 2, indices -2..2 read samples 0, 0, 0, 1, 2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift keeps the alpha byte positive, even though the packed int is
                // negative when alpha is above 127.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // The integer division truncates, so channel values round down slightly on each
                // pass.
                out[index(line, i, width, horizontal)] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                // This slides the window one step by adding the sample entering at i + radius + 1
                // and dropping the one leaving at i - radius. Clamping repeats the last sample
                // past the end.
                int add = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                int sub = in[index(line, clamp(i - radius, length), width, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // The width is always the row width, so a vertical pass steps through a column one row at
        // a time.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FastBlurTransformation && ((FastBlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Radii that differ by less than 0.001 can share a hash code, but equals still separates
        // them.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
