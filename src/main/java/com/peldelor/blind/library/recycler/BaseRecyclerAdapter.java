/*
 * Keeps the adapter's backing item list, created lazily as a synchronized ArrayList by the first
 * add, and the click listeners that subclasses such as LoadMoreAdapter read when mapping item
 * views to positions. None of the list methods notify the RecyclerView, so callers must send the
 * matching notify call themselves.
 */
package com.peldelor.blind.library.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Null until the first add or setItems; each reader checks for null and treats it as an empty
     * list.
     */
    private List<M> items;
    protected RecyclerView recyclerView;
    protected OnItemClickListener itemClickListener;
    protected OnItemClickListener itemLongClickListener;

    public BaseRecyclerAdapter() {
    }

    public void addItemAt(int index, M item) {
        if (items == null) {
            items = Collections.synchronizedList(new ArrayList<M>());
        }
        // The index is not range-checked here, so an index outside 0..size makes the list throw
        // IndexOutOfBoundsException.
        items.add(index, item);
    }

    public void addItem(M item) {
        if (items == null) {
            items = Collections.synchronizedList(new ArrayList<M>());
        }
        items.add(item);
    }

    public void addItems(M... items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = Collections.synchronizedList(new ArrayList<M>());
        }
        addItemCollection(Arrays.asList(items));
    }

    public void addItemCollection(Collection<? extends M> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = Collections.synchronizedList(new ArrayList<M>());
        }
        this.items.addAll(items);
    }

    public void clearItems() {
        if (items == null) return;
        items.clear();
    }

    /**
     * Returns null for a null list or an index outside 0..size-1; with 3 items, getItem(3) is
     * null.
     */
    public M getItem(int index) {
        if (this.items == null || index < 0 || index >= items.size()) {
            return null;
        } else {
            return this.items.get(index);
        }
    }

    /**
     * Returns the live list, not a copy, and may be null before any add.
     */
    public List<M> getItems() {
        return this.items;
    }

    public void removeItemAt(int index) {
        if (this.items == null) return;
        if (index < 0 || index >= this.items.size()) {
            return;
        }
        this.items.remove(index);
    }

    public void removeItem(M item) {
        if (this.items == null) return;
        this.items.remove(item);
    }

    public void setItem(int index, M item) {
        if (this.items == null || index < 0 || index >= this.items.size()) return;
        this.items.set(index, item);
    }

    public void setItems(List<M> items) {
        // Replaces the list with the caller's own instance, which need not be synchronized and may
        // be null.
        this.items = items;
    }

    public int getSize() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Both listener setters store the same recyclerView field, so the last call decides which
     * RecyclerView later resolves adapter positions.
     */
    public void setOnItemClickListener(RecyclerView recyclerView, OnItemClickListener itemClickListener) {
        this.recyclerView = recyclerView;
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(RecyclerView recyclerView, OnItemClickListener itemLongClickListener) {
        this.recyclerView = recyclerView;
        this.itemLongClickListener = itemLongClickListener;
    }
}
