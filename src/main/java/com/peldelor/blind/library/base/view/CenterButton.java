package com.peldelor.blind.library.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button-like text view whose start drawable and text are drawn together in the centre.
 */
public class CenterButton extends AppCompatTextView {

    public CenterButton(@NonNull Context context) {
        this(context, null);
    }

    public CenterButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CenterButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a start drawable the text is laid out from the start and onDraw shifts drawable and
        // text together to the centre; without one, plain centring does it.
        setGravity(getStartDrawable() != null ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
    }

    @Nullable
    private Drawable getStartDrawable() {
        Drawable start = getCompoundDrawablesRelative()[0];
        return start != null ? start : getCompoundDrawables()[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable start = getStartDrawable();
        if (start != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + start.getIntrinsicWidth();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.save();
            canvas.translate(Math.max(0, free / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
