/*
 * Shows one category's styles as swipeable tabs, each page an album list. Intent extras supply the
 * title, category and reporting fields, and loadData posts the category to the model-list endpoint
 * as a signed request with an encrypted body. On a 200 reply, the Base64 data is decrypted and its
 * list parsed into style beans, and one fragment is built per style. A TabLayoutMediator ties the
 * tabs to the pager, giving each tab its own TextView. The page-change callback enlarges and bolds
 * the selected tab's text and resets the rest.
 */
package com.gartavik.twinuni.activity;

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
import com.gartavik.twinuni.fragment.AlbumListFragment;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SpecialCategoryListActrivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView titleView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TabLayoutMediator mediator;

    private String category;
    private String title;
    private String categoryId;
    private String styleType;

    /**
     * Text sizes go to TextView.setTextSize, which reads them as sp; the selected size appears
     * only once the page-change callback runs.
     */
    private int selectedTextSize = 20;
    private int unselectedTextSize = 16;
    /**
     * Both states resolve to the same color, so a selected tab stands out through size and weight
     * only.
     */
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#ffffff");
    /**
     * Filled once in onSuccess, one fragment per style in list order; the adapter reads it by
     * position, so page i always matches the tab titled from style i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list_view;
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        titleView = findViewById(R.id.title);
    }

    @Override
    protected boolean initIntentData() {
        // A missing extra gives null; for category, JSONObject.put with a null value drops the key
        // from the request body.
        category = getIntent().getStringExtra("category_flag");
        title = getIntent().getStringExtra("category_title");
        categoryId = getIntent().getStringExtra("category_id");
        styleType = getIntent().getStringExtra("style_type");
        return true;
    }

    @Override
    protected void onInitView() {
        new CommonTitleView.CommonTitleBuilder(titleView).
                setLeftIcon(R.drawable.ic_navbar_back).
                setTitle(title).
                setOnClick(v -> {
                    // Only the left icon closes the screen; other clicks in the title view are
                    // ignored.
                    if (v.getId() == R.id.comm_title_left) {
                        finish();
                    }
                });
        // Reports the view with a fixed source label plus the style type and category id from the
        // intent.
        EventReporter.styleListViewed("Home_all_button", styleType, categoryId);
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams(ApiUrls.getUrl("img/album/api/get_model_list"));
        // Millisecond timestamp as text, handed to the signer together with the data object.
        String time = System.currentTimeMillis() + "";
        JSONObject data = new JSONObject();
        try {
            data.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // signRequest returns the params to use, so its result replaces the local reference before
        // the body field is added.
        params = RequestSigner.signRequest(params, data, time);
        // The same JSON text that was signed is encrypted and sent as the "body" form field.
        String encrypt = CryptoUtils.encrypt(data.toString());
        params.addBodyParameter("body", encrypt);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 200 builds the tabs. Any other code leaves the pager empty; an
                    // exception while decrypting or parsing, or a network error, is also toasted.
                    if (object.getInt("code") == 200) {
                        // The data field holds Base64 text; it is decoded to bytes and decrypted
                        // back into JSON that carries a "list" array.
                        String decrypt = CryptoUtils.decrypt(Base64.decode(object.getString("data"), Base64.DEFAULT));
                        JSONObject jsonObject = new JSONObject(decrypt);
                        JSONArray list = jsonObject.getJSONArray("list");
                        // TypeToken keeps the generic element type, so Gson builds AllStyleBean
                        // items instead of plain maps.
                        Type listType = new TypeToken<ArrayList<AllStyleBean>>() {
                        }.getType();
                        ArrayList<AllStyleBean> styles = new Gson().fromJson(list.toString(), listType);
                        // A null or empty list leaves the pager without an adapter and the tabs
                        // empty.
                        if (styles != null && styles.size() > 0) {
                            for (int i = 0; i < styles.size(); i++) {
                                Fragment fragment = new AlbumListFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("category", category);
                                // Every page shares the title and category, and differs only by
                                // the style flag stored under "speci".
                                bundle.putString("speci", styles.get(i).getFlag());
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            // createFragment returns the prebuilt instances by index, and
                            // getItemCount returns fragments.size(), so the page count equals the
                            // style count.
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
                            // The callback casts each tab's custom view to TextView; the mediator
                            // below sets one on every tab.
                            viewPager.registerOnPageChangeCallback(pageChangeCallback);
                            mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                    // A new TextView per tab, starting at the unselected size with
                                    // the default typeface.
                                    TextView textView = new TextView(context);
                                    ColorStateList colorStateList = new ColorStateList(
                                            new int[][]{
                                                    new int[]{android.R.attr.state_selected},
                                                    new int[]{}
                                            },
                                            new int[]{selectedColor, unselectedColor}
                                    );
                                    // Titles come from the same styles list the fragments were
                                    // built from, so tab and page positions line up.
                                    textView.setText(styles.get(position).getTitle());
                                    textView.setTextSize(unselectedTextSize);
                                    textView.setTextColor(colorStateList);
                                    textView.setGravity(Gravity.CENTER);
                                    tab.setCustomView(textView);
                                }
                            });
                            // attach creates one tab per adapter item and keeps tab and page
                            // selection in step from then on.
                            mediator.attach();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the JSON reads, decryption or Gson lands here.
                    e.printStackTrace();
                    ToastUtils.s(SpecialCategoryListActrivity.this, getString(R.string.default_error));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or request failure shows the same error toast as a bad reply.
                ToastUtils.s(SpecialCategoryListActrivity.this, getString(R.string.default_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * On each selection, walks every tab: the one whose position matches gets selectedTextSize in
     * bold, and every other gets unselectedTextSize in the default typeface. For example, with
     * three tabs and position 1, tab 1 becomes 20 sp bold while tabs 0 and 2 go back to 16 sp
     * regular.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int count = tabLayout.getTabCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView textView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    textView.setTextSize(selectedTextSize);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextSize(unselectedTextSize);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
