package com.peldelor.blind.library.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws simple color divider between items.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for every child on every draw pass, so no Rect is allocated while drawing.
     */
    private final Rect bounds = new Rect();

    private Paint paint;
    private int orientation;
    private int dividerSize;

    private int insetStart;
    private int insetEnd;

    /**
     * @param orientation {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param dividerSize divider thickness in pixels
     */
    public DividerItemDecoration(int orientation, int backgroundColor, int dividerSize) {
        // VERTICAL draws horizontal lines between rows, and HORIZONTAL draws vertical lines
        // between columns.
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint();
        // Anti-aliasing is enabled on the paint.
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    /**
     * @param orientation {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param dividerSize divider thickness in pixels
     * @param insetSize   top and bottom inset of the dividers in a horizontal list
     */
    public DividerItemDecoration(int orientation, int backgroundColor, int dividerSize, int insetSize) {
        this(orientation, backgroundColor, dividerSize);
        this.insetStart = insetSize;
        this.insetEnd = insetSize;
    }

    /**
     * @param orientation {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param dividerSize divider thickness in pixels
     * @param insetStart  top inset of the dividers in a horizontal list
     * @param insetEnd    bottom inset of the dividers in a horizontal list
     */
    public DividerItemDecoration(int orientation, int backgroundColor, int dividerSize, int insetStart, int insetEnd) {
        this(orientation, backgroundColor, dividerSize);
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }

    /**
     * Used for horizontal lists. Each divider is drawn at the left edge of a child, in the gap
     * reserved by getItemOffsets.
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        if (parent.getLayoutManager() == null) return;
        c.save();
        final int top;
        final int bottom;
        // The insets shorten the dividers only when clipping to padding. Otherwise the dividers
        // span the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop() + insetStart;
            bottom = parent.getHeight() - parent.getPaddingBottom() - insetEnd;
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        // Every visible child but adapter position 0 has a gap before it, so each gets a divider.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) continue;
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adds the translation so the divider follows children that are animating.
            final int left = bounds.left + Math.round(child.getTranslationX());
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
        c.restore();
    }

    /**
     * Used for vertical lists. The insets are never applied here.
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int parentCount = parent.getChildCount();
        for (int i = 0; i < parentCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) continue;
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Each divider starts at the child's decorated top, which lies inside the offset added
            // by getItemOffsets.
            final int top = bounds.top + Math.round(child.getTranslationY());
            final int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adapter position 0 gets no gap, so n items reserve n-1 dividers of dividerSize each.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        if (orientation == Orientation.VERTICAL) {
            outRect.top = dividerSize;
        } else {
            outRect.left = dividerSize;
        }
    }

    /**
     * Drawn over the children, so the divider shows even where a child paints into its gap.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == Orientation.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }
}
