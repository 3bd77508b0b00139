/*
 * A centered dialog with the same fixed width as the count dialog that only inflates its layout.
 * It has no presenter, no view callbacks and no data of its own, and like the count dialog it
 * answers true to interceptBackPress and false to isCancelableDialog.
 */
package com.gartavik.twinuni.dialog;

import android.view.Gravity;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.DialogUploadPhotoServiceBinding;

public class SimpleDialog extends BaseDialogFragment<DialogUploadPhotoServiceBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {
    public SimpleDialog() {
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
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_280);
    }

    @Override
    protected void initData() {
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
