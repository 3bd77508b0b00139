/*
 * Lets the user pick image styles for a task from server-supplied categories, add an optional text
 * prompt, and either submit the choice or buy a year membership. loadStyleList fills styleList and
 * the adapter. Each image tap flips a SelectStyleItemBean flag and mirrors the change into
 * startBuildView through updateSelection; startBuildView holds the chosen ids and decides whether
 * another item may be added. Confirming either sends those ids, the prompt and a name from
 * RoleNameDialog to the server, or, when taskId is "-1", opens PayActivity. Membership purchases
 * run from SevenOffDialog through createMemberOrder into WeChat, Alipay or Google Play; WeChat
 * results come back over EventBus and Google results through verifyGooglePay, and both continue in
 * fetchPayTask, which opens the upload screen. Every request signs its JSON with RequestSigner,
 * sends it encrypted in a "body" parameter, and checks the reply's code, decrypting a Base64 data
 * field where a payload is needed.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.SelectStyleAdapter;
import com.gartavik.twinuni.bean.PayBaseBean;
import com.gartavik.twinuni.bean.PayTaskBean;
import com.gartavik.twinuni.bean.SelectStyleBean;
import com.gartavik.twinuni.bean.SelectStyleItemBean;
import com.gartavik.twinuni.bean.StyleListBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.dialog.RoleNameDialog;
import com.gartavik.twinuni.dialog.SevenOffDialog;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.view.ElementTabTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.recycler.EdgeSpacingDecoration;
import com.peldelor.blind.library.recycler.LinearLayoutManager;
import com.peldelor.blind.library.recycler.OnItemClickListener;
import com.peldelor.blind.library.recycler.Orientation;
import com.peldelor.blind.library.util.StatusBarUtils;
import com.peldelor.blind.library.util.ViewUtils;

import event.callback.EventCallback;
import event.EventMessage;
import listener.PayActionCallback;
import device.DeviceIdLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered on the default EventBus from onInitView until onDestroy so that WeChat payment
 * outcomes reach onEvent while the screen is alive.
 */
