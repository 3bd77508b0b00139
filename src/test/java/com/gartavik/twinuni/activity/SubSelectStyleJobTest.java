/*
 * Tests SubSelectStyleActivity, which buys add-on styles for a finished task, against a local
 * ApiServer. AliPayHelper.alipayClient is replaced per test by a lambda. In the first test the
 * lambda confirms the newest order on the server before answering, so the continue succeeds. In
 * the second it answers without confirming, so the server refuses. open, firstOpenStyle and
 * tapUntilPopup drive the screen, and tearDown restores the saved Alipay client.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.util.AliPayHelper;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.gartavik.twinuni.view.ElementTabTextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import twinuni.server.ApiServer;

/** More styles for a finished universe (SubSelectStyleActivity), paid, the task continued. */
@RunWith(RobolectricTestRunner.class)
public class SubSelectStyleJobTest {
    private static ApiServer server;
    /**
     * The Alipay client in place before the test, restored in tearDown.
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
        alipay = AliPayHelper.alipayClient;
    }

    @After
    public void tearDown() {
        AliPayHelper.alipayClient = alipay;
    }

    /** A style picked, the add-on paid by Alipay (confirmed on the server): the task goes on (status 3), RESULT_OK. */
    @Test
    public void addOnStylesContinueTheTask() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 5);
        server.setRenderMillis(600_000);
        // Read after login so orderNumbers below lists this test's account only.
        String token = PreferenceUtils.getString("token", "");
        // Called when Alipay is chosen; it confirms the order created last, taking the last entry
        // of orderNumbers as the newest.
        AliPayHelper.alipayClient = (act, orderInfo) -> {
            List<String> orders = server.orderNumbers(token);
            assertTrue(server.confirmPayment(orders.get(orders.size() - 1)));
            return Collections.singletonMap("resultStatus", "9000");
        };
        SubSelectStyleActivity activity = open(taskId);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);

        ElementTabTextView<?> build = activity.findViewById(R.id.tv_start_build);
        firstOpenStyle(rows).performClick();
        // The one tapped style is the only one chosen.
        assertEquals(1, build.getChooseListSize());

        // The build button is throttled, so it is tapped until the pay popup shows.
        PopupWindow popup = tapUntilPopup(build);
        popup.getContentView().findViewById(R.id.cl_alipay).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject task = UniverseFixture.call("order/task/u/get_my_imgs",
                new JSONObject().put("task_id", taskId)).getJSONObject("data");
        // The server reports append_status as a string; "3" means the task went on.
        assertEquals("3", task.getString("append_status"));
    }

    /** Alipay says paid before the server has the payment: the refused continue is shown, the screen stays. */
    @Test
    public void refusedContinueIsShown() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 5);
        // Reports the payment without confirming it on the server, so the server refuses to
        // continue the task.
        AliPayHelper.alipayClient = (act, orderInfo) -> Collections.singletonMap("resultStatus", "9000");
        SubSelectStyleActivity activity = open(taskId);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        firstOpenStyle(rows).performClick();

        ServerTestSupport.allowNextToast();
        tapUntilPopup(activity.findViewById(R.id.tv_start_build)).getContentView().findViewById(R.id.cl_alipay).performClick();
        // The refusal reaches the user as this toast.
        await(() -> "pay for more styles first".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /** The screen for a task, with its styles shown. */
    private static SubSelectStyleActivity open(String taskId) {
        // The task to extend goes in the "taskId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSelectStyleActivity.class)
                .putExtra("eventFrom", "OtherStyle_Button").putExtra("taskId", taskId);
        SubSelectStyleActivity activity = Robolectric.buildActivity(SubSelectStyleActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Rows in the list mean the styles have loaded from the server.
        await(() -> rows.getChildCount() > 0);
        return activity;
    }

    /** The first style of a category open without the yearly membership (no lock). */
    private static View firstOpenStyle(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A category counts as open when its lock icon is GONE; any other visibility skips the
            // row.
            if (row.findViewById(R.id.iv_lock).getVisibility() == View.GONE) {
                ViewGroup children = row.findViewById(R.id.child_content);
                // Returns the image of the category's first style, which is the view that takes
                // the pick.
                return children.getChildAt(0).findViewById(R.id.iv_image);
            }
        }
        // Only the rows currently laid out are searched; if none is open, the test fails here.
        throw new AssertionError("no open category");
    }

    /** The build button lets one tap a second through (ClickUtils): tap until the pay popup shows. */
    private static PopupWindow tapUntilPopup(View build) {
        // Each poll taps once if no popup is showing yet, so taps repeat until one gets past the
        // throttle.
        await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                return true;
            }
            build.performClick();
            return false;
        });
        // Returns the popup that the wait above saw showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
