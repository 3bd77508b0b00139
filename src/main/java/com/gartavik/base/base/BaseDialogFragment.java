/*
 * Base dialog fragment that inflates its view binding by reflection, pairs a view with a presenter
 * and sets up its window. onCreate picks the dialog style. onCreateView builds the binding,
 * presenter, data and views, then the cancel and back-key behaviour. onStart applies dim, size and
 * gravity from small overridable getters such as getWidth, isFullScreen and getDimAmount.
 * onDestroyView releases the presenter's subscriptions.
 */
package com.gartavik.base.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartavik.base.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseDialogFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseIView,
	P extends BasePresenter<V>> extends DialogFragment {

	protected VB binding = null;
	protected V baseIView = null;
	protected P presenter = null;

	private static final String TAG = "BaseDialog";

	private static final float DIM_AMOUNT = 0.5F;

	/**
	 * 对话框的gravity属性(设置dialog的位置)
	 */
	int gravity = Gravity.BOTTOM;

	/**
	 * Read only in onStart, so it must be set before the dialog starts.
	 */
	public void setGravity(int gravity){
		this.gravity = gravity;
	}

	public boolean isAllowDismiss(){
		return true;
	}

	@Override
	public void dismiss() {
		// Does nothing when the fragment is not added, and allows state loss so it still works
		// after onSaveInstanceState.
		if (isAdded()) {
			dismissAllowingStateLoss();
		}
	}

	/**
	 * Adds under getDialogTag without removing an earlier dialog of that tag, unlike show.
	 */
	public void showDialog(FragmentManager fm){
		try {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add( this, getDialogTag() );
			ft.commitAllowingStateLoss();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 先移除同tag的旧Dialog，再添加当前Dialog
	 */
	@Override
	public  void show(FragmentManager fm,String tag) {
		try {
			FragmentTransaction ft = fm.beginTransaction();
			// Removing the old fragment and adding this one share one transaction, so a dialog
			// with the same tag is replaced in a single commit.
			Fragment prev = fm.findFragmentByTag(tag);
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add( this, tag );
			ft.commitAllowingStateLoss();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 对话框宽度
	 */
	public  int getWidth(){
		return WindowManager.LayoutParams.MATCH_PARENT;
	}

	public  int getHeight(){
		return WindowManager.LayoutParams.WRAP_CONTENT;
	}

	public  int getStyleRes(){
		return  0;
	}

	/**
	 * 是否全屏模式
	 */
	public  boolean isFullScreen(){
		return false;
	}

	public  float getDimAmount(){
		return DIM_AMOUNT ;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A getStyleRes of 0 falls back to R.style.BottomDialog.
		setStyle( STYLE_NO_TITLE,getStyleRes() == 0 ? R.style.BottomDialog : getStyleRes() );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
	                          Bundle savedInstanceState) {

		// Reads the first type argument of the direct superclass, so the concrete class must
		// extend BaseDialogFragment directly with a concrete binding type, or the cast fails.
		Class<VB> tClass = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		try {
			Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
			// Calls the binding's static inflate(inflater, container, false); false keeps the root
			// from being attached to the container.
			binding = (VB) method.invoke(null, inflater, container, false);
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		// A reflection failure leaves binding null, so the dialog dismisses itself and returns no
		// view.
		if (binding == null) {
			dismiss();
			return null;
		}

		baseIView = createBaseIView() == null ? (V)new BaseIView() {} : (V)createBaseIView();
		presenter = createPresenter() == null ? (P)new BasePresenter<>() : (P)createPresenter();
		presenter.setBaseIView( baseIView );
		// initData runs before initView, after the presenter already holds the view.
		initData();
		initView();

		Dialog mDialog = null ;
		// getDialog can be null when the fragment is not shown as a dialog; the catch lets view
		// creation go on in that case.
		try {
			mDialog = getDialog();
			mDialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
			// isCancelableDialog governs both outside touches and back-key cancel.
			mDialog.setCanceledOnTouchOutside( isCancelableDialog() );
			mDialog.setCancelable(isCancelableDialog());
			mDialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							// Returning true consumes the back key, so the dialog stays open
							// whenever interceptBackPress returns true.
							return interceptBackPress();
					}
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return binding.getRoot();
	}

	protected abstract void initView();
	protected abstract void initData();

	protected abstract BasePresenter<V> createPresenter();
	protected abstract BaseIView createBaseIView();

	public boolean isCancelableDialog() {
		return true;
	}

	public String getDialogTag(){
		return TAG;
	}

	public void setViewClicked(View.OnClickListener onClickListener, View... viewsId){
		for ( View view : viewsId ) {
			view.setOnClickListener( onClickListener );
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(presenter != null){
			presenter.clear();
		}
	}

	public boolean interceptBackPress(){
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.dimAmount = getDimAmount();
		// Full screen ignores getWidth and getHeight; by default the window is full width, content
		// height, at the bottom and dimmed by 0.5.
		if(isFullScreen()){
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}else {
			lp.height = getHeight();
			lp.width = getWidth();
		}
		lp.gravity = gravity;
		window.setAttributes( lp );
	}

}
