/*
 * Click callback that adapters use to report a view and its item position.
 */
package com.peldelor.blind.library.recycler;

import android.view.View;

/**
 * Item click listener.
 */
public interface OnItemClickListener {

    void onItemClick(int viewId, View view, int position);
}
