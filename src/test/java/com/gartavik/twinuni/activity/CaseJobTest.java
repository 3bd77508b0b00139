/*
 * Drives the case screens, FaceActivity and PhotoActivity, in Robolectric against an ApiServer
 * that is started once for the class and stopped after its last test. Before each test, setUp
 * clears the stored token so the user starts as a guest, and registers MediaProvider as the media
 * store so a shared card lands in a temp file that assertStored can check. openFaceController
 * opens a picture case and waits for its server title before a test taps share or submit.
 * awaitShared and shareIcon move the main looper's clock forward because the share and the dialog
 * show only after delayed work. BuildConfig.IS_CN is switched by some tests and put back in
 * tearDown.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static com.gartavik.twinuni.activity.HomeJobTest.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.bean.WXPayBean;
import com.gartavik.twinuni.dialog.ShareDialog;
import com.gartavik.twinuni.presenter.SubscribePresenter;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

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

import twinuni.server.ApiServer;
import view.SubscribeView;

/**
 * One case against the replacement server: its data, the share in both builds, and the
 * way on to the plans or the packs.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseJobTest {
    /**
     * Static and shared by every test of the class; startServer sets it before the first test and
     * stopServer stops it after the last.
     */
    private static ApiServer server;
    /**
     * A new provider for each test, from setUp; assertStored reads its files map.
     */
    private MediaProvider media;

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
        // An empty token makes each test begin as a guest; memberGoesOnToPay logs in again itself
        // through deviceLogin.
        PreferenceUtils.putString("token", "");
        // Registering under MediaStore.AUTHORITY makes the app's inserts into the media store
        // reach this provider.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The submit taps go through ClickUtils, whose last tap time an earlier test's (restarted) clock may have set ahead of this one's.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastAcceptedTime", 0L);
    }

    @After
    public void tearDown() {
        // IS_CN is a static flag, so without this a CN test would leave the tests after it in the
        // CN build.
        BuildConfig.IS_CN = false;
    }

    /** Google Play build: the share icon hands the case card, stored as an image, to the share sheet. */
    @Test
    public void shareHandsImageOn() {
        FaceActivity face = openFace();

        face.findViewById(R.id.comm_title_right).performClick();

        Intent chooser = awaitShared(face);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // "Studio Light" is the server title of style 2, the same one openFaceController waits
        // for.
        assertEquals("Studio Light", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertStored(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** CN build: the share icon opens ShareDialog, and a platform there hands the image on. */
    @Test
    public void cnShareGoesThroughDialog() {
        BuildConfig.IS_CN = true;
        FaceActivity face = openFace();

        face.findViewById(R.id.comm_title_right).performClick();
        // The first click only opens ShareDialog; shareIcon waits for its WeChat icon, and
        // clicking that starts the share.
        shareIcon(face).performClick();

        Intent shared = awaitShared(face);
        // The platform tap may start either a chooser or a bare send intent, so the intent is
        // unwrapped only in the chooser case.
        Intent send = Intent.ACTION_CHOOSER.equals(shared.getAction())
                ? shared.getParcelableExtra(Intent.EXTRA_INTENT) : shared;
        assertStored(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** CN build: ShareDialog restored after the case is recreated (a rotation); a platform tap there closes it. */
    @Test
    public void cnShareDialogAfterRecreationCloses() {
        BuildConfig.IS_CN = true;
        ActivityController<FaceActivity> controller = openFaceController();
        controller.get().findViewById(R.id.comm_title_right).performClick();
        // Used here only to wait until the dialog shows before the recreation; the returned view
        // is dropped.
        shareIcon(controller.get());

        // recreate gives a new FaceActivity; shareIcon then finds the dialog restored in that
        // activity's fragment manager.
        FaceActivity face = controller.recreate().get();
        shareIcon(face).performClick();
        // Runs the pending main-thread work so the dismissal has finished before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(face.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShareDialog));
    }

    /** A guest (member level "none") goes on from a case to the membership plans. */
    @Test
    public void submitWithoutMembershipOpensSubscribe() {
        FaceActivity face = openFace();

        face.findViewById(R.id.btn_submit).performClick();

        Intent opened = awaitStarted(face, SubscribeActivity.class);
        // The plans screen reads "eventFrom", not the "event_from" key used to open the case.
        assertEquals("Home_Case_button", opened.getStringExtra("eventFrom"));
    }

    /** A case whose data did not load (gone from the server): share and submit do nothing. */
    @Test
    public void unloadedCaseIgnoresShareAndSubmit() {
        // Style 9999 has no data on the server, and no style_title is passed, so the title never
        // loads.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FaceActivity.class)
                .putExtra("style_id", "9999").putExtra("path", server.baseUrl() + "media/cover_2.png")
                .putExtra("event_from", "Home_Case_button").putExtra("videoPath", "");
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, intent).setup().get();

        face.findViewById(R.id.comm_title_right).performClick();
        face.findViewById(R.id.btn_submit).performClick();
        // 200 ms is past the 100 ms the share waits, so any delayed start would have happened by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Null means neither tap started any screen.
        assertNull(shadowOf(face).getNextStartedActivity());
    }

    /** A member whose year plan is paid goes on from a case to PayActivity. */
    @Test
    public void memberGoesOnToPay() {
        HomeJobTest.deviceLogin();
        // Set from the presenter's callback; the AtomicBoolean makes the change visible to the
        // waiting test thread.
        AtomicBoolean ordered = new AtomicBoolean();
        SubscribePresenter presenter = new SubscribePresenter();
        presenter.setBaseIView(new SubscribeView() {
            @Override
            public void onSubscribeListLoaded(String subscribeListJson) {
            }

            @Override
            public void showTipText(String agreementBean) {
            }

            @Override
            public void onAliPayInfo(String orderInfo) {
                ordered.set(true);
            }

            @Override
            public void onWeChatPayInfo(WXPayBean wxPayBean) {
            }

            @Override
            public void onPaySuccess() {
            }
        });
        // Orders plan "m-year" by alipay; the server's order info reaches onAliPayInfo and sets
        // the flag.
        presenter.createMember("m-year", "alipay", "", null, null);
        await(ordered::get);
        // Lists the orders of the token that deviceLogin stored; the last one is taken as the
        // order just made.
        List<String> orders = server.orderNumbers(PreferenceUtils.getString("token", ""));
        // Marks that order paid on the server so the case's membership check lets the user through
        // to PayActivity.
        assertTrue(server.confirmPayment(orders.get(orders.size() - 1)));
        FaceActivity face = openFace();

        face.findViewById(R.id.btn_submit).performClick();

        Intent opened = awaitStarted(face, PayActivity.class);
        assertEquals("Home_Case_button", opened.getStringExtra("eventFrom"));
    }

    /** A photo case shows its server title, and its submit opens the packs with its source. */
    @Test
    public void photoCaseSubmitOpensPacks() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putExtra("style_id", "17").putExtra("style_title", "Travel")
                .putExtra("path", server.baseUrl() + "media/cover_1.png").putExtra("event_from", "Home_Case_button");
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        TextView label = photo.findViewById(R.id.tv_style_title);
        await(() -> label.getText().toString().endsWith("Tokyo Night"));
        // The label is the style string, the passed title, a dash and the server title, e.g.
        // "Travel" + "-" + "Tokyo Night".
        assertEquals(photo.getString(R.string.style) + "Travel-Tokyo Night", label.getText().toString());

        photo.findViewById(R.id.btn_submit).performClick();

        Intent opened = awaitStarted(photo, RechargeActivity.class);
        // PhotoActivity hands its source on under "event_from", unlike the "eventFrom" key
        // FaceActivity uses.
        assertEquals("Home_Case_button", opened.getStringExtra("event_from"));
    }

    private FaceActivity openFace() {
        return openFaceController().get();
    }

    /** ShareDialog's WeChat icon, once the dialog shows. */
    private static android.view.View shareIcon(FaceActivity face) {
        // Each pass moves the clock 100 ms so the dialog's delayed show can run.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return face.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.iv_wechat) != null);
        });
        // The await above has already found a fragment holding iv_wechat, so findFirst has a
        // value.
        return face.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.iv_wechat) != null)
                .findFirst().get().getView().findViewById(R.id.iv_wechat);
    }

    /** A picture case (no video) as MainPhotoFragment opens it, with its data loaded. */
    private ActivityController<FaceActivity> openFaceController() {
        // An empty videoPath makes this a picture case rather than a video case.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FaceActivity.class)
                .putExtra("style_id", "2").putExtra("style_title", "Portrait")
                .putExtra("path", server.baseUrl() + "media/cover_2.png").putExtra("event_from", "Home_Case_button")
                .putExtra("videoPath", "");
        ActivityController<FaceActivity> controller = Robolectric.buildActivity(FaceActivity.class, intent).setup();
        FaceActivity face = controller.get();
        TextView label = face.findViewById(R.id.tv_style_title);
        // Waiting for the server title means the case data has loaded; a tap before that would
        // take the unloaded path.
        await(() -> label.getText().toString().endsWith("Studio Light"));
        // The label is the style string + "Portrait" + "-" + "Studio Light".
        assertEquals(face.getString(R.string.style) + "Portrait-Studio Light", label.getText().toString());
        return controller;
    }

    /** Runs the looper, its clock too (the share waits 100 ms for the cover), until a share is started. */
    private static Intent awaitShared(android.app.Activity activity) {
        // A one-element array lets the lambda store its result, since a lambda cannot assign a
        // local variable.
        Intent[] shared = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity takes each started intent off the queue, so other starts are
            // skipped and not seen again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && (Intent.ACTION_CHOOSER.equals(next.getAction())
                    || Intent.ACTION_SEND.equals(next.getAction()))) {
                shared[0] = next;
            }
            return shared[0] != null;
        });
        return shared[0];
    }

    private void assertStored(Uri uri) {
        assertNotNull(uri);
        // Only URIs handed out by insert are keys; any other URI gives null and fails the next
        // assert.
        File file = media.files.get(uri);
        assertNotNull("not in the media store: " + uri, file);
        // A non-empty file shows the app wrote the image through openFile.
        assertTrue(file.length() > 0);
    }

    /** The media store of a device: images inserted into it are written to files. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Maps each item URI handed out by insert to the temp file that holds its bytes.
         */
        final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // The id is the map size plus one, so the first insert gets .../1 and the second
                // .../2.
                Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
                // The file starts empty; the image bytes arrive later through openFile.
                files.put(item, File.createTempFile("media", ".jpg"));
                return item;
            } catch (IOException e) {
                // insert cannot throw the checked IOException, so it is wrapped.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // parseMode turns the mode string, such as "w", into the descriptor's open flags.
                return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Writes nothing; it reports one row for a known URI and zero otherwise.
            return files.containsKey(uri) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Drops the map entry and reports whether there was one.
            return files.remove(uri) != null ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports JPEG, matching the .jpg temp files.
            return "image/jpeg";
        }
    }
}
