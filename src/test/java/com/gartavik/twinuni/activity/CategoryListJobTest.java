/*
 * Drives the two category list screens that a banner's action opens, against an ApiServer started
 * once for the class. bannerIntent resolves the action through the package manager and pins the
 * component, so Robolectric builds the activity the manifest declares. The tests wait for the
 * tabs, then for the first page's RecyclerView. They check paging, the data each sub-style tab
 * shows, the case a tap opens, and that a page rebuilt by the ViewPager2 leaves no spinner dialog
 * showing.
 */
package com.gartavik.twinuni.activity;

import static com.gartavik.twinuni.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartavik.twinuni.AppApplication;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.ServerTestSupport;
import com.gartavik.twinuni.adapter.CategoryAdapter;
import com.gartavik.twinuni.bean.MainCategoryBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import twinuni.server.ApiServer;

/**
 * Browsing a category reached from a banner's action: its sub-styles as tabs, the first page of
 * cases from the server, the next page appended on load-more, a tap on to the case.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListJobTest {
    /**
     * Static and shared by every test; set before the first test and stopped after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What SplashActivity sets up before any screen (xUtils, Fresco). */
    @Before
    public void setUp() {
        AppApplication.init();
    }

    @Test
    public void categoryTabsFirstPageThenLoadMore() {
        // For the flag "portrait" the server has two sub-styles, Classic and Film.
        Intent intent = bannerIntent("com.gartavik.twinuni.action.CATEGORY_LIST", "portrait", "Portrait");
        HomeCategoryListActivity activity = Robolectric.buildActivity(HomeCategoryListActivity.class, intent).setup().get();

        TabLayout tabs = activity.findViewById(R.id.magic_indicator);
        // The tabs are added only once the server answers, so their count is awaited before any is
        // read.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Classic", tabText(tabs, 0));
        assertEquals("Film", tabText(tabs, 1));

        // The first tab's cases: portrait / classic holds 8 cases, 6 to a page.
        RecyclerView list = awaitList(activity);
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        // At least 6 means the first full page has arrived.
        await(() -> adapter.getSize() >= 6);
        List<String> firstPage = ids(adapter.getItems());

        // Scrolling to the last item triggers load-more; 8 is the 6 of the first page plus the 2
        // left.
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getSize() == 8);
        List<String> all = ids(adapter.getItems());
        // An unchanged first six shows the next page was appended and did not replace the first.
        assertEquals(firstPage.subList(0, 6), all.subList(0, 6));
        // Eight distinct ids show that no case appears on both pages.
        assertEquals(8, new java.util.HashSet<>(all).size());

        // The second tab is the second sub-style's page: portrait / film, 3 cases.
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Passing false jumps to the page without a smooth scroll.
        pager.setCurrentItem(1, false);
        // ViewPager2 tags its fragments "f" plus the item id, so "f1" is the page with id 1; its
        // view exists only after it is built.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        RecyclerView filmList = activity.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recycler_view);
        CategoryAdapter filmAdapter = (CategoryAdapter) filmList.getAdapter();
        await(() -> filmAdapter.getSize() == 3);
        for (MainCategoryBean.CategoryBean item : filmAdapter.getItems()) {
            // Every case has speci "film", so the second tab loaded its own sub-style and not the
            // first tab's.
            assertEquals("film", item.getSpeci());
        }
        // Back to the first page so that list is on screen for the tap.
        pager.setCurrentItem(0, false);

        // A tap on a case opens it.
        list.scrollToPosition(0);
        // Lays out after the scroll so position 0 has a view holder.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        String model = adapter.getItem(0).getModel();
        // A "face" model opens FaceActivity, and any other model opens PhotoActivity.
        assertEquals("face".equals(model) ? FaceActivity.class.getName() : PhotoActivity.class.getName(),
                next.getComponent().getClassName());
    }

    @Test
    public void specialCategoryTabsAndAlbumPage() {
        Intent intent = bannerIntent("com.gartavik.twinuni.action.SPECIAL_CATEGORY_LIST", "fantasy", "Fantasy");
        SpecialCategoryListActrivity activity = Robolectric.buildActivity(SpecialCategoryListActrivity.class, intent).setup().get();

        TabLayout tabs = activity.findViewById(R.id.magic_indicator);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Elf", tabText(tabs, 0));
        assertEquals("Space", tabText(tabs, 1));

        RecyclerView list = awaitList(activity);
        // The first tab, Elf, holds 2 cases; the cast reads the size through the library's base
        // adapter.
        await(() -> list.getAdapter() != null && ((com.peldelor.blind.library.recycler.BaseRecyclerAdapter<?, ?>) list.getAdapter()).getSize() == 2);
    }

    /**
     * A tab page that the pager dropped out of sight (as it does with many sub-styles; here with its cache emptied)
     * and builds again on the way back: the grid shows with no loading spinner left over it.
     */
    @Test
    public void droppedTabPageComesBackWithoutSpinner() {
        Intent intent = bannerIntent("com.gartavik.twinuni.action.CATEGORY_LIST", "portrait", "Portrait");
        HomeCategoryListActivity activity = Robolectric.buildActivity(HomeCategoryListActivity.class, intent).setup().get();
        RecyclerView list = awaitList(activity);
        await(() -> ((CategoryAdapter) list.getAdapter()).getSize() >= 6);

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        ((RecyclerView) pager.getChildAt(0)).setItemViewCacheSize(0);
        // With the view cache set to 0 just above, page 0 leaves the cache when page 1 shows, so
        // coming back builds it again.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog is taken to be the loading spinner; not showing means none is left
        // over the rebuilt grid.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The banner's implicit intent, resolved through the manifest as startActivity would. */
    private static Intent bannerIntent(String action, String flag, String title) {
        Intent intent = new Intent(action);
        intent.putExtra("category_flag", flag);
        intent.putExtra("category_title", title);
        // Finds the activity whose intent filter in the manifest matches the action; null means
        // none declares it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + action, info);
        // Makes the intent explicit so buildActivity can create that activity.
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return intent;
    }

    private static RecyclerView awaitList(android.app.Activity activity) {
        // The list belongs to the pager's first fragment, which is added after setup, so it is
        // awaited.
        await(() -> activity.findViewById(R.id.recycler_view) != null);
        return activity.findViewById(R.id.recycler_view);
    }

    private static String tabText(TabLayout tabs, int i) {
        // The tab text lives in a custom TextView and not in the tab's own text.
        return ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
    }

    /**
     * Keeps adapter order, so pages can be compared by position.
     */
    private static List<String> ids(List<MainCategoryBean.CategoryBean> items) {
        List<String> ids = new ArrayList<>();
        for (MainCategoryBean.CategoryBean item : items) {
            ids.add(item.getId());
        }
        return ids;
    }
}
