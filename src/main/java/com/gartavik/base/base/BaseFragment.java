/*
 * Base fragment that inflates its view binding by reflection and pairs a view with a presenter. It
 * defers initData and initView to the first onResume of each view lifetime. onDestroyView drops
 * the binding, resets the init flag and clears the presenter, so a recreated view is set up again.
 * Under a pager using BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed, so
 * each page sets itself up when first shown.
 */
package com.gartavik.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseIView,P extends BasePresenter<V>>
	extends Fragment {

	protected VB binding = null;
	protected V baseIView = null;
	protected P presenter = null;
	private boolean viewCreated = false;
	private boolean isFirstVisible = true ;
	public FragmentActivity activity;
	private boolean needsLazyLoad;  //是否使用懒加载
	private boolean lazyLoaded = false; //已经懒加载
	private boolean forceLoad = false; //是否强制加载
	private boolean initialized = false ;

	/**
	 * Runs once per view; only onDestroyView resets initialized.
	 */
	private void lazyLoad() {
		if ( !initialized ) {
			initData();
			initView();
			initialized = true;
		}
	}

	public void onInvisibleToUser() {
	}

	public void onVisibleToUser() {
	}

	@Override
	public void onAttach( Context context) {
		super.onAttach( context );
		// Assumes the host context is a FragmentActivity; any other context throws
		// ClassCastException here.
		activity = (FragmentActivity) context;
	}

	/**
	 * Only works between onCreateView and onDestroyView, because getView is null outside that
	 * span.
	 */
	protected <T extends View> T findViewById(@IdRes int id) {
		return getView().findViewById(id);
	}

	@Nullable @Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		// Needs the concrete class to extend BaseFragment directly with a concrete binding type,
		// since only the direct superclass's first type argument is read.
		Class<VB> tClass = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		try {
			Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
			binding = (VB) method.invoke(null, inflater, container, false);
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}

		baseIView = createBaseIView() == null ? (V)new BaseIView() {} : (V)createBaseIView();
		presenter = createPresenter() == null ? (P)new BasePresenter<V>() : (P)createPresenter();
		presenter.setBaseIView( baseIView );
		viewCreated = true ;
		return binding.getRoot();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting initialized makes the next onResume run initData and initView on the new view.
		initialized = false;
		binding = null ;
		if(presenter != null){
			presenter.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (needsLazyLoad && !lazyLoaded) {
			if (getView() != null) {
				lazyLoaded = true;
				initData();
				initView();
			}
		}
		if (forceLoad) {
			lazyLoaded = true;
			initData();
			initView();
		}
		//沉浸式兼容底下视图UI实现
		if(getTitleBarId() > 0){
			// A title bar id of 0 or less skips this; the id is looked up in this fragment's view
			// and passed to ImmersionBar with the host activity.
			ImmersionBar.setTitleBar(activity,findViewById( getTitleBarId() ) );
		}

	}

	/**
	 * titleId
	 */
	protected abstract   int getTitleBarId();
	protected abstract    void initView();
	public void onLazyLoadFinished() {}
	protected abstract    void initData();
	protected abstract BasePresenter<V> createPresenter();
	protected abstract   BaseIView createBaseIView();
	protected   void onReload() { }
}
