package com.gartavik.twinuni;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartavik.twinuni.constant.ApiConstant;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import twinuni.server.ApiServer;

/** Shared by the tests that run the app against the replacement server on this machine. */
public final class ServerTestSupport {
    private ServerTestSupport() {
    }

    /** Starts a server on a free loopback port and points the app's base URL at it. */
    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start(0);
        ApiConstant.BASE_URL = server.baseUrl();
        return server;
    }

    /** Runs the main looper (where xUtils delivers its callbacks) until done, for up to 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * PictureSelector's ToastUtils, which the screens toast through, drops a toast within 1.5 s of its last one,
     * and an earlier test's clock may have set that time ahead of this test's: a test that reads a toast calls this first.
     */
    public static void allowNextToast() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
    }
}
