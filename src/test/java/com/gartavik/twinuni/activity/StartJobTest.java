package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.gartavik.base.util.SpUtils;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.dialog.AgreementDialog;
import com.gartavik.twinuni.util.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import twinuni.server.ApiServer;

/**
 * The start: SplashActivity, the launcher, against the replacement server. The Google Play
 * test is also the README's start command (scripts/start.sh): it prints the home screen's activity
 * and texts and writes a PNG of it (system property twinuni.screenshot, default target/home.png).
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Back to the Play build, and no xUtils left set up: the next test starts as a new process does. */
    @After
    public void playBuild() {
        BuildConfig.IS_CN = false;
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
    }

    /** Google Play build: the login-page assets are stored, Tenjin connects, and after a second Home shows the server's cases. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void splashOpensHomeWithServerContent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> !PreferenceUtils.getString("agreement_privacy", "").isEmpty());
        assertEquals(server.baseUrl() + "media/login_cover.png", PreferenceUtils.getString("login_cover", ""));
        assertEquals("googleplay", tenjin().getString("app_store", ""));

        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = nextAfterOneSecond(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Host setup: Fresco's default native memory needs its Android .so files, which the JVM can't
        // load, so the case covers are fetched into its Java-heap memory here.
        NativeCodeSetup.setUseNativeCode(false);
        Fresco.shutDown();
        Fresco.initialize(splash.getApplication(), ImagePipelineConfig.newBuilder(splash.getApplication())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView avatar = main.findViewById(R.id.rb_photo);
        await(() -> "Avatar".contentEquals(avatar.getText()) && caseCount(main) > 0);
        assertEquals("Photo", ((TextView) main.findViewById(R.id.rb_picture)).getText().toString());
        await(() -> coversShown(main.findViewById(R.id.rv_photo)));
        // Let the covers fade in before the screen is drawn.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        show(main, System.getProperty("twinuni.screenshot", "target/home.png"));
    }

    /** CN build: nothing goes on behind the consent dialog; accepting it stores the consent and opens Home. */
    @Test
    public void cnBuildWaitsForConsent() {
        BuildConfig.IS_CN = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        AgreementDialog dialog = agreementDialog(splash);
        assertNotNull(dialog);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, tenjin().getInt("sessions", 0));

        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(SpUtils.getBoolean(splash, "sp_is_agree_with_privacy", false));
        assertEquals(MainActivity.class.getName(), nextAfterOneSecond(splash).getComponent().getClassName());
    }

    /** CN build: a consent given once is kept, so the next start asks no more. */
    @Test
    public void cnBuildAsksForConsentOnce() {
        BuildConfig.IS_CN = true;
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_is_agree_with_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(agreementDialog(splash));
        assertEquals(MainActivity.class.getName(), nextAfterOneSecond(splash).getComponent().getClassName());
    }

    /** Declining closes the splash screen without going on. */
    @Test
    public void cnBuildDeclineLeaves() {
        BuildConfig.IS_CN = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        agreementDialog(splash).getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getBoolean(splash, "sp_is_agree_with_privacy", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static Intent nextAfterOneSecond(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AgreementDialog agreementDialog(SplashActivity splash) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgreementDialog && ((AgreementDialog) fragment).getDialog().isShowing()) {
                return (AgreementDialog) fragment;
            }
        }
        return null;
    }

    private static android.content.SharedPreferences tenjin() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tenjin_stand_in", Context.MODE_PRIVATE);
    }

    private static int caseCount(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_photo);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every drawee of the list that was given a picture shows it. */
    private static boolean coversShown(View view) {
        if (view instanceof SimpleDraweeView && ((SimpleDraweeView) view).hasController()) {
            return ((SimpleDraweeView) view).getHierarchy().hasImage();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!coversShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Prints the activity and the texts on screen, and draws the window into a PNG. */
    private static void show(Activity activity, String path) {
        View decor = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(path).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("Screen: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
