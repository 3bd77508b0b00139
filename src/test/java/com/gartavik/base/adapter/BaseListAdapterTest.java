/*
 * Exercises BaseListAdapter under Robolectric with stub rows. The first test covers grid span
 * sizes, row binding and the trailing load-more row that asks for pages. The other two tests check
 * the adapter's notifications against its own item count, once for group removal and once for
 * diffed swaps to and from empty. NotifiedCount replays those notifications into a running total,
 * so a wrong notification shows up as a mismatch with getItemCount.
 */
package com.gartavik.base.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    /** A row of the empty layout that takes span columns and counts its bindings. */
    static class Row implements SpanSizeItem {
        /**
         * This is the requested column count; the first test shows the adapter caps 5 at the
         * grid's 2 and treats 0 as one column.
         */
        final int span;
        /**
         * bindView increments this on each call, so a test can tell that the adapter reached this
         * row's own bind.
         */
        int bound;

        Row(int span) {
            this.span = span;
        }

        @Override
        public int getLayoutId() {
            // The base module's empty layout gives each row a real layout that can be inflated.
            return R.layout.default_empty;
        }

        @Override
        public int getSpanSize() {
            return span;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            bound++;
        }
    }

    /** Follows the adapter's notifications to the row count a RecyclerView would hold. */
    static class NotifiedCount extends RecyclerView.AdapterDataObserver {
        /**
         * The adapter is kept so that onChanged can reread its true count.
         */
        final RecyclerView.Adapter<?> adapter;
        int count;

        NotifiedCount(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            // The count is read before registering, so the running total starts from what the
            // adapter already holds.
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            // A full change gives no range, so the total is reset from the adapter itself.
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts and removals only move the total by their size, which is why a misreported
            // range leaves it out of step with getItemCount.
            count += itemCount;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            count -= itemCount;
        }
    }

    /**
     * Creates a holder for the position's view type and binds it, as RecyclerView would, without
     * needing a layout pass.
     */
    private static void bind(BaseListAdapter adapter, RecyclerView parent, int position) {
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        // An empty payload list asks for a full bind.
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Test
    public void spanRowsAndPaging() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 2);
        recyclerView.setLayoutManager(grid);
        BaseListAdapter adapter = new BaseListAdapter();
        recyclerView.setAdapter(adapter);
        // A one-element array lets the lambda count the requests.
        final int[] requests = {0};
        adapter.setLoadMoreListener(() -> requests[0]++);

        Row title = new Row(2);
        Row wide = new Row(5);
        Row photo = new Row(0);
        adapter.setData(Arrays.asList(title, wide, photo));

        // Span sizes: 2 of 2, capped at the span count, 0 means one column; the load-more row is full.
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        assertEquals(2, lookup.getSpanSize(0));
        assertEquals(2, lookup.getSpanSize(1));
        assertEquals(1, lookup.getSpanSize(2));
        // The three data rows plus one trailing load-more row give 4, because a load-more listener
        // is set.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, lookup.getSpanSize(3));

        // A row binds itself even through its other method names.
        bind(adapter, recyclerView, 0);
        // A count of 1 shows that binding position 0 reached Row.bindView exactly once.
        assertEquals(1, title.bound);

        // Binding the load-more row asks for one page until a page is added.
        bind(adapter, recyclerView, 3);
        bind(adapter, recyclerView, 3);
        // The second bind of the same load-more row made no new request, so the count stays at 1.
        assertEquals(1, requests[0]);
        List<SpanSizeItem> page = new ArrayList<>();
        page.add(new Row(0));
        adapter.addDataList(page);
        // One added row moves the load-more row from position 3 to 4, so there are 4 data rows
        // plus 1.
        assertEquals(5, adapter.getItemCount());
        bind(adapter, recyclerView, 4);
        // Binding the load-more row at its new position asks for the next page, bringing the count
        // to 2.
        assertEquals(2, requests[0]);
    }

    @Test
    public void removingAGroupReportsEachRemovedRow() {
        BaseListAdapter adapter = new BaseListAdapter();
        List<SpanSizeItem> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            rows.add(new Row(0));
        }
        adapter.setData(rows);
        // The observer is registered after setData, so its total starts at 6.
        NotifiedCount notified = new NotifiedCount(adapter);

        // Two rows apart, the later one first.
        adapter.removeDataList(Arrays.asList(rows.get(4), rows.get(1)));
        // With no load-more listener no extra row is counted, so 6 rows less 2 leaves 4.
        assertEquals(4, adapter.getItemCount());
        // The observer's total also reaching 4 shows the notifications accounted for exactly the
        // two rows removed.
        assertEquals(4, notified.count);

        // An empty group removes nothing.
        adapter.removeDataList(new ArrayList<>());
        // An empty group must send no notification that changes the total.
        assertEquals(4, notified.count);
    }

    @Test
    public void diffedDataToAndFromEmptyKeepsTheRowCount() {
        BaseListAdapter adapter = new BaseListAdapter();
        // Items match only by identity, contents always count as equal, and there is no payload,
        // so only inserts and removals matter.
        adapter.setDiffCallback(new DiffCallback<SpanSizeItem>() {
            @Override
            public boolean areItemsTheSame(SpanSizeItem oldItem, SpanSizeItem newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(SpanSizeItem oldItem, SpanSizeItem newItem) {
                return true;
            }

            @Override
            public Object getChangePayload(SpanSizeItem oldItem, SpanSizeItem newItem) {
                return null;
            }
        });
        // The adapter holds no data here, and the observer starts at 1, the single row an empty
        // adapter shows (see the last assertion).
        NotifiedCount notified = new NotifiedCount(adapter);

        // The empty row gives way to three rows, then three rows give way to it.
        adapter.setData(Arrays.asList(new Row(0), new Row(0), new Row(0)));
        assertEquals(3, adapter.getItemCount());
        // Going from 1 to 3 means the notifications covered both dropping the empty row and
        // inserting the three new ones.
        assertEquals(3, notified.count);
        adapter.setData(new ArrayList<SpanSizeItem>());
        assertEquals(1, adapter.getItemCount());
        // Back to empty, the three rows give way to the one empty row, and the observer's total
        // must follow from 3 to 1.
        assertEquals(1, notified.count);
    }
}
