package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartavik.twinuni.bean.FingerPrintLoginBean;
import com.gartavik.twinuni.bean.MainImageBean;
import com.gartavik.twinuni.bean.TaskBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.presenter.LoginPresenter;
import com.gartavik.twinuni.presenter.MainPresenter;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import twinuni.server.ApiServer;
import view.LoginView;
import view.MainView;

/**
 * Puts the server into the state a job starts from, the way the app's own requests would (the
 * body encrypted, the request signed with the stored token): logins, a paid order's task, and a
 * task driven to a given status. The screens under test then read that state from the server.
 */
final class UniverseFixture {
    private UniverseFixture() {
    }

    /** A device (guest) login, stored the way MainActivity stores it. */
    static void deviceLogin() {
        PreferenceUtils.putString("token", "");
        PreferenceUtils.putString("secret", "");
        AtomicReference<String> reply = new AtomicReference<>();
        MainPresenter presenter = new MainPresenter();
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
        await(() -> reply.get() != null);
        FingerPrintLoginBean login = new Gson().fromJson(reply.get(), FingerPrintLoginBean.class);
        PreferenceUtils.putString("token", login.getToken().getToken());
        PreferenceUtils.putString("secret", login.getToken().getSecret());
        PreferenceUtils.putInt("loginType", 4);
    }

    /** A Google sign-in, stored the way LoginActivity stores it (loginType 3). */
    static void googleLogin(ApiServer server, String subject) {
        PreferenceUtils.putString("token", "");
        PreferenceUtils.putString("secret", "");
        AtomicReference<String[]> reply = new AtomicReference<>();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setBaseIView(new LoginView() {
            @Override
            public void onLoginSuccess(String token, String secret, int loginType) {
                reply.set(new String[]{token, secret, String.valueOf(loginType)});
            }

            @Override
            public void onLoginFailed() {
            }

            @Override
            public void onTaskLoaded(TaskBean taskBean) {
            }
        });
        presenter.doGoogleLogin(server.googleIdToken(subject), "test", "device-" + subject, null, null, null);
        await(() -> reply.get() != null);
        PreferenceUtils.putString("token", reply.get()[0]);
        PreferenceUtils.putString("secret", reply.get()[1]);
        PreferenceUtils.putInt("loginType", Integer.parseInt(reply.get()[2]));
    }

    /** A new task (status 1) from a pack paid through Alipay, the payment confirmed on the server. */
    static String paidTask(ApiServer server) throws Throwable {
        JSONObject order = call("order/data/u/create", new JSONObject()
                .put("supplier", "alipay").put("set_meal_id", "p-small").put("fingerprint", "test"));
        String orderNo = order.getJSONObject("data").getString("order_no");
        assertTrue(server.confirmPayment(orderNo));
        return call("order/task/u/get_task", new JSONObject().put("order_no", orderNo))
                .getJSONObject("data").getString("id");
    }

    /** A paid task taken on to the given status (1 to 6) through the app's requests. */
    static String taskAt(ApiServer server, int status) throws Throwable {
        String id = paidTask(server);
        if (status >= 2) {
            call("order/task/u/task_parameters", new JSONObject().put("task_id", id).put("task_style", "man"));
        }
        if (status >= 3) {
            RequestParams params = new RequestParams(ApiUrls.getUrl("system/put_file"));
            JSONObject body = new JSONObject().put("task_id", id);
            params = RequestSigner.signRequest(params, body, String.valueOf(System.currentTimeMillis()));
            params.setMultipart(true);
            params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
            params.addBodyParameter("photo", new File("stubs/twinuni/server/media/cover_1.png"));
            assertEquals(200, new JSONObject(x.http().postSync(params, String.class)).getInt("code"));
        }
        if (status >= 4) {
            server.setRenderMillis(status == 4 ? 600_000 : 0);
            call("order/task/u/task_parameters_particulars", new JSONObject().put("task_id", id)
                    .put("task_name", "Task " + status).put("style_list", new JSONArray().put(1).put(2))
                    .put("task_prompt", ""));
        }
        if (status == 6) {
            assertTrue(server.failTask(id));
        }
        return id;
    }

    /** One signed request as the app sends it; the reply as it comes. */
    static JSONObject post(String path, JSONObject body) throws Throwable {
        RequestParams params = RequestSigner.signRequest(new RequestParams(ApiUrls.getUrl(path)), body,
                String.valueOf(System.currentTimeMillis()));
        params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
        return new JSONObject(x.http().postSync(params, String.class));
    }

    /** One signed request as the app sends it; the reply must be code 200 (data decrypted). */
    static JSONObject call(String path, JSONObject body) throws Throwable {
        JSONObject reply = post(path, body);
        assertEquals(reply.toString(), 200, reply.getInt("code"));
        if (!reply.getString("data").isEmpty()) {
            byte[] data = android.util.Base64.decode(reply.getString("data"), android.util.Base64.DEFAULT);
            reply.put("data", new JSONObject(CryptoUtils.decrypt(data)));
        }
        return reply;
    }
}
