package com.peldelor.blind.library.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Layout-id based activity. onCreate sets the layout and runs the hooks in this order:
 * <ol>
 * <li>{@link #getLayoutId()}</li>
 * <li>{@link #findViews()}</li>
 * <li>{@link #initIntentData()}; false finishes the screen</li>
 * <li>{@link #onInitView()}</li>
 * <li>{@link #initView()}, then {@link #initData()}</li>
 * <li>{@link #loadData()}</li>
 * <li>{@link #initListeners()}</li>
 * </ol>
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity, as a Context for the subclass.
     */
    protected Activity context;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        findViews();
        if (!initIntentData()) {
            finish();
            return;
        }
        onInitView();
        initView();
        initData();
        loadData();
        initListeners();
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    protected void findViews() {
    }

    /**
     * Reads the intent and parameters; returning false finishes the screen.
     */
    protected boolean initIntentData() {
        return true;
    }

    /**
     * Whether the layout has a title bar. The base adds none of its own.
     */
    protected boolean needTitleBar() {
        return true;
    }

    protected void onInitView() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void initListeners() {
    }

    /**
     * Click listener for the screen's views; does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Shows a modal spinner until {@link #hideLoading()}.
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
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
