/*
 * Builds the consent text by formatting agreement_dialog_content with the two link titles. It then
 * turns each title into a LinkSpan and enables LinkMovementMethod so that taps on them reach the
 * span. The buttons are wired in initData and the text in initView; the listener set through
 * setClickListener is the only way the result leaves the dialog.
 */
package com.gartavik.twinuni.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.activity.WebViewActivity;
import com.gartavik.twinuni.util.AgreementUtils;

import app.ui.binding.DialogAgreementBinding;

/**
 * The privacy consent of the CN build, shown at start until the user agrees once. The text links
 * to the user agreement and the privacy policy (WebViewActivity). Agree calls the listener and
 * closes; disagree closes the app's screen, which cannot go on without consent.
 */
public class AgreementDialog extends BaseDialogFragment<DialogAgreementBinding, BaseIView, BasePresenter<BaseIView>> {

    /**
     * Called once when the user agrees, before the dialog dismisses itself; nothing calls it on
     * disagree.
     */
    public interface LoginClickListener {
        void loginClick();
    }

    private LoginClickListener clickListener;

    public AgreementDialog() {
        setGravity(Gravity.CENTER);
    }

    public AgreementDialog setClickListener(LoginClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void initData() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, agreeing only closes the dialog.
                if (clickListener != null) {
                    clickListener.loginClick();
                }
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getActivity() is null when the fragment is no longer attached, so the host is
                // finished only when there is one.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        String user = getString(R.string._user_protocol_);
        String privacy = getString(R.string._privacy_agreement_);
        String text = getString(R.string.agreement_dialog_content, user, privacy);
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        // indexOf finds the first occurrence of each title in the formatted text. For example, if
        // the text is "Read User Agreement and Privacy Policy", the user title starts at 5 and the
        // span covers 5 to 19. A title that is not found gives -1 and stays plain text.
        int userStart = text.indexOf(user);
        if (userStart >= 0) {
            content.setSpan(new LinkSpan(true), userStart, userStart + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int privacyStart = text.indexOf(privacy);
        if (privacyStart >= 0) {
            content.setSpan(new LinkSpan(false), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvContent.setText(content);
        // Without LinkMovementMethod the TextView does not pass taps on to its ClickableSpans.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the user agreement (true) or the privacy policy (false).
     */
    private class LinkSpan extends ClickableSpan {
        private final boolean user;

        LinkSpan(boolean user) {
            this.user = user;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The string from AgreementUtils, read with the tapped view's context, is what
            // WebViewActivity.start receives as the page.
            String url = user ? AgreementUtils.getUserAgreementText(widget.getContext())
                    : AgreementUtils.getPrivacyAgreementText(widget.getContext());
            WebViewActivity.start(widget.getContext(), url);
        }
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_303);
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
