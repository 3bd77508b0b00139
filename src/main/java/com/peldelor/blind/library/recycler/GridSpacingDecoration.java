package com.peldelor.blind.library.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing before the first row and after the last row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int spanCount;
    private int topSpacing;
    private int bottomSpacing;

    /**
     * @param orientation  orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spanCount    count of items in row/column
     * @param topSpacing   spacing between top items and recycler top whole
     * @param bottomSpacing  spacing between bottom items and recycler bottom whole
     */
    public GridSpacingDecoration(int orientation, int spanCount, int topSpacing, int bottomSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first spanCount positions form the first row or column. This assumes every item
        // takes one span.
        if (topSpacing > 0 && position < spanCount) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = topSpacing;
            } else {
                outRect.left = topSpacing;
            }
        }
        // spanCount must be above 0 here, or the modulo throws ArithmeticException.
        if (bottomSpacing > 0) {
            // Counts every adapter item, including any header or footer rows.
            int itemCount = state.getItemCount();
            int last = itemCount % spanCount;
            // Marks the last row. Example: 10 items and span 3 give last = 1, so only position 9.
            // With 9 items, positions 6 to 8.
            if (position >= itemCount - (last == 0 ? spanCount : last)) {
                if (orientation == Orientation.VERTICAL) {
                    outRect.bottom = bottomSpacing;
                } else {
                    outRect.right = bottomSpacing;
                }
            }
        }
    }
}
