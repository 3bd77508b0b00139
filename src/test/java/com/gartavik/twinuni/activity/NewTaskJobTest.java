package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.dialog.NoMatchUploadDialog;
import com.gartavik.twinuni.dialog.RoleNameDialog;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.google.mlkit.vision.face.FaceDetection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import twinuni.server.ApiServer;

/**
 * A new task: the subject (UploadActivity), the photos with the face check, crop and upload
 * (UploadNewActrivity), then the styles and the name (SelectStyleActivity), against the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFaceDetector.class)
public class NewTaskJobTest {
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
    public void setUp() throws Throwable {
        x.Ext.init(RuntimeEnvironment.getApplication());
        // The double-tap guards count real time; each test taps as a fresh user would.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        PreferenceUtils.putString("token", "");
        PreferenceUtils.putString("secret", "");
        JSONObject token = call("user/device/api/login", new JSONObject(), null).getJSONObject("token");
        PreferenceUtils.putString("token", token.getString("token"));
        PreferenceUtils.putString("secret", token.getString("secret"));
    }

    /**
     * A man: one photo with a face and one without; the dialog lists the second and reopens the
     * picker, and the next two face photos are cropped, uploaded and stored with the task.
     */
    @Test
    public void personPhotosAreFaceCheckedAndUploaded() throws Throwable {
        String taskId = paidTask();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("role_id", taskId);
        UploadActivity subject = Robolectric.buildActivity(UploadActivity.class, start).setup().get();
        subject.findViewById(R.id.manIm).performClick();
        Intent next = nextStarted(subject, UploadNewActrivity.class);
        assertEquals("man", next.getStringExtra("role_type"));
        assertEquals(2, server.taskStatus(taskId));

        UploadNewActrivity screen = Robolectric.buildActivity(UploadNewActrivity.class, next).setup().get();
        File face = photo("face.png", Color.rgb(230, 180, 150));
        File nobody = photo("nobody.png", Color.rgb(60, 90, 200));
        screen.findViewById(R.id.tv_select).performClick();
        pick(screen, face, nobody);

        NoMatchUploadDialog dialog = shown(screen, NoMatchUploadDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The thumbnail the dialog loads is the rejected photo's own file.
        assertEquals(Collections.singletonList(nobody.getAbsolutePath()), screen.invalidPhotoPaths);
        assertEquals(0, server.photoCount(taskId));

        // The picker drops an open within 800 ms (real time) of its last; a warm JVM gets here sooner.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        dialog.getView().findViewById(R.id.sure_text).performClick();
        pick(screen, face, photo("face2.png", Color.rgb(220, 160, 120)));
        Intent styles = nextStarted(screen, SelectStyleActivity.class);
        assertEquals(taskId, styles.getStringExtra("taskId"));
        assertEquals(2, server.photoCount(taskId));
        assertEquals(3, server.taskStatus(taskId));
        assertTrue(screen.isFinishing());
    }

    /** The rejected-photo dialog, restored when the screen is recreated (a rotation), still lists the photo. */
    @Test
    public void rejectedPhotoDialogSurvivesRecreation() throws Throwable {
        ActivityController<UploadNewActrivity> controller = Robolectric.buildActivity(UploadNewActrivity.class, photoScreen(paidTask())).setup();
        controller.get().findViewById(R.id.tv_select).performClick();
        pick(controller.get(), photo("nobody.png", Color.rgb(60, 90, 200)));
        shown(controller.get(), NoMatchUploadDialog.class);

        RecyclerView list = shown(controller.recreate().get(), NoMatchUploadDialog.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Photos the face check can't read: one it fails on (its model not ready) and a picked file that
     * is no picture are listed as rejected, like a photo without a face, so the user can pick again.
     */
    @Test
    public void unreadablePhotosAreListedAsRejected() throws Throwable {
        UploadNewActrivity screen = Robolectric.buildActivity(UploadNewActrivity.class, photoScreen(paidTask())).setup().get();
        File face = photo("face.png", Color.rgb(230, 180, 150));
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        screen.findViewById(R.id.tv_select).performClick();

        ShadowFaceDetector.failing = true;
        try {
            pick(screen, face, broken);
            shown(screen, NoMatchUploadDialog.class);
        } finally {
            ShadowFaceDetector.failing = false;
        }
        assertEquals(Arrays.asList(face.getAbsolutePath(), broken.getAbsolutePath()), screen.invalidPhotoPaths);
    }

    /** The screen is left and collected while its photos are face-checked: the late results are dropped. */
    @Test
    public void resultsAfterTheScreenIsGoneAreDropped() throws Throwable {
        String taskId = paidTask();
        ActivityController<UploadNewActrivity> controller = Robolectric.buildActivity(UploadNewActrivity.class, photoScreen(taskId)).setup();
        UploadNewActrivity screen = controller.get();
        UploadNewActrivity.UploadHandler handler = ReflectionHelpers.getField(screen, "handler");
        screen.findViewById(R.id.tv_select).performClick();
        // The detector is kept busy, so the photos' results come only after the screen has gone.
        ExecutorService detector = ReflectionHelpers.getStaticField(FaceDetection.class, "WORKER");
        CountDownLatch busy = new CountDownLatch(1);
        detector.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            pick(screen, photo("face.png", Color.rgb(230, 180, 150)), photo("face2.png", Color.rgb(220, 160, 120)));
            await(() -> !handler.hasMessages(1));
            controller.pause().stop().destroy();
            handler.activityRef.clear();
        } finally {
            busy.countDown();
        }
        detector.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.photoCount(taskId));
    }

    /** The photo screen of a man for a task, as UploadActivity opens it. */
    private static Intent photoScreen(String taskId) {
        return new Intent(RuntimeEnvironment.getApplication(), UploadNewActrivity.class)
                .putExtra("role_type_id", taskId).putExtra("role_type", "man");
    }

    /**
     * Five styles fill the quota and a sixth is refused with a toast; then a name is given and the
     * task starts on the server with the five styles, and My universe opens.
     */
    @Test
    public void stylesPastTheQuotaAreRefusedThenTheNamedTaskStarts() throws Throwable {
        String taskId = paidTask();
        call("order/task/u/task_parameters", new JSONObject().put("task_id", taskId).put("task_style", "woman"), null);
        call("system/put_file", new JSONObject().put("task_id", taskId), photo("upload.png", Color.rgb(230, 180, 150)));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectStyleActivity.class).putExtra("taskId", taskId);
        SelectStyleActivity screen = Robolectric.buildActivity(SelectStyleActivity.class, start).setup().get();
        RecyclerView categories = screen.findViewById(R.id.recycler_view);
        TextView startButton = screen.findViewById(R.id.tv_start_build);
        await(() -> categories.findViewHolderForAdapterPosition(0) != null);
        row(categories).findViewById(R.id.tv_switch).performClick();
        ServerTestSupport.allowNextToast();
        for (int i = 0; i < 6; i++) {
            int index = i;
            await(() -> ((ViewGroup) row(categories).findViewById(R.id.child_content)).getChildCount() > index);
            ViewGroup children = row(categories).findViewById(R.id.child_content);
            children.getChildAt(i).findViewById(R.id.iv_image).performClick();
            if (i == 3) {
                assertEquals(screen.getString(R.string.choose_style_num, 4, 5), startButton.getText().toString());
            }
        }
        assertEquals(screen.getString(R.string.style_num_toast, 5), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.start_create), startButton.getText().toString());
        assertTrue(startButton.isEnabled());

        startButton.performClick();
        RoleNameDialog nameDialog = shown(screen, RoleNameDialog.class);
        ((EditText) nameDialog.getView().findViewById(R.id.edit_name)).setText("Sunny twin");
        nameDialog.getView().findViewById(R.id.creatTv).performClick();
        nextStarted(screen, MyUniverseActivity.class);
        assertEquals(4, server.taskStatus(taskId));
        JSONObject task = call("order/task/u/get_my_task", new JSONObject().put("page", "0"), null)
                .getJSONArray("list").getJSONObject(0);
        assertEquals(taskId, task.getString("id"));
        assertEquals("Sunny twin", task.getString("task_name"));
        assertEquals(0, task.getInt("surplus_quota"));
    }

    /** The first category's row, after the pending layout. */
    private static View row(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Answers the picker the screen opened with these photos, as PictureSelector returns them. */
    private static void pick(Activity screen, File... photos) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", request);
        assertEquals(UploadNewActrivity.REQUEST_PICK_PHOTO, request.requestCode);
        List<LocalMedia> media = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia item = new LocalMedia();
            item.setPath(photo.getAbsolutePath());
            item.setRealPath(photo.getAbsolutePath());
            item.setMimeType("image/png");
            media.add(item);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /** Waits for the screen to start an activity of this class, passing over the others. */
    private static Intent nextStarted(Activity screen, Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            if (found[0] != null) {
                return true;
            }
            for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a dialog of this class to be shown on the screen. */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private static File photo(String name, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /** A task bought with the starter pack (five styles), paid through the server's payment notice. */
    private static String paidTask() throws Throwable {
        JSONObject order = call("order/data/u/create", new JSONObject().put("set_meal_id", "p-small").put("supplier", "alipay"), null);
        assertTrue(server.confirmPayment(order.getString("order_no")));
        return call("order/task/u/get_task", new JSONObject().put("order_no", order.getString("order_no")), null).getString("id");
    }

    /** One request the app's way (signed, body encrypted, optionally a photo); the decrypted data. */
    private static JSONObject call(String path, JSONObject body, File photo) throws Throwable {
        RequestParams params = RequestSigner.signRequest(new RequestParams(ApiUrls.getUrl(path)), body, String.valueOf(System.currentTimeMillis()));
        params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
        if (photo != null) {
            params.setMultipart(true);
            params.addBodyParameter("photo", photo);
        }
        JSONObject reply = new JSONObject(x.http().postSync(params, String.class));
        assertEquals(path + ": " + reply.optString("msg"), 200, reply.getInt("code"));
        String data = reply.optString("data");
        assertFalse(data == null);
        return data.isEmpty() || data.equals("null") ? new JSONObject() : new JSONObject(CryptoUtils.decrypt(Base64.decode(data, Base64.DEFAULT)));
    }
}
