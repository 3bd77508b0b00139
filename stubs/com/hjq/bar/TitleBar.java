// Stand-in for TitleBar's com.hjq.bar.TitleBar (getActivity/TitleBar), which Maven Central does
// not serve: a small working bar with a left back icon, a centred title and a right text, whose
// taps go to an OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: the left view shows a back arrow, the title sits in the middle and the right view
 * holds an optional text. Taps on each part are handed to the listener set with
 * {@link #setOnTitleBarListener(OnTitleBarListener)}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final int TEXT_COLOR = 0xFF222222;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int sidePadding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(sidePadding, 0, sidePadding, 0);
        leftView.setCompoundDrawablesWithIntrinsicBounds(new BackArrowDrawable(dp(24), dp(2)), null, null, null);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Kept clear of the left and right parts.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(sidePadding, 0, sidePadding, 0);
        rightView.setTextColor(TEXT_COLOR);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * Sets who hears the taps on the left view, the title and the right view.
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows text as the title.
     */
    public TitleBar setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(this);
        } else if (view == titleView) {
            listener.onTitleClick(this);
        } else if (view == rightView) {
            listener.onRightClick(this);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * A left-pointing chevron, drawn with a stroke, as the back icon.
     */
    private static final class BackArrowDrawable extends Drawable {
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrowDrawable(int size, int strokeWidth) {
            this.size = size;
            paint.setColor(TEXT_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().left;
            float top = getBounds().top;
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            path.moveTo(left + w * 0.62f, top + h * 0.2f);
            path.lineTo(left + w * 0.32f, top + h * 0.5f);
            path.lineTo(left + w * 0.62f, top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
