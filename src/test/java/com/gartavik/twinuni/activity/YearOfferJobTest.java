package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.dialog.SevenOffDialog;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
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
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.UUID;

import event.EventMessage;
import twinuni.server.ApiServer;

/** The year offer (SevenOffDialog) on the style screen, paid through WeChat Pay (CN build) or Google Play. */
@RunWith(RobolectricTestRunner.class)
public class YearOfferJobTest {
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
        BuildConfig.IS_CN = true;
        AppApplication.init();
        // A new account for each test: the server keeps what earlier tests bought.
        UniverseFixture.googleLogin(server, UUID.randomUUID().toString());
    }

    @After
    public void tearDown() {
        BuildConfig.IS_CN = false;
    }

    /**
     * The offer shows the source price against the pay price as the discount; a WeChat result of
     * code 3 (posted by the test, the payment confirmed on the server) opens UploadActivity with the
     * membership's new universe.
     */
    @Test
    public void yearOfferPaidOpensUploadWithNewTask() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 2);
        SelectStyleActivity activity = openStyles(taskId);
        View offer = openOffer(activity);
        assertTrue(((TextView) offer.findViewById(R.id.tv_sub_price_left)).getText().toString().endsWith("59.99"));
        assertTrue(((TextView) offer.findViewById(R.id.tv_sub_price_right)).getText().toString().endsWith("41.99"));
        assertTrue(((TextView) offer.findViewById(R.id.tv_cut_price)).getText().toString().contains("41.99"));

        String token = PreferenceUtils.getString("token", "");
        offer.findViewById(R.id.tv_confirm).performClick();
        await(() -> server.orderNumbers(token).size() == 2);
        List<String> orders = server.orderNumbers(token);
        assertTrue(server.confirmPayment(orders.get(1)));
        // WeChat answers once the app has handed the order on; a result that comes before the
        // order's reply has reached the screen fails in its subscriber, and WeChat is asked again.
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        AtomicInteger posted = new AtomicInteger();
        try {
            await(() -> {
                if (posted.get() == failures.count.get()) {
                    posted.incrementAndGet();
                    EventBus.getDefault().post(new EventMessage<Object>().setCode(3));
                }
                return activity.isFinishing();
            });
        } finally {
            EventBus.getDefault().unregister(failures);
        }
        assertNewYearUniverse(activity, taskId);
    }

    /**
     * Google Play build: the offer's order is billed at the offer's price for its own Play product,
     * and the purchase, verified on the server, ends as the WeChat payment does.
     */
    @Test
    public void yearOfferPaidWithGoogleOpensUploadWithNewTask() throws Throwable {
        BuildConfig.IS_CN = false;
        GooglePayHelper.BillingClientFactory billing = GooglePayHelper.billingClientFactory;
        AtomicReference<RechargeJobTest.PlayForTest> play = new AtomicReference<>();
        GooglePayHelper.billingClientFactory = (context, listener) -> {
            play.set(new RechargeJobTest.PlayForTest(listener));
            return play.get();
        };
        GooglePayHelper.getInstance().initGooglePay();
        try {
            String taskId = UniverseFixture.taskAt(server, 2);
            SelectStyleActivity activity = openStyles(taskId);
            String token = PreferenceUtils.getString("token", "");
            openOffer(activity).findViewById(R.id.tv_confirm).performClick();
            await(() -> play.get().launched != null);
            assertEquals("twinuni.member.year.offer", play.get().launched);
            List<String> orders = server.orderNumbers(token);
            assertEquals(2, orders.size());
            assertEquals("41.99", server.orderPrice(orders.get(1)));

            play.get().listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase(server.playPurchase(play.get().launched), "")));
            await(activity::isFinishing);
            assertNewYearUniverse(activity, taskId);
        } finally {
            GooglePayHelper.billingClientFactory = billing;
            GooglePayHelper.getInstance().initGooglePay();
        }
    }

    /** The offer, restored when the style screen is recreated (a rotation), shows its prices again. */
    @Test
    public void yearOfferKeepsPricesOnRecreation() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStyleActivity.class)
                .putExtra("taskId", UniverseFixture.taskAt(server, 2));
        ActivityController<SelectStyleActivity> controller = Robolectric.buildActivity(SelectStyleActivity.class, intent).setup();
        openOffer(controller.get());

        View offer = offerView(controller.recreate().get());
        assertTrue(((TextView) offer.findViewById(R.id.tv_sub_price_left)).getText().toString().endsWith("59.99"));
        assertTrue(((TextView) offer.findViewById(R.id.tv_sub_price_right)).getText().toString().endsWith("41.99"));
    }

    private static SelectStyleActivity openStyles(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStyleActivity.class).putExtra("taskId", taskId);
        return Robolectric.buildActivity(SelectStyleActivity.class, intent).setup().get();
    }

    /** Taps the year-offer banner once it shows; returns the offer's view. */
    private static View openOffer(SelectStyleActivity activity) {
        View banner = activity.findViewById(R.id.banner);
        await(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return offerView(activity);
    }

    /** UploadActivity opened with a new universe, and the user a year member. */
    private static void assertNewYearUniverse(SelectStyleActivity activity, String taskId) throws Throwable {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(taskId, next.getStringExtra("role_id"));
        JSONObject member = UniverseFixture.call("user/account/u/member_info", new JSONObject()).getJSONObject("data");
        assertEquals("year", member.getString("member_level"));
    }

    public static class Failures {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            count.incrementAndGet();
        }
    }

    private static View offerView(SelectStyleActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SevenOffDialog) {
                return f.requireView();
            }
        }
        throw new AssertionError("no year offer shown");
    }
}
