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

    /** A row named the way some screens name it (getLayoutRes, getItemViewType, convert). */
    static class Row implements SpanSizeItem {
        final int span;
        int bound;

        Row(int span) {
            this.span = span;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.default_empty;
        }

        @Override
        public int getItemViewType() {
            return span;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            bound++;
        }
    }

    private static void bind(BaseListAdapter adapter, RecyclerView parent, int position) {
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Test
    public void spanRowsAndPaging() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 2);
        recyclerView.setLayoutManager(grid);
        BaseListAdapter adapter = new BaseListAdapter();
        recyclerView.setAdapter(adapter);
        final int[] requests = {0};
        adapter.setLoadMoreListener(() -> requests[0]++);

        Row title = new Row(2);
        Row wide = new Row(5);
        Row photo = new Row(0);
        adapter.setNewData(Arrays.asList(title, wide, photo));

        // Span sizes: 2 of 2, capped at the span count, 0 means one column; the load-more row is full.
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        assertEquals(2, lookup.getSpanSize(0));
        assertEquals(2, lookup.getSpanSize(1));
        assertEquals(1, lookup.getSpanSize(2));
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, lookup.getSpanSize(3));

        // A row binds itself even through its other method names.
        bind(adapter, recyclerView, 0);
        assertEquals(1, title.bound);

        // Binding the load-more row asks for one page until a page is added.
        bind(adapter, recyclerView, 3);
        bind(adapter, recyclerView, 3);
        assertEquals(1, requests[0]);
        List<SpanSizeItem> page = new ArrayList<>();
        page.add(new Row(0));
        adapter.addData(page);
        assertEquals(5, adapter.getItemCount());
        bind(adapter, recyclerView, 4);
        assertEquals(2, requests[0]);
    }
}
