package com.gartavik.base.adapter;

import androidx.annotation.LayoutRes;

/**
 * One row of a BaseListAdapter: its layout (also its view type), its grid span and how it binds.
 * The primary names are getLayoutId, getSpanSize and bindView; getLayoutRes, getItemLayoutId,
 * getItemViewType and convert are the other names rows use, and each primary falls back to them.
 */
public interface SpanSizeItem {

    @LayoutRes
    default int getLayoutId() {
        return getLayoutRes();
    }

    @LayoutRes
    default int getLayoutRes() {
        return getItemLayoutId();
    }

    @LayoutRes
    default int getItemLayoutId() {
        return 0;
    }

    /**
     * Grid columns the row takes; 0 or less means one column.
     */
    default int getSpanSize() {
        return getItemViewType();
    }

    default int getItemViewType() {
        return 0;
    }

    default void bindView(BaseViewHolder holder, int position) {
        convert(holder, position);
    }

    default void convert(BaseViewHolder holder, int position) {
    }
}
