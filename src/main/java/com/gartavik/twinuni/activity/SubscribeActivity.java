/*
 * Subscription purchase screen that loads plans, lets the user pick one and starts a payment.
 * initView loads device ids, reads the event source and asks the presenter for the plan list.
 * onSubscribeListLoaded then fills the three plan cards and preselects the year plan. selectPlan
 * leaves exactly one plan checked and refreshes prompts, tip, banner and card styles, and
 * confirming sends the checked plan's id to createMember with a pay channel. Alipay results arrive
 * through a callback and WeChat results through an EventBus message, and both success paths run
 * onPaySuccess.
 */
package com.gartavik.twinuni.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.PromptAdapter;
import com.gartavik.twinuni.bean.MainSliderBean;
import com.gartavik.twinuni.bean.SubscribeBean;
import com.gartavik.twinuni.bean.SubscribePayBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.presenter.SubscribePresenter;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.view.PayPopupWindow;
import com.luck.picture.lib.tools.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import event.EventMessage;

import app.ui.binding.SubscribeBinding;

import event.callback.EventCallback;

import listener.PayActionCallback;
import listener.PayCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import device.DeviceIdLoader;

import view.SubscribeView;

public class SubscribeActivity extends AppUIActivity<SubscribeBinding, SubscribeView, SubscribePresenter>
        implements SubscribeView, View.OnClickListener, PayCallback {

    private PromptAdapter adapter;
    /**
     * Plans from the server, read by fixed index throughout: 0 is the year plan, 1 the week plan,
     * 2 the month plan, so it must hold at least three entries.
     */
    private List<SubscribePayBean> payList;
    private SubscribeBean subscribeBean;
    private Gson gson;
    private PayPopupWindow payPopup;
    /**
     * Source label from the intent, attached to every analytics event sent here.
     */
    private String eventFrom;

    private PayHandler payHandler;
    /**
     * Device ids filled by the DeviceIdLoader callback; an id the loader does not report stays
     * null and is passed as null to createMember.
     */
    private String oaid;
    private String aaid;
    private String vaid;
    /**
     * Id of the plan last sent to createMember, reused when reporting the payment result.
     */
    private String selectedId;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Called at the end of initData, after payPopup exists, because the popup's pay callback is
     * set here.
     */
    private void bindClickListeners() {
        binding.confirmButton.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.yearLayout.setOnClickListener(this);
        binding.monthLayout.setOnClickListener(this);
        binding.weekLayout.setOnClickListener(this);
        payPopup.setPayCallBack(this);
    }

    /**
     * Formats a plan's per-period price, for the week, month and year plans alike. For example, if
     * the symbol is "$", "4.99" becomes "$4.99".
     */
    private String formatPeriodPrice(String price) {
        StringBuffer result = new StringBuffer();
        result.append(AgreementUtils.getCurrencySymbol()).append(price);
        return result.toString();
    }

    /**
     * Wraps the plan's banner type and path into a one-item list, the form setBannerData takes.
     */
    private ArrayList<MainSliderBean> buildBannerList(SubscribePayBean paymentPlan) {
        MainSliderBean mainSliderBean = new MainSliderBean();
        mainSliderBean.setType(paymentPlan.getBannerType());
        mainSliderBean.setPath(paymentPlan.getBannerPath());
        ArrayList<MainSliderBean> mainSliderBeans = new ArrayList<>();
        mainSliderBeans.add(mainSliderBean);
        return mainSliderBeans;
    }

    /**
     * Returns the first checked plan, or null when none is checked.
     */
    private SubscribePayBean getCheckedBean() {
        for (SubscribePayBean tempBean : payList) {
            if (tempBean.isCheck()) {
                return tempBean;
            }
        }
        return null;
    }

    /**
     * Clears every check, then checks the plan for the tapped card: week maps to index 1, month to
     * 2 and year to 0. The prompt list is emptied first and refilled with that plan's prompts,
     * then the tip text, banner and card styles follow. For example, tapping the month card checks
     * payList.get(2) and shows its prompts and banner.
     */
    private void selectPlan(@IdRes int planLayoutId) {
        for (SubscribePayBean payBean : payList) {
            payBean.setCheck(false);
        }
        SubscribePayBean paymentPlan = null;
        adapter.clearItems();
        switch (planLayoutId) {
            case R.id.cl_sub_week:
                paymentPlan = payList.get(1);
                break;
            case R.id.cl_sub_month:
                paymentPlan = payList.get(2);
                break;
            case R.id.cl_sub_year:
                paymentPlan = payList.get(0);
                break;
        }
        paymentPlan.setCheck(true);
        adapter.addItemCollection(paymentPlan.getPromptList());
        binding.tvTip.setText(paymentPlan.getPrompt());
        binding.banner.setBannerData(buildBannerList(paymentPlan));
        // Refreshes the list only after clearItems and addItemCollection have both run.
        adapter.notifyDataSetChanged();
        updateButtonStates();
    }

    /**
     * Checked text uses color_ff9300 and unchecked uses white; the annotation silences the lint
     * check on the two-argument getColor, which needs API 23.
     */
    @SuppressLint("NewApi")
    private void applyTextColor(TextView textView, boolean isChecked) {
        textView.setTextColor(isChecked ? getResources().getColor(R.color.color_ff9300, null) : getResources().getColor(R.color.white, null));
    }

    /**
     * Restyles each card from its own plan's check flag; the year card uses the long backgrounds,
     * while week and month use the short ones.
     */
    private void updateButtonStates() {
        if (payList.get(0).isCheck()) {
            binding.yearLayout.setBackgroundResource(R.drawable.subscribe_check_long);
            applyTextColor(binding.tvYearName, true);
        } else {
            binding.yearLayout.setBackgroundResource(R.drawable.subscribe_not_check_long);
            applyTextColor(binding.tvYearName, false);
        }
        if (payList.get(1).isCheck()) {
            binding.weekLayout.setBackgroundResource(R.drawable.subscribe_check_short);
            applyTextColor(binding.tvWeekName, true);
        } else {
            binding.weekLayout.setBackgroundResource(R.drawable.subscribe_not_check_short);
            applyTextColor(binding.tvWeekName, false);
        }
        if (payList.get(2).isCheck()) {
            binding.monthLayout.setBackgroundResource(R.drawable.subscribe_check_short);
            applyTextColor(binding.tvMonthName, true);
        } else {
            binding.monthLayout.setBackgroundResource(R.drawable.subscribe_not_check_short);
            applyTextColor(binding.tvMonthName, false);
        }
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; onEvent receives messages on the main thread.
        EventBus.getDefault().register(this);
        // Entry animation, paired with the exit animation set in finish.
        overridePendingTransition(R.anim.in, R.anim.old);
        payPopup = new PayPopupWindow(this);
        binding.banner.setCanClick(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf(), RecyclerView.VERTICAL, false));
        adapter = new PromptAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Created here, before any Alipay callback can post to it.
        payHandler = new PayHandler(SubscribeActivity.this);
        bindClickListeners();
    }

    @Override
    public void onAlipayClick() {
        // Needs a checked plan; its id is kept in selectedId for the result events.
        selectedId = getCheckedBean().getId();
        presenter.createMember(selectedId, "alipay", oaid, aaid, vaid);
    }


    /**
     * Starts an in-app purchase of productId through GooglePayHelper, passing buyType along; the
     * completion callback casts the result to a Purchase and shows the loading view.
     */
    public void payWithGooglePlay(String buyType, String paymentId, String productId) {
        GooglePayHelper helper = GooglePayHelper.getInstance();
        helper.recharge(getSelf(), productId, "inapp", buyType, new EventCallback() {
            @Override
            public void complete(Object result) {
                Purchase purchase = (Purchase) result;
                showLoading();
            }
        });
        dismissLoading();
    }

    @Override
    public void onWeChatPayInfo(WXPayBean wxPayBean) {
        // The WeChat result comes back later as an EventBus message that onEvent handles.
        AliPayHelper.startWechatPay(wxPayBean);
    }

    @Override
    public void showTipText(String subscribeJson) {
        // The whole second string becomes one clickable span that opens the agreement link from
        // the parsed bean, drawn white with no underline. LinkMovementMethod lets the span receive
        // taps; both strings are appended to the view's current text.
        SubscribeBean bean = gson.fromJson(subscribeJson, SubscribeBean.class);
        SpannableString tipText = new SpannableString(getString(R.string.subscribe_tip_text_top2));
        tipText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getSelf(), bean.getAgreement());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getSelf(), R.color.white));
                ds.setUnderlineText(false);
            }
        }, 0, tipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreementTop.append(getString(R.string.subscribe_tip_text_top1));
        binding.tvAgreementTop.append(tipText);
        binding.tvAgreementTop.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onWechatClick() {
        // Same as onAlipayClick, but with the wechat channel.
        selectedId = getCheckedBean().getId();
        presenter.createMember(selectedId, "wechat", oaid, aaid, vaid);
    }

    @Override
    public void finish() {
        // Exit animation, paired with the entry animation set in initData.
        super.finish();
        overridePendingTransition(0, R.anim.out);
    }

    @Override
    public void onSubscribeListLoaded(String subscribeListJson) {
        // Each card shows the plan title, the full price with prependCurrencySymbol, and a
        // per-period line from formatPeriodPrice. The week and month lines are hidden when empty,
        // but the year line is always set. The discount text formats the year plan's discount into
        // discount_text.
        subscribeBean = gson.fromJson(subscribeListJson, SubscribeBean.class);
        payList = subscribeBean.getList();
        binding.tvWeekName.setText(payList.get(1).getTitle());
        binding.tvWeekPrice.setText(AgreementUtils.prependCurrencySymbol(payList.get(1).getPayPrice()));
        if (TextUtils.isEmpty(payList.get(1).getViewWeeklyPrice())) {
            binding.tvEveryWeek.setVisibility(View.GONE);
        } else {
            binding.tvEveryWeek.setText(formatPeriodPrice(payList.get(1).getViewWeeklyPrice()));
        }
        binding.tvMonthName.setText(payList.get(2).getTitle());
        binding.tvMonthPrice.setText(AgreementUtils.prependCurrencySymbol(payList.get(2).getPayPrice()));
        if (TextUtils.isEmpty(payList.get(2).getViewWeeklyPrice())) {
            binding.tvEveryMonth.setVisibility(View.GONE);
        } else {
            binding.tvEveryMonth.setText(formatPeriodPrice(payList.get(2).getViewWeeklyPrice()));
        }
        binding.tvYearName.setText(payList.get(0).getTitle());
        binding.tvYearPrice.setText(AgreementUtils.prependCurrencySymbol(payList.get(0).getPayPrice()));
        binding.tvEveryYear.setText(formatPeriodPrice(payList.get(0).getViewWeeklyPrice()));
        binding.tvDiscount.setText(String.format(getString(R.string.discount_text), payList.get(0).getDiscount()));
        // Year is preselected only after all three cards are filled.
        selectPlan(R.id.cl_sub_year);
    }


    @Override
    public void onAliPayInfo(String orderInfo) {
        // Both outcomes report the payment event with a Yes or No flag and post 0 or 1 to
        // payHandler for a toast; only success then runs onPaySuccess.
        PayActionCallback payActionCallback = new PayActionCallback() {
            @Override
            public void onFailure() {
                EventReporter.vipPaymentClicked(eventFrom, selectedId, "No", "AiliPay");
                payHandler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess() {
                EventReporter.vipPaymentClicked(eventFrom, selectedId, "Yes", "AiliPay");
                payHandler.sendEmptyMessage(0);
                SubscribeActivity.this.onPaySuccess();
            }
        };
        AliPayHelper.pay(this, orderInfo, payActionCallback);
    }

    /**
     * Reached from Alipay success, from a code-3 WeChat message, or as the PayCallback method;
     * opens MyUniverseActivity, posts codes 7 and 8, then finishes.
     */
    @Override
    public void onPaySuccess() {
        ActivityJumpUtils.startActivity(getSelf(), MyUniverseActivity.class);
        EventBus.getDefault().post(new EventMessage<>().setCode(7));
        EventBus.getDefault().post(new EventMessage<>().setCode(8));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Reports the close along with the loaded plan list's purchase status before
            // finishing.
            EventReporter.vipPaymentBackClicked(eventFrom, subscribeBean.isPurchaseStatus());
            finish();
        } else if (id == R.id.tv_confirm) {
            SubscribePayBean checkedBean = getCheckedBean();
            // A plan whose isSubscribe is "1" goes straight to the Alipay order. Any other value
            // opens the payment-method popup, which calls back onAlipayClick or onWechatClick.
            if (checkedBean.getIsSubscribe().equals("1")) {
                onAlipayClick();
            } else {
                payPopup.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == R.id.cl_sub_year || id == R.id.cl_sub_month || id == R.id.cl_sub_week) {
            selectPlan(id);
        }
    }

    @Override
    protected void onDestroy() {
        // The unregister pairs with the register in initData, and the banner's video is released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding.banner.setVideoRelease();
    }

    @Override
    protected BasePresenter<SubscribeView> createPresenter() {
        return new SubscribePresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected void initView() {
        // Only ids present in the returned map overwrite the fields; missing keys leave them
        // unchanged.
        new DeviceIdLoader(new DeviceIdLoader.DeviceIdCallback() {
            @Override
            public void onIdsLoaded(HashMap<String, String> ids) {
                if (ids.containsKey("oaid")) {
                    oaid = ids.get("oaid");
                }
                if (ids.containsKey("aaid")) {
                    aaid = ids.get("aaid");
                }
                if (ids.containsKey("vaid")) {
                    vaid = ids.get("vaid");
                }
            }
        }).load(this);
        eventFrom = getIntent().getStringExtra("eventFrom");
        gson = new Gson();
        // The plan list comes back through onSubscribeListLoaded, and the card texts and default
        // selection are set there.
        presenter.getSubscribeList();
        EventReporter.vipPaymentViewed(eventFrom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> eventMessage) {
        // Code 3 counts as a WeChat success; any other code is reported as a failed WeChat
        // payment.
        if (eventMessage.getCode() == 3) {
            EventReporter.vipPaymentClicked(eventFrom, selectedId, "Yes", "WechatPay");
            onPaySuccess();
        } else {
            EventReporter.vipPaymentClicked(eventFrom, selectedId, "No", "WechatPay");
        }
    }

    /**
     * A what value of 0 shows the success toast and 1 the failure toast; other values do nothing.
     * The activity is held weakly, so the handler does not keep it reachable.
     */
    static class PayHandler extends Handler {

        WeakReference<SubscribeActivity> activityRef;

        private PayHandler(SubscribeActivity subscribeActivity) {
            this.activityRef = new WeakReference<>(subscribeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.s(activityRef.get(), activityRef.get().getString(R.string.pay_success));
                    break;
                case 1:
                    ToastUtils.s(activityRef.get(), activityRef.get().getString(R.string.pay_failed));
                    break;
            }

        }
    }
}
