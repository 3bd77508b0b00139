/*
 * Splash screen that prepares app-wide settings and then opens the main screen after a short
 * delay. initView asks the presenter for login resources, and initData decides when init may run.
 * init records the screen size, loads a cached InitBean or builds a default one, and initializes
 * the application. It then posts a delayed message, and the handler for that message starts
 * MainActivity. The handler holds the activity weakly, and onDestroy clears its queue.
 */
package com.gartavik.twinuni.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartavik.base.base.BaseApplication;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.base.util.ChannelUtils;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.base.util.SpUtils;
import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.bean.InitBean;
import com.gartavik.twinuni.dialog.AgreementDialog;
import com.gartavik.twinuni.presenter.SplashPresenter;
import com.gartavik.twinuni.wxapi.WeChatApi;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tenjin.android.TenjinSDK;

import java.lang.ref.WeakReference;

import app.ui.binding.ActivitySplashBinding;

import common.SettingsManager;

import view.SplashView;

public class SplashActivity extends AppUIActivity<ActivitySplashBinding, SplashView, SplashPresenter> implements SplashView {

    /**
     * Created in init, so it stays null until init runs; onDestroy checks for that.
     */
    private SplashHandler splashHandler;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Static, with a weak reference, so a pending message does not keep the activity reachable.
     * Any message, whatever its what value, opens the main screen if the activity is still held.
     */
    static class SplashHandler extends Handler {

        WeakReference<SplashActivity> activityRef;

        private SplashHandler(SplashActivity splashActivity) {
            this.activityRef = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                activityRef.get().navigateToMain();
            }
        }
    }

    /**
     * Empty and without a super call, so the back key does nothing while the splash shows.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Gets the SDK instance, sets the store type to Google Play, then connects; called from
     * onResume.
     */
    private void initTenjin() {
        /* Initialize TenjinSDK instance */
        TenjinSDK instance = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        instance.connect();
    }

    /**
     * Reached only through SplashHandler after init's delay.
     */
    private void navigateToMain() {
        ActivityJumpUtils.startActivity(getSelf(), MainActivity.class);
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onLoginResourcesLoaded(Object data) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onRequestFailed(int code, String msg) {
    }

    @Override
    protected BasePresenter<SplashView> createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    /**
     * The view callbacks this request may trigger, onLoginResourcesLoaded and onRequestFailed, are
     * empty here, so their results do not change this screen.
     */
    @Override
    protected void initView() {
        presenter.getLoginResources();
    }

    @Override
    protected void initData() {
        // When IS_CN is set, WeChat registration and init() wait for the privacy agreement.
        // Consent is stored, so the dialog appears only until the user accepts once.
        if (BuildConfig.IS_CN) {
            // Consent defaults to false, so a fresh install shows the dialog.
            boolean isAgree = SpUtils.getBoolean(SplashActivity.this, "sp_is_agree_with_privacy", false);
            if (isAgree) {
                WeChatApi.register(BaseApplication.instance);
                init();
            } else {
                AgreementDialog agreementDialog = new AgreementDialog();
                agreementDialog.setClickListener(new AgreementDialog.LoginClickListener() {
                    @Override
                    public void loginClick() {
                        // Consent is saved before registration and init, so the next launch skips
                        // the dialog.
                        SpUtils.put(SplashActivity.this, "sp_is_agree_with_privacy", true);
                        WeChatApi.register(BaseApplication.instance);
                        init();
                    }
                }).showDialog(getSupportFragmentManager());
            }
        } else {
            init();
        }
    }

    private void init() {
        // Reads the cached init JSON; an empty result selects the built-in defaults below.
        String initBean = SpUtils.getString(getSelf(), "sp_init_bean", "sp_init_bean", "");
        SettingsManager.getInstance().setScreenWidth(ScreenUtils.getScreenWidth(getSelf()));
        SettingsManager.getInstance().setScreenHeight(ScreenUtils.getScreenHeight(getSelf()));
        // With no cache, a default bean is built: its privacy and user-agreement links depend on
        // whether the channel equals "10015", and it gets a fixed video link. Otherwise Gson
        // parses the cached JSON.
        InitBean bean = CollectionUtils.isEmpty(initBean) ? new InitBean()
                .setPrivacy_protocol(TextUtils.equals(ChannelUtils.getChannel(this), "10015") ? "http://files.app.example/app/privacy.html" : "https://api.app.example/html/agreement/privacy_cn.html")
                .setUser_protocol(TextUtils.equals(ChannelUtils.getChannel(this), "10015") ? "http://files.app.example/app/terms-of-service.html" : "https://api.app.example/html/agreement/service_cn.html")
                .setVideo_url("http://files.app.example/app/app.mp4") : new Gson().fromJson(initBean, InitBean.class);
        // Stored in the SettingsManager singleton next to the screen width and height set above.
        SettingsManager.getInstance().setInitBean(bean);
        AppApplication.init();
        splashHandler = new SplashHandler(SplashActivity.this);
        // Navigation fires after 1000 ms; the message's what value of 0 is not read by the
        // handler.
        splashHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // A screen gone before the delay ends opens nothing.
        if (splashHandler != null) {
            // A null token matches every pending message and callback on this handler.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TenjinSDK connects only when IS_CN is false, and it does so on every resume.
        if (!BuildConfig.IS_CN) {
            initTenjin();
        }
    }

}
