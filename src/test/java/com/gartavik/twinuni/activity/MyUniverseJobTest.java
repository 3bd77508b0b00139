package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.bean.MyUniverseBean;
import com.gartavik.twinuni.bean.UniverseBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import twinuni.server.ApiServer;

/**
 * My universe (MyUniverseActivity) against the replacement server: the task list, each row to its
 * next step, the retry of a failed task, and the header's links.
 */
@RunWith(RobolectricTestRunner.class)
public class MyUniverseJobTest {
    private static ApiServer server;
    private static int users;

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
        x.Ext.init(RuntimeEnvironment.getApplication());
        UniverseFixture.googleLogin(server, "user-" + (++users));
    }

    /** A row of each status from the server; each row a purchased user taps opens its next step. */
    @Test
    public void eachTaskRowLeadsToItsNextStep() throws Throwable {
        String[] ids = new String[7];
        for (int status = 1; status <= 6; status++) {
            ids[status] = UniverseFixture.taskAt(server, status);
        }
        MyUniverseActivity activity = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() >= 6 && row(list, 0) != null);

        // Newest first: the task of status s stands at position 6 - s.
        row(list, 5).performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(ids[1], upload.getStringExtra("role_id"));

        row(list, 4).performClick();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadNewActrivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(ids[2], photos.getStringExtra("role_type_id"));
        assertEquals("man", photos.getStringExtra("role_type"));

        row(list, 3).performClick();
        Intent styles = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectStyleActivity.class.getName(), styles.getComponent().getClassName());
        assertEquals(ids[3], styles.getStringExtra("taskId"));

        assertNotNull(row(list, 2).findViewById(R.id.tv_progress));

        row(list, 1).performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniverseRoleDetailActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(ids[5], ((UniverseBean) results.getSerializableExtra("UniverseBean")).getId());

        assertNotNull(row(list, 0).findViewById(R.id.retry_tv));
    }

    /**
     * After load-more has reached the end of the list, a failed task's retry is sent to the server
     * and the list shows its tasks again, the retried one waiting.
     */
    @Test
    public void failedTaskRetriedShowsWaiting() throws Throwable {
        UniverseFixture.paidTask(server);
        String id = UniverseFixture.taskAt(server, 6);
        server.setRenderMillis(600_000);
        MyUniverseActivity activity = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> row(list, 1) != null && lastPage(activity).getList().isEmpty());

        row(list, 0).findViewById(R.id.retry_tv).performClick();
        await(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.retry_tv) == null);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertNotNull(row(list, 0).findViewById(R.id.tv_progress));
        assertNotNull(row(list, 1).findViewById(R.id.btn_unlock));
        assertEquals(4, server.taskStatus(id));
    }

    /** The header: settings to About with the customer service, the course page, the low button. */
    @Test
    public void headerLinksOpenAboutCourseAndPay() throws Throwable {
        UniverseFixture.paidTask(server);
        MyUniverseActivity activity = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> row(list, 0) != null);

        activity.findViewById(R.id.iv_setting).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("support@twinuni.example", about.getStringExtra("customer_service"));

        activity.findViewById(R.id.tv_course).performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(server.baseUrl() + "html/course.html", course.getStringExtra("url"));

        activity.findViewById(R.id.tv_confirm).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    }

    /** Load-more: the end of the list brings the next page under the first; past the last task the list stays. */
    @Test
    public void loadMoreAppendsTheNextPage() throws Throwable {
        for (int i = 0; i < 11; i++) {
            UniverseFixture.paidTask(server);
        }
        MyUniverseActivity activity = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        await(() -> row(list, 9) != null);

        // Binding the row after the last one asks for the next page (page 1, then page 2, empty).
        await(() -> row(list, list.getAdapter().getItemCount() - 1) != null && lastPage(activity).getList().isEmpty());

        assertEquals(View.VISIBLE, list.getVisibility());
        assertNotNull(row(list, 10).findViewById(R.id.btn_unlock));
    }

    private static MyUniverseBean lastPage(MyUniverseActivity activity) {
        try {
            java.lang.reflect.Field f = MyUniverseActivity.class.getDeclaredField("universeData");
            f.setAccessible(true);
            return (MyUniverseBean) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A token the server no longer accepts (401) sends My universe to Login. */
    @Test
    public void rejectedTokenOpensLogin() {
        com.gartavik.twinuni.util.PreferenceUtils.putString("secret", "not-the-secret");
        MyUniverseActivity activity = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        await(activity::isFinishing);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The item view at an adapter position, laid out, or null while it is not there yet. */
    static View row(RecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            return null;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
