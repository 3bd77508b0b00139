package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.presenter.LoginPresenter;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import event.EventMessage;
import twinuni.server.ApiServer;

/** Log in: Google in the Play build, WeChat in the CN build, the agreement box and links. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static ApiServer server;
    private ActivityController<LoginActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerTestSupport.startServer();
        LoginPresenter.WECHAT_API_URL = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        x.Ext.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.putString("token", "");
        PreferenceUtils.putString("secret", "");
    }

    @After
    public void tearDown() {
        // The screen leaves the EventBus, so a later test's event reaches only its own screen.
        controller.pause().stop().destroy();
        BuildConfig.IS_CN = false;
    }

    private LoginActivity start() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    /** Google's sign-in result, handed back the way GoogleSignIn reads it, logs in and opens Home. */
    @Test
    public void googleSignInResultStoresTokenAndOpensMain() {
        Activity activity = start();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.bg_google_login_image).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, googleResult(server.googleIdToken("g-1001")));
        await(() -> !PreferenceUtils.getString("token", "").isEmpty());

        assertFalse(PreferenceUtils.getString("secret", "").isEmpty());
        assertEquals(3, PreferenceUtils.getInt("loginType", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** With the agreement box unticked a login button only shows the toast. */
    @Test
    public void untickedAgreementStopsLogin() {
        ServerTestSupport.allowNextToast();
        Activity activity = start();
        activity.findViewById(R.id.bg_google_login_image).performClick();

        assertEquals(activity.getString(R.string.please_read_before_login), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** CN build: WeChat's auth code, as WXEntryActivity posts it, is exchanged and logs in. */
    @Test
    public void wechatAuthCodeEventStoresToken() {
        BuildConfig.IS_CN = true;
        Activity activity = start();
        String code = server.issueWechatCode("wx-openid-1001");

        EventBus.getDefault().post(new EventMessage<String>().setCode(1).setObj(code));
        await(() -> !PreferenceUtils.getString("token", "").isEmpty());

        assertEquals(1, PreferenceUtils.getInt("loginType", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The agreement line reads as a sentence, and its user-agreement link opens the stored page. */
    @Test
    public void agreementLinkOpensStoredPage() {
        String url = server.baseUrl() + "html/terms.html";
        PreferenceUtils.putString("agreement_user", url);
        Activity activity = start();
        TextView text = activity.findViewById(R.id.agreement_text);
        assertEquals("I have read and agree to the User Agreement and Privacy Policy", text.getText().toString());

        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
    }

    /** With no stored login video the cover shows; a video stored later plays on EventMessage code 6. */
    @Test
    public void coverThenVideoOnCode6() {
        PreferenceUtils.putString("login_video", "");
        PreferenceUtils.putString("login_cover", server.baseUrl() + "media/login_cover.png");
        Activity activity = start();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        assertEquals(View.GONE, playerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view).getVisibility());

        String video = server.baseUrl() + "media/case.mp4";
        PreferenceUtils.putString("login_video", video);
        EventBus.getDefault().post(new EventMessage<String>().setCode(6));

        assertEquals(Uri.parse(video), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        PreferenceUtils.putString("login_video", "");
    }

    /** The result intent Google's sign-in activity returns: a signed-in account carrying the ID token. */
    private static Intent googleResult(String idToken) {
        // GoogleSignInAccount has no public constructor; zaa is its factory in play-services-auth 20.7.0.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", idToken, "user@example.com", "User",
                null, null, null, System.currentTimeMillis() / 1000 + 3600, "g-1001", new HashSet<>());
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
