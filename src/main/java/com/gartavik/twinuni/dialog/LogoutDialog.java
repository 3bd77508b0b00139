/*
 * Shows the account menu's log-off and cancel buttons and drives account deletion through
 * MorePresenter, with the dialog itself registered as the presenter's MoreView. The guest flag is
 * kept both in a field and in the fragment arguments. initData re-reads the arguments before
 * binding listeners, so a dialog rebuilt through the no-argument constructor still knows whether
 * the user is a guest. A non-guest tap opens a countdown confirmation whose confirm button calls
 * presenter.logoff(). Success arrives in onLogoutSuccess, which goes to login and clears the
 * stored token and secret.
 */
package com.gartavik.twinuni.dialog;

import android.os.Bundle;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.activity.LoginActivity;
import com.gartavik.twinuni.presenter.MorePresenter;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.luck.picture.lib.tools.ToastUtils;

import app.ui.binding.DialogMoreBinding;
import view.MoreView;

public class LogoutDialog extends BaseDialogFragment<DialogMoreBinding, MoreView, MorePresenter> implements MoreView {
    private boolean isGuest;

    /**
     * Used by the framework to recreate the fragment; isGuest is then restored from the arguments
     * in initData.
     */
    public LogoutDialog() {
    }

    public LogoutDialog(boolean isGuest) {
        this.isGuest = isGuest;
        Bundle args = new Bundle();
        args.putBoolean("isGuest", isGuest);
        setArguments(args);
    }

    private void bindListeners() {
        binding.logoffText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests only get a toast and the dialog closes; no presenter call is made.
                if (isGuest) {
                    ToastUtils.s(getContext(), getString(R.string.no_need_logout));
                    dismiss();
                } else {
                    // Shown through the parent fragment manager rather than this dialog's own, and
                    // this dialog is not dismissed here, so it stays open behind the confirmation.
                    new CountdownConfirmDialog()
                            .setMessage(getString(R.string.delete_account_cant_recovered))
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.logoff();
                                }
                            }).setPositiveListener(new View.OnClickListener() {
                                // Empty listener: the positive button only closes the confirmation
                                // and does not trigger logoff.
                                @Override
                                public void onClick(View v) {

                                }
                            }).showDialog(getParentFragmentManager());
                }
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
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            isGuest = getArguments().getBoolean("isGuest");
        }
        bindListeners();
    }

    @Override
    protected BasePresenter<MoreView> createPresenter() {
        return new MorePresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        // Returns the dialog itself, so MorePresenter's view callbacks such as onLogoutSuccess
        // land on this class.
        return LogoutDialog.this;
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onLogoutSuccess(Object bean) {
        ToastUtils.s(getContext(), getString(R.string.logout_success));
        // Opens LoginActivity first, then overwrites the stored token and secret with null.
        ActivityJumpUtils.startActivity(getActivity(), LoginActivity.class);
        PreferenceUtils.putString("token", null);
        PreferenceUtils.putString("secret", null);
    }
}
