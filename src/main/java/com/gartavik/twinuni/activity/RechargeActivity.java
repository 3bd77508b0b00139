/*
 * Runs the recharge screen: it loads the pay rules, fills a luxury ("hot") package area and a
 * three-column grid of price items, and turns the user's choice into an order request to the
 * presenter. initView starts loading device ids and requests the rules, and showPayRules fills the
 * adapter created in initData, so the adapter must exist before the rules arrive. The order and
 * payment steps continue through the RechargeView callbacks this activity implements
 * (startGooglePay, payWithAlipay, setTaskId and the Google success and failure hooks), and WeChat
 * results come in as EventBus messages. Each success path calls onPaySuccess, which asks the
 * presenter for the task stored by setTaskId.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.Purchase;
import com.gartavik.base.adapter.BaseViewHolder;
import com.gartavik.base.adapter.SpanSizeItem;
import com.gartavik.base.base.ActivityStackManager;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.PayRuleBean;
import com.gartavik.twinuni.dialog.PaymentDialog;
import com.gartavik.twinuni.dialog.SimpleCloseDialog;
import com.gartavik.twinuni.adapter.EmptyAdapter;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.net.AnalyticsHelper;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.presenter.RechargePresenter;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.CenterImageSpan;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.gartavik.twinuni.util.AgreementUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;

import com.peldelor.blind.library.util.StringUtils;

import app.ui.binding.RechargeBinding;
import event.callback.EventCallback;
import device.DeviceIdLoader;
import event.EventMessage;
import listener.BannerShowListener;
import listener.PayActionCallback;
import view.RechargeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recharge screen: loads the pay rules, shows the luxury ("hot") package above a grid of price
 * items, and creates orders. When BuildConfig.IS_CN is set, orders go through the chosen
 * payType ("wechat" or "alipay") with the item id. Otherwise they go to Google Play with the
 * item's Google product id.
 */
public class RechargeActivity extends AppUIActivity<RechargeBinding, RechargeView, RechargePresenter> implements RechargeView {
    /**
     * Like oaid and vaid, this is filled asynchronously by the DeviceIdLoader callback and stays
     * null until that callback runs with the key present. All three are passed with every
     * createOrder and googlePayVerify call.
     */
    private String aaid;
    /**
     * Holds one PriceItem per entry of payRule.getList(), in the same order, so an adapter
     * position is also the list index that showPackageDetail reads.
     */
    private EmptyAdapter adapter;
    /**
     * True when the current order came from the back-press PaymentDialog and false when it came
     * from the confirm button. Every payment result handler uses it to choose between the
     * "Save_Window_paybutton_clicked" event and the recharge pay-click event.
     */
    private boolean fromDialog;
    /**
     * True only when the stored "is_pay" flag reads "1". It shows SimpleCloseDialog and a
     * different hot background, orders the Google rebuy product id, always shows grid tags, and
     * makes back leave without the discount dialog.
     */
    private boolean isPay;
    private String oaid;
    /**
     * Null until showPayRules runs. The hot-area click, showPackageDetail and backClick all read
     * it.
     */
    private PayRuleBean payRule;
    /**
     * The luxury package as first loaded. Orders from the back-press dialog always use it,
     * whatever the current selection is. It is set only when the rules hold a luxury package.
     */
    private PayRuleBean.PayRuleListBean savedPackage;
    /**
     * What the confirm button orders. It starts as the luxury package when the rules have one,
     * then becomes whichever grid item or hot area was tapped last. The WeChat and Alipay result
     * handlers also read its id for analytics.
     */
    private PayRuleBean.PayRuleListBean selectedItem;
    /**
     * Set through setTaskId and handed to presenter.getTask after a successful payment and on
     * refreshTask.
     */
    private String taskId;
    private String vaid;
    private String eventFrom;
    /**
     * Only used on IS_CN builds. The WeChat and Alipay rows switch it, and the confirm button
     * sends it as the order's pay type.
     */
    private String payType = "wechat";
    /**
     * Adapter position of the highlighted grid item. It is -1 while the luxury package is the
     * selection.
     */
    private int selectedIndex = -1;

