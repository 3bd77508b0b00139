/*
 * Shows a centered dialog with a prompt's image, a title built from the prompt, and a single
 * confirm button. Callers create it through newInstance, which places the PromptsBean in the
 * arguments as a Serializable. initData reads the bean back, loads its image with rounded corners
 * and formats the title. Confirm calls callback.complete when a callback is set, then dismisses.
 */
package com.gartavik.twinuni.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.PromptsBean;
import com.solvimex.lib_glide.GlideImageLoader;

import app.ui.binding.DialogRecommendBinding;
import event.callback.EventCallback;

public class PromptDialog extends BaseDialogFragment<DialogRecommendBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    private EventCallback callback;
    private PromptsBean prompt;

    public PromptDialog() {
        setGravity(Gravity.CENTER);
    }

    private void bindListeners() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.complete();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Use this factory rather than the bare constructor: initData dereferences the bean, so the
     * bean must be present in the arguments and be non-null.
     */
    public static PromptDialog newInstance(PromptsBean promptsBean) {
        PromptDialog dialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PromptsBean", promptsBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_303);
    }

    public PromptDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            prompt = (PromptsBean) getArguments().getSerializable("PromptsBean");
        }
        // The corner radius comes from the qb_px_16 dimension.
        GlideImageLoader.getInstance().loadRoundedCornersAll(getActivity(), binding.iv, prompt.getImage(), getResources().getDimensionPixelOffset(R.dimen.qb_px_16));
        // The prompt's title fills the placeholder of the new_style_everyday_s format string.
        binding.tvTitle.setText(getString(R.string.new_style_everyday_s, prompt.getTitle()));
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
}
