/*
 * A frame layout holding one fixed text label for the end of a list, in 13 sp text of a fixed
 * color inside a full-width box 50 dp tall. Each constructor calls initView after the superclass
 * constructor, so the label is present on every creation path.
 */
package com.peldelor.blind.library.recycler.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.peldelor.blind.library.util.ViewUtils;

public class NoMoreView extends FrameLayout {

    public NoMoreView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The width follows the parent while the height is fixed. A null context gives a height of
        // 0, because dpToPx returns 0 then.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.dpToPx(context, 50));
        layoutParams.gravity = Gravity.CENTER;

        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("没有更多了");
        // The one-argument setTextSize is read in scaled pixels, so 13 follows the user's font
        // scale.
        textView.setTextSize(13);

        addView(textView, 0, layoutParams);
    }

    public NoMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
