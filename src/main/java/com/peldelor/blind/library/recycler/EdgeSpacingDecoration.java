package com.peldelor.blind.library.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing before the first item and after the last item.
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int firstSpacing;
    private int lastSpacing;

    /**
     * @param orientation  orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param firstSpacing the space between the parent top/left and the first item
     * @param lastSpacing  the space between the last item and the parent bottom/right
     */
    public EdgeSpacingDecoration(int orientation, int firstSpacing, int lastSpacing) {
        this.orientation = orientation;
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a single item, both branches apply, and that item gets firstSpacing and
        // lastSpacing.
        if (position == 0) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = firstSpacing;
            } else {
                outRect.left = firstSpacing;
            }
        }
        // Uses the full adapter count, so a footer row counts as the last item. In a grid, only
        // the last cell gets it.
        if (position == state.getItemCount() - 1) {
            if (orientation == Orientation.VERTICAL) {
                outRect.bottom = lastSpacing;
            } else {
                outRect.right = lastSpacing;
            }
        }
    }
}
