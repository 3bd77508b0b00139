/*
 * Runs presenters against the ApiServer from ServerTestSupport, started once for the class and
 * stopped after it. deviceLogin clears the stored token and secret, runs
 * MainPresenter.fingerPrintLogin, parses the JSON reply with Gson and stores the new token and
 * secret in PreferenceUtils. The token calls that follow depend on those stored values.
 * MyUniverseRecorder captures which of two outcomes MyUniversePresenter reports: a list, or a
 * demand to log in. Each test calls deviceLogin first, because the stored preferences are what tie
 * the two presenters together.
 */
package com.gartavik.twinuni.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.gartavik.twinuni.ServerTestSupport.await;

import com.gartavik.twinuni.bean.FingerPrintLoginBean;
import com.gartavik.twinuni.bean.MainImageBean;
import com.gartavik.twinuni.bean.MyUniverseBean;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import twinuni.server.ApiServer;
import view.MainView;
import view.MyUniverseView;

/**
 * Presenter calls against the replacement server, through the app's own request path: the body
 * encrypted, the request signed with the stored token and secret, the reply decrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {
    /**
     * Shared by every test in the class; the static setup creates it before the first test and the
     * static teardown stops it after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Initialises the xUtils framework with the Robolectric application before each test.
        x.Ext.init(RuntimeEnvironment.getApplication());
    }

    /** A device login, stored the way MainActivity stores it; then a call that needs the token. */
    @Test
    public void deviceLoginThenTokenCall() {
        deviceLogin();

        MyUniverseRecorder view = new MyUniverseRecorder();
        MyUniversePresenter presenter = new MyUniversePresenter();
        presenter.setBaseIView(view);
        presenter.getMyUniverseList(1, false);
        // Waits for either callback, so a rejected request ends the wait as surely as a list does,
        // and the assertions below decide which outcome is correct.
        await(() -> view.list.get() != null || view.loginRequired.get());

        assertFalse(view.loginRequired.get());
        assertNotNull(view.list.get().getList());
    }

    /** A request signed with another secret than the token's gets 401: the screen is sent to log in. */
    @Test
    public void badSignatureGets401() {
        deviceLogin();
        // The token stays valid and only the secret changes, so the server sees a known token with
        // a signature it cannot match.
        PreferenceUtils.putString("secret", "not-the-secret");

        MyUniverseRecorder view = new MyUniverseRecorder();
        MyUniversePresenter presenter = new MyUniversePresenter();
        presenter.setBaseIView(view);
        presenter.getMyUniverseList(1, false);
        await(() -> view.list.get() != null || view.loginRequired.get());

        assertTrue(view.loginRequired.get());
    }

    private static void deviceLogin() {
        // Clears any token and secret left by an earlier test before the login request runs.
        PreferenceUtils.putString("token", "");
        PreferenceUtils.putString("secret", "");
        AtomicReference<String> reply = new AtomicReference<>();
        MainPresenter presenter = new MainPresenter();
        // Only the login success callback records anything; the other view callbacks are ignored.
        presenter.setBaseIView(new MainView() {
            @Override
            public void onFingerPrintLoginSuccess(String json) {
                reply.set(json);
            }

            @Override
            public void showImages(MainImageBean data) {
            }

            @Override
            public void openSubscribeFromLaunch() {
            }
        });
        presenter.fingerPrintLogin();
        // No failure callback is watched, so a failed login shows up only through this wait.
        await(() -> reply.get() != null);

        FingerPrintLoginBean login = new Gson().fromJson(reply.get(), FingerPrintLoginBean.class);
        // Checks that the reply carries a non-empty token before it is stored for later signed
        // calls.
        assertFalse(login.getToken().getToken().isEmpty());
        PreferenceUtils.putString("token", login.getToken().getToken());
        PreferenceUtils.putString("secret", login.getToken().getSecret());
    }

    /**
     * Records the outcome in atomics, so values written by a callback are visible to the test
     * thread that polls them in await.
     */
    private static class MyUniverseRecorder implements MyUniverseView {
        final AtomicReference<MyUniverseBean> list = new AtomicReference<>();
        final AtomicBoolean loginRequired = new AtomicBoolean();

        @Override
        public void renderList(MyUniverseBean bean, boolean append) {
            list.set(bean);
        }

        @Override
        public void onLoginRequired() {
            loginRequired.set(true);
        }

        @Override
        public void refreshList() {
        }
    }
}
