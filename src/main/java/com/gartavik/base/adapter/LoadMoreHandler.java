/*
 * Controls of the load-more row: its failed layout, marking a load failed or final, whether more
 * pages exist, and the listener.
 */
package com.gartavik.base.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Load-more controls of a paged list adapter.
 */
public interface LoadMoreHandler {

    void setLoadFailedItemType(@LayoutRes int layoutId);

    void setLoadFailed();

    void setLoadEnd();

    void setHasMore(boolean hasMore);

    boolean canLoadMore();

    void setLoadMoreListener(@Nullable LoadMoreListener listener);
}
