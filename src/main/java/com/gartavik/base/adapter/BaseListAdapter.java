package com.gartavik.base.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavik.base.R;

import java.util.List;

/**
 * List adapter over SpanSizeItem rows: each row's layout is its view type, it binds itself
 * through bindView, and in a grid it takes getSpanSize() columns (0 means one, capped at the span
 * count). With no rows it shows one empty row (setLayoutRes, default_empty) bound by
 * bindEmptyText. Setting a load-more listener turns paging on: binding the last row asks for the
 * next page once, and every page added with addDataList (or a new list) arms it again.
 * <p>
 * Rows are bound from the payload overload of onBindViewHolder, so a subclass may override the
 * two-argument one without stopping row binding.
 */
public class BaseListAdapter extends BaseLoadMoreAdapter<SpanSizeItem> {

    @LayoutRes
    private int layoutRes = R.layout.default_empty;

    public BaseListAdapter() {
        setLayoutRes(layoutRes);
    }

    /**
     * Layout of the row shown while the list is empty.
     */
    public void setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        setLoadingItemType(layoutRes);
        setCompletedItemType(layoutRes);
    }

    /**
     * Binds the empty row: its R.id.tv shows the default empty text.
     */
    protected void bindEmptyText(BaseViewHolder viewHolder) {
        TextView textView = viewHolder.getTextView(R.id.tv);
        if (textView != null) {
            textView.setText(R.string.default_empty);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindEmptyView(BaseViewHolder holder) {
        bindEmptyText(holder);
    }

    @Override
    public void onBindPlaceholderView(BaseViewHolder holder) {
        bindEmptyText(holder);
    }

    @Override
    public void setLoadMoreListener(@Nullable LoadMoreListener listener) {
        super.setLoadMoreListener(listener);
        setHasMore(listener != null);
    }

    @Override
    public int getDataItemType(int position) {
        return data.get(position).getLayoutId();
    }

    @Override
    public void convertItem(BaseViewHolder holder, SpanSizeItem item, int position) {
        item.bindView(holder, position);
    }

    @Override
    public void convertItem(BaseViewHolder holder, int itemType) {
    }
}
