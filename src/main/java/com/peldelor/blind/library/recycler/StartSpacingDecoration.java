package com.peldelor.blind.library.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spaces between items.
 */
public class StartSpacingDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int spacing;

    /**
     * StartSpacingDecoration
     * @param orientation orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spacing list item spacing
     */
    public StartSpacingDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item except adapter position 0 gets spacing before it. Example: 4 items at 8 px
        // add 24 px, with no trailing space.
        if (position == 0) {
            return;
        }
        if (orientation == Orientation.VERTICAL) {
            outRect.top = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
