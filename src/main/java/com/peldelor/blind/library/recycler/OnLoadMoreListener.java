/*
 * Callback that LoadMoreAdapter fires when its noMore footer is bound.
 */
package com.peldelor.blind.library.recycler;

public interface OnLoadMoreListener {

    void onLoadMore();
}
