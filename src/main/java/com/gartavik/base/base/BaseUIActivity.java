package com.gartavik.base.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.gartavik.base.util.StatusBarUtil;

/**
 * Adds status bar setup, optional notch adjustment and a portrait lock; initData and initView run
 * last, after all window setup.
 */
public abstract class BaseUIActivity<VB extends androidx.viewbinding.ViewBinding, V extends BaseIView,P extends BasePresenter<V>>
	extends BaseActivity<VB,V,P> implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * 沉浸式状态栏
	 */
	private ImmersionBar immersionBar;

	public FrameLayout contentView;

	/**
	 * 获取状态栏占位View的id
	 */
	protected int getStatusBarViewId(){
		// Returning 0 sets no status bar view; any non-zero id is handed to ImmersionBar.
		return 0;
	}

	/**
	 * 初始化沉浸式
	 * Init immersion bar.
	 */
	private ImmersionBar initImmersionBar() {
		immersionBar	= ImmersionBar.with( this )
							.statusBarDarkFont( isStatusBarDarkFont() )
							.keyboardEnable( false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN )
		;
		// Registered only when immersion is enabled; onGlobalLayout is empty here so subclasses
		// can override it.
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
		if(getStatusBarViewId() != 0){
			immersionBar.statusBarView( getStatusBarViewId() );
		}
		return immersionBar;
	}

	/**
	 * 是否启用沉浸式，默认启用
	 * Whether to enable immersion, enabled by default.
	 */
	public boolean isImmersionEnabled() {
		return true;
	}

	/**
	 * 是否启用沉浸式后，状态栏字体颜色是否黑色(如果背景是黑色字体颜色记得改为白色，启用后字体颜色有问题记得改这里)
	 * Whether to enable immersive, whether the status bar font color is black (if the background is black, remember to change the font color to white, and remember to change the font color if there is a problem after activation)
	 */
	public boolean isStatusBarDarkFont() {
		return true;
	}

	protected boolean shouldAdjustForNotch(){
		return false;
	}

	protected boolean isForcePortrait(){
		return true;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		//初始化沉浸式
		if (isImmersionEnabled()) {
			initImmersionBar().init();
		}
		// An id of 0 or below means there is no title bar view.
		if(getTitleBarId() > 0){
			ImmersionBar.setTitleBar(this,findViewById( getTitleBarId() ) );
		}
		contentView = findViewById(android.R.id.content);
		if(shouldAdjustForNotch()){
			StatusBarUtil.adjustForNotch(this);
		}
		adjustOrientation();
		initData();
		initView();
	}

	protected void adjustOrientation(){
		// Forces portrait only when nothing, such as the manifest, has already set an orientation.
		if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
			&& isForcePortrait()){
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
	}

	@Override
	public void onGlobalLayout() {

	}
}
