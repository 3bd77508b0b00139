package com.gartavik.base.adapter;

/**
 * Called when the list asks for its next page.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
