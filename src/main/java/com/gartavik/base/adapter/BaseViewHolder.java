/*
 * Holds one row view and fetches its children by id through a per-holder cache, so repeated binds
 * of a recycled row skip findViewById. The setters return this for chaining. The click setters
 * read the position when the click happens, not when the listener was set.
 */
package com.gartavik.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that caches child views by id and offers chained setters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps id to view under this holder's itemView. A null lookup result is stored too, but get
     * returns null for it, so the next call for that id searches again.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: the type is whatever the caller assigns to, so a wrong type fails
        // with ClassCastException at the caller's assignment. An absent id returns null.
        return (T) view;
    }

    public TextView getTextView(@IdRes int id) {
        return getView(id);
    }

    public ImageView getImageView(@IdRes int id) {
        return getView(id);
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        // Throws NullPointerException if itemView has no view with this id.
        view.setText(text);
        return this;
    }

    public BaseViewHolder setText(@IdRes int id, @StringRes int textRes) {
        TextView view = getView(id);
        view.setText(textRes);
        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int id, int visibility) {
        View view = getView(id);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Clicks on the row report the holder's current adapter position.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when there is no listener, so the long click is not consumed.
                return listener != null && listener.onItemLongClick(v, getAdapterPosition());
            }
        });
    }
}
