/*
 * Builds its screen in code instead of from a layout: a title bar over a vertical list, filled by
 * initView with one row per setting in the order the addRow calls run. Each row carries its own
 * click handler: copying the customer-service number passed in the extra, opening one of the two
 * agreement texts in WebViewActivity, asking the presenter for a version check, or showing the
 * delete-account dialog. showUpdateDialog and onLatestVersion show the check's two outcomes, a
 * newer version or the newest already installed.
 */
package com.gartavik.twinuni.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.UpdateBean;
import com.gartavik.twinuni.dialog.LogoutDialog;
import com.gartavik.twinuni.dialog.UpdateDialog;
import com.gartavik.twinuni.presenter.AboutPresenter;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.AppHelper;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.tools.ToastUtils;

import app.ui.binding.ItemAboutBinding;
import view.AboutView;

/**
 * The about / settings list opened from My universe (extra "customer_service"): customer service,
 * the user agreement and privacy policy, the version check, and deleting the account.
 */
public class AboutActivity extends AppUIActivity<AboutActivity.AboutBinding, AboutView, AboutPresenter> implements AboutView {

    /**
     * Null or empty when the extra is absent; the first row then shows only its label and its
     * click does nothing.
     */
    private String customerService;

    @Override
    protected int getTitleBarId() {
        // The id comes from View.generateViewId in AboutBinding.inflate, which is positive, so
        // AppUIActivity's getTitleBar passes its <= 0 check and the left button finishes the
        // screen.
        return binding.titleBar.getId();
    }

    @Override
    protected BasePresenter<AboutView> createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected void initData() {
        customerService = getIntent().getStringExtra("customer_service");
        binding.titleBar.setTitle(getString(R.string.about_title));
    }

    @Override
    protected void initView() {
        String service = getString(R.string.about_customer_service);
        // With a number the label reads as the service text, two spaces, then the number, for
        // example "label  12345"; without one it is just the label.
        addRow(TextUtils.isEmpty(customerService) ? service : service + "  " + customerService, v -> {
            if (!TextUtils.isEmpty(customerService)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the service text, and its content is the number alone, not
                // the row's full text.
                clipboard.setPrimaryClip(ClipData.newPlainText(service, customerService));
                ToastUtils.s(this, getString(R.string.about_copied));
            }
        });
        addRow(getString(R.string.about_user_agreement),
                v -> WebViewActivity.start(this, AgreementUtils.getUserAgreementText(this)));
        addRow(getString(R.string.about_privacy_policy),
                v -> WebViewActivity.start(this, AgreementUtils.getPrivacyAgreementText(this)));
        String version = AppHelper.getVersionName(this);
        // The version name is appended the same way as the service number, and it is left off when
        // AppHelper returns null or empty.
        addRow(TextUtils.isEmpty(version) ? getString(R.string.about_check_update)
                : getString(R.string.about_check_update) + "  " + version, v -> {
            // Only a click that ClickUtils lets through starts a check, so quick repeat taps do
            // not send several requests.
            if (ClickUtils.doPreventDoubleClick()) {
                presenter.getUpdateVersion();
            }
        });
        // The dialog gets true only when the stored loginType equals LOGIN_TYPE_DEVICE; a missing
        // value reads as 0.
        addRow(getString(R.string.about_delete_account), v -> new LogoutDialog(
                PreferenceUtils.getInt("loginType", 0) == LoginActivity.LOGIN_TYPE_DEVICE)
                .showDialog(getSupportFragmentManager()));
    }

    private void addRow(String text, View.OnClickListener listener) {
        // Inflating with attachToParent true appends the row to the list, so the order of the
        // addRow calls is the order on screen.
        ItemAboutBinding row = ItemAboutBinding.inflate(getLayoutInflater(), binding.list, true);
        row.tv.setText(text);
        row.getRoot().setOnClickListener(listener);
    }

    /**
     * A newer version than this one: UpdateDialog offers it.
     */
    public void showUpdateDialog(UpdateBean bean) {
        UpdateDialog.newInstance(bean).showDialog(getSupportFragmentManager());
    }

    /**
     * This is the newest version.
     */
    public void onLatestVersion() {
        ToastUtils.s(this, getString(R.string.about_latest_version));
    }

    /**
     * The screen's views, built in code: the title bar over the list of ItemAboutBinding rows.
     */
    public static final class AboutBinding implements ViewBinding {
        private final LinearLayout rootView;
        public final TitleBar titleBar;
        public final LinearLayout list;

        private AboutBinding(LinearLayout rootView, TitleBar titleBar, LinearLayout list) {
            this.rootView = rootView;
            this.titleBar = titleBar;
            this.list = list;
        }

        /**
         * A public static inflate(LayoutInflater) is the form ViewBindingUtil finds and calls by
         * reflection for a binding type argument.
         */
        public static AboutBinding inflate(LayoutInflater inflater) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TitleBar titleBar = new TitleBar(context);
            // A generated id lets findViewById locate the bar, since no layout file supplies one.
            titleBar.setId(View.generateViewId());
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AboutBinding(root, titleBar, list);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
