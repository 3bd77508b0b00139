/*
 * Lets a user pick extra photo styles for a task, add an optional prompt, and pay either for more
 * styles or for an annual membership. loadStyleList fetches the task's style categories, two buy
 * options and membership status. The result decides whether non-face styles are unlocked and
 * whether the prompt input or a membership banner is shown. Tapping style images toggles ids in
 * styleSelectionView, capped by the chosen buy option. The build button either finishes the screen
 * (taskId "-1") or opens the pay popup, whose Alipay and WeChat choices create an append order. A
 * paid append order leads to continueStyle, which submits the styles and prompt and finishes with
 * RESULT_OK; a paid membership finishes directly. isMemberPurchase tells the asynchronous WeChat
 * result in onEvent which of these two paths it belongs to.
 */
package com.gartavik.twinuni.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.SubSelectStyleAdapter;
import com.gartavik.twinuni.bean.BuyListBean;
import com.gartavik.twinuni.bean.PayBaseBean;
import com.gartavik.twinuni.bean.SelectStyleBean;
import com.gartavik.twinuni.bean.SelectStyleItemBean;
import com.gartavik.twinuni.bean.StyleListBean;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.dialog.SevenOffDialog;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.view.ElementTabTextView;
import com.gartavik.twinuni.view.PayPopupWindow;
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
import device.DeviceIdLoader;
import event.EventMessage;
import listener.PayActionCallback;
import listener.PayCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every request here is built the same way: a JSON body is signed with the current millisecond
 * timestamp, then added encrypted as the "body" parameter. Each reply is read as JSON, and only
 * code 200 is treated as success, with "data" Base64-decoded and then decrypted before Gson parses
 * it.
 */
public class SubSelectStyleActivity extends BaseActivity implements View.OnClickListener {

    // ==================== 视图字段 ====================
    private CommonTitleView titleView;
    private TextView descText;
    private EditText promptInput;
    private TextView inputCountText;
    private RecyclerView styleRecyclerView;
    /**
     * Holds the ids of the chosen styles, the number allowed (setNumRecord) and whether another
     * may be picked (itemCanSelect); its getList() becomes style_list in continueStyle, and its
     * own click opens payment or finishes.
     */
    private ElementTabTextView styleSelectionView;
    private ImageView bannerImage;

    // ==================== 业务数据字段 ====================
    private String eventFrom;
    /**
     * Stays null until loadStyleList gets a 200 reply; the image, radio-group and order handlers
     * all read the buy list or membership from it.
     */
    private StyleListBean styleList;
    /**
     * The value "-1" turns on free selection in onInitView, suppresses the limit toast, and makes
     * the build button simply finish instead of opening payment.
     */
    private String taskId;

    // ==================== 支付字段 ====================
    private SevenOffDialog payDialog;
    /**
     * Set true by createMemberOrder and false by createAppendOrder, so onEvent can tell whether a
     * WeChat result completes a membership or an append order.
     */
    private boolean isMemberPurchase;
    private PayBaseBean payBean;
    private PayPopupWindow payPopupWindow;

    // ==================== 定价字段 ====================
    private RadioGroup subRadioGroup;
    /**
     * 0 for the left radio button and 1 for the right; it indexes styleList's buy list, which
     * bindBuyOptions expects to hold at least two entries.
     */
    private int selectedIndex = 0;
    private RadioButton rightRadioButton;
    private RadioButton leftRadioButton;
    private TextView rightDiscountText;
    private TextView leftDiscountText;

    // ==================== UI组件 ====================
    private SubSelectStyleAdapter styleAdapter;
    /**
     * Turns membership Alipay results into toasts: message 0 shows pay success, 1 pay failure.
     */
    private PayResultHandler payResultHandler;
    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout parentLayout;
    private View inputBackground;

    // ==================== 其他字段 ====================
    private Gson gson;
    /**
     * Filled asynchronously by DeviceIdLoader from initIntentData, so an order sent before the
     * loader answers carries whatever value is set at that moment.
     */
    private String oaid;
    private String aaid;
    private String vaid;

    // ==================== 输入限制 ====================
    private int maxDescLength = 50;

    // ==================== 购买选项 ====================
    private String selectedBuyId;

