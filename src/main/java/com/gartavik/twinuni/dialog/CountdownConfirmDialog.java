/*
 * initView disables the confirm button and starts a CountDownTimer of COUNTDOWN_SECONDS that ticks
 * once a second, rewriting the button label with the seconds left. onFinish then swaps in the
 * final label and enables the button. initData sets the title, message and both click handlers, so
 * setMessage must be called before initData runs, since the message is read only there.
 * onDestroyView cancels the timer so it stops firing once the view is gone.
 */
package com.gartavik.twinuni.dialog;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.CommonTextDialogBinding;

/**
 * A confirm dialog for a step that cannot be undone: its confirm button stays locked, counting
 * down, for a few seconds before it can be pressed. Confirm runs the confirm listener, the other
 * button (cancel) the positive listener; both close the dialog.
 */
public class CountdownConfirmDialog extends BaseDialogFragment<CommonTextDialogBinding, BaseIView, BasePresenter<BaseIView>> {
    /**
     * 5 seconds gives a 5000 ms timer and a first label of 5.
     */
    private static final int COUNTDOWN_SECONDS = 5;

    private String message;
    private View.OnClickListener confirmListener;
    private View.OnClickListener positiveListener;
    private CountDownTimer timer;

    public CountdownConfirmDialog() {
        setGravity(Gravity.CENTER);
    }

    public CountdownConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CountdownConfirmDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CountdownConfirmDialog setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    protected void initData() {
        binding.titleText.setText(R.string.countdown_confirm_title);
        binding.contentText.setText(message);
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are optional, and the dialog closes after either button whether
                // or not a listener was set.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        // The button starts locked; only onFinish enables it again.
        binding.confirmText.setEnabled(false);
        binding.confirmText.setText(getString(R.string.countdown_confirm_wait, COUNTDOWN_SECONDS));
        timer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick is skipped when there is no binding to write to.
                if (binding != null) {
                    // Rounding up keeps the label from running a second short: 3980 ms left gives
                    // ceil(3.98) = 4, where integer division would show 3.
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                    binding.confirmText.setText(getString(R.string.countdown_confirm_wait, seconds));
                }
            }

            @Override
            public void onFinish() {
                if (binding != null) {
                    binding.confirmText.setText(R.string.countdown_confirm_ok);
                    binding.confirmText.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // timer is null if initView never ran; cancelling it stops any further onTick and onFinish
        // calls.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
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

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }
}
