/*
 * Sells a member plan in one screen. initView starts the device-id lookup and requests the price
 * list; onDirectListLoaded fills up to three price rows and selects the first. Confirm either
 * opens the Alipay / WeChat chooser (CN build) or goes straight to a Google order. createOrder
 * records the supplier and asks the presenter for an order, whose answer comes back as onAliPay,
 * startGooglePay or, for WeChat, a later EventBus message. items, selectedIndex and supplier are
 * shared by all these steps, and every result is reported with eventFrom, then onPaid opens My
 * universe.
 */
package com.gartavik.twinuni.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.PaymentInformationBean;
import com.gartavik.twinuni.bean.PaymentInformationItem;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.presenter.PayPresenter;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.view.PayPopupWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

import app.ui.binding.ActivityPayBinding;
import device.DeviceIdLoader;
import event.callback.EventCallback;
import event.EventMessage;
import listener.PayActionCallback;
import listener.PayCallback;
import view.PayView;

/**
 * Direct purchase for members (started by FaceActivity, MyUniverseActivity and
 * SelectStyleActivity): the three prices of order/direct/u/get_list, one selected, an order from
 * order/data/u/create_direct, and the payment handed to Alipay or WeChat Pay (CN build) or Google.
 * A paid result opens My universe.
 */
public class PayActivity extends AppUIActivity<ActivityPayBinding, PayView, PayPresenter> implements PayView {

    /**
     * Source tag sent with the viewed event and every payment-result event.
     */
    private String eventFrom;
    /**
     * Filled by the DeviceIdLoader callback; read when an order is created and when a Google
     * purchase is verified.
     */
    private String oaid;
    private String aaid;
    private String vaid;
    /**
     * Null until the price list loads, so confirm and the row taps do nothing before then.
     */
    private List<PaymentInformationItem> items;
    /**
     * Index into items, 0 by default; select only accepts an index below items.size().
     */
    private int selectedIndex;
    /**
     * The channel of the current order; onEvent reacts only while it is "wechat".
     */
    private String supplier;
    private PayPopupWindow payPopup;

    @Override
    protected int getTitleBarId() {
        // No title bar here: the back icon is wired separately to finish.
        return 0;
    }

