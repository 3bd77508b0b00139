/*
 * Fragment pager adapter that keeps its own copy of a fragment list, reports the page last made
 * primary, and makes the pager rebuild all pages on each data change. Unlike
 * BaseFragmentPagerAdapter, it is built only from a FragmentManager.
 */
package com.gartavik.base.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个针对fragment创建和销毁的基类
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment ;

    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // Neighbouring pages are held at started; only the current one is resumed.
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Hash-code ids make FragmentPagerAdapter treat a new fragment instance as a new item
        // rather than reuse the one it added for that position.
        return fragments.get(position).hashCode();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setFragments(List<Fragment> fragments) {
        // A null argument leaves the current pages unchanged.
        if (fragments != null) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    @Override public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            this.currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
    @Override public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager every item has moved, so notifyDataSetChanged removes and
        // re-requests all pages.
        return POSITION_NONE;
    }
}
