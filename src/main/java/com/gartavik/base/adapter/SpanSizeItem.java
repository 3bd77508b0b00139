package com.gartavik.base.adapter;

import androidx.annotation.LayoutRes;

/**
 * One row of a BaseListAdapter: its layout (also its view type), its grid span and how it binds.
 */
public interface SpanSizeItem {

    @LayoutRes
    int getLayoutId();

    /**
     * Grid columns the row takes; 0 or less means one column.
     */
    int getSpanSize();

    void bindView(BaseViewHolder holder, int position);
}
