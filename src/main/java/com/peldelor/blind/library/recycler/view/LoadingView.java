/*
 * A frame layout that shows one centered progress spinner, 35 dp on each side. Each of the four
 * constructors calls initView after the superclass constructor, so the spinner exists however the
 * view is created or inflated.
 */
package com.peldelor.blind.library.recycler.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.peldelor.blind.library.util.ViewUtils;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // A null context makes dpToPx return 0, which gives a zero-size spinner.
        int dimension = (int) ViewUtils.dpToPx(context, 35);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimension, dimension);
        layoutParams.gravity = Gravity.CENTER;
        // Index 0 makes the spinner the first child, so any children added later are drawn over
        // it.
        addView(new ProgressBar(context), 0, layoutParams);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
