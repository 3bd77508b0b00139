/*
 * Shows a centered, non-cancelable notice whose confirm and close buttons both just dismiss it,
 * with no callback and no presenter.
 */
package com.gartavik.twinuni.dialog;

import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.DialogRepurchaseUserBinding;

public class SimpleCloseDialog extends BaseDialogFragment<DialogRepurchaseUserBinding, BaseIView, BasePresenter<BaseIView>> {

    public SimpleCloseDialog() {
        setGravity(Gravity.CENTER);
    }

    private void bindListeners() {
        // Confirm and close behave the same, and neither reports anything to a caller.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_360);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        bindListeners();
    }

    /**
     * No view or presenter is created, since the dialog loads no data.
     */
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
