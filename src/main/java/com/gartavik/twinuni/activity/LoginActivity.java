/*
 * Runs sign-in through QQ, WeChat or Google and hands the resulting credential to LoginPresenter,
 * which answers through onLoginSuccess, onLoginFailed or onTaskLoaded. initView starts the device
 * ID loading; initData builds the background player, shows the button group for the build,
 * registers with EventBus, wires the buttons and builds the agreement line. Every button first
 * requires the agreement checkbox. QQ and Google results return through onActivityResult, while
 * the WeChat result arrives as EventBus code 1. EventBus code 6 swaps the background between video
 * and cover image. onDestroy unregisters from EventBus and releases the player.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.gartavik.base.base.BaseApplication;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.QQLoginBean;
import com.gartavik.twinuni.bean.TaskBean;
import com.gartavik.twinuni.presenter.LoginPresenter;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.AppHelper;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.gartavik.twinuni.wxapi.WeChatApi;
import com.solvimex.lib_glide.GlideImageLoader;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.util.StringUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import app.ui.binding.LoginActivityBinding;
import device.DeviceIdLoader;
import event.EventMessage;
import listener.QqUiListener;
import view.LoginView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen. It offers QQ and WeChat when BuildConfig.IS_CN is set, otherwise Google, over a
 * looping video or cover image. Success stores the token and opens MainActivity.
 */
public class LoginActivity extends AppUIActivity<LoginActivityBinding, LoginView, LoginPresenter> implements LoginView {

