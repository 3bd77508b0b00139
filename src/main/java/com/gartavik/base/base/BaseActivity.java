/*
 * Base activity that joins a view binding, a view and a presenter in onCreate and releases them in
 * onDestroy. The binding's root becomes the content view only when the binding is not null. The
 * subclass factories supply the view and presenter, with an empty view and a plain BasePresenter
 * as fallbacks. initData and initView are left to subclasses such as BaseUIActivity to call.
 */
package com.gartavik.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<VB extends androidx.viewbinding.ViewBinding, V extends BaseIView,P extends BasePresenter<V> > extends AppCompatActivity {

	protected VB  binding = null;
	protected V baseIView = null;
	protected P presenter = null;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Must come before setContentView below, because requesting a window feature after content
		// is added throws.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		binding = (VB) com.gartavik.base.util.ViewBindingUtil.inflate( getClass() ,getLayoutInflater() );
		if( binding != null ) {
			setContentView( binding.getRoot() );
		}
		// Each factory is called a second time when its first result is not null, so the kept
		// instance comes from the second call.
		baseIView = createBaseIView() == null ? (V)new BaseIView() {} : (V)createBaseIView();
		presenter = createPresenter() == null ? (P)new BasePresenter<V>() : (P)createPresenter();
		presenter.setBaseIView( baseIView );
	}

	protected abstract int getTitleBarId();

	protected abstract void initData();

	protected abstract    void initView();

	protected abstract   BaseIView createBaseIView();

	protected abstract BasePresenter<V> createPresenter();

	@SuppressWarnings("unchecked")
	public <A extends BaseActivity<VB,V,P>> A getSelf(){
		return (A)this;
	}

	@Override
	protected void onDestroy() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// The keyboard is hidden and the presenter cleared before super.onDestroy tears
				// the window down.
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		if(presenter != null) {
			presenter.clear();
		}
		super.onDestroy();
	}

}
