/*
 * Shows a non-cancelable payment confirmation for a discounted purchase: the total price, a styled
 * snap-up price on the confirm button, a limit notice and the amount saved. Prices enter as
 * strings through setTotalPrice and setDiscountPrice, which write both the fields and the fragment
 * arguments. initView reads them back from the arguments and bindPriceText turns them into spans,
 * so both must be set before showing and must parse as decimals. In CN builds the user picks
 * WeChat or Alipay, while other builds always report "google". Confirm reports through
 * callback.complete and close through callback.click, and both then dismiss.
 */
package com.gartavik.twinuni.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.TextSizeSpan;
import com.peldelor.blind.library.util.DimenUtils;

import java.math.BigDecimal;

import app.ui.binding.RechargeBackSureDialogBinding;
import event.callback.EventCallback;

public class PaymentDialog extends BaseDialogFragment<RechargeBackSureDialogBinding, BaseIView, BasePresenter<BaseIView>> {

    private EventCallback callback;
    /**
     * The method reported when the user never taps a payment row.
     */
    private String payType = "wechat";
    private String totalPrice;
    private String discountPrice;

    public PaymentDialog() {
        setGravity(Gravity.CENTER);
        // An empty Bundle up front lets the setters call getArguments().putString without a null
        // check.
        setArguments(new Bundle());
    }

    private void bindListeners() {
        binding.bgWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two rows act as a radio pair: each tap sets payType and swaps the checked
                // and unchecked icons.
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
                    // Outside CN builds the payment rows (groupCn) are made invisible, so the
                    // selection is ignored and "google" is sent.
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
     * Builds four texts. Span boundaries are computed from string lengths, and the "- 1" and "+ 1"
     * offsets reserve exactly one character for the currency symbol, so they fall on the symbol
     * only when getCurrencySymbol returns a single character.
     */
    private void bindPriceText() {
        String saveText = getResources().getString(R.string.descent);
        int saveTextLength = saveText.length();
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DimenUtils.spToPx(getContext(), 14.0F));
        AbsoluteSizeSpan absoluteSizeSpanLimit = new AbsoluteSizeSpan(DimenUtils.spToPx(getContext(), 14.0F));
        UnderlineSpan span = new UnderlineSpan();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AgreementUtils.getCurrencySymbol());
        stringBuffer.append(totalPrice);
        StringBuffer snapUpBuffer = new StringBuffer();
        snapUpBuffer.append(getResources().getString(R.string.click_to_snap_up));
        snapUpBuffer.append(AgreementUtils.getCurrencySymbol());
        snapUpBuffer.append(discountPrice);
        StringBuffer limitBuffer = new StringBuffer();
        limitBuffer.append(AgreementUtils.getCurrencySymbol()).append(discountPrice).append(getResources().getString(R.string.limit_tip));

        // Decimal arithmetic, so 99.9 - 69.9 shows "30" and not a float's "30.000004".
        String resPrice = new BigDecimal(totalPrice).subtract(new BigDecimal(discountPrice)).stripTrailingZeros().toPlainString();
        // With totalPrice "100" and discountPrice "70.00", the subtraction gives 30.00,
        // stripTrailingZeros turns that into 3E+1, and toPlainString renders it as "30".
        StringBuffer saveBuffer = new StringBuffer();
        saveBuffer.append(saveText).append(resPrice).append(getResources().getString(R.string.yuan));

        binding.tvPriceLeft.setText(stringBuffer.toString());
        // The same currency-prefixed total goes to both price views.
        binding.tvPriceRight.setText(stringBuffer.toString());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(snapUpBuffer.toString());
        // For example, if click_to_snap_up has 6 characters, discountPrice is "69.9" and the
        // symbol is one character, the buffer is 11 long and the split is 11 - 4 - 1 = 6.
        // Characters 0 to 6 get 14sp, and 6 to 11 (symbol and price) get 22sp and bold.
        spannableStringBuilder.setSpan(absoluteSizeSpan, 0, snapUpBuffer.length() - discountPrice.length() - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new TextSizeSpan(DimenUtils.spToPx(getActivity(), 22.0F)), snapUpBuffer.length() - discountPrice.length() - 1,
                snapUpBuffer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(boldSpan, snapUpBuffer.length() - discountPrice.length() - 1,
                snapUpBuffer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Uses append, not setText, so the styled price follows any text the layout already gives
        // the confirm button.
        binding.tvConfirm.append(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilderLimit = new SpannableStringBuilder(limitBuffer.toString());
        // Bold and 14sp cover the first discountPrice.length() + 1 characters, which are the
        // symbol and the discount price, while the underline spans the whole limit text.
        spannableStringBuilderLimit.setSpan(boldSpan, 0, discountPrice.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilderLimit.setSpan(absoluteSizeSpanLimit, 0, discountPrice.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilderLimit.setSpan(span, 0, spannableStringBuilderLimit.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvLimit.append(spannableStringBuilderLimit);

        SpannableStringBuilder spannableStringBuildersave = new SpannableStringBuilder(saveBuffer.toString());
        // Styles only the saved amount, which starts right after the saving prefix; the yuan
        // suffix stays plain.
        spannableStringBuildersave.setSpan(absoluteSizeSpanLimit, saveTextLength, resPrice.length() + saveTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuildersave.setSpan(boldSpan, saveTextLength, resPrice.length() + saveTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvCutPrice.append(spannableStringBuildersave);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_360);
    }

    @Override
    protected void initView() {
        // Read from the arguments rather than the fields, so the prices survive recreation of the
        // fragment.
        totalPrice = getArguments().getString("totalPrice");
        discountPrice = getArguments().getString("discountPrice");
        bindPriceText();
        if (BuildConfig.IS_CN) {
            binding.groupCn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the payment rows' space in the layout instead of collapsing it.
            binding.groupCn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        bindListeners();
    }

    public PaymentDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    public PaymentDialog setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        // getArguments() is non-null here because of the constructor's empty Bundle.
        getArguments().putString("totalPrice", totalPrice);
        return this;
    }

    public PaymentDialog setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        getArguments().putString("discountPrice", discountPrice);
        return this;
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
