package com.peldelor.blind.library.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Layout-id based fragment with a lazy first load. When its view is created the hooks run in the
 * order onFirstLoad, onFindView, onInitView, onSetListener; the first time the fragment is
 * resumed (shown) onVisibilityChanged(true) runs, once per fragment instance, so pages that append
 * data are not requested twice.
 */
public abstract class BaseLoadingFragment extends Fragment {

    protected Context context;

    private boolean firstLoaded = false;
    private boolean shownOnce = false;
    private Dialog loadingDialog;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Runs once, before the first onFindView; creates what the other hooks use (the adapter).
     */
    protected abstract void onFirstLoad();

    protected abstract void onFindView(@NonNull View view);

    protected abstract void onInitView(@NonNull View view);

    protected abstract void onSetListener(@NonNull View view);

    /**
     * Called with true the first time the fragment is shown.
     */
    protected abstract void onVisibilityChanged(boolean isVisibleToUser);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!firstLoaded) {
            firstLoaded = true;
            onFirstLoad();
        }
        onFindView(view);
        onInitView(view);
        onSetListener(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shownOnce) {
            shownOnce = true;
            onVisibilityChanged(true);
        }
    }

    /**
     * Shows a modal spinner until {@link #dismissLoading()}.
     */
    public void showLoading() {
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(context));
            loadingDialog.setCancelable(false);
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
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }
}
