/*
 * A title bar that inflates its layout into itself and keeps references to the left image, the
 * centred title text and the right text view. Content is set only through the nested
 * CommonTitleBuilder, which writes straight into those private view fields and returns itself so
 * calls can be chained. Each constructor calls the next, so the three-argument one does the
 * inflation exactly once.
 */
package com.peldelor.blind.library.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gartavik.base.R;

/**
 * Title bar with a left icon (R.id.comm_title_left), a centred title and a right text or icon
 * (R.id.comm_title_right). It is filled through {@link CommonTitleBuilder}.
 */
public class CommonTitleView extends FrameLayout {

    private ImageView leftView;
    private TextView centerView;
    private TextView rightView;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true for attachToRoot adds the inflated views as children of this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_common_title_view, this, true);
        leftView = findViewById(R.id.comm_title_left);
        centerView = findViewById(R.id.comm_title_center);
        rightView = findViewById(R.id.comm_title_right);
    }

    /**
     * Chained setters for a CommonTitleView.
     */
    public static class CommonTitleBuilder {

        /**
         * The builder keeps no state of its own, so each setter takes effect on the view at once.
         */
        private final CommonTitleView titleView;

        public CommonTitleBuilder(CommonTitleView titleView) {
            this.titleView = titleView;
        }

        public CommonTitleBuilder setLeftIcon(@DrawableRes int resId) {
            // Besides setting the icon, the left view is made visible, so calling this is enough
            // to show it.
            titleView.leftView.setImageResource(resId);
            titleView.leftView.setVisibility(View.VISIBLE);
            return this;
        }

        public CommonTitleBuilder setTitle(String text) {
            titleView.centerView.setText(text);
            return this;
        }

        public CommonTitleBuilder setTitle(@StringRes int resId) {
            titleView.centerView.setText(resId);
            return this;
        }

        public CommonTitleBuilder setTitleColor(@ColorInt int color) {
            titleView.centerView.setTextColor(color);
            return this;
        }

        /**
         * @param size text size in sp
         */
        public CommonTitleBuilder setTitleSize(int size) {
            // COMPLEX_UNIT_SP scales with the user's font setting; for example, 18 is treated as
            // 18sp.
            titleView.centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public CommonTitleBuilder setRightIcon(@DrawableRes int resId) {
            // The right view is a TextView, so its icon is a start compound drawable drawn beside
            // any text at its intrinsic size; the zeros leave the other three sides without a
            // drawable.
            titleView.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
            titleView.rightView.setVisibility(View.VISIBLE);
            return this;
        }

        public CommonTitleBuilder setRightTextColor(@ColorInt int color) {
            titleView.rightView.setTextColor(color);
            return this;
        }

        /**
         * @param size text size in sp
         */
        public CommonTitleBuilder setRightTextSize(int size) {
            titleView.rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        /**
         * The listener gets the left and right views; callers tell them apart by id.
         */
        public CommonTitleBuilder setOnClick(View.OnClickListener listener) {
            // Both views share one listener, so a single onClick receives clicks from both.
            titleView.leftView.setOnClickListener(listener);
            titleView.rightView.setOnClickListener(listener);
            return this;
        }
    }
}