public class SelectStyleActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView titleView;
    private TextView descText;
    private EditText inputDesc;
    /**
     * Character limit for the prompt; the text watcher trims input beyond it and shows usage as
     * used/limit.
     */
    private int maxPromptLength = 50;
    private TextView inputNumber;
    private RecyclerView recyclerView;
    private ElementTabTextView startBuildView;
    private CoordinatorLayout coordinatorLayout;
    private SelectStyleAdapter styleAdapter;
    /**
     * Reply of loadStyleList, null until that request succeeds; the image-tap membership check,
     * showMemberPayDialog and createMemberOrder all read it.
     */
    private StyleListBean styleList;
    private ImageView banner;
    private View inputBg;
    /**
     * Created in findViews so that initData can attach the supplier callback before the dialog is
     * ever shown.
     */
    private SevenOffDialog paymentDialog;
    private Gson gson;
    private PayResultHandler payResultHandler;
    /**
     * Intent extra set by start. The value "-1" turns the confirm button into a jump to
     * PayActivity, shows the prompt input regardless of membership, and calls setCanSelect(true)
     * on startBuildView.
     */
    private String taskId;
    /**
     * Order from the latest createMemberOrder reply; fetchPayTask reads its order number after a
     * WeChat or Google payment.
     */
    private PayBaseBean payBean;
    /**
     * sourcePage is the label stored by showMemberPayDialog and reported with each payment
     * outcome; the three ids stay null until the DeviceIdLoader callback in initIntentData fills
     * them.
     */
    private String sourcePage, pageTag, oaid, aaid, vaid;

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.title);
        descText = findViewById(R.id.tv_desc);
        inputDesc = findViewById(R.id.input_desc);
        inputNumber = findViewById(R.id.tv_input_number);
        recyclerView = findViewById(R.id.recycler_view);
        startBuildView = findViewById(R.id.tv_start_build);
        banner = findViewById(R.id.banner);
        inputBg = findViewById(R.id.input_bg);
        coordinatorLayout = findViewById(R.id.cd_layout);
        // Created here rather than in initData because initData attaches its callback right away.
        paymentDialog = new SevenOffDialog();
    }

    @Override
    protected void onInitView() {
        // Paired with the unregister call in onDestroy; without it the WeChat result event is
        // never delivered.
        EventBus.getDefault().register(this);
        taskId = getIntent().getStringExtra("taskId");
        // In this mode the button is told it can select before the style limit arrives from the
        // server.
        if (TextUtils.equals(taskId, "-1")) {
            startBuildView.setCanSelect(true);
        }
        // Only the left icon is handled; it closes the screen without saving any selection.
        new CommonTitleView.CommonTitleBuilder(titleView).setLeftIcon(R.drawable.ic_navbar_back).setTitle(R.string.choose_style_title).setTitleColor(getResources().getColor(R.color.color_FF9709)).setTitleSize(14).setOnClick(view -> {
            if (view.getId() == R.id.comm_title_left) {
                finish();
            }
        });
        // The title is pushed below the status bar by giving it a top margin equal to the bar's
        // height.
        int height = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = height;
        titleView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams coordinatorLayoutParams = (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // The scrolling content starts under the title: status bar height plus 44dp. For example,
        // a 63px bar at density 2.625 gives 63 + 116 = 179px.
        coordinatorLayoutParams.topMargin = height + ViewUtils.dpToPxInt(this, 44);
        coordinatorLayout.setLayoutParams(coordinatorLayoutParams);

        styleAdapter = new SelectStyleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(Orientation.VERTICAL, 0, ViewUtils.dpToPxInt(context, 80)));
        recyclerView.setAdapter(styleAdapter);

        // Built on the main thread, so its toasts are shown on the UI thread even when the Alipay
        // callback runs elsewhere.
        payResultHandler = new PayResultHandler(this);
        gson = new Gson();
    }

    @Override
    protected void initView() {
        // Asynchronous; the list stays empty and styleList stays null until the reply is parsed.
        loadStyleList();
    }

    @Override
    protected void initData() {
        addPromptTextWatcher();
        styleAdapter.setOnItemClickListener(recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view, int position) {
                if (view.getId() == R.id.tv_switch) {//切换
                    // Flips the category's expanded flag and redraws only that row.
                    styleAdapter.getItem(position).setOpen(!styleAdapter.getItem(position).isOpen());
                    styleAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv_image) {//选择风格
                    // The adapter stores the image's index inside its category in the view tag.
                    int childPosition = (int) view.getTag();
                    // Items in the "face" model category can be picked by anyone, and every
                    // category can be picked by year members; other taps open the membership
                    // dialog instead.
                    if (TextUtils.equals(((SelectStyleBean) styleAdapter.getItem(position)).getModel(), "face") || styleList.isYearMember()) {
                        // A new selection needs room in startBuildView, but an item that is
                        // already selected can always be deselected, even at the limit.
                        if (startBuildView.itemCanSelect() || styleAdapter.getItem(position).getList().get(childPosition).isSelect()) {
                            styleAdapter.getItem(position).getList().get(childPosition).setSelect(!styleAdapter.getItem(position).getList().get(childPosition).isSelect());
                            updateSelection(styleAdapter.getItem(position).getList().get(childPosition).isSelect(), styleAdapter.getItem(position).getList().get(childPosition));
                            styleAdapter.notifyItemChanged(position);
                        } else if ((!startBuildView.itemCanSelect() && !TextUtils.equals(taskId, "-1"))) {
                            String text = String.format(getString(R.string.style_num_toast), styleList.getStyleNum());
                            ToastUtils.s(SelectStyleActivity.this, text);
                        }
                    } else {
                        showMemberPayDialog("PhotoStyle_unlock_button");
                    }
                } else if (view.getId() == R.id.tv_select_all) {//全选
                    TextView tv = (TextView) view;
                    // The direction is taken from the button's current label, so the adapter must
                    // show exactly the select_all string when the category is not fully selected.
                    if (tv.getText().equals(getResources().getString(R.string.select_all))) {
                        setCategorySelectAll(position, true);
                    } else {
                        setCategorySelectAll(position, false);
                    }
                }
            }
        });
        startBuildView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes on only when doPreventDoubleClick returns true, so rapid repeated
                // taps do not open two dialogs or screens.
                if (ClickUtils.doPreventDoubleClick()) {
                    if (TextUtils.equals(taskId, "-1")) {
                        Intent intent = new Intent();
                        intent.setClass(SelectStyleActivity.this, PayActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The task is submitted only after the user enters a name in this dialog.
                        showTaskNameDialog();
                    }
                }
            }
        });

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMemberPayDialog("OtherStyle_top_banner");
            }
        });

        paymentDialog.setCallback(new EventCallback() {
            @Override
            public void complete(Object object) {
                // "wechat", "alipay" and "google" create an order. Any other value from the dialog
                // is ignored.
                switch ((String) object) {
                    case "wechat":
                        createMemberOrder("wechat");
                        break;
                    case "alipay":
                        createMemberOrder("alipay");
                        break;
                    case "google":
                        createMemberOrder("google");
                        break;
                }
            }
        });
    }


    /**
     * Selecting adds still-unselected items in list order until startBuildView refuses one, then
     * stops. For example, with room for 2 and 5 unselected items, the first two are added and the
     * loop breaks at the third. Deselecting clears every item and calls remove for each one,
     * including items that were not selected.
     */
    private void setCategorySelectAll(int position, boolean isSelect) {
        List<SelectStyleItemBean> itemBeans = styleAdapter.getItem(position).getList();
        for (int i = 0; i < itemBeans.size(); i++) {
            SelectStyleItemBean bean = itemBeans.get(i);
            if (isSelect) {
                if (!bean.isSelect()) {
                    if (startBuildView.itemCanSelect()) {
                        bean.setSelect(true);
                        updateSelection(true, bean);
                    } else {
                        break;
                    }
                }
            } else {
                bean.setSelect(false);
                updateSelection(false, bean);
            }
        }
        // One redraw for the whole category after all flags have changed.
        styleAdapter.notifyItemChanged(position);
    }


    /**
     * Called from the Google Play purchase callback with the purchase's original JSON. On code 200
     * it moves on to fetchPayTask to find the task created for the order; any other code hides the
     * loading state, shows a failure toast and reports the Google payment as failed.
     */
    public void verifyGooglePay(String data, String order_no) {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("finance/payment/u/google_verify"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject postData = new JSONObject();
            postData.put("order_no", order_no);
            postData.put("data", data);
            postData.put("oaid", oaid);
            // aaid and vaid are sent only when non-empty; oaid is put unconditionally.
            if (!TextUtils.isEmpty(aaid)) {
                postData.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                postData.put("vaid", vaid);
            }
            postData.put("fingerprint", DeviceUtil.getInstance().getDeviceId(this));
            // signRequest receives the plain JSON and the timestamp before the body is encrypted
            // from the same object, so the signature and the body carry the same fields.
            params = RequestSigner.signRequest(params, postData, timestamp);
            String encryptedBody = CryptoUtils.encrypt(postData.toString());
            params.addBodyParameter("body", encryptedBody);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int code = response.getInt("code");
                        if (code == 200) {
                            fetchPayTask();
                        } else {
                            hideLoading();
                            ToastUtils.s(SelectStyleActivity.this, getString(R.string.pay_failed));

                            EventReporter.sendSpecialEvent("Window_payment_click", getString(R.string.click), "googlePay", "No");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    hideLoading();
                    ToastUtils.s(SelectStyleActivity.this, getString(R.string.pay_failed));
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean initIntentData() {
        // The ids arrive later through this callback, so requests sent before then go out without
        // them. Keys missing from the map leave the matching field unchanged.
        DeviceIdLoader deviceIdLoader = new DeviceIdLoader(new DeviceIdLoader.DeviceIdCallback() {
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
        });
        deviceIdLoader.load(this);
        return true;
    }

    /**
     * Creates a year-membership order for the chosen supplier and starts that supplier's payment
     * flow with the decrypted reply. Replies with a code other than 200 are ignored without a
     * message; only a network error shows the failure toast.
     */
    public void createMemberOrder(String supplier) {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/data/u/create_member"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject postData = new JSONObject();
            // The member id comes from the year plan in styleList, so this needs loadStyleList to
            // have succeeded.
            postData.put("member_id", styleList.getMemberYear().getId());
            postData.put("supplier", supplier);
            postData.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                postData.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                postData.put("vaid", vaid);
            }
            params = RequestSigner.signRequest(params, postData, timestamp);
            String encryptedBody = CryptoUtils.encrypt(postData.toString());
            params.addBodyParameter("body", encryptedBody);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int code = response.getInt("code");
                        if (code == 200) {
                            String encryptedData = response.getString("data");
                            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
                            String json = CryptoUtils.decrypt(encryptedBytes);
                            // The supplier decides the generic type of the pay payload. WeChat
                            // returns a WXPayBean object, Alipay the order string handed to the
                            // SDK as is, and Google the Play product bought for the order.
                            switch (supplier) {
                                case "wechat":
                                    PayBaseBean wechatPayBase = new Gson().fromJson(json, new TypeToken<PayBaseBean<WXPayBean>>() {
                                    }.getType());
                                    // Kept so that fetchPayTask can query by order number once
                                    // onEvent receives WeChat's result.
                                    payBean = wechatPayBase;
                                    WXPayBean wechatRes = (WXPayBean) wechatPayBase.getPay();
                                    // The WeChat outcome is not returned here; it arrives later as
                                    // an EventBus message handled in onEvent.
                                    AliPayHelper.startWechatPay(wechatRes);
                                    break;
                                case "alipay":
                                    PayBaseBean aliPayBase = new Gson().fromJson(json, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    payBean = aliPayBase;
                                    String aliRes = (String) aliPayBase.getPay();
                                    startAlipay(aliRes);
                                    break;
                                case "google":
                                    PayBaseBean<String> googlePayBase = new Gson().fromJson(json, new TypeToken<PayBaseBean<String>>() {
                                    }.getType());
                                    payBean = googlePayBase;
                                    // Buys the product named in the pay payload, tied to the order
                                    // number; the callback's Purchase JSON is then sent to the
                                    // server by verifyGooglePay together with the same order
                                    // number.
                                    GooglePayHelper.getInstance().recharge(SelectStyleActivity.this, googlePayBase.getPay(), googlePayBase.getOrder_no(), new EventCallback() {
                                        @Override
                                        public void complete(Object object) {
                                            verifyGooglePay(((Purchase) object).getOriginalJson(), googlePayBase.getOrder_no());
                                        }
                                    });
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.s(SelectStyleActivity.this, getString(R.string.pay_failed));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            // Unlike the other requests here, a failure while building the JSON is rethrown as an
            // unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands the server's order string to the Alipay SDK. Success goes straight to
     * MyUniverseActivity without fetchPayTask; both outcomes are reported under the label
     * "AiliPay" and shown through payResultHandler.
     */
    private void startAlipay(String order_info) {
        AliPayHelper.pay(this, order_info, new PayActionCallback() {
            @Override
            public void onFailure() {
                EventReporter.VipSaleButtonClicked(sourcePage, "AiliPay", "No");
                // Message 1 shows the payment-failed toast.
                payResultHandler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess() {
                // The screen is finished before message 0 is posted; the handler's weak reference
                // is what reaches the activity when the success toast is shown.
                goToMyUniverse();
                EventReporter.VipSaleButtonClicked(sourcePage, "AiliPay", "Yes");
                payResultHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Fetches the categories and the style limit for taskId, fills the adapter, and switches
     * between the banner and the prompt input depending on membership and mode. Non-200 replies
     * and network errors leave the list empty.
     */
    private void loadStyleList() {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/task/u/get_style_list"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject postData = new JSONObject();
            postData.put("task_id", taskId);
            params = RequestSigner.signRequest(params, postData, timestamp);
            String encryptedBody = CryptoUtils.encrypt(postData.toString());
            params.addBodyParameter("body", encryptedBody);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int code = response.getInt("code");
                        if (code == 200) {
                            String encryptedData = response.getString("data");
                            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
                            String json = CryptoUtils.decrypt(encryptedBytes);
                            styleList = gson.fromJson(json, StyleListBean.class);
                            // Lets the adapter draw locked or unlocked items to match the
                            // membership check in the image-tap handler.
                            styleAdapter.setUnlocked(styleList.isYearMember());
                            for (SelectStyleBean style : styleList.getCategoryList()) {
                                // Categories without items are skipped, so adapter positions need
                                // not match indices in getCategoryList.
                                if (CollectionUtils.isNotEmpty(style.getList())) {
                                    styleAdapter.addItem(style);
                                }
                            }
                            // Gives startBuildView the number of styles that may be chosen, which
                            // itemCanSelect checks against.
                            startBuildView.setNumRecord(styleList.getStyleNum());
                            styleAdapter.notifyDataSetChanged();
                            // Members and the "-1" mode get the prompt input; everyone else sees
                            // the membership banner instead, and the input background is hidden as
                            // well.
                            if (styleList.isYearMember() || TextUtils.equals(taskId, "-1")) {
                                banner.setVisibility(View.GONE);
                                descText.setVisibility(View.VISIBLE);
                                inputDesc.setVisibility(View.VISIBLE);
                                inputNumber.setVisibility(View.VISIBLE);
                            } else {
                                banner.setVisibility(View.VISIBLE);
                                descText.setVisibility(View.GONE);
                                inputDesc.setVisibility(View.GONE);
                                inputNumber.setVisibility(View.GONE);
                                inputBg.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectRandomStyles() {
        for (int i = 0; i < startBuildView.getNumRecord(); i++) {
            Random random = new Random();
            int index = random.nextInt(styleAdapter.getSize());
            if (trySelectRandomItem(styleAdapter.getItem(index).getList())) {
                i--;
            }
        }
    }

    private boolean trySelectRandomItem(List<SelectStyleItemBean> subList) {
        if (CollectionUtils.isNotEmpty(subList)) {
            if (subList.size() == 0) return false;
            Random random = new Random();
            SelectStyleItemBean item = subList.get(random.nextInt(subList.size()));
            if (item.isSelect()) {
                return true;
            }
            item.setSelect(true);
            updateSelection(true, item);
        }
        return false;
    }

    private void resetRandomSelection() {
        for (int i = 0; i < styleAdapter.getSize(); i++) {
            clearSelections(styleAdapter.getItem(i).getList());
        }
        selectRandomStyles();
        styleAdapter.notifyDataSetChanged();
    }

    private void goToMyUniverse() {
        ActivityJumpUtils.startActivity(this, MyUniverseActivity.class);
        finish();
    }

    /**
     * Asks the server for the task created by the paid order in payBean and opens the upload
     * screen for it. It is reached after a WeChat success event or after a Google purchase is
     * verified.
     */
    private void fetchPayTask() {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/task/u/get_task"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject postData = new JSONObject();
            postData.put("order_no", payBean.getOrder_no());
            params = RequestSigner.signRequest(params, postData, timestamp);
            String encryptedBody = CryptoUtils.encrypt(postData.toString());
            params.addBodyParameter("body", encryptedBody);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int code = response.getInt("code");
                        if (code == 200) {
                            String encryptedData = response.getString("data");
                            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
                            String json = CryptoUtils.decrypt(encryptedBytes);
                            PayTaskBean bean = new Gson().fromJson(json, PayTaskBean.class);
                            openUploadActivity(bean.getId());
                        } else if (code == 412) {
                            fetchPayTask();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    hideLoading();
                    ToastUtils.s(SelectStyleActivity.this, getString(R.string.default_error));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Deselects every item in the list and removes each id from startBuildView.
     */
    private void clearSelections(List<SelectStyleItemBean> subList) {
        for (SelectStyleItemBean item : subList) {
            item.setSelect(false);
            updateSelection(false, item);
        }
    }

    /**
     * Keeps the prompt within maxPromptLength and updates the counter after each edit.
     */
    private void addPromptTextWatcher() {
        inputDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            private int number;
            private int editStart;
            private int editEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // number is the remaining room, so the counter shows maxPromptLength - number,
                // which is the text length. For example, 12 characters give "12/50".
                number = maxPromptLength - s.length();
                inputNumber.setText(maxPromptLength - number + "/" + maxPromptLength);
                editStart = inputDesc.getSelectionStart();
                editEnd = inputDesc.getSelectionEnd();
                // temp holds the text seen in onTextChanged, the same content as s.
                int curCount = temp.length();
                if (curCount > maxPromptLength) {
                    // Removes from one character before the selection start up to the selection
                    // end. For example, typing a 51st character at the end puts the cursor at 51,
                    // so delete(50, 51) drops that character.
                    s.delete(editStart - 1, editEnd);
                    // setText re-enters this watcher and overwrites editEnd, so keep the cursor first
                    int selection = editEnd;
                    inputDesc.setText(s);
                    inputDesc.setSelection(selection);
                }
            }
        });
    }

    /**
     * Hides the loading state, opens the upload screen for the task and finishes this one, so back
     * navigation skips style selection.
     */
    public void openUploadActivity(String task_id) {
        hideLoading();
        UploadActivity.start(SelectStyleActivity.this, task_id);
        finish();
    }

    /**
     * Single place where item flags are mirrored into startBuildView; every select or deselect
     * path calls it so that the id list, the limit check and the submitted style_list stay in line
     * with the adapter.
     */
    public void updateSelection(boolean isSelected, SelectStyleItemBean bean) {
        if (isSelected) startBuildView.add(bean.getId());
        else startBuildView.remove(bean.getId());
    }

    /**
     * Stores the label of whatever opened the dialog so that payment outcomes can be reported
     * against it, then shows the year plan's original and payable prices.
     */
    private void showMemberPayDialog(String eventLabel) {
        sourcePage = eventLabel;
        paymentDialog.showDialog(styleList.getMemberYear().getPaySourcePrice(), styleList.getMemberYear().getPayPrice(), getSupportFragmentManager());
    }

    /**
     * The entered name is passed straight to submitTaskParameters.
     */
    private void showTaskNameDialog() {
        new RoleNameDialog().setCallback(new EventCallback() {
            @Override
            public void complete(Object object) {
                String name = (String) object;
                submitTaskParameters(name);

            }
        }).showDialog(getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_style;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Intended entry point; the task id travels as the "taskId" extra read in onInitView.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, SelectStyleActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * Sends the task id, the name, startBuildView's id list and the trimmed prompt. On 200 it
     * opens MyUniverseActivity and closes this screen; otherwise it shows the server's msg when
     * present. Network errors are only printed.
     */
    private void submitTaskParameters(String taskName) {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/task/u/task_parameters_particulars"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject postData = new JSONObject();
            postData.put("task_id", taskId);
            postData.put("task_name", taskName);
            postData.put("style_list", startBuildView.getList());
            postData.put("task_prompt", inputDesc.getText().toString().trim());
            params = RequestSigner.signRequest(params, postData, timestamp);
            String encryptedBody = CryptoUtils.encrypt(postData.toString());
            params.addBodyParameter("body", encryptedBody);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int code = response.getInt("code");
                        if (code == 200) {
                            ActivityJumpUtils.startActivity(SelectStyleActivity.this, MyUniverseActivity.class);
                            finish();
                        } else if (response.has("msg")) {
                            ToastUtils.s(SelectStyleActivity.this, response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every EventMessage posted on the default bus while registered and treats code 3 as
     * a successful WeChat payment. Any other code is reported as a failure, and no order lookup
     * follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> msg) {
        EventReporter.sendSpecialEvent("Window_payment_click", getString(R.string.click), "WechatPay", msg.getCode() == 3 ? "Yes" : "No");

        if (msg.getCode() == 3) {
            // Looks up the task for payBean's order; this needs payBean to have been set by
            // createMemberOrder.
            fetchPayTask();
            EventReporter.VipSaleButtonClicked(sourcePage, "WechatPay", "Yes");
        } else {
            EventReporter.VipSaleButtonClicked(sourcePage, "WechatPay", "No");
        }
    }

    /**
     * Shows Alipay result toasts: what 0 means success, 1 means failure, and other values are
     * ignored. It keeps only a weak reference so that queued messages do not hold the activity.
     */
    static class PayResultHandler extends Handler {
        WeakReference<SelectStyleActivity> activityRef;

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

        private PayResultHandler(SelectStyleActivity activity) {
            activityRef = new WeakReference<SelectStyleActivity>(activity);
        }
    }
}
