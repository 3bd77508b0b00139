/*
 * Wraps the androidx divider decoration so it can be built from a drawable resource id or a ready
 * drawable; orientation is passed straight to the androidx class, whose HORIZONTAL and VERTICAL
 * are 0 and 1, the same values as Orientation.
 */
package com.peldelor.blind.library.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

/**
 * Drawable divider between list items.
 */
public class DrawableDividerDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DrawableDividerDecoration(Context context,
                                     int orientation,
                                     @DrawableRes int drawable) {
        super(context, orientation);
        setDrawable(context.getResources().getDrawable(drawable));
    }

    public DrawableDividerDecoration(Context context, int orientation, Drawable drawable) {
        super(context, orientation);
        setDrawable(drawable);
    }
}
