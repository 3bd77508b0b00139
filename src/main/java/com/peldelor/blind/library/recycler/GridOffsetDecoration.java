package com.peldelor.blind.library.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads a fixed gap between grid cells, so that every cell loses the same size.
 */
public class GridOffsetDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int spanCount;
    private int headerCount;
    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * @param orientation       orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spanCount         count of items in row/column
     * @param offsetSize        the size of offset between items
     */
    public GridOffsetDecoration(int orientation, int spanCount, int offsetSize) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontalSpacing = offsetSize;
        this.verticalSpacing = offsetSize;
    }

    /**
     * @param orientation       orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spanCount         count of items in row/column
     * @param horizontalSpacing the size of offset between horizontal divider items
     * @param verticalSpacing   the size of offset between vertical divider items
     */
    public GridOffsetDecoration(int orientation, int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * @param orientation       orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spanCount         count of items in row/column
     * @param headerCount       count of head items
     * @param horizontalSpacing the size of offset between horizontal divider items
     * @param verticalSpacing   the size of offset between vertical divider items
     */
    public GridOffsetDecoration(int orientation, int spanCount, int headerCount, int horizontalSpacing, int verticalSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    private void getVerticalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions before headerCount get no offsets. The column is taken as index mod spanCount,
        // which assumes single-span items.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) return;
        int mod = position % spanCount;
        if (mod != 0) outRect.top = verticalSpacing;
        // Splits verticalSpacing across the cells of a column, the same way getHorizontalOffsets
        // splits across a row.
        outRect.top = mod * verticalSpacing / spanCount;
        outRect.bottom = verticalSpacing - (mod + 1) * verticalSpacing / spanCount;
        if (position >= spanCount) {
            // Every column after the first gets horizontalSpacing before it.
            outRect.left = horizontalSpacing;
        }
    }

    private void getHorizontalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) return;
        int mod = position % spanCount;
        // Example: span 3 and spacing 30. Cells get left/right of 0/20, 10/10 and 20/0. Each inner
        // gap is 30, and each cell loses 20.
        outRect.left = mod * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (mod + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            // Every row after the first gets verticalSpacing above it.
            outRect.top = verticalSpacing;
        }
    }

    /**
     * Only stores the count; offsets that were already computed are not redone here.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A vertical grid divides the horizontal gap within a row. An orientation that is neither
        // value gets no offsets.
        if (orientation == Orientation.VERTICAL) {
            getHorizontalOffsets(outRect, view, parent, state);
        } else if (orientation == Orientation.HORIZONTAL) {
            getVerticalOffsets(outRect, view, parent, state);
        }
    }
}
