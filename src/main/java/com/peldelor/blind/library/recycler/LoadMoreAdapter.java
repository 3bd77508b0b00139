/*
 * Adds an optional header row at position 0 and a single trailing footer row, shown while loading
 * or after noMore is set, around the base item list. getItemCount adds the rows from those flags,
 * getItemViewType maps a position to header, footer or content type, and the create and bind
 * methods route by that type. Content callbacks and clicks get item indices with the header
 * already subtracted. setLoading flips its flag and then posts the matching insert or remove
 * notification on the handler. Binding the noMore footer fires the load-more listener once, until
 * setNoMore or setNoMoreWithAnimation re-arms it.
 */
package com.peldelor.blind.library.recycler;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelor.blind.library.recycler.view.LoadingView;
import com.peldelor.blind.library.recycler.view.NoMoreView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Basic implementation of adapter which shows loading/noMore footer when scrolled to bottom of list
 */
public abstract class LoadMoreAdapter<M, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<M, RecyclerView.ViewHolder> {
    /**
     * Window in which a second click on the same view is dropped by onItemClick.
     */
    private static final long CLICK_INTERVAL_MS = 500;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so every
     * posted notification runs on that thread.
     */
    private Handler handler = new Handler();
    @Nullable
    private OnLoadMoreListener loadMoreListener;
    private boolean noMore = false;
    private boolean loading = false;
    /**
     * Set by loadMore so that rebinding the noMore footer does not call onLoadMore again; it is
     * cleared only by the two noMore setters.
     */
    private boolean loadMoreTriggered = false;

    private long lastClickTime = 0;
    private View lastClickedView;
    @Nullable
    private View headView;

    public LoadMoreAdapter() {
    }

    private void insertLoadingItem() {
        // Called after the loading flag is already true, so getItemCount already counts the
        // footer, which is the last item.
        notifyItemInserted(getItemCount() - 1);
    }

    private void removeLoadingItem() {
        // Called after the loading flag is cleared: the footer was at the new item count.
        notifyItemRemoved(getItemCount());
    }

    protected View createLoadingView(ViewGroup parent) {
        return new LoadingView(parent.getContext());
    }

    protected View createNoMoreView(ViewGroup parent) {
        return new NoMoreView(parent.getContext());
    }

    /**
     * Changes the footer state without notifying the RecyclerView, and re-arms loadMore. True shows
     * the footer whose binding asks for the next page.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadMoreTriggered = false;
    }

    /**
     * With animation and a real change, the update is posted. Setting true flips the flag, then
     * refreshes everything. Setting false notifies the removal before clearing the flag, so
     * getItemCount still counts the footer: with 10 items and no header the count is 11 and index
     * 10 is removed. Otherwise it acts like setNoMore and sends no notification.
     */
    public synchronized void setNoMoreWithAnimation(boolean noMore, boolean animation) {
        boolean changed = this.noMore != noMore;
        if (animation && changed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreTriggered = false;
                    if (noMore) {
                        LoadMoreAdapter.this.noMore = true;
                        notifyDataSetChanged();
                    } else {
                        notifyItemRemoved(getItemCount() - 1);
                        LoadMoreAdapter.this.noMore = false;
                    }
                }
            });
            return;
        }
        this.noMore = noMore;
        loadMoreTriggered = false;
    }

    /**
     * A repeated value is ignored, so insert and remove notifications stay paired. The flag
     * changes at once, while the notification is only posted and runs later.
     */
    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            handler.post(this::insertLoadingItem);
        } else {
            handler.post(this::removeLoadingItem);
        }
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Example: 5 items with a header and loading true gives 7. When both noMore and loading are
     * true, only one footer is counted.
     */
    @Override
    public int getItemCount() {
        int count = getSize();
        if (headView != null) {
            count++;
        }
        if (noMore || loading) count++;
        return count;
    }

    /**
     * Final so that the header and footer mapping cannot be overridden. After the header shift,
     * the footer sits at item index getSize(), and noMore is checked before loading.
     */
    @Override
    public final int getItemViewType(int position) {
        if (headView != null) {
            if (position == 0) {
                return ViewType.TYPE_HEADER;
            }
            position -= 1;
        }
        if (noMore && position == getSize()) {
            return ViewType.TYPE_NO_MORE;
        }
        if (loading && position == getSize()) {
            return ViewType.TYPE_LOADING;
        }
        return getContentViewType(position);
    }

    /**
     * Left empty because the payload overload below is overridden and does all the binding, and
     * RecyclerView calls that overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ViewType.TYPE_HEADER:
                break;
            case ViewType.TYPE_NO_MORE:
                if (!loadMoreTriggered) {
                    loadMore();
                }
                break;
            case ViewType.TYPE_LOADING:
                break;
            default:
                // The holder is cast to VH without a check, and realPosition is the item index
                // with the header removed.
                onBindItemViewHolder((VH) holder, viewType, headView != null ? position - 1 : position, payloads);
        }
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type);

    /**
     * Subclass types must avoid the values 1 to 3, which getItemViewType's callers route to the
     * header and footer.
     */
    protected int getContentViewType(int position) {
        return ViewType.TYPE_NORMAL;
    }

    protected abstract void onBindItemViewHolder(@NonNull VH holder, int viewType, int realPosition, @NonNull List<Object> payloads);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.TYPE_HEADER:
                return new FooterViewHolder(headView);
            case ViewType.TYPE_NO_MORE:
                return new FooterViewHolder(createLoadingView(parent));
            case ViewType.TYPE_LOADING:
                return new FooterViewHolder(createNoMoreView(parent));
            default:
                return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * The debounce applies only to the same view: a second tap within 500 ms is dropped, while a
     * tap on another view passes at once. Nothing is delivered unless setOnItemClickListener
     * supplied a RecyclerView and a listener.
     */
    protected void onItemClick(int position, RecyclerView.ViewHolder viewHolder, View view) {
        long curr = System.currentTimeMillis();
        if (curr - lastClickTime < CLICK_INTERVAL_MS && view == lastClickedView) {
            return;
        }
        lastClickTime = curr;
        lastClickedView = view;
        if (recyclerView != null && itemClickListener != null) {
            int clickedPosition = recyclerView.getChildAdapterPosition(viewHolder.itemView);
            itemClickListener.onItemClick(position, view, headView != null ? clickedPosition - 1 : clickedPosition);
        }
    }

    /**
     * Unlike onItemClick this has no debounce, and it reports the same header-adjusted adapter
     * position.
     */
    protected void onItemLongClick(int position, RecyclerView.ViewHolder viewHolder, View view) {
        if (recyclerView != null && itemLongClickListener != null) {
            int clickedPosition = recyclerView.getChildAdapterPosition(viewHolder.itemView);
            itemLongClickListener.onItemClick(position, view, headView != null ? clickedPosition - 1 : clickedPosition);
        }
    }

    /**
     * Only stores the view; getItemCount and every position offset change immediately, and no
     * notify call is made here.
     */
    public void setHeadView(@Nullable View headView) {
        this.headView = headView;
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * Marks the request as triggered before calling the listener, so a rebind during the callback
     * cannot re-enter.
     */
    protected void loadMore() {
        if (loadMoreTriggered) {
            return;
        }
        this.loadMoreTriggered = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int TYPE_NORMAL = 0x00000000;
        int TYPE_HEADER = 0x00000001;
        int TYPE_NO_MORE = 0x00000002;
        int TYPE_LOADING = 0x00000003;
    }

    /**
     * Plain holder used for both the header and the footer rows, which binding leaves untouched.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
