/*
 * Shows one category as a set of swipeable tabs, with one list page for each sub-style the server
 * returns. launch packs the category flag, title, id, source and style type into the Intent, and
 * initIntentData copies them into fields that the title bar, the analytics event and the request
 * all read. loadData posts the encrypted category flag. On a successful reply it builds one
 * CategoryListFragment per style, hands them to a ViewPager2 adapter and links the pager to the
 * TabLayout. The page-change callback then restyles the tab views so the current page's tab is
 * larger and bold.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.AllStyleBean;
import com.gartavik.twinuni.fragment.CategoryListFragment;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Tabs and pages stay empty until the request succeeds; an error, a non-200 code, an empty list or
 * a parse exception leaves only the title bar.
 */
public class HomeCategoryListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Each is read from the launching Intent and is null if the matching extra was not supplied.
     */
    private String categoryFlag, categoryTitle, categoryId, eventFrom, styleType;
    private TabLayout tabLayout;
    private CommonTitleView titleView;
    private ViewPager2 viewPager;
    private TabLayoutMediator mediator;
    private int selectedTextSize = 18;
    private int unselectedTextSize = 16;
    /**
     * These fill the selected and default entries of each tab's ColorStateList; with both white,
     * only size and weight mark the selected tab.
     */
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#ffffff");
    /**
     * Holds the pages in style-list order; the adapter reads positions and count straight from
     * this list, so page i is tab i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context, String category, String title, String categoryId, String from, String styleType) {
        Intent intent = new Intent(context, HomeCategoryListActivity.class);
        intent.putExtra("category_flag", category);
        intent.putExtra("category_title", title);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("event_from", from);
        intent.putExtra("style_type", styleType);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        titleView = findViewById(R.id.title);
    }

    /**
     * Reads each extra under the same key launch wrote it with, and always returns true.
     */
    @Override
    protected boolean initIntentData() {
        categoryFlag = getIntent().getStringExtra("category_flag");
        categoryTitle = getIntent().getStringExtra("category_title");
        categoryId = getIntent().getStringExtra("category_id");
        styleType = getIntent().getStringExtra("style_type");
        eventFrom = getIntent().getStringExtra("event_from");
        return true;
    }

    @Override
    protected void onInitView() {
        new CommonTitleView.CommonTitleBuilder(titleView)
                .setLeftIcon(R.drawable.ic_navbar_back)
                .setTitle(categoryTitle)
                .setOnClick(v -> {
                    int id = v.getId();
                    if (id == R.id.comm_title_left) {
                        finish();
                    }
                });
        // A non-empty eventFrom picks the home entry source: launched with from = "x" the event
        // source is "Home_all_button", and with null or "" it is "HomeBanner_List_Case_button".
        String source = StringUtils.isNotEmptyText(eventFrom) ? "Home_all_button" : "HomeBanner_List_Case_button";
        EventReporter.styleListViewed(source, styleType, categoryId);
    }

    @Override
    protected void loadData() {
        final RequestParams params = new RequestParams(ApiUrls.getUrl("img/category/api/get_speci_list"));
        final String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category", categoryFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The plain JSON and the timestamp go to the signer, and the encrypted copy of the same
        // JSON is then added to the returned params as "body".
        RequestParams signedParams = RequestSigner.signRequest(params, jsonObject, timestamp);
        signedParams.addBodyParameter("body", CryptoUtils.encrypt(jsonObject.toString()));
        x.http().post(signedParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    final JSONObject json = new JSONObject(result);
                    // Only code 200 is handled; any other code falls through and nothing is shown.
                    if (json.getInt("code") == 200) {

                        // The "data" field is Base64 text; it is decoded to bytes, decrypted to a
                        // JSON string and must carry a "list" array of styles.
                        String info = CryptoUtils.decrypt(Base64.decode(json.getString("data"), Base64.DEFAULT));
                        JSONObject data = new JSONObject(info);
                        JSONArray arrayData = data.getJSONArray("list");
                        Type listType = new TypeToken<ArrayList<AllStyleBean>>() {
                        }.getType();
                        List<AllStyleBean> styleList = new Gson().fromJson(arrayData.toString(), listType);
                        // A null or empty list returns before any adapter or mediator is set, so
                        // the pager and the tabs stay empty.
                        if (styleList == null || styleList.size() <= 0) return;
                        for (AllStyleBean style : styleList) {
                            // Every page gets the same title and category; pages differ only in
                            // the style flag passed as "speci".
                            Fragment fragment = new CategoryListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", categoryTitle);
                            bundle.putString("category", categoryFlag);
                            bundle.putString("speci", style.getFlag());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                        // The adapter uses the activity's fragment manager and lifecycle, and
                        // returns the prebuilt fragments from the list instead of creating new
                        // ones.
                        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                            @NonNull
                            @Override
                            public Fragment createFragment(int position) {
                                return fragments.get(position);
                            }

                            @Override
                            public int getItemCount() {
                                return fragments.size();
                            }
                        });
                        // 注册页面变更回调
                        viewPager.registerOnPageChangeCallback(pageChangeListener);
                        // The mediator makes one tab per adapter item and calls onConfigureTab for
                        // each; the tab text comes from styleList at the same position, which
                        // matches because fragments were added in styleList order.
                        mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                                TextView tabView = new TextView(context);

                                // A ColorStateList uses the first entry that matches, so the
                                // selected state must come before the empty catch-all set.
                                int[][] states = {
                                        new int[]{android.R.attr.state_selected},
                                        new int[]{}
                                };

                                int[] colors = {
                                        selectedColor,     // 选中状态颜色
                                        unselectedColor        // 未选中状态颜色
                                };

                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                // 设置文本
                                tabView.setText(styleList.get(position).getTitle());
                                // Every tab starts at the unselected size; the page-change
                                // callback applies the selected size and bold.
                                tabView.setTextSize(unselectedTextSize);
                                tabView.setTextColor(colorStateList);
                                tabView.setGravity(Gravity.CENTER);
                                tab.setCustomView(tabView);

                            }
                        });
                        mediator.attach();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            // Errors, cancellation and completion are ignored, so a failed request leaves no tabs
            // and shows no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }


            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }


            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list_view;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Walks every tab each time a page is selected rather than tracking the previous one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {

            int count = tabLayout.getTabCount();

            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView tabView = (TextView) Objects.requireNonNull(tab).getCustomView();
                // With 4 tabs and position 2, tab 2 becomes 18sp bold and tabs 0, 1 and 3 become
                // 16sp normal; requireNonNull throws if a tab lacks its custom TextView.
                if (tab.getPosition() == position) {
                    Objects.requireNonNull(tabView).setTextSize(selectedTextSize);
                    Objects.requireNonNull(tabView).setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    Objects.requireNonNull(tabView).setTextSize(unselectedTextSize);
                    Objects.requireNonNull(tabView).setTypeface(Typeface.DEFAULT);
                }
            }

        }
    };
}
