/*
 * Drives AboutActivity against the replacement ApiServer: deleting an account through two dialogs,
 * the version check with and without a newer server version, and a guest's delete dialog surviving
 * recreation. One server serves the whole class and receives the app's base URL. Each test logs in
 * through UniverseFixture, opens About the way a user would from My universe, then finds list rows
 * by their position in the view tree and dialog fragments by type. Looper idling and await move
 * the asynchronous steps forward.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.dialog.CountdownConfirmDialog;
import com.gartavik.twinuni.dialog.LogoutDialog;
import com.gartavik.twinuni.dialog.UpdateDialog;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;

import org.json.JSONObject;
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
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.time.Duration;

import twinuni.server.ApiServer;

/**
 * The About screen (AboutActivity), reached from My universe's settings button, against the
 * replacement server: deleting the account and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {
    /**
     * A single server is shared by all tests, started before the first test and stopped after the
     * last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // startServer also points ApiConstant.BASE_URL at this server, so the screens' requests
        // reach it.
        server = ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // xUtils is initialised with the test application before each test, since the screens'
        // requests and await both rely on it.
        x.Ext.init(RuntimeEnvironment.getApplication());
    }

    /** Delete account, confirmed after the countdown: the server drops it, the token goes, Login opens. */
    @Test
    public void accountDeletionEndsAtLogin() throws Throwable {
        UniverseFixture.googleLogin(server, "deleted-user");
        // The credentials are saved here so they can be put back after deletion clears them, to
        // prove the server refuses them.
        String token = PreferenceUtils.getString("token", "");
        String secret = PreferenceUtils.getString("secret", "");
        AboutActivity about = openAbout();

        // Row 4 is delete account; the tap opens LogoutDialog.
        aboutRow(about, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping this text in LogoutDialog opens the countdown confirmation.
        dialog(about, LogoutDialog.class).getView().findViewById(R.id.logoff_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = dialog(about, CountdownConfirmDialog.class).getView().findViewById(R.id.tv_confirm);
        // Six seconds of looper time let the countdown finish and enable the confirm button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The cleared token is the sign that the deletion reply arrived and was handled.
        await(() -> PreferenceUtils.getString("token", "").isEmpty());
        Intent login = shadowOf(about).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", PreferenceUtils.getString("secret", ""));
        PreferenceUtils.putString("token", token);
        PreferenceUtils.putString("secret", secret);
        // With the old credentials restored, a request must come back 401, because the server no
        // longer knows the account.
        JSONObject reply = UniverseFixture.post("order/task/u/get_my_task", new JSONObject().put("page", 0));
        assertEquals(401, reply.getInt("code"));
    }

    /**
     * The version shown beside the check; the check answers "latest" with the catalogue as shipped,
     * and once the server has a newer version, UpdateDialog offers it.
     */
    @Test
    public void versionCheckAnswersLatestThenNewer() {
        UniverseFixture.deviceLogin();
        AboutActivity about = openAbout();
        // Row 3's label carries the app's shipped version, 1.4.0.
        assertEquals("Check for updates  1.4.0", ((TextView) aboutRow(about, 3).findViewById(R.id.tv)).getText().toString());

        // Each tap goes through ClickUtils, whose last tap time an earlier one may have set ahead.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
        // Resetting the toast throttle lets the latest toast be read reliably.
        ServerTestSupport.allowNextToast();
        aboutRow(about, 3).performClick();
        await(() -> about.getString(R.string.about_latest_version).equals(ShadowToast.getTextOfLatestToast()));
        // A "latest" answer opens no UpdateDialog.
        assertNull(dialog(about, UpdateDialog.class));

        // The server now reports version 1.5.0, with 150 as its number.
        server.setLatestVersion("1.5.0", 150);
        // The previous tap just set the click time, so it is reset again or this tap would be
        // dropped.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
        aboutRow(about, 3).performClick();
        // The test waits both for the fragment and for its view, since findViewById needs the
        // view.
        await(() -> dialog(about, UpdateDialog.class) != null && dialog(about, UpdateDialog.class).getView() != null);

        TextView version = dialog(about, UpdateDialog.class).getView().findViewById(R.id.version_text);
        assertEquals("1.5.0", version.getText().toString());
    }

    /**
     * A guest's delete-account dialog, restored when About is recreated (a rotation), still knows
     * the guest: a tap says there is no account to delete.
     */
    @Test
    public void guestLogoutDialogSurvivesRecreation() {
        // A device login makes this user a guest.
        UniverseFixture.deviceLogin();
        ActivityController<AboutActivity> controller = openAboutController();
        aboutRow(controller.get(), 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating the activity stands in for a rotation; the fragment manager restores
        // LogoutDialog into the new instance.
        AboutActivity about = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServerTestSupport.allowNextToast();
        dialog(about, LogoutDialog.class).getView().findViewById(R.id.logoff_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored dialog still treats the user as a guest, so it only shows the no-need
        // toast.
        assertEquals(about.getString(R.string.no_need_logout), ShadowToast.getTextOfLatestToast());
        // The countdown confirmation never opens for a guest.
        assertNull(dialog(about, CountdownConfirmDialog.class));
    }

    private static AboutActivity openAbout() {
        return openAboutController().get();
    }

    /** My universe's settings button opens About with the customer service. */
    private static ActivityController<AboutActivity> openAboutController() {
        // setup runs the activity through create, start and resume.
        MyUniverseActivity universe = Robolectric.buildActivity(MyUniverseActivity.class).setup().get();
        Intent[] intent = new Intent[1];
        // The test taps and checks again on each looper pass until the tap starts an activity,
        // since the first tap may not start one at once.
        await(() -> {
            universe.findViewById(R.id.iv_setting).performClick();
            intent[0] = shadowOf(universe).getNextStartedActivity();
            return intent[0] != null;
        });
        // Building About from the captured intent carries over whatever extras the settings button
        // put in it.
        return Robolectric.buildActivity(AboutActivity.class, intent[0]).setup();
    }

    /** A row of About's list: 0 customer service ... 3 version check, 4 delete account. */
    private static View aboutRow(AboutActivity about, int index) {
        // The first child of the content frame is the layout root; its second child holds the rows
        // in order.
        ViewGroup root = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(1)).getChildAt(index);
    }

    /**
     * This returns the first fragment of the given type among the activity's support fragments, or
     * null when there is none.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
