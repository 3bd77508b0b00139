/*
 * Runs SubscribeActivity under Robolectric against one ApiServer that is shared by the whole
 * class, with each test logged in as a fresh Google account. openPlans starts the screen and
 * returns only once the plan names have loaded from the server. payWith taps confirm and then a
 * payment method in the popup that confirm opens. One test picks WeChat Pay and checks that an
 * order exists but the membership stays invalid. The other swaps in a fake Alipay client that
 * confirms the order on the server and answers "9000", then checks the next screen, the EventBus
 * codes and the year membership.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.UUID;

import event.EventMessage;
import twinuni.server.ApiServer;

/** The membership plans (SubscribeActivity), an order, the payment handed on, its result. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobTest {
    /**
     * Static, so it is started once in startServer and stopped once in stopServer for all tests.
     */
    private static ApiServer server;
    /**
     * The Alipay client in place before the test, saved so tearDown can put it back after
     * paidResultGrantsMembership replaces the static field.
     */
    private AliPayHelper.AlipayClient alipay;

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
        AppApplication.init();
        // A new account for each test: the server keeps what earlier tests bought.
        UniverseFixture.googleLogin(server, UUID.randomUUID().toString());
        // Saved after login and before any test swaps the static client.
        alipay = AliPayHelper.alipayClient;
    }

    @After
    public void tearDown() {
        // Restoring the static client keeps one test's fake from carrying into the next test in
        // the same process.
        AliPayHelper.alipayClient = alipay;
    }

    /** Plans shown; WeChat Pay (not installed here) leaves the order unpaid and grants nothing. */
    @Test
    public void plansShownAndOrderLeftUnpaid() throws Throwable {
        SubscribeActivity activity = openPlans();
        assertEquals("Weekly", ((TextView) activity.findViewById(R.id.tv_week_name)).getText().toString());
        // Picks the weekly plan card before confirming.
        activity.findViewById(R.id.cl_sub_week).performClick();

        payWith(activity, R.id.cl_wechat);
        // The token that googleLogin stored in setUp; the server keys this account's orders by it.
        String token = PreferenceUtils.getString("token", "");
        // The order is created on the server even though WeChat Pay cannot go further here, so
        // exactly one order must appear.
        await(() -> server.orderNumbers(token).size() == 1);

        assertFalse(activity.isFinishing());
        // Nothing else is started, because no payment result ever reached the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        JSONObject member = UniverseFixture.call("user/account/u/member_info", new JSONObject()).getJSONObject("data");
        assertFalse(member.getBoolean("is_validity"));
    }

    /** An Alipay "9000" (set by the test, the payment confirmed on the server): My universe, codes 7 and 8. */
    @Test
    public void paidResultGrantsMembership() throws Throwable {
        String token = PreferenceUtils.getString("token", "");
        // Runs when the app hands the order to Alipay; it confirms the newest order (the list's
        // last entry) on the server before returning "9000", so the membership the test checks
        // later is really granted.
        AliPayHelper.alipayClient = (act, orderInfo) -> {
            List<String> orders = server.orderNumbers(token);
            assertTrue(server.confirmPayment(orders.get(orders.size() - 1)));
            return Collections.singletonMap("resultStatus", "9000");
        };
        Codes codes = new Codes();
        // Registered before the screen opens, so no code posted during payment is missed; the
        // finally block unregisters it even when an assertion fails.
        EventBus.getDefault().register(codes);
        try {
            SubscribeActivity activity = openPlans();
            payWith(activity, R.id.cl_alipay);
            await(activity::isFinishing);

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyUniverseActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(codes.seen.contains(7) && codes.seen.contains(8));
        } finally {
            EventBus.getDefault().unregister(codes);
        }
        JSONObject member = UniverseFixture.call("user/account/u/member_info", new JSONObject()).getJSONObject("data");
        assertTrue(member.getBoolean("is_validity"));
        // This test taps no plan card, yet the level expected is "year".
        assertEquals("year", member.getString("member_level"));
    }

    /**
     * setup() drives the activity through create, start and resume, and the eventFrom extra is
     * passed as the screen receives it from its caller.
     */
    private static SubscribeActivity openPlans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("eventFrom", "VIP_Home_Top_Button");
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        TextView year = activity.findViewById(R.id.tv_year_name);
        // Plans arrive asynchronously, and waiting for the year name keeps the tests from tapping
        // before the views are filled.
        await(() -> year.getText().length() > 0);
        return activity;
    }

    /** Confirm, then the payment method in the popup. */
    private static void payWith(Activity activity, int method) {
        activity.findViewById(R.id.tv_confirm).performClick();
        // Robolectric's shadow application records the most recent popup window; the next assert
        // fails if confirm did not show one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(method).performClick();
    }

    public static class Codes {
        /**
         * EventBus may post from a thread other than the test's, so a copy-on-write list lets the
         * asserts read it while events are added.
         */
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<Object> message) {
            seen.add(message.getCode());
        }
    }
}
