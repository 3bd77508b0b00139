package com.gartavik.base.adapter;

import androidx.annotation.LayoutRes;

/**
 * Layouts (which double as view types) of the rows BaseLoadMoreAdapter adds itself: the
 * placeholder shown before there is data, the empty state, and the load-more row.
 */
public interface ItemTypeConfig {

    @LayoutRes
    int getLoadingItemType();

    @LayoutRes
    int getCompletedItemType();

    @LayoutRes
    int getFailedItemType();
}
