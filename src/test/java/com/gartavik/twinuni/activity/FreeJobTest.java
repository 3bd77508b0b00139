package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.constant.ApiConstant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import twinuni.server.ApiServer;

/**
 * The free trial: a photo picked (and cropped) in PictureSelector, scaled and uploaded, the trial
 * polled each second until the server has finished it, and deleted when the screen is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeJobTest {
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
        UniverseFixture.deviceLogin();
    }

    @Test
    public void pickedPhotoToShownResultThenDeleted() throws Exception {
        ActivityController<FreeActivity> controller = Robolectric.buildActivity(FreeActivity.class).setup();
        FreeActivity activity = controller.get();

        pickPhoto(activity);

        activity.findViewById(R.id.btn_submit).performClick();
        // A second tap once the trial is made (the spinner gone) starts no second trial.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btn_submit).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        String finished = activity.getString(R.string.magic_photo_finish);
        awaitWithClock(() -> finished.contentEquals(title.getText()));

        assertEquals(activity.getString(R.string.try_to), ((Button) activity.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_tip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_progress).getVisibility());
        assertEquals(1, server.openTrials());

        // Leaving the screen deletes the trial on the server.
        controller.pause().stop().destroy();
        await(() -> server.openTrials() == 0);
    }

    /** A poll that fails (no network) is told to the user; leaving still deletes the trial. */
    @Test
    public void failedPollIsShown() throws Exception {
        ActivityController<FreeActivity> controller = Robolectric.buildActivity(FreeActivity.class).setup();
        FreeActivity activity = controller.get();
        pickPhoto(activity);
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        String baseUrl = ApiConstant.BASE_URL;
        ApiConstant.BASE_URL = "http://127.0.0.1:1/";
        try {
            ServerTestSupport.allowNextToast();
            awaitWithClock(() -> activity.getString(R.string.default_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiConstant.BASE_URL = baseUrl;
        }
        controller.pause().stop().destroy();
        await(() -> server.openTrials() == 0);
    }

    /** Submit does nothing until a photo has been picked: no trial is created. */
    @Test
    public void submitWithoutPhotoStartsNoTrial() {
        FreeActivity activity = Robolectric.buildActivity(FreeActivity.class).setup().get();

        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, activity.findViewById(R.id.group_progress).getVisibility());
        assertEquals(0, server.openTrials());
    }

    /** The tap opens the picker for one photo; the picker hands back the cropped photo. */
    private static void pickPhoto(FreeActivity activity) throws Exception {
        activity.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(croppedPhoto(activity)))));
    }

    /** A real 600x600 PNG, returned the way the picker returns a cropped photo. */
    private static LocalMedia croppedPhoto(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 150, 100));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCut(true);
        media.setCutPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }

    /** Like await, with the main looper's clock run forward so the screen's 1 s polls come due. */
    private static void awaitWithClock(BooleanSupplier done) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }
}