    /**
     * Numeric codes for the login routes; onLoginSuccess stores whatever loginType int the
     * presenter passes under "loginType".
     */
    public static final int LOGIN_TYPE_WECHAT = 1;
    public static final int LOGIN_TYPE_QQ = 2;
    public static final int LOGIN_TYPE_GOOGLE = 3;
    public static final int LOGIN_TYPE_DEVICE = 4;
    /**
     * A new QQ SDK instance is created on each QQ button tap; the login listener reads it when the
     * login completes.
     */
    private Tencent tencent;
    private UserInfo qqUserInfo;
    private QqUiListener qqLoginListener;
    private GoogleSignInClient googleSignInClient;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    /**
     * Set by the DeviceIdLoader callback; each stays null until its key arrives, and login calls
     * send whatever value is held at that moment.
     */
    private String deviceOaid, deviceAaid, deviceVaid;
    /**
     * Tags the Google sign-in intent so that onActivityResult can route its result.
     */
    private final int googleSignInRequestCode = 0x100001;

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        loadDeviceIds();
    }

    private void initLoginState() {
    }

    @Override
    protected void initData() {
        initPlayer();
        // The CN build registers the WeChat API and shows the QQ/WeChat group; any other build
        // shows the Google group and builds the Google client.
        if (BuildConfig.IS_CN) {
            WeChatApi.register(BaseApplication.instance);
            binding.cnGroup.setVisibility(View.VISIBLE);
        } else {
            binding.googleGroup.setVisibility(View.VISIBLE);
            initGoogleSignIn(this);
            initLoginState();
        }
        // onEvent receives messages only after this registration: the WeChat result (code 1) and
        // the background refresh (code 6).
        EventBus.getDefault().register(this);
        setupClickListeners();

        SpannableString userProtocol = new SpannableString(getString(R.string._user_protocol_));
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getSelf(), AgreementUtils.getUserAgreementText(LoginActivity.this));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getSelf(), R.color.color_80868E));
                ds.setUnderlineText(false);
            }
        };
        // Each span covers its whole string, so every character of the link text opens the
        // matching agreement page.
        userProtocol.setSpan(userClickableSpan, 0, userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyAgreement = new SpannableString(getString(R.string._privacy_agreement_));
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getSelf(), AgreementUtils.getPrivacyAgreementText(LoginActivity.this));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getSelf(), R.color.color_80868E));
                ds.setUnderlineText(false);
            }
        };
        privacyAgreement.setSpan(privacyClickableSpan, 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The line is assembled in order as lead text, user protocol link, the "and" text, then
        // the privacy link.
        binding.agreementText.setText(R.string.i_have_read_and_agree);
        binding.agreementText.append(userProtocol);
        binding.agreementText.append(getString(R.string.and));
        binding.agreementText.append(privacyAgreement);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // agreement links would not respond.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

    }


    private void setupClickListeners() {
        binding.bgQqLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons make this same check and show a toast instead of starting
                // sign-in while the box is unticked.
                if (!binding.checkbox.isChecked()) {
                    ToastUtils.s(LoginActivity.this, getString(R.string.please_read_before_login));
                    return;
                }
                // A fresh listener is made on each tap and kept in a field, because
                // onActivityResult forwards the QQ result to the listener stored last.
                qqLoginListener = new QqUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        super.onComplete(response);
                        // The SDK response is parsed as JSON; its openid, access token and expiry
                        // are loaded into the Tencent instance before the user-info request is
                        // built from its token.
                        QQLoginBean qqLoginBean = new Gson().fromJson(response.toString(), QQLoginBean.class);
                        tencent.setOpenId(qqLoginBean.getOpenid());
                        tencent.setAccessToken(qqLoginBean.getAccess_token(), qqLoginBean.getExpires_in());
                        qqUserInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
                        qqUserInfo.getUserInfo(new QqUiListener() {
                            @Override
                            public void onComplete(Object response) {
                                super.onComplete(response);
                            }
                        });

                        // Only a ret of 0 sends the openid to the presenter; any other value ends
                        // with no message.
                        if (qqLoginBean.getRet() == 0) {
                            presenter.QQLogin(qqLoginBean.getOpenid(),
                                    AppHelper.getChannel(LoginActivity.this),
                                    DeviceUtil.getInstance().getDeviceId(LoginActivity.this),
                                    deviceOaid,
                                    deviceAaid,
                                    deviceVaid);
                        }
                    }
                };
                // The listener above reads this field, so the instance must be assigned before
                // login is started.
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.instance);
                // With a valid session already present, its openid goes straight to the backend login.
                if (!tencent.isSessionValid()) {
                    tencent.login(LoginActivity.this, "all", qqLoginListener);
                } else {
                    presenter.QQLogin(tencent.getOpenId(),
                            AppHelper.getChannel(LoginActivity.this),
                            DeviceUtil.getInstance().getDeviceId(LoginActivity.this),
                            deviceOaid,
                            deviceAaid,
                            deviceVaid);
                }
            }
        });

        binding.bgWechatLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.checkbox.isChecked()) {
                    ToastUtils.s(LoginActivity.this, getString(R.string.please_read_before_login));
                    return;
                }
                // The request only opens WeChat; its result comes back later as an EventBus
                // message with code 1.
                WeChatApi.sendLoginRequest();
            }
        });

        binding.bgGoogleLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.checkbox.isChecked()) {
                    ToastUtils.s(LoginActivity.this, getString(R.string.please_read_before_login));
                    return;
                }
                // The result comes back to onActivityResult, tagged with googleSignInRequestCode.
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, googleSignInRequestCode);
            }

        });

    }

    /**
     * The player is built even when no video is stored, so a later code-6 event can prepare a
     * video on the same player and data source factory.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this, videoTrackSelectionFactory)).build();
        playerView = new PlayerView(this);
        playerView = findViewById(R.id.player_view);
        playerView.setUseController(false);
        playerView.requestFocus();
        playerView.setPlayer(player);
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayer2example"), bandwidthMeter);
        // REPEAT_MODE_ONE loops the single background video.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        String url = PreferenceUtils.getString("login_video", "");
        String imgUrl = PreferenceUtils.getString("login_cover", "");
        Uri uri;
        // A stored "login_video" URL plays as a progressive stream; an empty value hides the
        // player and shows the "login_cover" image instead.
        if (StringUtils.isNotEmptyText(url)) {
            uri = Uri.parse(url);
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } else {
            playerView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadImageWithError(this, binding.imageView, imgUrl);
        }
    }


    /**
     * finish removes the login screen, so Back from MainActivity does not return here.
     */
    private void gotoMain() {
        ActivityJumpUtils.startActivity(getSelf(), MainActivity.class);
        finish();
    }

    @Override
    public void onLoginFailed() {
        ToastUtils.s(this, getString(R.string.login_failed));
    }

    /**
     * Reaching this callback also counts as a finished login and opens MainActivity.
     */
    @Override
    public void onTaskLoaded(TaskBean taskBean) {
        gotoMain();
    }

    /**
     * Requests the ID, ID token and email for the web client ID given here; the ID token is what
     * onActivityResult later passes to the presenter.
     */
    public void initGoogleSignIn(Context context) {
        // 配置 Google 登录选项
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        // 构建 GoogleSignInClient
        googleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with request code 11101 go to the Tencent SDK together with the QQ listener
        // stored last.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        } else if (requestCode == googleSignInRequestCode) {
            // 处理登录结果
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // 登录成功
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Cancellation and other sign-in failures throw ApiException from getResult; no
                // login call is made and the login-failed message shows.
                String idToken = account.getIdToken();
                // The presenter gets the account's ID token, plus the same channel and device
                // fields as the other routes.
                presenter.doGoogleLogin(idToken,
                        AppHelper.getChannel(this),
                        DeviceUtil.getInstance().getDeviceId(this),
                        deviceOaid, deviceAaid, deviceVaid);
            } catch (ApiException e) {
                // 登录失败
                e.printStackTrace();
                onLoginFailed();
            }
        }
        // super runs for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering to a destroyed activity, and release frees
        // the player's resources.
        EventBus.getDefault().unregister(this);
        if (null != player) player.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<String> msg) {
        // Code 1 passes the message's string payload to goWxLogin as the WeChat login value, along
        // with the channel and device fields.
        if (msg.getCode() == 1) {
            presenter.goWxLogin(msg.getObj(),
                    AppHelper.getChannel(this),
                    DeviceUtil.getInstance().getDeviceId(this),
                    deviceOaid, deviceAaid, deviceVaid);
        } else if (msg.getCode() == 6) {
            // Code 6 repeats initPlayer's choice using the values stored now, so a video or cover
            // saved after the screen opened takes effect without reopening it.
            String url = PreferenceUtils.getString("login_video", "");
            String imgUrl = PreferenceUtils.getString("login_cover", "");
            Uri uri;
            if (StringUtils.isNotEmptyText(url)) {
                uri = Uri.parse(url);
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                // A first load without a video hid the player and showed the cover.
                playerView.setVisibility(View.VISIBLE);
                binding.imageView.setVisibility(View.GONE);
            } else {
                playerView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
                GlideImageLoader.getInstance().loadImageWithError(this, binding.imageView, imgUrl);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter<LoginView> createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Runs only when the presenter reports success; the token, secret and login type are saved
     * before MainActivity opens.
     */
    @Override
    public void onLoginSuccess(String token, String secret, int loginType) {
        // The secret argument is stored under the "secret" key.
        PreferenceUtils.putString("token", token);
        PreferenceUtils.putString("secret", secret);
        PreferenceUtils.putInt("loginType", loginType);
        gotoMain();
    }

    /**
     * The callback copies only the keys that are present, so a missing "oaid", "aaid" or "vaid"
     * leaves that field at its earlier value, which starts as null.
     */
    private void loadDeviceIds() {
        DeviceIdLoader deviceIdLoader = new DeviceIdLoader(new DeviceIdLoader.DeviceIdCallback() {
            @Override
            public void onIdsLoaded(HashMap<String, String> deviceIds) {
                if (deviceIds.containsKey("oaid")) {
                    deviceOaid = deviceIds.get("oaid");
                }
                if (deviceIds.containsKey("aaid")) {
                    deviceAaid = deviceIds.get("aaid");
                }
                if (deviceIds.containsKey("vaid")) {
                    deviceVaid = deviceIds.get("vaid");
                }
            }
        });
        deviceIdLoader.load(this);
    }
}
