/*
 * Replaces a text range with the same characters drawn at a fixed text size. The text is measured
 * and vertically centred within the line using a copy of the span's paint.
 */
package com.gartavik.twinuni.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSizeSpan extends ReplacementSpan {
    /**
     * Size applied to the copied paint; the paint passed in is never changed.
     */
    private int textSize;

    public TextSizeSpan(int textSize) {
        super();
        this.textSize = textSize;
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence show = text.subSequence(start, end);
        Paint myPaint = createTextPaint(paint);

        Paint.FontMetricsInt fm = myPaint.getFontMetricsInt();
        // Moves the baseline so the text's midpoint meets the line's midpoint. With top 0, bottom
        // 60, y 45, ascent -20 and descent 5 this gives 45-(37-30)=38.
        int transY = y - ((fm.descent + y + y + fm.ascent) / 2 - ((bottom + top) / 2));
        canvas.drawText(show.toString(), x, transY, myPaint);
    }

    /**
     * Returns only the width. fm is not filled, so the line height comes from the surrounding
     * text.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence show = text.subSequence(start, end);
        Paint myPaint = createTextPaint(paint);
        return (int) (myPaint.measureText(show.toString()));
    }
}
