/*
 * Pager adapter over its own list of fragments, replaced as a whole through setFragments, that
 * also remembers the page the pager last made primary. Item ids come from fragment hash codes, and
 * every item reports POSITION_NONE, so after notifyDataSetChanged the pager drops its pages and
 * requests them again.
 */
package com.gartavik.base.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments = new ArrayList<>();
	private Fragment currentFragment ;

	public BaseFragmentPagerAdapter(FragmentActivity activity) {
		this(activity.getSupportFragmentManager());
	}

	public BaseFragmentPagerAdapter(Fragment fragment) {
		this( fragment.getChildFragmentManager() );
	}

	public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
		// Only the current page is resumed; the others are held at most at started.
		this(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	public BaseFragmentPagerAdapter( @NonNull FragmentManager fragmentManager, int behavior) {
		super(fragmentManager, behavior);
	}


	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter looks up an already-added fragment by this id, so a new instance at
		// the same position gets a new id instead of reusing the old fragment.
		return fragments.get(position).hashCode();
	}

	public List<Fragment> getFragments() {
		// Returns the adapter's live list; changes made through it show only after
		// notifyDataSetChanged.
		return fragments;
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public void setFragments(List<Fragment> fragments) {
		// A null list is ignored; otherwise the contents are copied, so later changes to the
		// caller's list do not reach the adapter.
		if (fragments != null) {
			this.fragments.clear();
			this.fragments.addAll( fragments );
			notifyDataSetChanged();
		}
	}

	@Override public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public void setPrimaryItem( ViewGroup container, int position, Object object) {
		if (getCurrentFragment() != object) {
			this.currentFragment = (Fragment) object;
		}
		super.setPrimaryItem(container, position, object);
	}
	@Override public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
