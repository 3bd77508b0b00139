/*
 * Shows a non-cancelable discount offer with the original and discounted prices, a saving line
 * built from the discount price, and a WeChat or Alipay choice in CN builds. Prices enter through
 * the showDialog(String, String, FragmentManager) overload, which stores them in the fields and
 * the arguments before showing. initView reads them back from the arguments and bindPriceText
 * renders them. Confirm reports the chosen payType, or "google" outside CN builds, through
 * callback.complete, and close reports through callback.click; both then dismiss.
 */
package com.gartavik.twinuni.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.util.AgreementUtils;
import com.peldelor.blind.library.util.DimenUtils;

import app.ui.binding.RechargeDialogItemBinding;
import event.callback.EventCallback;

public class SevenOffDialog extends BaseDialogFragment<RechargeDialogItemBinding, BaseIView, BasePresenter<BaseIView>> {

    private EventCallback callback;
    /**
     * Stays "wechat" unless the Alipay row is tapped.
     */
    private String payType = "wechat";
    private String originalPrice;
    private String discountPrice;

    public SevenOffDialog() {
        setGravity(Gravity.CENTER);
        setArguments(new Bundle());
    }

    private void bindListeners() {
        // Tapping a row selects it and clears the other row's check icon, so only one row shows as
        // checked.
        binding.bgWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "wechat";
                binding.ivCheckWx.setImageResource(R.drawable.checkbox_sel_16);
                binding.ivCheckAlipay.setImageResource(R.drawable.checkbox_nor_16);
            }
        });

        binding.bgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "alipay";
                binding.ivCheckAlipay.setImageResource(R.drawable.checkbox_sel_16);
                binding.ivCheckWx.setImageResource(R.drawable.checkbox_nor_16);
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Non-CN builds make the payment rows invisible, so any selection is ignored
                    // and "google" is sent.
                    if (BuildConfig.IS_CN) {
                        callback.complete(payType);
                    } else {
                        callback.complete("google");
                    }

                }
                dismiss();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.click();
                }
                dismiss();
            }
        });
    }

    /**
     * discountPrice must be non-null, since its length positions the spans.
     */
    private void bindPriceText() {
        binding.tvSubPriceLeft.setText(AgreementUtils.prependCurrencySymbol(originalPrice));
        binding.tvSubPriceRight.setText(AgreementUtils.prependCurrencySymbol(discountPrice));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DimenUtils.spToPx(getContext(), 14.0F));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StringBuffer stringBufferSub = new StringBuffer();
        String sevenOff = getResources().getString(R.string.seven_off);
        int sevenOffLength = sevenOff.length();
        // For example, with a seven_off text of 5 characters and discountPrice "69.9", the line is
        // the prefix, then "69.9", then the yuan text, and characters 5 to 9 get 14sp and bold.
        stringBufferSub.append(sevenOff)
                .append(discountPrice)
                .append(getResources().getString(R.string.yuan));
        SpannableStringBuilder spannableStringBuilderSub = new SpannableStringBuilder(stringBufferSub.toString());
        spannableStringBuilderSub.setSpan(absoluteSizeSpan, sevenOffLength, discountPrice.length() + sevenOffLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilderSub.setSpan(boldSpan, sevenOffLength, discountPrice.length() + sevenOffLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Appended after any text tvCutPrice already holds.
        binding.tvCutPrice.append(spannableStringBuilderSub);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_360);
    }

    @Override
    protected void initView() {
        // Read from the arguments rather than the fields, so the prices survive recreation of the
        // fragment.
        originalPrice = getArguments().getString("originalPrice");
        discountPrice = getArguments().getString("discountPrice");
        bindPriceText();
        if (BuildConfig.IS_CN) {
            binding.groupCn.setVisibility(View.VISIBLE);
        } else {
            binding.groupCn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        bindListeners();
    }

    public SevenOffDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Use this instead of the inherited showDialog(FragmentManager): only this overload puts the
     * prices into the arguments that initView reads.
     */
    public void showDialog(String originalPrice, String discountPrice, FragmentManager fragmentManager) {
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
        getArguments().putString("originalPrice", originalPrice);
        getArguments().putString("discountPrice", discountPrice);
        super.showDialog(fragmentManager);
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
