/*
 * A centered dialog with a fixed pixel width that shows a page counter such as "3/10" in its bound
 * layout, with no presenter and no view callbacks of its own. It answers true to
 * interceptBackPress and false to isCancelableDialog.
 */
package com.gartavik.twinuni.dialog;

import android.view.Gravity;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.UploadPhotoDialogBinding;
import event.callback.EventCallback;

public class CountDialog extends BaseDialogFragment<UploadPhotoDialogBinding,BaseIView,BasePresenter<BaseIView>> implements BaseIView{
    private EventCallback callback;

    public CountDialog() {
        setGravity(Gravity.CENTER);
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    public int getWidth() {
        // The width comes from a dimension resource in pixels, and getDimensionPixelOffset
        // truncates any fraction.
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_280);
    }

    @Override
    protected void initData() {
    }

    /**
     * Joins page and count with a slash, so page 3 of 10 shows "3/10". It writes through binding,
     * so the layout must already be bound.
     */
    public void updatePageText(int page, int count) {
        binding.limitTv.setText(page+"/"+count);
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public CountDialog setListener(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }
}
