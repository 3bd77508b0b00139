/*
 * Reuses the shared text-dialog layout. initData fills the title, content and button text from
 * string resources and hides the cancel button, which leaves confirm as the single way out, and
 * confirm only dismisses.
 */
package com.gartavik.twinuni.dialog;

import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.CommonTextDialogBinding;

/**
 * The one-time notice on a task's results page: how the results come in, and that more styles
 * can be added to the task. One button closes it.
 */
public class PayPromptDialog extends BaseDialogFragment<CommonTextDialogBinding, BaseIView, BasePresenter<BaseIView>> {

    /**
     * Centred on screen through the base dialog's gravity.
     */
    public PayPromptDialog() {
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void initData() {
        binding.titleText.setText(R.string.pay_prompt_title);
        binding.contentText.setText(R.string.pay_prompt_content);
        binding.confirmText.setText(R.string.pay_prompt_confirm);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.cancelText.setVisibility(View.GONE);
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty, because every view is already set up in initData.
     */
    @Override
    protected void initView() {
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_280);
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }
}
