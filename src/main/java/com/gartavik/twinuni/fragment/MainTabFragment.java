/*
 * Hosts a tab strip and a ViewPager2 with one MainPhotoFragment for each entry in a MainTypeBean's
 * list. The constructor writes the bean into the arguments as JSON, and onFirstLoad parses it
 * back. onInitView builds the child fragments from that parsed bean and then calls setupPager.
 * setupPager attaches a FragmentStateAdapter over the prebuilt list and links tabs to pages
 * through TabLayoutMediator, giving each tab its own TextView. It also registers a page callback
 * that enlarges and bolds the selected tab's text.
 */
package com.gartavik.twinuni.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.MainTypeBean;
import com.gartavik.twinuni.bean.MainTypeItem;
import com.peldelor.blind.library.base.BaseLoadingFragment;

import java.util.ArrayList;

public class MainTabFragment extends BaseLoadingFragment {

    /**
     * The selected and unselected colors are both white, so tabs differ only by the size and
     * weight the page callback sets.
     */
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#ffffff");
    /**
     * Sizes are in sp, the unit that TextView.setTextSize(float) uses.
     */
    private int selectedTextSize = 20;
    private int normalTextSize = 16;

    private MainTypeBean typeBean;
    private TabLayoutMediator tabLayoutMediator;
    private ArrayList<Fragment> fragments;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private ViewPager2 viewPager2;
    private TabLayout tabLayout;

    /**
     * The system re-creates the fragment with this constructor and sets the saved arguments, from
     * which onFirstLoad takes the type.
     */
    public MainTabFragment() {
        this(null);
    }

    public MainTabFragment(MainTypeBean typeBean) {
        this.fragments = new ArrayList<>();
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Walks every tab and resets its text, so only the tab at position ends up large
                // and bold. The cast holds because onConfigureTab gives each tab a TextView.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    TextView tv = (TextView) tab.getCustomView();
                    if (tab.getPosition() == position) {
                        // 设置 TextView 的字体大小为 selectedTextSize 并加粗
                        tv.setTextSize(selectedTextSize);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        // 设置 TextView 的字体大小为 normalTextSize
                        tv.setTextSize(normalTextSize);
                        tv.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        };
        this.typeBean = typeBean;
        Bundle args = new Bundle();
        // Stores the bean as JSON under "type", the key onFirstLoad reads back.
        args.putString("type", new Gson().toJson(typeBean));
        setArguments(args);
    }

    private void setupPager(MainTypeBean typeBean) {
        // Pages come from the list filled in onInitView, and createFragment returns those
        // instances rather than new ones.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };

        viewPager2.setAdapter(adapter);
        // The callback reads tabLayout, so it is registered after the tab layout has been found.
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);

        // Each tab gets a TextView with the matching item's title at the normal size and the
        // two-state color list.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 根据分类标题设置 TextView 的内容
                TextView textView = new TextView(getActivity());
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected}, //选中状态的颜色
                        new int[]{} //默认颜色
                };

                int[] colors = new int[]{
                        selectedColor,
                        unselectedColor
                };

                ColorStateList colorStateList = new ColorStateList(states, colors);
                // 设置 TextView 的文本内容
                textView.setText(typeBean.getList().get(position).getTitle());
                // 设置 TextView 的字体大小为 normalTextSize
                textView.setTextSize(normalTextSize);
                textView.setTextColor(colorStateList);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        // attach() removes the existing tabs, including those added in onInitView, and creates one
        // tab per page through the strategy above.
        tabLayoutMediator.attach();
    }

    @Override
    protected void onFindView(@NonNull View parent) {
        viewPager2 = parent.findViewById(R.id.viewpager);
        tabLayout = parent.findViewById(R.id.tablayout);
    }

    @Override
    protected void onInitView(@NonNull View view) {
        // With saving off, ViewPager2 keeps no state of its own, so each build starts from the
        // fragments made below.
        viewPager2.setSaveEnabled(false);
        // Cleared so that a rebuilt view does not keep the previous build's fragments.
        fragments.clear();
        for (MainTypeItem item : typeBean.getList()) {
            tabLayout.addTab(tabLayout.newTab().setText(item.getTitle()));
            // Each page gets the bean's model together with the item's flag and title.
            MainPhotoFragment fragment = new MainPhotoFragment(typeBean.getModel(),item.getFlag(),item.getTitle());
            fragments.add(fragment);
        }
        setupPager(typeBean);
    }

    @Override
    protected void onFirstLoad() {
        // Replaces the field with the bean parsed from the "type" JSON that the constructor wrote.
        typeBean = new Gson().fromJson(requireArguments().getString("type"), MainTypeBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {

    }

    @Override
    protected void onSetListener(@NonNull View view) {

    }
}
