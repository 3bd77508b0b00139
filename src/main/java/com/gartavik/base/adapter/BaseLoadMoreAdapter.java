/*
 * Base RecyclerView adapter that shows optional header rows, the data rows, optional footer rows
 * and a trailing load-more row. It replaces the data rows with a single empty-state row after
 * showEmptyState, or with a single placeholder row while the data list is empty. Each row's view
 * type is a layout resource id that onCreateViewHolder inflates directly. getItemCount,
 * getItemViewType, onBindViewHolder, onViewAttachedToWindow and the grid span lookup all repeat
 * the same split between empty mode, no data and normal mode, so they must be changed together.
 * Binding the load-more row in the loading state calls the LoadMoreListener once, and setLoadEnd,
 * setLoadFailed and setHasMore report the outcome and clear that pending request.
 */
package com.gartavik.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gartavik.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply getDataItemType and the two convertItem methods. onCreateViewHolder recognises
 * the load-more, loading and completed rows by layout id alone, so a header, footer or data layout
 * with one of those ids is treated as that special row.
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreHandler {

    // 加载更多的状态
    private static final int LOAD_MORE_STATE_LOADING = 0;

    /**
     * In the completed state the load-more row shows only the end-of-list view, and no further
     * onLoadMore call is made until a data add or setHasMore resets the state to loading.
     */
    private static final int LOAD_MORE_STATE_COMPLETED = 1;

    /**
     * In the failed state the load-more row shows the failure tip and icon, and a click on it
     * switches back to loading, which requests the next page again.
     */
    private static final int LOAD_MORE_STATE_FAILED = 2;

    /**
     * Backing list of the data rows only. An adapter position is a data index plus
     * getHeaderCount(). getDataList hands out this same list, so edits made through it send no
     * change notification.
     */
    protected final List<T> data = new ArrayList<>();

    /**
     * Together with loadMoreEnabled this decides canLoadMore(), and therefore whether the trailing
     * row exists in normal mode.
     */
    private LoadMoreListener loadMoreListener;

    private OnItemLongClickListener onItemLongClickListener;

    private OnItemClickListener onItemClickListener;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null, every notify…Safely
     * helper notifies at once instead of checking isComputingLayout.
     */
    private RecyclerView recyclerView;

    /**
     * While this is null, setData always replaces the list and refreshes the whole adapter.
     */
    private DiffCallback<T> diffCallback;

    /**
     * Set only by showEmptyState and cleared by setData, addData, addDataAt and addDataList. While
     * it is true, no data rows are shown even if the list is not empty.
     */
    private boolean emptyMode;

    /**
     * Shared by every adapter instance. The three layout fields below read it when an adapter is
     * constructed, so setItemTypeConfig only affects adapters created after the call.
     */
    @NonNull
    protected static ItemTypeConfig itemTypeConfig = new DefaultItemTypeConfig();

    public static void setItemTypeConfig(@NonNull ItemTypeConfig config) {
        itemTypeConfig = config;
    }

    /**
     * Layout of the single placeholder row shown when the data list is empty and empty mode is
     * off.
     */
    @LayoutRes
    private int loadingItemType = BaseLoadMoreAdapter.itemTypeConfig.getLoadingItemType();

    /**
     * Layout of the single row shown in empty mode, bound through onBindEmptyView.
     */
    @LayoutRes
    private int completedItemType = BaseLoadMoreAdapter.itemTypeConfig.getCompletedItemType();

    /**
     * Layout of the trailing load-more row in all three load states. showLoadMoreState switches
     * the views inside it rather than the view type.
     */
    @LayoutRes
    private int failedItemType = BaseLoadMoreAdapter.itemTypeConfig.getFailedItemType();

    /**
     * Flat array of triples: layout id, full-span flag (1 or 0), and grid span size. Used triples
     * are packed from the start, and the first zero layout id ends the list. Example: two headers
     * in a nine-slot array are [h1,1,0, h2,0,2, 0,0,0], and getHeaderCount() returns 2.
     */
    private int[] headerItems = new int[0];

    /**
     * Same triple layout as headerItems, also packed from the start and ended by a zero layout id.
     */
    private int[] footerItems = new int[0];

    /**
     * Checked only in empty mode and in the no-data placeholder layout. In normal mode the headers
     * are shown whatever this flag says.
     */
    private boolean headerEnabled = false;

    /**
     * Like headerEnabled, this flag is ignored in normal mode, where the footers always follow the
     * data rows.
     */
    private boolean footerEnabled = false;

    /**
     * Written only by setHasMore.
     */
    private boolean loadMoreEnabled;

    /**
     * Starts at 0, which is the loading state, so the first bind of the load-more row requests a
     * page.
     */
    private int loadMoreState;

    /**
     * Set when onLoadMore is called from onBindViewHolder. It stops repeated binds of the same row
     * from calling the listener again, until a result method or a data add or set clears it.
     */
    private boolean loadMoreRequested = false;

    /**
     * Passed to DiffUtil.calculateDiff as its detectMoves argument.
     */
    private boolean diffEnabled = true;

    /**
     * 绑定加载失败点击事件
     */
    private void bindLoadFailedClick(BaseViewHolder holder) {
        // Attached only to holders of the load-more layout. The click does something only in the
        // failed state. Switching to loading and rebinding the last row makes onBindViewHolder
        // call onLoadMore again, because setLoadFailed already cleared loadMoreRequested.
        holder.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull View view, int position) {
                if (loadMoreState == LOAD_MORE_STATE_FAILED) {
                    loadMoreState = LOAD_MORE_STATE_LOADING;
                    notifyItemChangedSafely(getItemCount() - 1);
                }
            }

        });
    }

    /**
     * 绑定普通item的点击和长按事件
     *
     * @param holder   BaseViewHolder
     * @param itemType item的type类型
     */
    protected void bindItemEvents(BaseViewHolder holder, int itemType) {
        // Header, footer and data holders all come through here. The wrappers read the adapter's
        // listener fields at click time, so listeners set after the holders were created still
        // receive events.
        holder.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }

        });

        holder.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(@NonNull View view, int position) {
                // Returns false when no listener is set, so an unhandled long click is not
                // consumed.
                return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(view, position);
            }

        });

        // This hook runs once, when the holder is created. Per-item binding happens in the
        // three-argument convertItem on every bind.
        convertItem(holder, itemType);
    }

    /**
     * 显示加载更多完成
     *
     * @param holder RecyclerView.ViewHolder
     */
    public void showLoadEnd(BaseViewHolder holder) {
        holder.setVisibility(R.id.progressBar, View.GONE)
                .setVisibility(R.id.load_tips, View.GONE)
                .setVisibility(R.id.iv_load_tips, View.GONE)
                .setVisibility(R.id.load_completed, View.VISIBLE);
    }

    /**
     * 显示加载更多失败
     *
     * @param holder RecyclerView.ViewHolder
     */
    public void showLoadFailed(BaseViewHolder holder) {
        holder.setVisibility(R.id.progressBar, View.GONE)
                .setVisibility(R.id.load_tips, View.VISIBLE)
                .setVisibility(R.id.load_completed, View.GONE)
                .setVisibility(R.id.iv_load_tips, View.VISIBLE)
                .setText(R.id.load_tips, R.string.load_failed);
    }

    /**
     * 显示加载更多的状态
     *
     * @param holder    RecyclerView.ViewHolder
     * @param loadState 加载状态
     */
    public void showLoadMoreState(BaseViewHolder holder, int loadState) {
        // A state value other than the three constants leaves the holder's views as they were.
        if (loadState == LOAD_MORE_STATE_LOADING) {
            showLoading(holder);
        } else if (loadState == LOAD_MORE_STATE_FAILED) {
            showLoadFailed(holder);
        } else if (loadState == LOAD_MORE_STATE_COMPLETED) {
            showLoadEnd(holder);
        }
    }

    /**
     * 显示加载更多
     *
     * @param holder RecyclerView.ViewHolder
     */
    public void showLoading(BaseViewHolder holder) {
        holder.setVisibility(R.id.progressBar, View.VISIBLE)
                .setVisibility(R.id.load_tips, View.VISIBLE)
                .setVisibility(R.id.load_completed, View.GONE)
                .setVisibility(R.id.iv_load_tips, View.GONE)
                .setText(R.id.load_tips, R.string.loading);
    }

    /**
     * RecyclerView正在计算布局时不能立即调用notifyDataSetChanged，
     * 此时通过post延后执行
     */
    public void notifyDataSetChangedSafely() {
        // While the adapter is not attached, recyclerView is null and the notification is sent
        // immediately.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyDataSetChanged();
                }

            });
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param position 对应position
     */
    public void notifyItemChangedSafely(int position) {
        // Same pattern as notifyDataSetChangedSafely. The position is captured when the call is
        // made, so a posted notification uses the position as it stood at that time.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemChanged(position);
                }

            });
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * 更新对应position的Item
     *
     * @param position 对应position的Item
     * @param payload  数据载体
     */
    public void notifyItemPayloadChangedSafely(int position, Object payload) {
        // The payload goes to RecyclerView's payload bind path. This class does not override that
        // overload, so by default it falls back to the plain onBindViewHolder.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemChanged(position, payload);
                }

            });
        } else {
            notifyItemChanged(position, payload);
        }
    }

    /**
     * 在对应position插入一条
     *
     * @param position 对应position
     */
    public void notifyItemInsertedSafely(int position) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemInserted(position);
                }

            });
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param fromPosition 初始位置
     * @param toPosition   目的位置
     */
    public void notifyItemMovedSafely(int fromPosition, int toPosition) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemMoved(fromPosition, toPosition);
                }

            });
        } else {
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param positionStart 对应position
     * @param itemCount     刷新个数
     */
    public void notifyItemRangeChangedSafely(int positionStart, int itemCount) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

            });
        } else {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * 更新列表
     *
     * @param positionStart 对应position
     * @param itemCount     刷新个数
     * @param payload       数据载体
     */
    public void notifyItemRangePayloadChangedSafely(int positionStart, int itemCount, Object payload) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

            });
        } else {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param positionStart 对应position
     * @param itemCount     刷新个数
     */
    public void notifyItemRangeInsertedSafely(int positionStart, int itemCount) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

            });
        } else {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param positionStart 对应position
     * @param itemCount     刷新个数
     */
    public void notifyItemRangeRemovedSafely(int positionStart, int itemCount) {
        // Used by setData's diff dispatch and by removeAllHeaders and removeAllFooters, with
        // positions already shifted to adapter positions.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        } else {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * 安全的调用局部刷新
     *
     * @param position 对应position
     */
    public void notifyItemRemovedSafely(int position) {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {

                @Override
                public void run() {
                    notifyItemRemoved(position);
                }

            });
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * 获取进行Diff对比的实例
     *
     * @return DiffCallback
     */
    public DiffCallback<T> getDiffCallback() {
        return diffCallback;
    }

    /**
     * 获取数据源
     *
     * @return List<T>
     */
    public List<T> getDataList() {
        // Returns the live backing list, not a copy.
        return data;
    }

    /**
     * @return footer的数量
     */
    public int getFooterCount() {
        // Counts triples up to the first zero layout id. Example: [f1,1,0, 0,0,0, 0,0,0] gives 1.
        // A full array with no zero slot gives length / 3.
        for (int i = 0; i < footerItems.length / 3; i++) {
            if (footerItems[i * 3] == 0) {
                return i;
            }
        }
        return footerItems.length / 3;
    }

    /**
     * 设置加载更多item的布局
     *
     * @param layoutId 布局id
     */
    @Override
    public void setLoadFailedItemType(@LayoutRes int layoutId) {
        // Replaces the layout of the trailing row for every load state, not only for failure.
        this.failedItemType = layoutId;
    }

    /**
     * @return header的数量
     */
    public int getHeaderCount() {
        // Same scan as getFooterCount, applied to headerItems.
        for (int i = 0; i < headerItems.length / 3; i++) {
            if (headerItems[i * 3] == 0) {
                return i;
            }
        }
        return headerItems.length / 3;
    }

    @Override
    public void setLoadFailed() {
        // Clearing the pending flag lets the retry click call onLoadMore again. In normal mode,
        // getItemCount() - 1 is the load-more row.
        this.loadMoreState = LOAD_MORE_STATE_FAILED;
        this.loadMoreRequested = false;
        if (canLoadMore()) {
            notifyItemChangedSafely(getItemCount() - 1);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Turning loading off while it was possible refreshes everything, so the trailing row
        // disappears. Turning it on from off resets the state to loading and refreshes, so the new
        // row appears and calls onLoadMore when it is bound. True to true and false to false send
        // nothing but still clear the pending request.
        loadMoreRequested = false;
        if (canLoadMore() && hasMore == false) {
            notifyDataSetChangedSafely();
        }

        if (loadMoreEnabled == false && hasMore == true) {
            loadMoreState = LOAD_MORE_STATE_LOADING;
            notifyDataSetChangedSafely();
        }
        this.loadMoreEnabled = hasMore;
    }

    /**
     * 获取数据源下标
     *
     * @param data 数据
     * @return data数据在数据源中的下标位置
     */
    public int indexOfData(T data) {
        // Returns the index of the first equal element in the data list, not an adapter position,
        // and returns -1 for null or absent data.
        if (data != null && this.data.contains(data)) {
            return this.data.indexOf(data);
        }
        return -1;
    }

    @Override
    public boolean canLoadMore() {
        return loadMoreListener != null && this.loadMoreEnabled;
    }

    public boolean hasHeaderItems() {
        // Counts headers whatever headerEnabled says.
        return getHeaderCount() > 0;
    }

    @Override
    public void setLoadMoreListener(@Nullable LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean hasLeadingItems() {
        // Same result as hasHeaderItems. setHeaderEnabled uses it to skip notifications when no
        // header exists.
        return getHeaderCount() > 0;
    }

    @Override
    public void setLoadEnd() {
        // The row keeps its end-of-list look until setHasMore(false) removes it, or until a data
        // add or set resets the state to loading.
        this.loadMoreState = LOAD_MORE_STATE_COMPLETED;
        this.loadMoreRequested = false;
        if (canLoadMore()) {
            notifyItemChangedSafely(getItemCount() - 1);
        }
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    /**
     * 返回对应下标的数据
     *
     * @param position 列表中的位置
     * @return 对应的数据，不存在时返回null
     */
    @Nullable
    public T getData(int position) {
        // Converts an adapter position to a data index. Header, footer and load-more positions
        // fall outside the list and give null.
        int itemPosition = position - getHeaderCount();
        if (itemPosition >= 0 && itemPosition < data.size()) {
            return data.get(itemPosition);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // Example in empty mode, with 2 headers enabled and 3 footers disabled: 1 + 2 = 3 rows.
        int count = 1;
        if (emptyMode) {
            if (headerEnabled) {
                count += getHeaderCount();
            }
            if (footerEnabled) {
                count += getFooterCount();
            }
            return count;
        }
        if (data.size() <= 0) {
            if (headerEnabled) {
                count += getHeaderCount();
            }
            if (footerEnabled) {
                count += getFooterCount();
            }
            return count;
        }
        // Example: 2 headers, 5 data rows, 1 footer and loading enabled give 2 + 5 + 1 + 1 = 9
        // rows.
        return getHeaderCount() + data.size() + getFooterCount() + (canLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int viewPosition) {
        // Example with 2 headers and 1 footer, both enabled: positions 0 and 1 are headers,
        // position 2 is the empty row, and position 3 gives footerPos 0.
        if (emptyMode) {
            if (headerEnabled) {
                if (viewPosition < getHeaderCount()) {
                    return headerItems[viewPosition * 3];
                }
                viewPosition -= getHeaderCount();
            }

            if (viewPosition == 0) {
                return completedItemType;
            }
            int footerPos = viewPosition - 1;
            if (footerEnabled && footerPos < getFooterCount()) {
                return footerItems[footerPos * 3];
            } else {
                // getItemCount never reaches positions past the footers, so this fallback is not
                // hit in practice.
                return completedItemType;
            }
        }

        // Mirrors empty mode, but the middle row is the loading placeholder.
        if (data.size() <= 0) {
            if (headerEnabled) {
                if (viewPosition < getHeaderCount()) {
                    return headerItems[viewPosition * 3];
                }
                viewPosition -= getHeaderCount();
            }

            if (viewPosition == 0) {
                return loadingItemType;
            }

            int footerPos = viewPosition - 1;
            if (footerEnabled && footerPos < getFooterCount()) {
                return footerItems[footerPos * 3];
            } else {
                return loadingItemType;
            }
        }

        // Headers are looked up here without checking headerEnabled.
        if (viewPosition < getHeaderCount()) {
            return headerItems[viewPosition * 3];
        }
        int dataPosition = viewPosition - getHeaderCount();
        if (dataPosition < data.size()) {
            return getDataItemType(dataPosition);
        }

        int footerPos = viewPosition - getHeaderCount() - data.size();
        if (footerPos < getFooterCount()) {
            return footerItems[footerPos * 3];
        }
        // Everything after the footers is the load-more row, which always uses failedItemType.
        return failedItemType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int viewPosition) {
        // The footer branch below does not check footerEnabled, because getItemCount leaves out
        // footer positions when footers are disabled.
        if (emptyMode) {
            if (headerEnabled) {
                if (viewPosition < getHeaderCount()) {
                    onBindHeaderItem(holder, headerItems[viewPosition * 3], viewPosition);
                    return;
                }
                viewPosition -= getHeaderCount();
            }

            if (viewPosition == 0) {
                onBindEmptyView(holder);
                return;
            }

            int footerPos = viewPosition - 1;
            if (footerPos < getFooterCount()) {
                onBindFooterItem(holder, footerItems[footerPos * 3], footerPos);
            } else {
                onBindEmptyView(holder);
            }
            return;
        }

        if (data.size() <= 0) {
            if (headerEnabled) {
                if (viewPosition < getHeaderCount()) {
                    onBindHeaderItem(holder, headerItems[viewPosition * 3], viewPosition);
                    return;
                }
                viewPosition -= getHeaderCount();
            }

            if (viewPosition == 0) {
                onBindPlaceholderView(holder);
                return;
            }

            int footerPos = viewPosition - 1;
            if (footerPos < getFooterCount()) {
                onBindFooterItem(holder, footerItems[footerPos * 3], footerPos);
            } else {
                onBindPlaceholderView(holder);
            }
            return;
        }

        if (viewPosition < getHeaderCount()) {
            onBindHeaderItem(holder, headerItems[viewPosition * 3], viewPosition);
            return;
        }
        int dataPosition = viewPosition - getHeaderCount();
        if (dataPosition < data.size()) {
            convertItem(holder, data.get(dataPosition), dataPosition);
            return;
        }

        int footerPos = viewPosition - getHeaderCount() - data.size();
        if (footerPos < getFooterCount()) {
            onBindFooterItem(holder, footerItems[footerPos * 3], footerPos);
            return;
        }
        if (canLoadMore()) {
            // This runs only in the loading state and only once per request, because rebinding the
            // same row finds loadMoreRequested already set.
            if (loadMoreState == LOAD_MORE_STATE_LOADING && !loadMoreRequested) {
                loadMoreRequested = true;
                // Called during a bind, which is inside a RecyclerView layout pass. Results
                // reported back through setData, addDataList or setLoadEnd use the notify helpers,
                // which post their notification when layout is still being computed.
                loadMoreListener.onLoadMore();
            }
            // The row's views are updated on every bind, so a state change followed by
            // notifyItemChanged on the last row shows the new state.
            showLoadMoreState(holder, loadMoreState);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id. It is inflated against the parent for its
        // layout params but not attached to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        // Order matters: if two of the special layout ids were equal, the earlier branch would
        // decide how the holder is set up.
        if (viewType == failedItemType) {
            bindLoadFailedClick(holder);
        } else if (viewType == loadingItemType) {
            onLoadingViewCreated(holder);
        } else if (viewType == completedItemType) {
            onCompletedViewCreated(holder);
        } else {
            bindItemEvents(holder, viewType);
        }
        return holder;
    }

    /**
     * Empty by default. It is called once, when a placeholder holder is created.
     */
    protected void onLoadingViewCreated(BaseViewHolder holder) {

    }

    /**
     * Empty by default. It is called once, when an empty-state holder is created.
     */
    protected void onCompletedViewCreated(BaseViewHolder holder) {

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only StaggeredGridLayoutManager rows are handled here. Grid layouts get their spans from
        // the lookup installed in onAttachedToRecyclerView.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            int adapterPosition = holder.getAdapterPosition();
            if (emptyMode) {
                if (headerEnabled && adapterPosition < getHeaderCount()) {
                    params.setFullSpan(headerItems[adapterPosition * 3 + 1] == 1);
                } else if (footerEnabled) {
                    // In empty and placeholder modes, footers come after the enabled headers and
                    // the single middle row, hence the extra 1. Example: 2 enabled headers at
                    // position 3 give footerPos 0.
                    int footerPos = adapterPosition - (headerEnabled ? getHeaderCount() + 1 : 1);
                    if (footerPos >= 0 && footerPos < getFooterCount()) {
                        params.setFullSpan(footerItems[footerPos * 3 + 1] == 1);
                    } else {
                        params.setFullSpan(true);
                    }
                } else {
                    params.setFullSpan(true);
                }
                return;
            }

            if (data.size() <= 0) {
                if (headerEnabled && adapterPosition < getHeaderCount()) {
                    params.setFullSpan(headerItems[adapterPosition * 3 + 1] == 1);
                } else if (footerEnabled) {
                    int footerPos = adapterPosition - (headerEnabled ? getHeaderCount() + 1 : 1);
                    if (footerPos >= 0 && footerPos < getFooterCount()) {
                        params.setFullSpan(footerItems[footerPos * 3 + 1] == 1);
                    } else {
                        params.setFullSpan(true);
                    }
                } else {
                    params.setFullSpan(true);
                }
                return;
            }

            if (adapterPosition < getHeaderCount()) {
                params.setFullSpan(headerItems[adapterPosition * 3 + 1] == 1);
                return;
            }

            int footerPos = adapterPosition - (getHeaderCount() + data.size());
            if (footerPos >= 0 && footerPos < getFooterCount()) {
                params.setFullSpan(footerItems[footerPos * 3 + 1] == 1);
            } else if (footerPos >= 0) {
                // The load-more row spans the full width.
                params.setFullSpan(true);
            } else {
                // A data row sets full span only when its item implements FullSpanItem. Otherwise
                // its layout params are left untouched.
                T data = getData(holder.getAdapterPosition());
                if (data instanceof FullSpanItem) {
                    params.setFullSpan(((FullSpanItem) data).isFullSpan());
                }
            }
        }
    }

    /**
     * 移除所有的footer
     */
    public void removeAllFooters() {
        // Clears the same packed triples that getFooterCount counts. The removed range starts
        // where the footers sit in normal mode, after the headers and the data rows.
        int oldFCount = getFooterCount();
        int i = 0;
        while (i < footerItems.length / 3 && footerItems[i * 3] != 0) {
            footerItems[i * 3] = 0;
            footerItems[i * 3 + 1] = 0;
            footerItems[i * 3 + 2] = 0;
            i++;
        }
        notifyItemRangeRemovedSafely(getHeaderCount() + data.size(), oldFCount);
    }

    /**
     * 移除所有的header
     */
    public void removeAllHeaders() {
        // Captures the count before clearing, because getHeaderCount() is 0 afterwards.
        int oldHCount = getHeaderCount();
        int i = 0;
        while (i < headerItems.length / 3 && headerItems[i * 3] != 0) {
            headerItems[i * 3] = 0;
            headerItems[i * 3 + 1] = 0;
            headerItems[i * 3 + 2] = 0;
            i++;
        }
        notifyItemRangeRemovedSafely(0, oldHCount);
    }

    /**
     * 从指定列表的位置移除item对应的对象
     *
     * @param position item Position
     */
    public void removeItemAt(int position) {
        // Takes an adapter position. Header, footer and load-more positions are ignored.
        int dPosition = position - getHeaderCount();
        if (dPosition >= 0 && dPosition < data.size()) {
            data.remove(dPosition);
            notifyItemRemovedSafely(position);
        }
    }

    /**
     * 移除某个特定对象
     *
     * @param data 要移除的对象
     */
    public void removeData(T data) {
        if (data != null && this.data.contains(data)) {
            // The index is read before removal. List.remove(Object) drops the first equal element,
            // which is the same one indexOf found.
            int position = this.data.indexOf(data);
            this.data.remove(data);
            notifyItemRemovedSafely(position + getHeaderCount());
        }
    }

    /**
     * 移除一组对象，只有全部存在于数据源中时才移除
     *
     * @param dataList 要移除的对象
     */
    public void removeDataList(List<T> dataList) {
        if (dataList == null) return;
        // All-or-nothing check: if any element is absent, nothing is removed. A value repeated in
        // dataList passes this check even when the list holds it only once.
        boolean exists = true;
        for (T temp : dataList) {
            if (!data.contains(temp)) {
                exists = false;
                break;
            }
        }
        if (!exists) return;
        // Each element is notified at its own index, taken just before it is removed, so rows
        // apart or given in any order are each reported once, and an empty list reports nothing.
        for (T temp : dataList) {
            int position = data.indexOf(temp);
            // Skips a repeated value once its only match has already been removed.
            if (position < 0) continue;
            data.remove(position);
            notifyItemRemovedSafely(position + getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager already set when the adapter attaches gets this lookup, and it
        // replaces any SpanSizeLookup set before.
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm != null && lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (emptyMode) {
                        if (headerEnabled && position < getHeaderCount()) {
                            // Span rule for header and footer rows: a positive span size wins,
                            // capped at the span count. Otherwise the full-span flag gives the
                            // whole row, and a zero flag gives 1. Example with 3 spans: size 5
                            // gives 3, size 2 gives 2, size 0 with flag 1 gives 3, and size 0 with
                            // flag 0 gives 1.
                            if (headerItems[position * 3 + 2] > 0) {
                                int count = gridLayoutManager.getSpanCount();
                                return headerItems[position * 3 + 2] <= count ? headerItems[position * 3 + 2] : count;
                            } else {
                                return headerItems[position * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        }

                        if (footerEnabled) {
                            int footerPos = position - (headerEnabled ? getHeaderCount() + 1 : 1);
                            if (footerPos >= 0 && footerPos < getFooterCount()) {
                                if (footerItems[footerPos * 3 + 2] > 0) {
                                    int count = gridLayoutManager.getSpanCount();
                                    return footerItems[footerPos * 3 + 2] <= count ? footerItems[footerPos * 3 + 2] : count;
                                } else {
                                    return footerItems[footerPos * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                                }
                            }
                        }
                        // The empty-state row, and any row not matched above, spans the whole row.
                        return gridLayoutManager.getSpanCount();
                    }

                    if (data.size() <= 0) {
                        if (headerEnabled && position < getHeaderCount()) {
                            if (headerItems[position * 3 + 2] > 0) {
                                int count = gridLayoutManager.getSpanCount();
                                return headerItems[position * 3 + 2] <= count ? headerItems[position * 3 + 2] : count;
                            } else {
                                return headerItems[position * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        }

                        if (footerEnabled) {
                            int footerPos = position - (headerEnabled ? getHeaderCount() + 1 : 1);
                            if (footerPos >= 0 && footerPos < getFooterCount()) {
                                if (footerItems[footerPos * 3 + 2] > 0) {
                                    int count = gridLayoutManager.getSpanCount();
                                    return footerItems[footerPos * 3 + 2] <= count ? footerItems[footerPos * 3 + 2] : count;
                                } else {
                                    return footerItems[footerPos * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                                }
                            }
                        }
                        // The placeholder row spans the whole row.
                        return gridLayoutManager.getSpanCount();
                    }

                    if (position < getHeaderCount()) {
                        if (headerItems[position * 3 + 2] > 0) {
                            int count = gridLayoutManager.getSpanCount();
                            return headerItems[position * 3 + 2] <= count ? headerItems[position * 3 + 2] : count;
                        } else {
                            return headerItems[position * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                        }
                    }

                    int footerPos = position - (getHeaderCount() + data.size());
                    if (footerPos >= 0 && footerPos < getFooterCount()) {
                        if (footerItems[footerPos * 3 + 2] > 0) {
                            int count = gridLayoutManager.getSpanCount();
                            return footerItems[footerPos * 3 + 2] <= count ? footerItems[footerPos * 3 + 2] : count;
                        } else {
                            return footerItems[footerPos * 3 + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                        }
                    } else if (footerPos >= 0) {
                        // The load-more row spans the whole row.
                        return gridLayoutManager.getSpanCount();
                    } else {
                        // Data rows use SpanSizeItem when their item implements it. Example with 4
                        // spans: 6 gives 4, 2 gives 2, and 0 or a negative value gives 1. Any
                        // other item takes 1 span.
                        T data = getData(position);
                        if (data != null && (data instanceof SpanSizeItem)) {
                            int span = ((SpanSizeItem) data).getSpanSize();
                            if (span > 0) {
                                return span > gridLayoutManager.getSpanCount() ? gridLayoutManager.getSpanCount() : span;
                            } else {
                                return 1;
                            }
                        } else {
                            return 1;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once this is cleared, the notify helpers stop checking the detached view and notify
        // immediately.
        this.recyclerView = null;
    }

    /**
     * 移除指定索引的Footer（与Header无关）
     *
     * @param position 索引位置
     */
    public void removeFooterAt(int position) {
        // Takes an adapter position in the normal layout. Example: with 2 headers, 5 data rows and
        // footers [A,B,C], position 7 gives index 0. B and C shift left, the loop stops, and the
        // array becomes [B,C,0].
        int dPosition = position - getHeaderCount() - data.size();
        if (dPosition < 0 || dPosition >= getFooterCount()) {
            return;
        }
        for (int i = dPosition; i < footerItems.length / 3 - 1; i++) {
            footerItems[i * 3] = footerItems[(i + 1) * 3];
            footerItems[i * 3 + 1] = footerItems[(i + 1) * 3 + 1];
            footerItems[i * 3 + 2] = footerItems[(i + 1) * 3 + 2];
            if (footerItems[(i + 1) * 3] == 0) {
                break;
            }
        }
        // The last triple is cleared because a full array leaves a copy of its final footer there
        // after the shift.
        footerItems[footerItems.length - 1] = 0;
        footerItems[footerItems.length - 2] = 0;
        footerItems[footerItems.length - 3] = 0;
        notifyItemRemovedSafely(position);
    }

    /**
     * 在指定位置插入数据
     *
     * @param position 指定的位置
     * @param data     对应的数据
     */
    public void addDataAt(int position, T data) {
        if (data == null) {
            return;
        }
        // The position is a data index, and List.add throws IndexOutOfBoundsException above the
        // current size. Example with 1 header, 3 data rows, 1 footer and loading on, inserting at
        // 1: the range is start 2, count 1 + 1 + 3 = 5, which covers positions 2 to 6 of the new 7
        // rows.
        int positionStart = getHeaderCount() + position;
        int itemCount = 1 + getFooterCount() + this.data.size();
        this.data.add(position, data);
        // Resetting to loading lets the next bind of the load-more row request another page.
        if (loadMoreEnabled) {
            loadMoreState = LOAD_MORE_STATE_LOADING;
            loadMoreRequested = false;
        }
        // Leaves empty mode, so the data rows become visible again.
        emptyMode = false;
        notifyItemRangeChangedSafely(positionStart, itemCount);
    }

    /**
     * 移除指定索引的Header（与Footer无关）
     *
     * @param position 索引位置
     */
    public void removeHeaderAt(int position) {
        if (position < 0 || position >= getHeaderCount()) {
            return;
        }
        for (int i = position; i < headerItems.length / 3 - 1; i++) {
            headerItems[i * 3] = headerItems[(i + 1) * 3];
            headerItems[i * 3 + 1] = headerItems[(i + 1) * 3 + 1];
            headerItems[i * 3 + 2] = headerItems[(i + 1) * 3 + 2];
            if (headerItems[(i + 1) * 3] == 0) {
                break;
            }
        }
        headerItems[headerItems.length - 1] = 0;
        headerItems[headerItems.length - 2] = 0;
        headerItems[headerItems.length - 3] = 0;
        notifyItemRemovedSafely(position);
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void addData(T data) {
        if (data == null) {
            return;
        }
        // The range starts at the new row's adapter position. Example with 2 headers, 4 data rows,
        // 1 footer and loading on: start 6, count 1 + 1 + 1 = 3, which covers positions 6 to 8 of
        // the new 9 rows.
        int positionStart = this.data.size() + getHeaderCount();
        int itemCount = getFooterCount() + 1 + (canLoadMore() ? 1 : 0);
        this.data.add(data);
        if (loadMoreEnabled) {
            loadMoreState = LOAD_MORE_STATE_LOADING;
            loadMoreRequested = false;
        }
        emptyMode = false;
        notifyItemRangeChangedSafely(positionStart, itemCount);
    }

    /**
     * 设置是否启用footer
     *
     * @param enabled 是否启用
     */
    public void setFooterEnabled(boolean enabled) {
        if (this.footerEnabled == enabled) {
            return;
        }
        this.footerEnabled = enabled;
        // Only empty and placeholder modes show or hide footers by this flag. Example with 1
        // enabled header and 2 footers in placeholder mode: enabling gives a count of 4 and
        // inserts 2 rows at 2, and disabling gives a count of 2 and removes 2 rows at 2.
        if (getFooterCount() > 0) {
            if (emptyMode || data.size() <= 0) {
                int itemCount = getItemCount();
                if (footerEnabled) {
                    notifyItemRangeInsertedSafely(itemCount - getFooterCount(), getFooterCount());
                } else {
                    notifyItemRangeRemovedSafely(itemCount, getFooterCount());
                }
            }
        }
    }

    /**
     * 添加数据列表
     *
     * @param data 数据列表
     */
    public void addDataList(List<? extends T> data) {
        // A null list is ignored, but an empty list still resets the load state and leaves empty
        // mode.
        if (data == null) {
            return;
        }
        int positionStart = this.data.size() + getHeaderCount();
        // Example with no headers, 10 data rows, no footers and loading on, adding 5 rows: start
        // 10, count 5 + 0 + 1 = 6, which covers positions 10 to 15 of the new 16 rows.
        int itemCount = data.size() + getFooterCount() + (canLoadMore() ? 1 : 0);
        this.data.addAll(data);
        if (loadMoreEnabled) {
            loadMoreState = LOAD_MORE_STATE_LOADING;
            loadMoreRequested = false;
        }
        emptyMode = false;
        notifyItemRangeChangedSafely(positionStart, itemCount);
    }

    /**
     * 设置是否启用header
     *
     * @param enabled 是否启用
     */
    public void setHeaderEnabled(boolean enabled) {
        if (this.headerEnabled == enabled) {
            return;
        }
        this.headerEnabled = enabled;
        // Headers sit at the top in empty and placeholder modes, so the inserted or removed range
        // starts at 0. Normal mode sends nothing because its headers ignore the flag.
        if (hasLeadingItems()) {
            if (emptyMode || data.size() <= 0) {
                if (headerEnabled) {
                    notifyItemRangeInsertedSafely(0, getHeaderCount());
                } else {
                    notifyItemRangeRemovedSafely(0, getHeaderCount());
                }
            }
        }
    }

    /**
     * 设置item click 监听
     *
     * @param listener OnItemClickListener
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置 item long click 监听
     *
     * @param listener OnItemLongClickListener
     */
    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 添加footer，网格布局中默认占满整行
     *
     * @param resId id
     */
    public void addFooter(@LayoutRes int resId) {
        // Full span by default, with no explicit grid span size.
        addFooter(resId, true);
    }

    /**
     * 设置DiffUtil对比回调实例
     *
     * @param diffCallback DiffCallback 回调接口实例
     */
    public void setDiffCallback(DiffCallback<T> diffCallback) {
        // This overload always turns on move detection.
        this.diffCallback = diffCallback;
        this.diffEnabled = true;
    }

    /**
     * 添加Footer并指定是否在网格布局中启用全屏
     *
     * @param resId           itemLayoutId
     * @param isFullSpanGrid  是否在网格布局中全屏
     */
    public void addFooter(@LayoutRes int resId, boolean isFullSpanGrid) {
        addFooter(resId, isFullSpanGrid, 0);
    }

    /**
     * 设置DiffUtil对比回调实例并指定是否检测item移动
     *
     * @param diffCallback DiffCallback 回调接口实例
     * @param enabled      是否检测item移动
     */
    public void setDiffCallback(DiffCallback<T> diffCallback, boolean enabled) {
        this.diffCallback = diffCallback;
        this.diffEnabled = enabled;
    }

    /**
     * 添加Footer：指定item Type、网格布局是否全屏、网格布局item SpanSize
     *
     * @param resId            item layout Id
     * @param isFullSpanGrid   是否全屏，仅在使用网格布局时有效
     * @param gridItemSpanSize 网格布局 item span size，大于0时优先生效
     */
    public void addFooter(@LayoutRes int resId, boolean isFullSpanGrid, int gridItemSpanSize) {
        int index = -1;
        // Steps through the array one triple at a time and reuses the first free slot. No change
        // notification is sent, so the new footer appears on the next refresh.
        for (int i = 0; i < footerItems.length; i += 3) {
            if (footerItems[i] == 0) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = footerItems.length;
            // Capacity grows from 0 to 3, then 9, then 27 slots, which is 1, 3 and 9 triples.
            footerItems = Arrays.copyOf(footerItems, index >= 3 ? index * 3 : 3);
            for (int i = index; i < footerItems.length; i++) {
                footerItems[i] = 0;
            }
        }
        footerItems[index] = resId;
        footerItems[index + 1] = isFullSpanGrid ? 1 : 0;
        footerItems[index + 2] = gridItemSpanSize;
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(@Nullable List<? extends T> data) {
        if (loadMoreEnabled) {
            loadMoreState = LOAD_MORE_STATE_LOADING;
            loadMoreRequested = false;
        }
        // Read before emptyMode is cleared, so that leaving empty mode also takes the full-refresh
        // path.
        boolean wasEmpty = emptyMode || this.data.isEmpty();
        emptyMode = false;

        // Without a DiffCallback, or when the list leaves or reaches the empty or placeholder row
        // (which no diff of data rows reports), the whole adapter is refreshed.
        if (diffCallback == null || wasEmpty || data == null || data.isEmpty()) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            notifyDataSetChangedSafely();
            return;
        }

        // A snapshot is needed because this.data is refilled next, and the diff callbacks compare
        // this copy with the live list.
        final List<T> oldList = new ArrayList<>(this.data);
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        // calculateDiff runs synchronously on the calling thread, and its cost grows with the size
        // of both lists.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T dataA = oldList.get(oldItemPosition);
                T dataB = BaseLoadMoreAdapter.this.data.get(newItemPosition);
                return diffCallback.areItemsTheSame(dataA, dataB);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T dataA = oldList.get(oldItemPosition);
                T dataB = BaseLoadMoreAdapter.this.data.get(newItemPosition);
                return diffCallback.areContentsTheSame(dataA, dataB);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T dataA = oldList.get(oldItemPosition);
                T dataB = BaseLoadMoreAdapter.this.data.get(newItemPosition);
                return diffCallback.getChangePayload(dataA, dataB);
            }

            @Override
            public int getNewListSize() {
                return BaseLoadMoreAdapter.this.data.size();
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

        }, diffEnabled);

        // DiffUtil reports list indexes, and each one is shifted by the header count to become an
        // adapter position. Footers and the load-more row are not part of the diff; the load-more
        // row is refreshed after it, as its state was reset above.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                int headerCount = getHeaderCount();
                notifyItemMovedSafely(fromPosition + headerCount, toPosition + headerCount);
            }

            @Override
            public void onInserted(int position, int itemCount) {
                int headerCount = getHeaderCount();
                notifyItemRangeInsertedSafely(position + headerCount, itemCount);
            }

            @Override
            public void onRemoved(int position, int itemCount) {
                int headerCount = getHeaderCount();
                notifyItemRangeRemovedSafely(position + headerCount, itemCount);
            }

            @Override
            public void onChanged(int position, int itemCount, Object payload) {
                int headerCount = getHeaderCount();
                notifyItemRangePayloadChangedSafely(position + headerCount, itemCount, payload);
            }

        });
        // In normal mode, the last position is the load-more row. It is rebound to show the
        // loading state set at the top.
        if (canLoadMore()) {
            notifyItemChangedSafely(getItemCount() - 1);
        }
    }

    /**
     * 添加Header，网格布局中默认占满整行
     *
     * @param resId id
     */
    public void addHeader(@LayoutRes int resId) {
        // Full span by default, with no explicit grid span size.
        addHeader(resId, true);
    }

    /**
     * 添加Header并指定是否在网格布局中启用全屏
     *
     * @param resId          item Layout ID
     * @param isFullSpanGrid 是否在网格布局中全屏
     */
    public void addHeader(@LayoutRes int resId, boolean isFullSpanGrid) {
        addHeader(resId, isFullSpanGrid, 0);
    }

    /**
     * 设置数据为空时占位布局的item类型
     *
     * @param layoutId 新的布局id
     */
    public void setLoadingItemType(@LayoutRes int layoutId) {
        // Layout of the placeholder row shown while the data list is empty, despite the setter's
        // name.
        this.loadingItemType = layoutId;
    }

    /**
     * 添加Header：指定item Type、网格布局是否全屏、网格布局item SpanSize
     *
     * @param resId            item layout Id
     * @param isFullSpanGrid   是否全屏，仅在使用网格布局时有效
     * @param gridItemSpanSize 网格布局 item span size，大于0时优先生效
     */
    public void addHeader(@LayoutRes int resId, boolean isFullSpanGrid, int gridItemSpanSize) {
        // Same slot search and growth as addFooter. No change notification is sent, and in normal
        // mode the new header shifts the adapter position of every data row.
        int index = -1;
        for (int i = 0; i < headerItems.length; i += 3) {
            if (headerItems[i] == 0) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = headerItems.length;
            headerItems = Arrays.copyOf(headerItems, index >= 3 ? index * 3 : 3);
            for (int i = index; i < headerItems.length; i++) {
                headerItems[i] = 0;
            }
        }
        headerItems[index] = resId;
        headerItems[index + 1] = isFullSpanGrid ? 1 : 0;
        headerItems[index + 2] = gridItemSpanSize;
    }

    /**
     * 设置空状态布局的item类型
     *
     * @param layoutId 新的布局id
     */
    public void setCompletedItemType(@LayoutRes int layoutId) {
        // Layout of the row shown in empty mode.
        this.completedItemType = layoutId;
    }

    /**
     * 设置为空状态
     */
    public void showEmptyState() {
        // The data list is kept. It stays hidden until the next setData or addData call clears
        // empty mode.
        this.emptyMode = true;
        notifyDataSetChangedSafely();
    }

    /**
     * 转换item视图
     *
     * @param holder itemView ViewHolder
     * @param item   item data
     * @param position item 下标位置
     */
    public abstract void convertItem(BaseViewHolder holder, T item, int position);

    /**
     * 空状态布局绑定
     *
     * @param holder ViewHolder
     */
    public void onBindEmptyView(BaseViewHolder holder) {
    }

    /**
     * 占位布局绑定
     *
     * @param holder ViewHolder
     */
    public void onBindPlaceholderView(BaseViewHolder holder) {
    }

    /**
     * 绑定Footer，在子类中实现
     *
     * @param holder           BaseViewHolder 对象
     * @param itemLayoutId     item布局Id
     * @param footerItemIndex  footerIndex 添加item 使用 addFooter()
     */
    public void onBindFooterItem(BaseViewHolder holder, int itemLayoutId, int footerItemIndex) {

    }

    /**
     * 绑定Header，在子类中实现
     *
     * @param holder          BaseViewHolder 对象
     * @param itemLayoutId    item布局Id
     * @param headerItemIndex headerIndex 添加item 使用 addHeader()
     */
    public void onBindHeaderItem(BaseViewHolder holder, int itemLayoutId, int headerItemIndex) {

    }

    /**
     * 根据列表数据下标获取item类型
     *
     * @param position item下标位置
     * @return item viewType
     */
    @LayoutRes
    public abstract int getDataItemType(int position);

    /**
     * 普通item的ViewHolder创建后调用
     *
     * @param holder   itemView ViewHolder
     * @param itemType item的type类型
     */
    public abstract void convertItem(BaseViewHolder holder, int itemType);

}