    // ==================== 事件报告 ====================
    private String clickSource;

// ==================== Layout 相关 ====================

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_select_style;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.title);
        descText = findViewById(R.id.tv_desc);
        promptInput = findViewById(R.id.input_desc);
        inputCountText = findViewById(R.id.tv_input_number);
        styleRecyclerView = findViewById(R.id.recycler_view);
        styleSelectionView = findViewById(R.id.tv_start_build);
        bannerImage = findViewById(R.id.banner);
        inputBackground = findViewById(R.id.input_bg);
        coordinatorLayout = findViewById(R.id.cd_layout);
        leftRadioButton = findViewById(R.id.rb_left);
        rightRadioButton = findViewById(R.id.rb_right);
        leftDiscountText = findViewById(R.id.tv_discount_left);
        rightDiscountText = findViewById(R.id.tv_discount_right);
        parentLayout = findViewById(R.id.cl_parent);
        subRadioGroup = findViewById(R.id.rg_sub);

        // Created here so initListeners can attach its channel callback before the dialog is ever
        // shown.
        payDialog = new SevenOffDialog();
    }

    @Override
    protected boolean initIntentData() {
        // The callback may run after this method returns; it copies only the ids present in the
        // map and leaves the rest unchanged.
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
        // The source extra is read before reporting the view event, so the report carries it, or
        // null if the extra is absent.
        eventFrom = getIntent().getStringExtra("eventFrom");
        EventReporter.otherStyleViewed(eventFrom);
        return true;
    }

    @Override
    protected void onInitView() {
        // Registration lets onEvent receive WeChat payment results; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        taskId = getIntent().getStringExtra("taskId");
        // "-1" lets the selection view accept picks with no paid limit.
        if (TextUtils.equals(taskId, "-1")) {
            styleSelectionView.setCanSelect(true);
        }
        styleSelectionView.setShowCreateText(getString(R.string.build_now));
        new CommonTitleView.CommonTitleBuilder(titleView)
                .setLeftIcon(R.drawable.ic_navbar_back)
                .setTitle(R.string.choose_style_title)
                .setRightTextColor(getResources().getColor(R.color.color_FF9709))
                .setRightTextSize(14)
                .setOnClick(v -> {
                    // Only the left icon is handled; any other title click does nothing.
                    if (v.getId() == R.id.comm_title_left) {
                        finish();
                    }
                });
        // Moves the title below the status bar, and the coordinator layout 44 dp further down; for
        // example, a 72 px status bar at density 3.0 gives the coordinator a top margin of 72 +
        // 132 = 204 px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleView.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams coordinatorParams = (ConstraintLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        coordinatorParams.topMargin = statusBarHeight + ViewUtils.dpToPxInt(this, 44);
        coordinatorLayout.setLayoutParams(coordinatorParams);
        // The adapter starts empty; loadStyleList later fills it and sets whether it is unlocked.
        styleAdapter = new SubSelectStyleAdapter();
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        styleRecyclerView.addItemDecoration(new EdgeSpacingDecoration(Orientation.VERTICAL, 0, ViewUtils.dpToPxInt(context, 80)));
        styleRecyclerView.setAdapter(styleAdapter);
        payPopupWindow = new PayPopupWindow(this);
        // Created here, on the thread running onInitView, which the handler's Looper is bound to.
        payResultHandler = new PayResultHandler(this);
        gson = new Gson();
    }

    @Override
    protected void initData() {
        // The only data load: the style list drives the adapter, buy options and visibility of the
        // prompt views.
        loadStyleList();
    }

    @Override
    protected void initListeners() {
        setupDescWatcher();
        styleAdapter.setOnItemClickListener(styleRecyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, View view, int position) {
                // The switch view expands or collapses one category, so only that row is redrawn.
                if (view.getId() == R.id.tv_switch) {
                    styleAdapter.getItem(position).setOpen(!styleAdapter.getItem(position).isOpen());
                    styleAdapter.notifyItemChanged(position);
                    return;
                }
                if (view.getId() == R.id.iv_image) {
                    // The image's tag holds the index of the style within its category's list.
                    int index = (Integer) view.getTag();
                    // Styles whose model is not "face" need an annual membership; a non-member
                    // tapping one gets the membership dialog instead of a selection.
                    if (!TextUtils.equals(((SelectStyleBean) styleAdapter.getItem(position)).getModel(), "face")) {
                        if (!styleList.isYearMember()) {
                            showMemberPayment("PhotoStyle_unlock_button");
                            return;
                        }
                    }
                    // A tap goes ahead if another style may still be picked, or if this style is
                    // already selected, so deselecting is always allowed even at the limit.
                    if (!(styleSelectionView.itemCanSelect() || styleAdapter.getItem(position).getList().get(index).isSelect())) {
                        if (!styleSelectionView.itemCanSelect()) {
                            // At the limit the toast names the style count of the current buy
                            // option; in "-1" mode the tap is silently dropped.
                            if (!TextUtils.equals(taskId, "-1")) {
                                String text = String.format(getString(R.string.style_num_toast), Integer.valueOf(styleList.getBuyList().get(selectedIndex).getGiveStyleAmount()));
                                Toast.makeText(SubSelectStyleActivity.this, text, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // The flag is toggled first, and its new value then decides whether the id is
                    // added to or removed from the selection view.
                    styleAdapter.getItem(position).getList().get(index).setSelect(!styleAdapter.getItem(position).getList().get(index).isSelect());
                    updateSelectedStyle(styleAdapter.getItem(position).getList().get(index).isSelect(), styleAdapter.getItem(position).getList().get(index));
                    styleAdapter.notifyItemChanged(position);
                }
            }
        });
        styleSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when ClickUtils.doPreventDoubleClick returns true for this click.
                if (ClickUtils.doPreventDoubleClick()) {
                    if (TextUtils.equals(taskId, "-1")) {
                        finish();
                    } else {
                        // Outside "-1" mode the build button leads to paying for extra styles;
                        // continueStyle runs only after that payment succeeds.
                        showPayPopup();
                    }
                }
            }
        });
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is shown only to non-members and opens the membership dialog with its
                // own source tag.
                showMemberPayment("OtherStyle_top_banner");
            }
        });
        payPopupWindow.setPayCallBack(new PayCallback() {
            @Override
            public void onAlipayClick() {
                // The pay popup's choices always create an append order, never a membership.
                createAppendOrder("alipay");
            }

            @Override
            public void onWechatClick() {
                createAppendOrder("wechat");
            }
        });
        subRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching buy options updates both the index used for ordering and the pick
                // limit shown by the selection view.
                if (checkedId == R.id.rb_left) {
                    selectedIndex = 0;
                    styleSelectionView.setNumRecord(styleList.getBuyList().get(0).getGiveStyleAmount());
                } else if (checkedId == R.id.rb_right) {
                    selectedIndex = 1;
                    styleSelectionView.setNumRecord(styleList.getBuyList().get(1).getGiveStyleAmount());
                }
                // Picks already made are not trimmed when the limit drops: with 5 chosen and a new
                // option allowing 3, only a toast naming 3 appears.
                if (styleSelectionView.getChooseListSize() > styleList.getBuyList().get(selectedIndex).getGiveStyleAmount()) {
                    String text = String.format(getString(R.string.style_num_toast), Integer.valueOf(styleList.getBuyList().get(selectedIndex).getGiveStyleAmount()));
                    Toast.makeText(SubSelectStyleActivity.this, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The dialog reports the chosen channel as "alipay", "wechat" or "google", which creates a
        // membership order. Any other value is ignored.
        payDialog.setCallback(new EventCallback() {
            @Override
            public void complete(Object object) {
                String paySource = (String) object;
                switch (paySource) {
                    case "alipay":
                        createMemberOrder("alipay");
                        return;
                    case "wechat":
                        createMemberOrder("wechat");
                        return;
                    case "google":
                        createMemberOrder("google");
                        return;
                    default:
                        return;
                }
            }
        });
    }

    private void doEvent() {
    }

    @Override
    public void onClick(View v) {
    }

// ==================== 业务逻辑：模板加载 ====================

    private void loadStyleList() {
        try {
            // The request carries only task_id; the reply supplies categories, buy options, the
            // annual membership and the member flag.
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/task/u/get_style_list"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject body = new JSONObject();
            body.put("task_id", taskId);
            // Signing comes before the encrypted body is added, and its result is the params
            // object that gets posted.
            RequestParams signedParams = RequestSigner.signRequest(params, body, timestamp);
            signedParams.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            x.http().post(signedParams, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        if (code == 200) {
                            // "data" is Base64-decoded, then decrypted, then parsed as a
                            // StyleListBean.
                            byte[] decoded = Base64.decode(json.getString("data"), Base64.DEFAULT);
                            String decrypted = CryptoUtils.decrypt(decoded);
                            styleList = gson.fromJson(decrypted, StyleListBean.class);
                            // Non-members get a locked adapter; the click handler separately
                            // blocks non-face styles for them.
                            styleAdapter.setUnlocked(styleList.isYearMember());
                            // Reads buy-list entries 0 and 1 for the radio buttons' text and
                            // discount labels.
                            bindBuyOptions();
                            // Categories with no styles are left out of the adapter.
                            for (SelectStyleBean bean : styleList.getCategoryList()) {
                                if (CollectionUtils.isNotEmpty(bean.getList())) {
                                    styleAdapter.addItem(bean);
                                }
                            }
                            // The first option's style count becomes the initial limit, matching
                            // selectedIndex's starting value of 0.
                            styleSelectionView.setNumRecord(styleList.getBuyList().get(0).getGiveStyleAmount());
                            styleAdapter.notifyDataSetChanged();
                            // Members get the prompt input and counter; others get the membership
                            // banner, with the prompt views and their background hidden.
                            if (styleList.isYearMember()) {
                                bannerImage.setVisibility(View.GONE);
                                descText.setVisibility(View.VISIBLE);
                                promptInput.setVisibility(View.VISIBLE);
                                inputCountText.setVisibility(View.VISIBLE);
                            } else {
                                bannerImage.setVisibility(View.VISIBLE);
                                descText.setVisibility(View.GONE);
                                promptInput.setVisibility(View.GONE);
                                inputCountText.setVisibility(View.GONE);
                                inputBackground.setVisibility(View.GONE);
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
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

// ==================== 业务逻辑：加购订单 ====================

    private void createAppendOrder(String paySource) {
        try {
            RequestParams params;
            String timestamp;
            JSONObject body;
            // Cleared before the order is sent so a later WeChat result routes to continueStyle.
            isMemberPurchase = false;
            // The order uses whichever buy option the radio group has selected at tap time.
            selectedBuyId = styleList.getBuyList().get(selectedIndex).getId();
            params = new RequestParams(ApiUrls.getUrl("order/data/u/create_append"));
            timestamp = String.valueOf(System.currentTimeMillis());
            body = new JSONObject();
            body.put("task_id", taskId);
            body.put("append_id", selectedBuyId);
            body.put("supplier", paySource);
            body.put("oaid", oaid);
            // aaid and vaid are added only when non-empty.
            if (!TextUtils.isEmpty(aaid)) {
                body.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                body.put("vaid", vaid);
            }
            RequestParams signedParams = RequestSigner.signRequest(params, body, timestamp);
            signedParams.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            x.http().post(signedParams, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        if (code == 200) {
                            String data = json.getString("data");
                            byte[] decoded = Base64.decode(data, Base64.DEFAULT);
                            String decrypted = CryptoUtils.decrypt(decoded);
                            // Alipay's pay field is an order string passed to startAlipay;
                            // WeChat's is a WXPayBean passed to AliPayHelper.startWechatPay, whose
                            // outcome arrives later through onEvent.
                            switch (paySource) {
                                case "alipay":
                                    PayBaseBean<String> aliBean = new Gson().fromJson(decrypted, new TypeToken<PayBaseBean<String>>(){}.getType());
                                    startAlipay(aliBean.getPay());
                                    break;
                                case "google":
                                    break;
                                case "wechat":
                                    PayBaseBean<WXPayBean> wxBean = new Gson().fromJson(decrypted, new TypeToken<PayBaseBean<WXPayBean>>(){}.getType());
                                    AliPayHelper.startWechatPay(wxBean.getPay());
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
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

// ==================== 业务逻辑：提交追加风格 ====================

    private void continueStyle() {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/task/u/continue_style"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject body = new JSONObject();
            body.put("task_id", taskId);
            // Submits the chosen style ids together with the trimmed prompt text.
            body.put("style_list", styleSelectionView.getList());
            body.put("task_prompt", promptInput.getText().toString().trim());
            body.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                body.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                body.put("vaid", vaid);
            }
            RequestParams signedParams = RequestSigner.signRequest(params, body, timestamp);
            signedParams.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            x.http().post(signedParams, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        if (code == 200) {
                            // Only a 200 reply finishes the screen, with RESULT_OK. Other codes
                            // show the server's message, and errors a general one.
                            finishWithResult();
                        } else if (json.has("msg")) {
                            ToastUtils.s(SubSelectStyleActivity.this, json.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    // Network errors show the general error toast and keep the screen open.
                    ToastUtils.s(SubSelectStyleActivity.this, getString(R.string.default_error));
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

// ==================== UI 方法 ====================

    // 提示词输入的字数统计与长度限制
    private void setupDescWatcher() {
        // Keeps the counter in step with the prompt and blocks text past maxDescLength.
        promptInput.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            private int remainNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the text as it stands after each change, for the length check in
                // afterTextChanged.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length, since max minus remaining gives it back:
                // 12 characters show "12/50".
                remainNum = maxDescLength - s.length();
                inputCountText.setText((maxDescLength - remainNum) + "/" + maxDescLength);
                editStart = promptInput.getSelectionStart();
                editEnd = promptInput.getSelectionEnd();
                // Past the cap, the text from one before the selection start to its end is
                // deleted, removing what was just typed; the edited text is then set back and the
                // cursor restored to the old end.
                if (temp.length() > maxDescLength) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    promptInput.setText(s);
                    promptInput.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Left and right buttons map to buy-list entries 0 and 1, matching selectedIndex's values.
     */
    private void bindBuyOptions() {
        leftRadioButton.setText(buildBuyItemTitle(0));
        rightRadioButton.setText(buildBuyItemTitle(1));
        leftDiscountText.setText(styleList.getBuyList().get(0).getDiscountText());
        rightDiscountText.setText(styleList.getBuyList().get(1).getDiscountText());
    }

    // 支付弹框显示
    private void showPayPopup(){
        // Anchored to the root layout at the bottom with no offset.
        payPopupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
    }

    // 支付会员窗口
    private void showMemberPayment(String source) {
        EventReporter.vipSaleWindowViewed(source);
        // Stored so the payment result reports can name where the membership dialog was opened
        // from.
        clickSource = source;
        // The dialog shows the annual membership's source (original) price and its pay price as
        // the discounted one.
        payDialog.showDialog(styleList.getMemberYear().getPaySourcePrice(),styleList.getMemberYear().getPayPrice(),getSupportFragmentManager());
    }

    // 支付宝支付
    private void startAlipay(String orderInfo) {
        // Pays an append order: success submits the styles through continueStyle and reports Yes;
        // failure reports No and shows the failure toast through runOnUiThread.
        AliPayHelper.pay(this,orderInfo, new PayActionCallback() {
            @Override
            public void onSuccess() {
                continueStyle();
                EventReporter.VipSaleButtonClicked(clickSource,"AiliPay","Yes");
            }

            @Override
            public void onFailure() {
                EventReporter.VipSaleButtonClicked(clickSource,"AiliPay","No");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.s(SubSelectStyleActivity.this, getString(R.string.pay_failed));
                    }
                });
            }
        });
    }

    // =====================支付宝支付（会员）===================
    private void launchAliPay(String orderInfo) {
        // Pays a membership: success finishes with RESULT_OK and posts message 0 for the success
        // toast, while failure posts message 1 for the failure toast.
        AliPayHelper.pay(this, orderInfo, new PayActionCallback() {
            @Override
            public void onSuccess() {
                finishWithResult();
                EventReporter.vipPaymentClicked(clickSource, selectedBuyId, "Yes", "AiliPay");
                payResultHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure() {
                EventReporter.vipPaymentClicked(clickSource, selectedBuyId, "No", "AiliPay");
                payResultHandler.sendEmptyMessage(1);
            }
        });
    }

    private void finishWithResult() {
        // An empty Intent with RESULT_OK is all the caller receives; it carries no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Builds the two-line label for a buy option: its title, a newline, then its pay price with a
     * currency symbol prepended.
     */
    private SpannableStringBuilder buildBuyItemTitle(int index) {
        BuyListBean buyItem = styleList.getBuyList().get(index);
        SpannableStringBuilder sb = new SpannableStringBuilder()
                .append(buyItem.getTitle())
                .append("\n")
                .append(AgreementUtils.prependCurrencySymbol(buyItem.getPayPrice()));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        // Both spans start at the title's length, so they cover the newline and price only; a
        // 5-character title puts them at index 5 through the end, making the price white and 16
        // dp.
        sb.setSpan(colorSpan, buyItem.getTitle().length(), sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(sizeSpan, buyItem.getTitle().length(), sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    /**
     * Keeps the selection view's id list in step with the item's select flag, which the caller has
     * already toggled.
     */
    public void updateSelectedStyle(boolean isSelected, SelectStyleItemBean item) {
        if (isSelected) {
            styleSelectionView.add(item.getId());
        } else {
            styleSelectionView.remove(item.getId());
        }
    }

    // =====================会员支付===================
    public void createMemberOrder(String paySource) {
        try {
            // Set before the request so a WeChat result arriving through onEvent is treated as a
            // membership.
            isMemberPurchase = true;
            RequestParams params = new RequestParams(ApiUrls.getUrl("order/data/u/create_member"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject body = new JSONObject();
            // Always orders the annual membership returned by loadStyleList.
            body.put("member_id", styleList.getMemberYear().getId());
            body.put("supplier", paySource);
            body.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                body.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                body.put("vaid", vaid);
            }
            RequestParams signedParams = RequestSigner.signRequest(params, body, timestamp);
            signedParams.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            x.http().post(signedParams, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        if (code == 200) {
                            String data = json.getString("data");
                            byte[] decoded = Base64.decode(data, Base64.DEFAULT);
                            String decrypted = CryptoUtils.decrypt(decoded);
                            // Each channel reads a different payload: Alipay and Google get a pay
                            // string (Google also uses order_no), and WeChat gets a WXPayBean.
                            switch (paySource) {
                                case "alipay":
                                    PayBaseBean<String> aliBean = new Gson().fromJson(decrypted, new TypeToken<PayBaseBean<String>>(){}.getType());
                                    launchAliPay(aliBean.getPay());
                                    break;
                                case "google":
                                    PayBaseBean<String> googleBean = new Gson().fromJson(decrypted, new TypeToken<PayBaseBean<String>>(){}.getType());
                                    // Google Play completes asynchronously with a Purchase; its
                                    // original JSON and this order number are sent to the server
                                    // in verifyGooglePay.
                                    GooglePayHelper.getInstance().recharge(SubSelectStyleActivity.this, googleBean.getPay(), googleBean.getOrder_no(), new EventCallback() {
                                        @Override
                                        public void complete(Object object) {
                                            verifyGooglePay(((Purchase) object).getOriginalJson(), googleBean.getOrder_no());
                                        }
                                    });
                                    break;
                                case "wechat":
                                    PayBaseBean<WXPayBean> wxBean = new Gson().fromJson(decrypted, new TypeToken<PayBaseBean<WXPayBean>>(){}.getType());
                                    AliPayHelper.startWechatPay(wxBean.getPay());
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
                    // Network errors here show the pay-failed toast, unlike the append order,
                    // which only prints them.
                    ToastUtils.s(SubSelectStyleActivity.this, getString(R.string.pay_failed));
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            // A JSONException while building this body is rethrown unchecked instead of being
            // printed.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInitView, so no more WeChat results reach this screen.
        EventBus.getDefault().unregister(this);
    }

    // 微信支付结果，code 为 3 时表示支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> eventMessage) {
        // For a membership a success report is sent and the screen finishes; for an append order
        // the chosen styles are submitted, and that reply decides whether the screen closes.
        if (eventMessage.getCode() == 3) {
            if (isMemberPurchase) {
                EventReporter.VipSaleButtonClicked(clickSource,"WechatPay","Yes");
                finishWithResult();
            } else {
                continueStyle();
            }
        }else {
            // Failed WeChat payments are reported only for memberships; an append failure is
            // ignored.
            if (isMemberPurchase) {
                EventReporter.VipSaleButtonClicked(clickSource,"WechatPay","No");
            }
        }
    }

    /**
     * Asks the server to verify a Google Play purchase, sending its original JSON, the order
     * number, the device ids and a device fingerprint.
     */
    public void verifyGooglePay(String data, String payId) {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("finance/payment/u/google_verify"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject body = new JSONObject();
            body.put("order_no", payId);
            body.put("data", data);
            body.put("oaid", oaid);
            if (!TextUtils.isEmpty(aaid)) {
                body.put("aaid", aaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                body.put("vaid", vaid);
            }
            // The fingerprint comes from DeviceUtil's device id.
            body.put("fingerprint", DeviceUtil.getInstance().getDeviceId(this));
            RequestParams params2 = RequestSigner.signRequest(params, body, timestamp);
            params2.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            x.http().post(params2, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        // A 200 reply finishes with RESULT_OK, as a membership paid on the other
                        // channels does. Every other code, and any network error, hides the
                        // loading view and shows the payment-failed toast.
                        if (code == 200) {
                            finishWithResult();
                            return;
                        }
                        hideLoading();
                        ToastUtils.s(SubSelectStyleActivity.this, getString(R.string.pay_failed));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    hideLoading();
                    ToastUtils.s(SubSelectStyleActivity.this, getString(R.string.pay_failed));
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Static with a WeakReference to the activity, so a queued message does not keep the finished
     * screen in memory.
     */
    static class PayResultHandler extends Handler {
        WeakReference<SubSelectStyleActivity> activityRef;

        private PayResultHandler(SubSelectStyleActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 shows the pay-success toast and 1 the pay-failed toast; any other value
            // does nothing.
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
