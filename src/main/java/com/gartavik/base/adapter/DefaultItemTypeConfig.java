package com.gartavik.base.adapter;

import com.gartavik.base.R;

/**
 * The base module's layouts: default_loadmore for the placeholder and the load-more row (its ids
 * are the ones showLoading, showLoadFailed and showLoadEnd switch), default_empty for the empty
 * state.
 */
public class DefaultItemTypeConfig implements ItemTypeConfig {

    @Override
    public int getLoadingItemType() {
        return R.layout.default_loadmore;
    }

    @Override
    public int getCompletedItemType() {
        return R.layout.default_empty;
    }

    @Override
    public int getFailedItemType() {
        return R.layout.default_loadmore;
    }
}
