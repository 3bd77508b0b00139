/*
 * The entered name is checked and handed back in the create button's click handler set up in
 * initData. The dialog holds no state besides the callback, which setCallback stores before
 * returning this for chaining.
 */
package com.gartavik.twinuni.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.luck.picture.lib.tools.ToastUtils;

import app.ui.binding.RoleNameDialogBinding;
import event.callback.EventCallback;

/**
 * Asks the name of the new universe. Create hands the entered name (a String) to
 * callback.complete(Object) and closes; an empty name is refused with a toast. Cancel closes.
 */
public class RoleNameDialog extends BaseDialogFragment<RoleNameDialogBinding, BaseIView, BasePresenter<BaseIView>> {
    /**
     * Receives the name as an Object, so the receiver must cast it to String.
     */
    private EventCallback callback;

    public RoleNameDialog() {
        setGravity(Gravity.CENTER);
    }

    public RoleNameDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initData() {
        binding.creatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name of only spaces counts as empty and is refused, and "  Mars
                // " is passed on as "Mars".
                String name = binding.editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.s(getContext(), getString(R.string.role_name_empty));
                    // Returning here keeps the dialog open so the user can type a name.
                    return;
                }
                // With no callback set, the name is dropped but the dialog still closes.
                if (callback != null) {
                    callback.complete(name);
                }
                dismiss();
            }
        });
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }
}