    @Override
    protected BasePresenter<PayView> createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected void initData() {
        eventFrom = getIntent().getStringExtra("eventFrom");
        EventReporter.personPaymentViewed(eventFrom);
        // Registered here and unregistered in onDestroy, so WeChat results reach onEvent only
        // while the screen exists.
        EventBus.getDefault().register(this);
        payPopup = new PayPopupWindow(this);
        payPopup.setPayCallBack(new PayCallback() {
            @Override
            public void onAlipayClick() {
                createOrder("alipay");
            }

            @Override
            public void onWechatClick() {
                createOrder("wechat");
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clPrice1.setOnClickListener(v -> select(0));
        binding.clPrice2.setOnClickListener(v -> select(1));
        binding.clPrice3.setOnClickListener(v -> select(2));
        binding.tvConfirm.setOnClickListener(v -> {
            // Confirm is ignored before a non-empty list is loaded and on a repeated tap.
            if (items == null || items.isEmpty() || !ClickUtils.doPreventDoubleClick()) {
                return;
            }
            // The CN build lets the user pick Alipay or WeChat in the popup, whose callbacks call
            // createOrder; the other build orders through Google at once.
            if (BuildConfig.IS_CN) {
                payPopup.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
            } else {
                createOrder("google");
            }
        });
    }

    @Override
    protected void initView() {
        // The ids arrive through a callback, so the three fields are set whenever the loader
        // answers.
        new DeviceIdLoader(new DeviceIdLoader.DeviceIdCallback() {
            @Override
            public void onIdsLoaded(HashMap<String, String> ids) {
                oaid = ids.get("oaid");
                aaid = ids.get("aaid");
                vaid = ids.get("vaid");
            }
        }).load(this);
        // The presenter hands the list JSON to onDirectListLoaded.
        presenter.getListV14();
    }

    private void createOrder(String supplier) {
        // Stored before the request so that onEvent can tell a WeChat result from other EventBus
        // messages.
        this.supplier = supplier;
        payPopup.dismiss();
        // The order is for the item at selectedIndex, the row last chosen by select.
        presenter.createDirect(items.get(selectedIndex).getId(), supplier, oaid, aaid, vaid);
    }

    private void select(int index) {
        // An index past the loaded items is ignored; with two items a tap on the third row changes
        // nothing.
        if (items == null || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        // Exactly one row ends up selected: the chosen one gets true, the others false.
        View[] rows = {binding.clPrice1, binding.clPrice2, binding.clPrice3};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setSelected(i == index);
        }
    }

    @Override
    public void onDirectListLoaded(String json) {
        PaymentInformationBean bean = new Gson().fromJson(json, PaymentInformationBean.class);
        // A null bean or null list leaves items null, which keeps confirm disabled.
        items = bean == null ? null : bean.getList();
        if (items == null || items.isEmpty()) {
            return;
        }
        View[] rows = {binding.clPrice1, binding.clPrice2, binding.clPrice3};
        TextView[][] texts = {
                {binding.tvPrice1Name, binding.tvPrice1Price, binding.tvDiscount1, binding.tv1},
                {binding.tvPrice2Name, binding.tvPrice2Price, binding.tvDiscount2, binding.tv2},
                {binding.tvPrice3Name, binding.tvPrice3Price, binding.tvDiscount3, binding.tv3}};
        // Rows past the list are hidden: with two items rows 0 and 1 are filled and row 2 is GONE.
        for (int i = 0; i < rows.length; i++) {
            if (i >= items.size()) {
                rows[i].setVisibility(View.GONE);
                continue;
            }
            PaymentInformationItem item = items.get(i);
            rows[i].setVisibility(View.VISIBLE);
            texts[i][0].setText(item.getTitle());
            texts[i][1].setText(AgreementUtils.prependCurrencySymbol(item.getPayPrice()));
            texts[i][2].setText(getString(R.string.discount_text, item.getDiscount()));
            // The discount label stays hidden when the item has no discount text.
            texts[i][2].setVisibility(item.getDiscount() == null || item.getDiscount().isEmpty() ? View.GONE : View.VISIBLE);
            texts[i][3].setText(getString(R.string.pay_give_styles, item.getGiveStyleEach()));
        }
        // A freshly loaded list always starts with its first price selected.
        select(0);
    }

    @Override
    public void onAliPay(String orderInfo) {
        AliPayHelper.pay(this, orderInfo, new PayActionCallback() {
            @Override
            public void onSuccess() {
                // Each result is reported as "Yes" or "No" with the channel name and the selected
                // item's id.
                EventReporter.personPaymentClicked(eventFrom, items.get(selectedIndex).getId(), "Yes", "AiliPay");
                onPaid();
            }

            @Override
            public void onFailure() {
                EventReporter.personPaymentClicked(eventFrom, items.get(selectedIndex).getId(), "No", "AiliPay");
                ToastUtils.s(PayActivity.this, getString(R.string.pay_failed));
            }
        });
    }

    /**
     * The WeChat Pay result (code 3 = paid), posted by WXPayEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> msg) {
        // EventBus delivers every EventMessage here, so messages outside a WeChat order or before
        // a list are skipped.
        if (!"wechat".equals(supplier) || items == null) {
            return;
        }
        // Any code other than 3 is reported as "No" and shows no toast.
        boolean paid = msg.getCode() == 3;
        EventReporter.personPaymentClicked(eventFrom, items.get(selectedIndex).getId(), paid ? "Yes" : "No", "WechatPay");
        if (paid) {
            onPaid();
        }
    }

    @Override
    public void startGooglePay(final String orderNo, String productId) {
        // The purchase is of type "inapp" for the store product id; when it completes, its JSON
        // goes with the order number and device ids to the presenter for verification.
        GooglePayHelper.getInstance().recharge(this, productId, "inapp", orderNo, new EventCallback() {
            @Override
            public void complete(Object object) {
                // The callback's object is cast to a billing Purchase.
                Purchase purchase = (Purchase) object;
                presenter.googlePayVerify(purchase.getOriginalJson(), orderNo, oaid, aaid, vaid,
                        DeviceUtil.getInstance().getDeviceId(PayActivity.this));
            }
        });
    }

    @Override
    public void onGooglePaySuccess() {
        EventReporter.personPaymentClicked(eventFrom, items.get(selectedIndex).getId(), "Yes", "googlePay");
        onPaid();
    }

    @Override
    public void onGooglePayFailed() {
        EventReporter.personPaymentClicked(eventFrom, items.get(selectedIndex).getId(), "No", "googlePay");
        ToastUtils.s(this, getString(R.string.pay_failed));
    }

    /**
     * Shared end of all three channels: toast, open My universe, close this screen.
     */
    private void onPaid() {
        ToastUtils.s(this, getString(R.string.pay_success));
        ActivityJumpUtils.startActivity(this, MyUniverseActivity.class);
        finish();
    }

    @Override
    public void onTokenExpired() {
        // An expired token sends the user to login and closes this screen.
        ActivityJumpUtils.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The popup is closed so its window does not outlive the screen.
        if (payPopup != null) {
            payPopup.dismiss();
        }
        super.onDestroy();
    }
}
