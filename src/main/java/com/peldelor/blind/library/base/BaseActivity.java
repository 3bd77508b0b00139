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
 * <li>{@link #getLayoutId()} (falls back to createPresenter())</li>
 * <li>{@link #findViews()} (runs initViews() and getSelf())</li>
 * <li>{@link #initIntentData()} (falls back to initParams() and createBaseIView()); false
 * finishes the screen</li>
 * <li>{@link #onInitView()} (runs initTitleBar() and getTitleBarId())</li>
 * <li>{@link #initView()}, then {@link #initData()}</li>
 * <li>{@link #loadData()} (runs loadCategoryList() and initExtra())</li>
 * <li>{@link #initListeners()} (runs initListener() and bindClickListeners())</li>
 * </ol>
 * The primary hooks are the linked ones; the names in parentheses are the same slots under the
 * names some screens use, so a screen overrides whichever name it likes and its hooks still run in
 * slot order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity, as a Context for the subclass; {@link #binding} holds the same object.
     */
    protected Activity context;
    /**
     * Same object as {@link #context}.
     */
    protected Activity binding;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = this;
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
        return createPresenter();
    }

    @LayoutRes
    protected int createPresenter() {
        return 0;
    }

    protected void findViews() {
        initViews();
        getSelf();
    }

    protected void initViews() {
    }

    protected void getSelf() {
    }

    /**
     * Reads the intent and parameters; returning false finishes the screen.
     */
    protected boolean initIntentData() {
        return initParams() && createBaseIView();
    }

    protected boolean initParams() {
        return true;
    }

    protected boolean createBaseIView() {
        return true;
    }

    /**
     * Whether the layout has a title bar. The base adds none of its own.
     */
    protected boolean needTitleBar() {
        return true;
    }

    protected void onInitView() {
        initTitleBar();
        getTitleBarId();
    }

    protected void initTitleBar() {
    }

    protected void getTitleBarId() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadData() {
        loadCategoryList();
        initExtra();
    }

    protected void loadCategoryList() {
    }

    protected void initExtra() {
    }

    protected void initListeners() {
        initListener();
        bindClickListeners();
    }

    protected void initListener() {
    }

    protected void bindClickListeners() {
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
