/*
 * Runs RoundedCornersTransformation over a solid red 40x40 bitmap, with 20 as the first argument,
 * for one corner type and reads the alpha of the four corner pixels. A rounded corner reads 0 and
 * a square corner keeps the opaque 255. GraphicsMode NATIVE makes Robolectric draw real pixels, so
 * these values can be checked.
 */
package com.solvimex.lib_glide;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    /** Alpha of the four corner pixels: top-left, top-right, bottom-left, bottom-right. */
    private static int[] cornerAlphas(RoundedCornersTransformation.CornerType type) {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // BitmapPoolAdapter is passed as the bitmap pool, and the output is requested at the
        // source's own 40x40 size.
        Bitmap out = new RoundedCornersTransformation(20, type).transform(new BitmapPoolAdapter(), source, 40, 40);
        return new int[]{Color.alpha(out.getPixel(0, 0)), Color.alpha(out.getPixel(39, 0)),
                Color.alpha(out.getPixel(0, 39)), Color.alpha(out.getPixel(39, 39))};
    }

    @Test
    public void roundsOnlyTheCornersOfTheType() {
        int[] left = cornerAlphas(RoundedCornersTransformation.CornerType.LEFT);
        assertEquals(0, left[0]);
        assertEquals(255, left[1]);
        assertEquals(0, left[2]);
        assertEquals(255, left[3]);

        int[] top = cornerAlphas(RoundedCornersTransformation.CornerType.TOP_LEFT_TOP_RIGHT);
        assertEquals(0, top[0]);
        assertEquals(0, top[1]);
        assertEquals(255, top[2]);
        assertEquals(255, top[3]);

        int[] all = cornerAlphas(RoundedCornersTransformation.CornerType.ALL);
        // Alphas are never negative, so a sum of 0 means each of the four corners is transparent.
        assertEquals(0, all[0] + all[1] + all[2] + all[3]);
    }
}
