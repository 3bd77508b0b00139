package com.gartavik.twinuni.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.base.BaseUIActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * The app's base of its binding-based screens: adds a loading dialog and the title bar named by
 * getTitleBarId, whose left button finishes the screen unless a subclass overrides onLeftClick.
 */
public abstract class AppUIActivity<VB extends ViewBinding, V extends BaseIView, P extends BasePresenter<V>>
        extends BaseUIActivity<VB, V, P> implements OnTitleBarListener {

    private Dialog loadingDialog;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The content view is set by then, so the title bar can be found and listened to.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * The title bar of this screen, or null when getTitleBarId names none.
     */
    public TitleBar getTitleBar() {
        if (getTitleBarId() <= 0) {
            return null;
        }
        View view = findViewById(getTitleBarId());
        return view instanceof TitleBar ? (TitleBar) view : null;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    /**
     * Shows a non-cancelable progress dialog until dismissLoading is called.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
