/*
 * Paints the source through a BitmapShader into a rounded-rectangle path on a new pool bitmap of
 * the same size. The path's corner radii come from radii(), chosen by the corner type. Pixels
 * outside the path are left transparent, which is what cuts the corners away.
 */
package com.solvimex.lib_glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the chosen corners of the image with the given radius in pixels; the other corners stay
 * square. The image keeps its size.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.solvimex.lib_glide.RoundedCornersTransformation";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        /** All four corners. */
        ALL,
        /** Top-left and bottom-left. */
        LEFT,
        /** Top-left and top-right. */
        TOP_LEFT_TOP_RIGHT
    }

    private final float radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    /**
     * Corner radii in Path order: top-left, top-right, bottom-right, bottom-left, each as an x and
     * y pair.
     */
    private float[] radii() {
        float r = radius;
        // For example, LEFT with radius 8 gives {8,8,0,0,0,0,8,8}, so only the two left corners
        // curve.
        switch (cornerType) {
            case LEFT:
                return new float[]{r, r, 0, 0, 0, 0, r, r};
            case TOP_LEFT_TOP_RIGHT:
                return new float[]{r, r, r, r, 0, 0, 0, 0};
            case ALL:
            // ALL and any other value round all four corners.
            default:
                return new float[]{r, r, r, r, r, r, r, r};
        }
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Without alpha, the transparent corners of a reused pool bitmap would not be kept as
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path never extends past the bitmap, so the CLAMP tile mode only affects antialiased
        // edge pixels.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii(), Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Detaches the canvas from the result, which is then handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The corner type adds 0, 10 or 20, so the same radius with different corners usually
        // hashes apart.
        return ID.hashCode() + (int) (radius * 1000) + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and corner type are both in the key, so different settings are cached separately
        // on disk.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
