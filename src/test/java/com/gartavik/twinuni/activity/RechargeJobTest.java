/*
 * Tests RechargeActivity against a local ApiServer, with Google Play billing answered by
 * PlayForTest. The covered cases are a pack bought and verified, a repeat buyer's rebuy product,
 * leaving via back with no packs loaded, packs without a luxury offer, and the back offer
 * surviving recreation. Each test logs in a fresh account on the shared server after swapping
 * GooglePayHelper's billing-client factory. packsController opens the screen and waits for the
 * grid. PlayForTest answers every call with OK at once and remembers the last product queried,
 * which it reports as launched.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.constant.ApiConstant;
import com.gartavik.twinuni.dialog.PaymentDialog;
import com.gartavik.twinuni.dialog.SimpleCloseDialog;
import com.gartavik.twinuni.google.GooglePayHelper;
import com.gartavik.twinuni.util.ClickUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import twinuni.server.ApiServer;

/** A pack (RechargeActivity) bought through Google Play (Play build), verified on the server. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {
    /**
     * Shared by all tests in the class; server-side settings changed by a test are reset in its
     * finally block.
     */
    private static ApiServer server;
    private GooglePayHelper.BillingClientFactory billing;
    /**
     * Replaced by the factory lambda each time the app builds a billing client, so it always holds
     * the newest one.
     */
    private PlayForTest play;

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
        // Keeps each client the app builds in play, giving the test access to its listener and
        // launched product.
        GooglePayHelper.billingClientFactory = (context, listener) -> play = new PlayForTest(listener);
        // Called after the swap, so any billing client created by init goes through the lambda.
        AppApplication.init();
        // A new account for each test: the server keeps what earlier tests bought.
        UniverseFixture.googleLogin(server, UUID.randomUUID().toString());
    }

    @After
    public void tearDown() {
        GooglePayHelper.billingClientFactory = billing;
        // Called after the factory is restored, so any client built through the factory from here
        // on comes from the saved one.
        GooglePayHelper.getInstance().initGooglePay();
    }

    /** A grid pack, a paid purchase handed on as Play would, verified: UploadActivity with the task. */
    @Test
    public void packPaidWithGoogleOpensUploadWithTask() throws Throwable {
        RechargeActivity activity = openPacks();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Picks the first pack in the grid; the confirm label then names it.
        grid.getChildAt(0).performClick();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        assertTrue(confirm.getText().toString().contains("Starter"));
        confirm.performClick();
        // The query and launch may run after the click returns, so the test polls for the product.
        await(() -> play.launched != null);
        assertEquals("twinuni.pack.starter", play.launched);

        // Hands the app a purchase the server built for the launched product, through the listener
        // the app registered.
        play.listener.onPurchasesUpdated(ok(), Collections.singletonList(
                new Purchase(server.playPurchase(play.launched), "")));
        await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
        // The task id travels to UploadActivity in the "role_id" extra.
        String taskId = next.getStringExtra("role_id");
        assertNotNull(taskId);
        assertEquals(1, server.taskStatus(taskId));
    }

    /** A repeat buyer (a pack paid before) sees SimpleCloseDialog, and Play is asked for the rebuy product. */
    @Test
    public void repeatBuyerGetsRebuyProduct() throws Throwable {
        // A paid task on this account makes it a repeat buyer before the screen opens.
        UniverseFixture.paidTask(server);
        RechargeActivity activity = openPacks();
        // Runs the posted work that shows SimpleCloseDialog before the fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SimpleCloseDialog));

        activity.findViewById(R.id.tv_confirm).performClick();
        await(() -> play.launched != null);
        assertEquals("twinuni.pack.deluxe.rebuy", play.launched);
    }

    /** Back before the packs have loaded (no network) leaves the screen. */
    @Test
    public void backWithoutLoadedPacksLeaves() {
        String baseUrl = ApiConstant.BASE_URL;
        // Points the API base at a local port with nothing serving it, so the packs never load.
        ApiConstant.BASE_URL = "http://127.0.0.1:1/";
        try {
            RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                    new Intent().putExtra("event_from", "MyUni_banner")).setup().get();
            // Resetting the last accepted time to 0 puts the previous accepted tap far in the
            // past, so the back tap passes the one-second throttle.
            ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Restored in finally, so later tests reach the real server even if an assertion
            // fails.
            ApiConstant.BASE_URL = baseUrl;
        }
    }

    /** Packs with no luxury package: the hot area keeps the grid pick, and back leaves the screen. */
    @Test
    public void packsWithoutLuxury() {
        // Turns the luxury offer off on the shared server; the finally block turns it back on for
        // the other tests.
        server.setLuxuryOffered(false);
        try {
            RechargeActivity activity = openPacks();
            RecyclerView grid = activity.findViewById(R.id.recycler_view);
            grid.getChildAt(0).performClick();
            TextView confirm = activity.findViewById(R.id.tv_confirm);
            String picked = confirm.getText().toString();
            activity.findViewById(R.id.view_bg_hot).performClick();
            // Tapping the hot area with no luxury package leaves the grid pick on the confirm
            // button.
            assertEquals(picked, confirm.getText().toString());

            // Resets the throttle so the back tap right after the previous taps is accepted.
            ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            server.setLuxuryOffered(true);
        }
    }

    /** The offer that back shows (PaymentDialog), restored when the packs screen is recreated (a rotation), shows its prices again. */
    @Test
    public void backOfferKeepsPricesOnRecreation() {
        ActivityController<RechargeActivity> controller = packsController();
        // Resets the throttle so the back press counts and shows the offer.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
        controller.get().onBackPressed();
        // Lets the dialog's fragment transaction run before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation rebuilds the activity, and the fragment manager restores the PaymentDialog
        // that was showing.
        RechargeActivity activity = controller.recreate().get();
        PaymentDialog offer = (PaymentDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentDialog).findFirst().get();
        assertTrue(((TextView) offer.requireView().findViewById(R.id.tv_price_left)).getText().toString().endsWith("39.99"));
        assertTrue(((TextView) offer.requireView().findViewById(R.id.tv_limit)).getText().toString().contains("19.99"));
    }

    /**
     * For tests that do not need to recreate the activity.
     */
    private static RechargeActivity openPacks() {
        return packsController().get();
    }

    /**
     * Returns the controller rather than the activity, so backOfferKeepsPricesOnRecreation can
     * call recreate().
     */
    private static ActivityController<RechargeActivity> packsController() {
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("event_from", "MyUni_banner")).setup();
        RecyclerView grid = controller.get().findViewById(R.id.recycler_view);
        // Child views in the grid mean the server's packs have been loaded and bound.
        await(() -> grid.getChildCount() > 0);
        return controller;
    }

    /**
     * The one successful result every PlayForTest answer and purchase delivery uses.
     */
    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * Google Play as the test answers it: connected, each product known, a purchase consumed. Its
     * purchases come from the server's Play stand-in, handed to the listener by the test.
     */
    static class PlayForTest extends BillingClient {
        /**
         * The app's purchase listener, passed in through the factory; tests call it directly to
         * deliver purchases.
         */
        final PurchasesUpdatedListener listener;
        /**
         * Volatile because the app may call the client on another thread while the test thread
         * polls these values.
         */
        volatile String queried;
        volatile String launched;

        PlayForTest(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener answer) {
            List<SkuDetails> details = new ArrayList<>();
            try {
                for (String sku : params.getSkusList()) {
                    queried = sku;
                    details.add(new SkuDetails(new JSONObject().put("productId", sku)
                            .put("type", params.getSkuType()).put("price", "$1.00").toString()));
                }
            } catch (Exception e) {
                // A JSONException while building the details fails the test.
                throw new AssertionError(e);
            }
            answer.onSkuDetailsResponse(ok(), details);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Reports the last queried product as the one bought, which matches when the app
            // queries a single product before launching.
            launched = queried;
            return ok();
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
            // Confirms the consume and echoes the purchase's token back.
            answer.onConsumeResponse(ok(), params.getPurchaseToken());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
            answer.onAcknowledgePurchaseResponse(ok());
        }

        @Override
        public void startConnection(BillingClientStateListener answer) {
            // Reports setup finished immediately, so the app sees a connected client without
            // waiting.
            answer.onBillingSetupFinished(ok());
        }

        @Override
        public int getConnectionState() {
            return ConnectionState.CONNECTED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return ok();
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            // No owned purchases, so nothing from earlier is replayed to the app.
            return new Purchase.PurchasesResult(ok(), new ArrayList<>());
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener answer) {
            answer.onQueryPurchasesResponse(ok(), new ArrayList<>());
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener answer) {
            answer.onPurchaseHistoryResponse(ok(), new ArrayList<>());
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                      PriceChangeConfirmationListener answer) {
        }

        @Override
        public void endConnection() {
        }
    }
}
