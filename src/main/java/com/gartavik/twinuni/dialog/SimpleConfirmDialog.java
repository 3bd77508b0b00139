/*
 * Shows a centered, non-cancelable tips dialog with one button that calls callback.click, when a
 * callback is set, and then dismisses. Nothing is passed through the arguments, and setCallback
 * returns the dialog so the call can be chained before showing.
 */
package com.gartavik.twinuni.dialog;

import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.DialogDownloadTipsBinding;
import event.callback.EventCallback;

public class SimpleConfirmDialog extends BaseDialogFragment<DialogDownloadTipsBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    private EventCallback callback;

    public SimpleConfirmDialog() {
        setGravity(Gravity.CENTER);
    }

    private void bindListeners() {
        binding.sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before dismiss runs.
                if (callback != null) {
                    callback.click();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_280);
    }

    /**
     * The callback is held only in this field and is not stored in the arguments.
     */
    public SimpleConfirmDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initData() {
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
}
