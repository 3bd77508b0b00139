package com.peldelor.blind.library.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing in front of the leading items.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int spacing;
    private int leadingCount;

    /**
     * 列表SpacingDecoration
     *
     * @param orientation orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param spacing     list item spacing
     */
    public LinearSpacingDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        // With this constructor, only position 0 gets the spacing.
        this.leadingCount = 1;
        this.spacing = spacing;
    }

    /**
     * @param orientation  orientation of the layout, {@link Orientation#HORIZONTAL} or {@link Orientation#VERTICAL}
     * @param leadingCount the count of leading spacing items
     * @param spacing      list item spacing
     */
    public LinearSpacingDecoration(int orientation, int leadingCount, int spacing) {
        this.orientation = orientation;
        this.leadingCount = leadingCount;
        this.spacing = spacing;
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * Only stores the value; offsets that were already computed are not redone here.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A spacing of 0 or less turns the decoration off. Example: leadingCount 2 and spacing 16
        // put 16 px before items 0 and 1.
        if (spacing > 0 && position < leadingCount) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
