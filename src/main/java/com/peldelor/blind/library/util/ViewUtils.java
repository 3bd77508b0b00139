/*
 * View helpers: a clipping outline with insets and rounded corners, and dp, sp and px conversions
 * against the context's display metrics. Each conversion returns 0 for a null context.
 */
package com.peldelor.blind.library.util;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

public class ViewUtils {
    public static void setRoundOutline(@NonNull View view, int left, int top, int right, int bottom, int roundPx) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rect is rebuilt from the view's current size each time the outline is
                // requested, with right and bottom as insets from the far edges. For example, a
                // 100 by 50 view with insets 10, 5, 10, 5 gives the rect from 10, 5 to 90, 45.
                Rect selfRect = new Rect(left, top, view.getRight() - view.getLeft() - right, view.getBottom() - view.getTop() - bottom);
                outline.setRect(selfRect);
                // With roundPx 0 or less, the plain rect from setRect is kept.
                if (roundPx > 0) {
                    outline.setRoundRect(selfRect, roundPx);
                }
            }
        });
        view.setClipToOutline(true);
    }
    public static void setRoundCorners(@NonNull View targetView, int roundPx) {
        setRoundOutline(targetView, 0, 0, 0, 0, roundPx);
    }

    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }

        // At density 3, 35 dp becomes 105 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPxInt(Context context, int dp) {
        // The cast truncates, e.g. 3 dp at density 1.5 gives 4.5 and then 4.
        return (int) dpToPx(context, (float) dp);
    }

    public static float pxToDp(Context context, float pxValue) {
        if (context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    public static float spToPx(Context context, float spValue) {
        if (context == null) {
            return 0;
        }

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }
}
