/*
 * Drives a task's results screen and a single photo screen under Robolectric, against an ApiServer
 * that is started once for the class. Each test logs in a new account and uses
 * UniverseFixture.taskAt to bring a task to status 5 through the app's own signed requests. The
 * first test follows My universe's row to UniverseRoleDetailActivity and then to
 * PhotoDetailActivity, building each screen from the intent the previous one started. The second
 * starts PhotoDetailActivity directly with a hand-made RoleDetailBean and checks that the saved
 * file exists. The third opens the results twice with one intent, and promptShown checks whether
 * PayPromptDialog is present among its fragments.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static com.gartavik.twinuni.activity.MyUniverseJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.bean.RoleDetailBean;
import com.gartavik.twinuni.dialog.PayPromptDialog;
import com.gartavik.twinuni.util.DownloadUtil;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import org.xutils.x;

import twinuni.server.ApiServer;

/**
 * A task's results (UniverseRoleDetailActivity) and one photo (PhotoDetailActivity), reached from
 * My universe's finished row, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class UniverseResultsJobTest {
    private static ApiServer server;
    /**
     * Counts logins across the class so each test signs in as its own subject ("user-1", then
     * "user-2" and so on), since the shared server keeps what earlier accounts did.
     */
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
        // Initializes xUtils with the application, because the fixture's requests go through
        // x.http().
        x.Ext.init(RuntimeEnvironment.getApplication());
        // Pre-increment, so the first test's subject is "user-1".
        UniverseFixture.googleLogin(server, "user-" + (++users));
    }

    /** The results grid by style, the one-time notice, and a photo opening PhotoDetailActivity. */
    @Test
    public void resultPhotoOpensPhotoDetail() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 5);
        MyUniverseActivity universe = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        RecyclerView tasks = universe.findViewById(R.id.recyclerview);
        // row comes from MyUniverseJobTest; waiting for it to return non-null means the list has
        // bound its first task.
        await(() -> row(tasks, 0) != null);
        row(tasks, 0).performClick();
        // The intent that the tap started is captured here and used to build the results screen,
        // just as the system would launch it.
        Intent results = shadowOf(universe).getNextStartedActivity();

        UniverseRoleDetailActivity detail = Robolectric.buildActivity(UniverseRoleDetailActivity.class, results).setup().get();
        // A brand-new account on its first visit, so the notice must be showing right after setup.
        assertTrue(promptShown(detail));
        RecyclerView grid = detail.findViewById(R.id.recycler_view_match);
        await(() -> row(grid, 1) != null);
        // The grid's second position is the one tapped.
        row(grid, 1).performClick();

        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        // The photo screen receives the task id as "source" and the photo as a serialized
        // RoleDetailBean whose high-quality URL points at the server's media path.
        assertEquals(taskId, photo.getStringExtra("source"));
        RoleDetailBean bean = (RoleDetailBean) photo.getSerializableExtra("photo");
        assertTrue(bean.getMax().startsWith(server.baseUrl() + "media/"));

        PhotoDetailActivity shown = Robolectric.buildActivity(PhotoDetailActivity.class, photo).setup().get();
        // The shown size comes from the high-quality image served for this task.
        assertEquals("512x512", ((TextView) shown.findViewById(R.id.tv_size_hq)).getText().toString());
    }

    /** Saving a photo: DownloadUtil fetches its high-quality image from the server into the gallery. */
    @Test
    public void savePhotoDownloadsHighQualityImage() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 5);
        RoleDetailBean photo = new RoleDetailBean();
        photo.setId(taskId + "-1-1");
        photo.setMax(server.baseUrl() + "media/result_1.png");
        photo.setMin(server.baseUrl() + "media/result_1.png");
        PhotoDetailActivity shown = Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent().putExtra("photo", photo).putExtra("source", taskId)).setup().get();

        // On a device the system starts okdownload's provider (it gives OkDownload its context); here the test does.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.gartavik.twinuni.com.liulishuo.okdownload");
        // A device has room on its storage; Robolectric's StatFs reports none until told.
        ShadowStatFs.registerStats(new File(DownloadUtil.getDownloadPath("x")).getParentFile(), 1000, 1000, 1000);
        ServerTestSupport.allowNextToast();
        shown.findViewById(R.id.iv_download_hq).performClick();
        // The download runs asynchronously; the toast is what marks the end of the save.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(shown.getString(R.string.b_saved_to_album), ShadowToast.getTextOfLatestToast());
        // The saved file is named twinuni_<photo id>.png, e.g. twinuni_<taskId>-1-1.png, and must
        // be non-empty.
        assertTrue(new File(DownloadUtil.getDownloadPath("twinuni_" + photo.getId() + ".png")).length() > 0);
    }

    /** The notice is shown once: a second visit to a task's results does not show it again. */
    @Test
    public void payPromptShownOnlyOnce() throws Throwable {
        String taskId = UniverseFixture.taskAt(server, 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniverseRoleDetailActivity.class)
                .putExtra("UniverseBean", new com.gartavik.twinuni.bean.UniverseBean().setId(taskId));
        // The same intent is used for both screens; the second showing no notice means the
        // shown-once state outlives the first activity instance.
        assertTrue(promptShown(Robolectric.buildActivity(UniverseRoleDetailActivity.class, intent).setup().get()));
        assertFalse(promptShown(Robolectric.buildActivity(UniverseRoleDetailActivity.class, intent).setup().get()));
    }

    /**
     * Checked right after setup: true when any fragment in the support fragment manager is a
     * PayPromptDialog.
     */
    private static boolean promptShown(UniverseRoleDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayPromptDialog) {
                return true;
            }
        }
        return false;
    }
}
