package com.gartavik.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row long click, with the row's adapter position; returns true when the press is consumed.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(@NonNull View view, int position);
}
