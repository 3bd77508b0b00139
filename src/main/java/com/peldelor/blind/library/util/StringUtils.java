/*
 * Null-tolerant string checks and text helpers. The empty tests treat the literal text "null" as
 * empty, HTML is parsed only when a tag is found, colored text is built from span items, and
 * StaticLayout or TextPaint measure text height, line count and width.
 */
package com.peldelor.blind.library.util;

import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Matches either a paired tag whose closing name equals the opening name, through the \2
     * back-reference, or a self-closing tag. "<b>x</b>" and "<br/>" match, while "a < b" and a
     * lone "<br>" do not.
     */
    private static final String HTML_TAG_PATTERN = "(<(\\w+)[^>]*>.*?<\\/\\2>)|(<\\w+[^>]*\\/>)";

    public static String nullToEmpty(final String string) {
        return defaultIfEmpty(string, "");
    }

    public static String defaultIfEmpty(String first, String second) {
        return isNullOrEmptyText(first) ? second : first;
    }

    public static boolean equalsSafely(String lhs, String rhs) {
        // Empty-like values count as equal to each other: null, "" and "null" all match, while "a"
        // compared with null is false.
        return isNotEmptyText(lhs) ? lhs.equals(rhs) : isNullOrEmptyText(rhs);
    }

    public static boolean notEqualsSafely(String lhs, String rhs) {
        return !equalsSafely(lhs, rhs);
    }

    public static CharSequence fromHtmlIfTagged(String html) {
        Pattern p = Pattern.compile(HTML_TAG_PATTERN);
        Matcher m = p.matcher(html);
        // Without DOTALL the dot stops at line breaks, so text whose only tag pair spans a line
        // break is returned unparsed.
        if (m.find()) {
            return Html.fromHtml(html);
        }

        return html;
    }

    public static final SpannableStringBuilder buildColoredText(List<StringUtils.SpanItem> spanItems){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if(spanItems != null){
            // offset marks where the next item starts. For example, items "ab" then "cde" get
            // spans 0–2 and 2–5. A null list yields an empty builder.
            int offset = 0;
            for(StringUtils.SpanItem spanItem : spanItems){
                int totalOffset = offset + spanItem.text.length();
                spannableStringBuilder.append(spanItem.text);
                // INCLUSIVE_EXCLUSIVE means text later inserted at a span's start takes its color,
                // while text inserted at its end does not.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(spanItem.color), offset, totalOffset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                offset = totalOffset;
            }
        }

        return spannableStringBuilder;
    }

    public static int measureTextHeight(String text, TextView textView, int width){
        TextPaint paint = textView.getPaint();
        // Wraps at width pixels with spacing multiplier 1, no extra spacing and includepad false.
        StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return staticLayout.getHeight();
    }

    public static int countLinesWithPaint(String text, TextPaint textPaint, int width){
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return staticLayout.getLineCount();
    }

    /**
     * 计算字符串行数 需要设置宽度
     * @param text
     * @param textView
     * @return
     */
    public static int countLinesWithView(String text, TextView textView, int width){
        TextPaint paint = textView.getPaint();
        StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return staticLayout.getLineCount();
    }

    /**
     * 根据字体大小(dp)计算文字占用的宽度
     * @param text
     * @param textSize
     * @return
     */
    public static int measureTextWidthBySize(String text, float textSize){
        if(TextUtils.isEmpty(text)){
            return 0;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DimenUtils.dpToPx(textSize));

        return (int)textPaint.measureText(text);
    }

    public static int measureTextWidthInView(String text,TextView textView){
        if(TextUtils.isEmpty(text)){
            return 0;
        }
        return (int)textView.getPaint().measureText(text);
    }

    /**
     * Besides null and empty, the exact text "null" also counts as empty.
     */
    public static boolean isNullOrEmptyText(CharSequence sequence) {
        return TextUtils.isEmpty(sequence) || "null".equals(sequence.toString());
    }

    public static boolean isNotEmptyText(CharSequence sequence) {
        return !isNullOrEmptyText(sequence);
    }

    public static boolean isEmptyOrZero(CharSequence sequence) {
        // Only the exact text "0" counts as zero; "00" and "0.0" do not.
        return TextUtils.isEmpty(sequence) || "0".equals(sequence.toString());
    }



    public static class SpanItem{
        public CharSequence text;
        public int color;
    }
}
