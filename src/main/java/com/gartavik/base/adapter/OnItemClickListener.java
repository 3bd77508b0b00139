package com.gartavik.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row click, with the row's adapter position.
 */
public interface OnItemClickListener {

    void onItemClick(@NonNull View view, int position);
}
