package com.gartavik.base.adapter;

import androidx.annotation.Nullable;

/**
 * Item comparison used by BaseLoadMoreAdapter.setData to compute list updates with DiffUtil.
 */
public interface DiffCallback<T> {

    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);

    @Nullable
    Object getChangePayload(T oldItem, T newItem);
}
