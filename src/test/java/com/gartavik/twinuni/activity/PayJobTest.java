/*
 * Tests a direct purchase on PayActivity against a local ApiServer, with Google Play billing
 * answered by RechargeJobTest.PlayForTest. setUp swaps GooglePayHelper's billing-client factory
 * for one that builds a PlayForTest and keeps it in play, then logs in a fresh account. The test
 * reads the product the app hands to Play and delivers a purchase for it through the app's own
 * listener. It then checks the order and task the server recorded. tearDown puts the saved factory
 * back.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.util.PreferenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import twinuni.server.ApiServer;

/** A direct purchase (PayActivity) in the Play build, the purchase verified on the server. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    /**
     * Static, so every test in the class shares one server, started once in startServer and
     * stopped in stopServer.
     */
    private static ApiServer server;
    /**
     * The factory in place before the test, saved so tearDown can restore it.
     */
    private GooglePayHelper.BillingClientFactory billing;
    private RechargeJobTest.PlayForTest play;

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
        billing = GooglePayHelper.billingClientFactory;
        // The lambda stores each client it builds in play, so the test reads the latest client's
        // launched product and listener.
        GooglePayHelper.billingClientFactory = (context, listener) -> play = new RechargeJobTest.PlayForTest(listener);
        // Runs after the swap, so any billing client init builds through the factory comes from
        // the lambda above.
        AppApplication.init();
        // A new account for each test: the server keeps what earlier tests bought.
        UniverseFixture.googleLogin(server, UUID.randomUUID().toString());
    }

    @After
    public void tearDown() {
        GooglePayHelper.billingClientFactory = billing;
        // The factory is restored first, so any client this call builds through the factory comes
        // from the saved one.
        GooglePayHelper.getInstance().initGooglePay();
    }

    /** Prices shown, the order handed to Google Play, the purchase verified: My universe with a new universe. */
    @Test
    public void directPaidWithGoogleOpensMyUniverse() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("eventFrom", "Face_Button");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        TextView first = activity.findViewById(R.id.tv_price1_name);
        // A non-empty first price name means the prices have arrived and been bound.
        await(() -> first.getText().length() > 0);
        activity.findViewById(R.id.cl_price2).performClick();

        // Read after the login in setUp, so it is this test's account that server.orderNumbers
        // looks up.
        String token = PreferenceUtils.getString("token", "");
        // A single performClick could fall inside the click throttle, so tapUntil repeats it until
        // PlayForTest reports a launch.
        tapUntil(activity.findViewById(R.id.tv_confirm), () -> play.launched != null);
        assertEquals("twinuni.direct.6", play.launched);
        List<String> orders = server.orderNumbers(token);
        // Exactly one order was created for the fresh account by the confirm tap.
        assertEquals(1, orders.size());

        // Delivers a purchase built by the server for the launched product, as Play would report a
        // successful buy.
        play.listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(server.playPurchase(play.launched), "")));
        await(activity::isFinishing);

        assertEquals(MyUniverseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Looks up the task the server made for the first and only order.
        String taskId = UniverseFixture.call("order/task/u/get_task", new JSONObject().put("order_no", orders.get(0)))
                .getJSONObject("data").getString("id");
        assertEquals(1, server.taskStatus(taskId));
    }

    /** The confirm button lets one tap a second through (ClickUtils): tap again until the effect shows. */
    static void tapUntil(android.view.View button, java.util.function.BooleanSupplier done) {
        // Overall deadline of 10 s; with a tap every 1.1 s at most about ten taps fit (at 0, 1.1,
        // … 9.9 s).
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            button.performClick();
            // Waits 1.1 s after each tap, just past the one-second window, so a retry is accepted.
            long next = System.currentTimeMillis() + 1_100;
            while (!done.getAsBoolean() && System.currentTimeMillis() < next) {
                // Runs posted main-thread work in 20 ms steps while the real sleep below gives
                // background work time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt status and stops waiting.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        assertTrue("no effect", done.getAsBoolean());
    }
}