    /**
     * The eventFrom string travels as the "event_from" extra and becomes the source for the
     * analytics events. initData replaces a null or empty value with "MyUni_banner".
     */
    public static void start(Context context, String eventFrom) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("event_from", eventFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The ids arrive later through the callback. Each field is overwritten only when its key
        // is present, so a missing key leaves that field as it was, and an order placed before the
        // callback runs carries whatever the fields hold at that moment.
        new DeviceIdLoader(new DeviceIdLoader.DeviceIdCallback() {
            @Override
            public void onIdsLoaded(HashMap<String, String> ids) {
                if (ids.containsKey("oaid")) {
                    RechargeActivity.this.oaid = ids.get("oaid");
                }
                if (ids.containsKey("aaid")) {
                    RechargeActivity.this.aaid = ids.get("aaid");
                }
                if (ids.containsKey("vaid")) {
                    RechargeActivity.this.vaid = ids.get("vaid");
                }
            }
        }).load(this);
        // The rules request runs alongside the id loading. Its result comes back through
        // showPayRules.
        this.presenter.getPayRules();
    }

    @Override
    protected BasePresenter<RechargeView> createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    // WeChat pay result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> event) {
        if (this.fromDialog) {
            EventReporter.sendSpecialEvent("Save_Window_paybutton_clicked", getString(R.string.click), "WechatPay", event.getCode() == 3 ? "Yes" : "No");
        } else {
            EventReporter.sendRecharPayClick(this.eventFrom, this.selectedItem.getId(), "WechatPay", event.getCode() == 3 ? "Yes" : "No");
        }
        if (event.getCode() == 3) {
            onPaySuccess();
        }
    }

    private void setListeners() {
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.this.backClick();
            }
        });
        this.binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the user only gets a toast and no order is made. Because
                // showPayRules preselects the luxury package, this guard mainly applies when the
                // rules hold no luxury package or have not loaded yet.
                if (RechargeActivity.this.selectedItem == null) {
                    ToastUtils.s(RechargeActivity.this, RechargeActivity.this.getString(R.string.please_choose_a_item));
                    return;
                }
                RechargeActivity.this.fromDialog = false;
                // CN builds order with the chosen payType and the item's own id and show no
                // loading here. Other builds show loading first, then order a Google product id.
                if (BuildConfig.IS_CN) {
                    RechargeActivity.this.presenter.createOrder(RechargeActivity.this.selectedItem, RechargeActivity.this.payType, RechargeActivity.this.selectedItem.getId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                    return;
                }
                RechargeActivity.this.showLoading();
                // Paying users buy the rebuy product id and everyone else the normal Google
                // product id, both for the same selected item.
                if (RechargeActivity.this.isPay) {
                    RechargeActivity.this.presenter.createOrder(RechargeActivity.this.selectedItem, "google", RechargeActivity.this.selectedItem.getGoogleRebuyproductId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                } else {
                    RechargeActivity.this.presenter.createOrder(RechargeActivity.this.selectedItem, "google", RechargeActivity.this.selectedItem.getGoogleProductId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                }
            }
        });
        this.binding.viewBgHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts after a grid item has been chosen, and only when there is a luxury
                // package. With selectedIndex at -1 the luxury package is already the selection.
                if (RechargeActivity.this.selectedIndex != -1 && RechargeActivity.this.payRule.getLuxury() != null) {
                    RechargeActivity.this.selectedItem = RechargeActivity.this.payRule.getLuxury();
                    RechargeActivity.this.binding.tvConfirm.setText(RechargeActivity.this.getString(R.string.recharge_confirm_text, RechargeActivity.this.selectedItem.getTitle(), RechargeActivity.this.formatPrice(RechargeActivity.this.selectedItem.getPay_price())));
                    RechargeActivity.this.binding.hotSel.setVisibility(View.VISIBLE);
                    // Example: if grid position 2 was highlighted, its rule's flag is cleared, row
                    // 2 is redrawn without the highlight, and selectedIndex returns to -1, so a
                    // second tap on the hot area does nothing.
                    if (RechargeActivity.this.adapter.getDataList().get(RechargeActivity.this.selectedIndex) instanceof PriceItem) {
                        ((PriceItem) RechargeActivity.this.adapter.getDataList().get(RechargeActivity.this.selectedIndex)).getRule().setIs_choose_native(false);
                        RechargeActivity.this.adapter.notifyItemChanged(RechargeActivity.this.selectedIndex);
                        RechargeActivity.this.selectedIndex = -1;
                    }
                    // Switches the tips panel back to the luxury package and moves the arrow under
                    // the hot area.
                    RechargeActivity.this.showPackageDetail(-1);
                }
            }
        });
        this.binding.bgWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes only the check images and payType. The choice takes effect on the next
                // confirm or dialog order.
                RechargeActivity.this.payType = "wechat";
                RechargeActivity.this.binding.ivCheckWx.setImageResource(R.drawable.checkbox_sel_16);
                RechargeActivity.this.binding.ivCheckAlipay.setImageResource(R.drawable.checkbox_nor_16);
            }
        });
        this.binding.bgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.this.payType = "alipay";
                RechargeActivity.this.binding.ivCheckAlipay.setImageResource(R.drawable.checkbox_sel_16);
                RechargeActivity.this.binding.ivCheckWx.setImageResource(R.drawable.checkbox_nor_16);
            }
        });
    }

    /**
     * Prefixes the currency symbol to the server string unchanged, with no parsing or rounding, so
     * "9.9" becomes the symbol followed by "9.9".
     */
    private String formatPrice(String text) {
        return AgreementUtils.getCurrencySymbol() + text;
    }

    @Override
    protected void initData() {
        // Created here, before any rules arrive, because showPayRules fills this adapter and the
        // item click handlers read it.
        this.adapter = new EmptyAdapter();
        // Three columns, matching the division by 3 in showPackageDetail that places the item
        // arrow. Vertical scrolling is turned off for the grid itself.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getSelf(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.binding.recyclerView.setAdapter(this.adapter);
        // setFlags replaces the paint's whole flag set with this one flag rather than adding it.
        this.binding.tvHotOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.binding.tvHotPrice.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINAlternateBold.ttf"));
        // Registered here and unregistered in onDestroy. onEvent receives the WeChat results only
        // while it is registered.
        EventBus.getDefault().register(this);
        // The hot selection marker starts visible because the luxury package is the default
        // selection once the rules load.
        this.binding.hotSel.setVisibility(View.VISIBLE);
        setListeners();
        this.eventFrom = getIntent().getStringExtra("event_from");
        if (StringUtils.isNullOrEmptyText(this.eventFrom)) {
            this.eventFrom = "MyUni_banner";
        }
        EventReporter.paymentViewed(this.eventFrom);
        this.binding.tvNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The CN-only views are shown only on IS_CN builds, the only builds where payType is used.
        if (BuildConfig.IS_CN) {
            this.binding.groupCn.setVisibility(View.VISIBLE);
        } else {
            this.binding.groupCn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void showPayRules(PayRuleBean bean) {
        this.payRule = bean;
        // The server flag is saved and then read back from preferences. isPay is true only when
        // the stored value equals "1".
        PreferenceUtils.putString("is_pay", bean.getIsPay());
        this.isPay = StringUtils.equalsSafely(PreferenceUtils.getString("is_pay", ""), "1");
        if (this.isPay) {
            // Paying users get SimpleCloseDialog and the alternate hot background each time the
            // rules are shown.
            new SimpleCloseDialog().showDialog(getSupportFragmentManager());
            this.binding.viewBgHot.setBackgroundResource(R.drawable.ic_vip_pay_eight_bg);
        }
        this.binding.banner.setOnBannerShowListener(new BannerShowListener() {
            @Override
            public void onBannerShow(boolean isShow) {
                // The cover is removed once the banner reports it is showing. A false report
                // leaves the cover in place.
                if (isShow) {
                    RechargeActivity.this.binding.bannerCover.setVisibility(View.GONE);
                }
            }
        });
        this.binding.banner.setBannerData(bean.getSlider());
        // Without a luxury package, selectedItem and savedPackage keep their earlier values (null
        // on the first load), the hot area and tips are not filled, and back-press skips the
        // discount dialog.
        if (bean.getLuxury() != null) {
            this.selectedItem = bean.getLuxury();
            this.binding.tvHotContent.setText(this.selectedItem.getIntroduction());
            this.binding.tvHotPrice.setText(formatPrice(this.selectedItem.getView_price()));
            this.binding.tvHotOriginalPrice.setText(formatPrice(this.selectedItem.getOriginal_price()));
            this.binding.tvConfirm.setText(getString(R.string.recharge_confirm_text, this.selectedItem.getTitle(), formatPrice(this.selectedItem.getPay_price())));
            this.savedPackage = this.selectedItem;
            showPackageDetail(-1);
            // the last character is replaced by the "hot" icon
            String hotText = new StringBuffer().append(this.selectedItem.getModel_title()).append("\t\t").toString();
            SpannableString spannable = new SpannableString(hotText);
            // Exclusive at both ends, so text appended later does not take on the icon.
            spannable.setSpan(new CenterImageSpan(this, BitmapFactory.decodeResource(getResources(), R.drawable.ic_pay_vip_hot)), hotText.length() - 1, hotText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Appended after tvNoticeWx's existing text rather than replacing it.
            this.binding.tvNoticeWx.append(spannable);
        }
        List<SpanSizeItem> items = new ArrayList<>();
        // Builds one PriceItem per list entry in order, so position i always wraps
        // getList().get(i).
        for (int i = 0; i < bean.getList().size(); i++) {
            items.add(new PriceItem(bean.getList().get(i)));
        }
        this.adapter.setData(items);
    }

    /**
     * Wraps one rule for the grid. The rule's is_choose_native flag is the selection state: a
     * selection changes by flipping that flag and calling notifyItemChanged, and bindView redraws
     * from the flag.
     */
    class PriceItem implements SpanSizeItem {
        private PayRuleBean.PayRuleListBean rule;

        public PriceItem(PayRuleBean.PayRuleListBean rule) {
            this.rule = rule;
        }

        @Override
        public void bindView(BaseViewHolder holder, final int position) {
            // Every bind resets all selection-dependent styling from the flag, so a recycled view
            // keeps no look from the item it showed before.
            TextView tvTag = holder.getTextView(R.id.tv_tag);
            TextView tvType = holder.getTextView(R.id.tv_type);
            TextView originalTv = holder.getTextView(R.id.tv_original_price);
            TextView priceTv = holder.getTextView(R.id.tv_price);
            TextView tvTitleTv = holder.getTextView(R.id.tv_normal_title);
            ImageView checkImage = holder.getImageView(R.id.iv_check_style);
            ConstraintLayout bg = (ConstraintLayout) holder.getView(R.id.cl_background);
            holder.setText(R.id.tv_name, this.rule.getNumImgText());
            holder.setText(R.id.tv_price, RechargeActivity.this.formatPrice(this.rule.getView_price()));
            bg.setBackgroundResource(this.rule.isIs_choose_native() ? R.drawable.ic_pay_package_bg_sel : R.drawable.ic_pay_package_bg_nor);
            tvTitleTv.setBackgroundResource(this.rule.isIs_choose_native() ? R.drawable.check_title : R.drawable.unchecked_title);
            tvTitleTv.setTextColor(RechargeActivity.this.getResources().getColor(this.rule.isIs_choose_native() ? R.color.black : R.color.color_FEF0C3));
            tvType.setTextColor(RechargeActivity.this.getResources().getColor(this.rule.isIs_choose_native() ? R.color.color_995707 : R.color.color_FEE59D));
            tvTitleTv.setText(this.rule.getModel_title());
            originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalTv.setText(RechargeActivity.this.formatPrice(this.rule.getOriginal_price()));
            // 0 is View.VISIBLE and 8 is View.GONE. The tag shows for paying users or for any type
            // other than "normal". A "normal" item gets the discount tag and text, and every other
            // type gets the two-plus-one tag.
            tvTag.setVisibility((RechargeActivity.this.isPay || !TextUtils.equals(this.rule.getType(), "normal")) ? 0 : 8);
            tvTag.setBackgroundResource(TextUtils.equals(this.rule.getType(), "normal") ? R.drawable.discount_tag : R.drawable.add_one_tag);
            tvTag.setText(TextUtils.equals(this.rule.getType(), "normal") ? R.string.pay_20_percent_off : R.string.two_add_one);
            holder.setText(R.id.tv_type, this.rule.getTitle());
            checkImage.setVisibility(this.rule.isIs_choose_native() ? View.VISIBLE : View.GONE);
            // The minimum-text line is shown only when the rule carries non-empty text.
            if (StringUtils.isNullOrEmptyText(this.rule.getMinMumText())) {
                holder.getTextView(R.id.last_tv).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.last_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.last_tv, this.rule.getMinMumText());
            }
            // Loads the typeface from assets again on every bind.
            priceTv.setTypeface(Typeface.createFromAsset(RechargeActivity.this.getAssets(), "font/DINAlternateBold.ttf"));
            // The position is captured when the view is bound and is used both as the adapter
            // index and as the list index for the tips.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RechargeActivity.this.binding.hotSel.setVisibility(View.GONE);
                    PriceItem.this.getOuterActivity().selectedItem = PriceItem.this.rule;
                    RechargeActivity.this.showPackageDetail(position);
                    RechargeActivity.this.binding.tvConfirm.setText(PriceItem.this.getOuterActivity().getString(R.string.recharge_confirm_text, PriceItem.this.rule.getTitle(), PriceItem.this.getOuterActivity().formatPrice(PriceItem.this.rule.getPay_price())));
                    // Clears the previous item's flag and redraws its row before marking this one.
                    // Only the two changed rows are redrawn.
                    if (RechargeActivity.this.adapter.getData(RechargeActivity.this.selectedIndex) instanceof PriceItem) {
                        ((PriceItem) RechargeActivity.this.adapter.getData(RechargeActivity.this.selectedIndex)).getRule().setIs_choose_native(false);
                    }
                    RechargeActivity.this.adapter.notifyItemChanged(RechargeActivity.this.selectedIndex);
                    // The index is updated only after the old row has been cleared, so the notify
                    // calls on either side of it hit the old row and then the new one.
                    RechargeActivity.this.selectedIndex = position;
                    PriceItem.this.rule.setIs_choose_native(true);
                    RechargeActivity.this.adapter.notifyItemChanged(RechargeActivity.this.selectedIndex);
                }
            });
        }

        /**
         * Never returns null. A null rule yields a fresh empty bean, so changing the flag on it
         * affects nothing shown in the grid.
         */
        public PayRuleBean.PayRuleListBean getRule() {
            if (this.rule == null) {
                return new PayRuleBean.PayRuleListBean();
            }
            return this.rule;
        }

        private RechargeActivity getOuterActivity() {
            return RechargeActivity.this;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recharge_price_2;
        }
    }

    // position < 0 shows the luxury package, otherwise the list item at position
    private void showPackageDetail(int position) {
        // The three tip slots are filled differently for each case. The luxury package shows
        // output images, then styles, then the end value, joined by a "+" sign. A list item shows
        // param_first, then output images, then styles, joined by an "=" sign.
        boolean isSecondItem;
        // INVISIBLE hides the unused arrow but keeps its space in the layout, so the other
        // arrow does not shift.
        if (position < 0) {
            this.binding.hotTips.ivItemArrow.setVisibility(View.INVISIBLE);
            this.binding.hotTips.ivHotArrow.setVisibility(View.VISIBLE);
            this.binding.tvPriceDetails.setVisibility(View.GONE);
            ImageView hotArrow = this.binding.hotTips.ivHotArrow;
            ViewGroup.MarginLayoutParams margins = (ConstraintLayout.LayoutParams) hotArrow.getLayoutParams();
            // The hot arrow always sits 50dp from the left, under the hot area, whatever the
            // screen width.
            margins.leftMargin = ScreenUtils.dip2px(this, 50.0f);
            hotArrow.setLayoutParams(margins);
            PayRuleBean.PayRuleListBean item = this.payRule.getLuxury();
            this.binding.hotTips.ivOperator.setBackgroundResource(R.drawable.recharge_add);
            if (!TextUtils.isEmpty(item.getParam_output_img_nu())) {
                this.binding.hotTips.layoutFirst.setVisibility(View.VISIBLE);
                this.binding.hotTips.ivOperator.setVisibility(View.VISIBLE);
                this.binding.hotTips.ivOperator.setBackgroundResource(R.drawable.recharge_add);
                this.binding.hotTips.tvFirstValue.setText(item.getParam_output_img_nu() + " " + getResources().getString(R.string.sheets));
                // Server titles may hold the two characters backslash and n. They are turned into
                // a real newline, and the bean itself is updated, so later calls find nothing left
                // to replace.
                if (item.getParam_output_img_title().contains("\\n")) {
                    item.setParam_output_img_title(item.getParam_output_img_title().replace("\\n", "\n"));
                }
                this.binding.hotTips.tvFirstTitle.setText(item.getParam_output_img_title());
            } else {
                this.binding.hotTips.layoutFirst.setVisibility(View.GONE);
                this.binding.hotTips.ivOperator.setVisibility(View.GONE);
            }
            this.binding.hotTips.tvSecondValue.setText(item.getParam_style_nu() + " " + getResources().getString(R.string.types));
            if (item.getParam_style_title().contains("\\n")) {
                item.setParam_style_title(item.getParam_style_title().replace("\\n", "\n"));
            }
            this.binding.hotTips.tvSecondTitle.setText(item.getParam_style_title());
            // The end value is parsed as HTML, so markup from the server affects how it is shown.
            this.binding.hotTips.tvThirdValue.setText(Html.fromHtml(item.getParam_end()));
            if (item.getParam_end_title().contains("\\n")) {
                item.setParam_end_title(item.getParam_end_title().replace("\\n", "\n"));
            }
            this.binding.hotTips.tvThirdTitle.setText(item.getParam_end_title());
            this.binding.hotTips.tvTitle.setText(item.getTitle());
            // Non-Chinese locales get 10sp for the third value and Chinese gets 12sp, presumably
            // so longer translated text fits.
            if (!TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), "zh")) {
                this.binding.hotTips.tvThirdValue.setTextSize(10.0f);
            } else {
                this.binding.hotTips.tvThirdValue.setTextSize(12.0f);
            }
            this.binding.hotTips.tvFirstValue.setTextSize(12.0f);
            return;
        }
        this.binding.hotTips.ivHotArrow.setVisibility(View.INVISIBLE);
        this.binding.hotTips.ivItemArrow.setVisibility(View.VISIBLE);
        // Indexes the rule list directly with the adapter position. This works only while the
        // adapter was built from this same list.
        PayRuleBean.PayRuleListBean listItem = this.payRule.getList().get(position);
        int width = ScreenUtils.getScreenWidth(this);
        int spacing = ScreenUtils.dip2px(this, 20.0f);
        // One column's width of the 3-column grid after removing the spacing on both sides.
        // Example: width 1080, spacing 60 gives margin (1080 - 120) / 3 = 320, and position 1 (or
        // 4, on the second row) then gets a left margin of 320 + 160 - 30 = 450.
        int margin = (width - (spacing * 2)) / 3;
        ImageView itemArrow = this.binding.hotTips.ivItemArrow;
        ViewGroup.MarginLayoutParams itemArrowMargins = (ConstraintLayout.LayoutParams) itemArrow.getLayoutParams();
        // center the arrow below the selected grid column
        itemArrowMargins.leftMargin = ((margin * (position % 3)) + (margin / 2)) - (spacing / 2);
        itemArrow.setLayoutParams(itemArrowMargins);
        this.binding.hotTips.tvTitle.setText(listItem.getTitle());
        if (!TextUtils.isEmpty(listItem.getParam_first())) {
            this.binding.hotTips.layoutFirst.setVisibility(View.VISIBLE);
            this.binding.hotTips.ivOperator.setVisibility(View.VISIBLE);
            this.binding.hotTips.ivOperator.setBackgroundResource(R.drawable.recharge_equal);
            this.binding.hotTips.tvFirstValue.setText(Html.fromHtml(listItem.getParam_first()));
            if (listItem.getParam_first_title().contains("\\n")) {
                listItem.setParam_first_title(listItem.getParam_first_title().replace("\\n", "\n"));
            }
            this.binding.hotTips.tvFirstTitle.setText(listItem.getParam_first_title());
            // Float.parseFloat throws on a null or non-numeric price, so both prices must be plain
            // numbers for items that carry param_first.
            float payPrice = Float.parseFloat(listItem.getPay_price());
            float viewPrice = Float.parseFloat(listItem.getView_price());
            this.binding.tvPriceDetails.setVisibility(View.VISIBLE);
            // Example: pay price 30 and view price 10 give (30 - 10) / 2 = 10.0, shown as
            // "10.0x2+10.0".
            this.binding.tvPriceDetails.setText(new StringBuffer().append((payPrice - viewPrice) / 2.0f).append("x").append("2+").append(viewPrice).toString());
        } else {
            this.binding.tvPriceDetails.setVisibility(View.GONE);
            this.binding.hotTips.layoutFirst.setVisibility(View.GONE);
            this.binding.hotTips.ivOperator.setVisibility(View.GONE);
        }
        if (listItem.getParam_output_img_title().contains("\\n")) {
            listItem.setParam_output_img_title(listItem.getParam_output_img_title().replace("\\n", "\n"));
        }
        this.binding.hotTips.tvSecondValue.setText(listItem.getParam_output_img_nu() + " " + getResources().getString(R.string.sheets));
        this.binding.hotTips.tvSecondTitle.setText(listItem.getParam_output_img_title());
        this.binding.hotTips.tvThirdValue.setText(listItem.getParam_style_nu() + " " + getResources().getString(R.string.types));
        if (listItem.getParam_style_title().contains("\\n")) {
            listItem.setParam_style_title(listItem.getParam_style_title().replace("\\n", "\n"));
        }
        this.binding.hotTips.tvThirdTitle.setText(listItem.getParam_style_title());
        this.binding.hotTips.tvThirdValue.setTextSize(12.0f);
        TextView textView = this.binding.hotTips.tvFirstValue;
        // Only the grid item at position 1 uses the smaller 10sp first value; every other position
        // uses 12sp.
        if (position == 1) {
            isSecondItem = true;
        } else {
            isSecondItem = false;
        }
        textView.setTextSize(isSecondItem ? 10.0f : 12.0f);
    }

    /**
     * Asks the presenter for the task stored through setTaskId. The toast is posted to the UI
     * thread because this is also reached from payment callbacks.
     */
    private void onPaySuccess() {
        presenter.getTask(this.taskId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(RechargeActivity.this, RechargeActivity.this.getString(R.string.pay_success));
            }
        });
    }

    @Override
    public void refreshTask() {
        presenter.getTask(this.taskId);
    }

    @Override
    public void startGooglePay(final String productId, final String price, final String orderId) {
        GooglePayHelper.getInstance().recharge(getSelf(), orderId, "inapp", productId, new EventCallback() {
            @Override
            public void complete(Object object) {
                Purchase purchase = (Purchase) object;
                RechargeActivity.this.showLoading();
                ((RechargePresenter) RechargeActivity.this.presenter).googlePayVerify(purchase.getOriginalJson(), productId, RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this), orderId);
                AnalyticsHelper.logPurchase(RechargeActivity.this, productId, price);
            }
        });
        dismissLoading();
    }

    @Override
    public void onGooglePaySuccess(String productId) {
        // Reports success under the dialog or the recharge event, depending on fromDialog, then
        // clears loading and runs onPaySuccess for the task refresh.
        if (this.fromDialog) {
            EventReporter.sendSpecialEvent("Save_Window_paybutton_clicked", getString(R.string.click), "googlePay", "Yes");
        } else {
            EventReporter.sendRecharPayClick(this.eventFrom, productId, "googlePay", "Yes");
        }
        dismissLoading();
        onPaySuccess();
    }

    @Override
    public void onGooglePayFailed(String productId) {
        // Reports failure in the same way, clears loading and shows a failure toast. No task
        // refresh happens.
        if (this.fromDialog) {
            EventReporter.sendSpecialEvent("Save_Window_paybutton_clicked", getString(R.string.click), "googlePay", "No");
        } else {
            EventReporter.sendRecharPayClick(this.eventFrom, productId, "googlePay", "No");
        }
        dismissLoading();
        ToastUtils.s(this, getString(R.string.pay_failed));
    }

    @Override
    public void onUploadDone(String id) {
        // Opens UploadActivity with the id, closes the photo and category screens still on the
        // stack, then finishes this one.
        UploadActivity.start(getSelf(), id);
        ActivityStackManager.getInstance().finishActivity(PhotoActivity.class);
        ActivityStackManager.getInstance().finishActivity(SpecialCategoryListActrivity.class);
        finish();
    }

    @Override
    public void payWithAlipay(String alipay) {
        // Hands the Alipay order string to the helper. Failure only reports "No"; success
        // refreshes the task first and then reports "Yes".
        AliPayHelper.pay(this, alipay, new PayActionCallback() {
            @Override
            public void onFailure() {
                if (RechargeActivity.this.fromDialog) {
                    EventReporter.sendSpecialEvent("Save_Window_paybutton_clicked", RechargeActivity.this.getString(R.string.click), "AiliPay", "No");
                } else {
                    EventReporter.sendRecharPayClick(RechargeActivity.this.eventFrom, RechargeActivity.this.selectedItem.getId(), "AiliPay", "No");
                }
            }

            @Override
            public void onSuccess() {
                RechargeActivity.this.onPaySuccess();
                if (RechargeActivity.this.fromDialog) {
                    EventReporter.sendSpecialEvent("Save_Window_paybutton_clicked", RechargeActivity.this.getString(R.string.click), "AiliPay", "Yes");
                } else {
                    EventReporter.sendRecharPayClick(RechargeActivity.this.eventFrom, RechargeActivity.this.selectedItem.getId(), "AiliPay", "Yes");
                }
            }
        });
    }

    @Override
    public void goLogin() {
        // Opens login and finishes this screen, so returning from login does not come back to it.
        ActivityJumpUtils.startActivity(getSelf(), LoginActivity.class);
        finish();
    }

    @Override
    public void setTaskId(String id) {
        this.taskId = id;
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    private void backClick() {
        // Repeated taps inside the double-click window are ignored. When a tap passes, the
        // back-click event is sent in every branch, including when the dialog is shown.
        if (ClickUtils.doPreventDoubleClick()) {
            // Paying users leave directly; everyone else is offered the discounted luxury package
            // first, when the rules have loaded and hold one.
            if (this.isPay) {
                finish();
            } else {
                // Sent even when there is no luxury package and no dialog appears. In that case
                // the activity is finished here.
                EventReporter.sendSpecialEvent("Save_Window_payment_viewed", getString(R.string.read), null, null);
                if (this.payRule != null && this.payRule.getLuxury() != null) {
                    new PaymentDialog().setTotalPrice(this.payRule.getLuxury().getOriginal_price()).setDiscountPrice(this.payRule.getLuxury().getPay_price()).setCallback(new EventCallback() {
                        @Override
                        public void complete(Object type) {
                            // The dialog passes the chosen pay type as a String. CN builds use it;
                            // other builds ignore it and order through "google".
                            String payType = (String) type;
                            RechargeActivity.this.fromDialog = true;
                            if (BuildConfig.IS_CN) {
                                // Orders savedPackage, the luxury package as loaded, not the
                                // current grid selection.
                                RechargeActivity.this.presenter.createOrder(RechargeActivity.this.savedPackage, payType, RechargeActivity.this.savedPackage.getId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                                return;
                            }
                            RechargeActivity.this.showLoading();
                            if (RechargeActivity.this.isPay) {
                                RechargeActivity.this.presenter.createOrder(RechargeActivity.this.savedPackage, "google", RechargeActivity.this.savedPackage.getGoogleRebuyproductId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                            } else {
                                RechargeActivity.this.presenter.createOrder(RechargeActivity.this.savedPackage, "google", RechargeActivity.this.savedPackage.getGoogleProductId(), RechargeActivity.this.oaid, RechargeActivity.this.aaid, RechargeActivity.this.vaid, DeviceUtil.getInstance().getDeviceId(RechargeActivity.this));
                            }
                        }

                        @Override
                        public void click() {
                            RechargeActivity.this.finish();
                        }
                    }).showDialog(getSupportFragmentManager());
                } else {
                    finish();
                }
            }
            EventReporter.sendRecharBackClick(this.eventFrom);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initData, and the banner's video is released
        // before the base teardown runs.
        EventBus.getDefault().unregister(this);
        this.binding.banner.setVideoRelease();
        super.onDestroy();
    }
}
