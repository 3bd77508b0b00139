/*
 * Shows a centered, non-cancelable dialog listing non-matching images, by URL, in a three-column
 * grid, under a subtitle built from HTML in a string resource. The URL list travels through the
 * fragment arguments: the list constructor stores it, and initView reads it back and wraps each
 * URL in a NotMatchItem whose bindView loads the image with rounded corners. initData creates the
 * adapter and sets up the RecyclerView, and initView fills that adapter, so initData must already
 * have run. The confirm button only notifies the callback, while cancel dismisses.
 */
package com.gartavik.twinuni.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gartavik.base.adapter.BaseViewHolder;
import com.gartavik.base.adapter.SpanSizeItem;
import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.EmptyAdapter;
import com.solvimex.lib_glide.GlideImageLoader;
import com.peldelor.blind.library.recycler.GridOffsetDecoration;
import com.peldelor.blind.library.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DialogNotMatchViewBinding;
import event.callback.EventCallback;

public class NoMatchUploadDialog extends BaseDialogFragment<DialogNotMatchViewBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {
    private EmptyAdapter adapter;
    private EventCallback callback;
    private List<String> items;


    public NoMatchUploadDialog() {
        setGravity(Gravity.CENTER);
    }

    public NoMatchUploadDialog(List<String> items) {
        this.items = items;
        setGravity(Gravity.CENTER);
        // The caller's own list, not a copy: the dialog is shown again for later batches.
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putStringArrayList("items", (ArrayList<String>) items);
        setArguments(args);
    }

    private void bindListeners() {

        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss, so closing after confirm is up to the callback's
                // owner; with no callback the button does nothing.
                if (callback != null)
                    callback.complete();
            }
        });

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_322);
    }


    @Override
    protected void initView() {
        // Needs the arguments set by the list constructor, since the no-argument constructor
        // leaves getArguments() null. An empty list gives an empty grid.
        items = getArguments().getStringArrayList("items");
        List<SpanSizeItem> list = new ArrayList<>();
        for (String item : items) {
            list.add(new NotMatchItem(item));
        }
        // Relies on adapter having been created in initData.
        adapter.setData(list);
    }

    public NoMatchUploadDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initData() {
        binding.limitText.setText(Html.fromHtml(getString(R.string.upload_no_match_dialog_sub_title)));
        adapter = new EmptyAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The spacing given to the decoration is 8dp converted to pixels for the current screen
        // density.
        binding.recyclerView.addItemDecoration(new GridOffsetDecoration(1, 3, ViewUtils.dpToPxInt(getActivity(), 8)));
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }


    /**
     * Inner, non-static class, so bindView can use the enclosing dialog's getActivity() for the
     * Glide context and the corner radius.
     */
    class NotMatchItem implements SpanSizeItem {

        private String imageUrl;

        public NotMatchItem(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public void bindView(BaseViewHolder viewHolder, int position) {
            // The corner radius comes from the qb_px_8 dimension.
            GlideImageLoader.getInstance().loadRoundedCornersAll(getActivity(), viewHolder.getView(R.id.not_im), imageUrl, getActivity().getResources().getDimensionPixelOffset(R.dimen.qb_px_8));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_not_match_view;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }
    }
}
