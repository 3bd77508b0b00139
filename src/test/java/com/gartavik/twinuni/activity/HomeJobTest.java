package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.util.PreferenceUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import twinuni.server.ApiServer;

/**
 * The home screen against the replacement server: device login, membership check, the
 * tabs and case cells, a tap to a case, and the first back press.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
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
        AppApplication.init();
    }

    /** No token stored: the device login stores one; the tabs and the first tab's cells come from the server. */
    @Test
    public void homeFilledFromServer() {
        PreferenceUtils.putString("token", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await(() -> !PreferenceUtils.getString("token", "").isEmpty());
        assertFalse(PreferenceUtils.getString("secret", "").isEmpty());
        assertEquals(4, PreferenceUtils.getInt("loginType", 0));

        RecyclerView cells = awaitCells(activity);
        assertEquals("Avatar", ((RadioButton) activity.findViewById(R.id.rb_photo)).getText().toString());
        assertEquals("Photo", ((RadioButton) activity.findViewById(R.id.rb_picture)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rg_type).getVisibility());
        assertTrue(cells.getChildCount() > 0);
    }

    /** Switching the type tabs back and forth: each type shows its own category tabs, once each, with its cases. */
    @Test
    public void typeTabsSwitchBackAndForth() {
        deviceLogin();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCells(activity);

        for (int i = 0; i < 2; i++) {
            for (int type : new int[]{R.id.rb_picture, R.id.rb_photo}) {
                activity.findViewById(type).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView cells = awaitCells(activity);
                TabLayout tabs = activity.findViewById(R.id.tablayout);
                assertEquals(2, tabs.getTabCount());
                assertEquals(type == R.id.rb_photo ? "Portrait" : "Travel",
                        ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
                assertTrue(cells.getChildCount() > 0);
            }
        }
    }

    /** The cases arrive only after Home went to the background (its state saved); back on Home, the tab shows them. */
    @Test
    public void casesArrivingInBackgroundShowOnReturn() {
        deviceLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The server answers no call until Home has gone to the background, as on a slow network.
        Object backend = ReflectionHelpers.getField(server, "backend");
        synchronized (backend) {
            controller.setup().pause().saveInstanceState(new Bundle()).stop();
        }
        MainActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.rg_type).getVisibility() == View.VISIBLE);

        controller.restart().resume();
        assertTrue(awaitCells(activity).getChildCount() > 0);
    }

    /** A tap on a cell of the avatar tab opens that case; the case screen shows the server's title. */
    @Test
    public void caseOpenedFromCell() {
        deviceLogin();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cells = awaitCells(activity);

        cells.getChildAt(0).findViewById(R.id.fl_layout).performClick();

        Intent opened = awaitStarted(activity, FaceActivity.class);
        assertEquals("Home_Case_button", opened.getStringExtra("event_from"));
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, opened).setup().get();
        TextView title = face.findViewById(R.id.comm_title_center);
        await(() -> title.getText().length() > 0);
        assertEquals("Golden Hour", title.getText().toString());
    }

    /** Home rebuilt by the system (a configuration change): the restored tab pages come back and show cases. */
    @Test
    public void homeRecreated() {
        deviceLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitCells(controller.get());

        controller.recreate();

        assertTrue(awaitCells(controller.get()).getChildCount() > 0);
    }

    /** A stored token of a user without membership: Home opens the membership plans from "Launch". */
    @Test
    public void invalidMembershipOpensSubscribe() {
        deviceLogin();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent opened = awaitStarted(activity, SubscribeActivity.class);
        assertEquals("Launch", opened.getStringExtra("eventFrom"));
    }

    /** The first back press only shows the exit hint; the screen stays. */
    @Test
    public void firstBackOnlyHints() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ServerTestSupport.allowNextToast();
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in by device through a first Home, leaving its token stored. */
    static void deviceLogin() {
        PreferenceUtils.putString("token", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !PreferenceUtils.getString("token", "").isEmpty());
    }

    /** The next screen of that class that the activity starts, skipping others. */
    static Intent awaitStarted(android.app.Activity activity, Class<?> screen) {
        AtomicReference<Intent> opened = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(screen.getName())) {
                opened.set(next);
            }
            return opened.get() != null;
        });
        return opened.get();
    }

    private static RecyclerView awaitCells(MainActivity activity) {
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_photo);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.rv_photo);
    }
}
