/*
 * Shows an app update prompt built from an UpdateBean that arrives through fragment arguments.
 * From it the user either opens the app-store listing or downloads and installs the APK in place.
 * newInstance stores the bean as a Serializable, and initData reads it back, fills in the version
 * and the scrollable notes, and wires the two buttons. On confirm, the in-place download runs when
 * jump_type is 1 or no activity can open the store link. The download drives the progress bar, and
 * a completed download hands its file path to installApk.
 */
package com.gartavik.twinuni.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.gartavik.base.base.BaseApplication;
import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.UpdateBean;
import com.gartavik.twinuni.util.DownloadUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

import app.ui.binding.DialogUpdateBinding;
import listener.DownloadCallback;

public class UpdateDialog extends BaseDialogFragment<DialogUpdateBinding, BaseIView, BasePresenter<BaseIView>> {

    /**
     * Filled in initData from the arguments that newInstance writes.
     */
    private UpdateBean updateBean;

    public UpdateDialog() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_268);
    }

    @Override
    public int getHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_368);
    }


    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void initData() {
        // The lines after this use updateBean without a check, so the dialog needs the arguments
        // set by newInstance.
        if (getArguments() != null) {
            updateBean = (UpdateBean) getArguments().getSerializable("UpdateBean");

        }
        // Type 1 hides the cancel button, which leaves confirm as the only button.
        if (updateBean.getType()==1){
            binding.cancelText.setVisibility(View.GONE);
        }
        binding.contentText.setText(updateBean.getExplain());
        // Lets long release notes scroll inside the fixed-height dialog.
        binding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.versionText.setText(updateBean.getVersion());
        addButtonListeners();
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Uses the same "UpdateBean" key that initData reads. Fragment arguments are kept when the
     * system re-creates the fragment, while constructor fields are not.
     */
    public static UpdateDialog newInstance( UpdateBean bean) {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable("UpdateBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    private void addButtonListeners() {
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {//取消监听
                dismiss();
            }
        });
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme points at this package's store listing, and resolveActivity
                // below checks whether any installed app can open it.
                Uri uri = Uri.parse("market://details?id="+ BaseApplication.instance.getPackageName());
                Intent intent =new Intent(Intent.ACTION_VIEW, uri);
                // The download runs for jump_type 1, for a detached fragment, or when no activity
                // resolves the store intent. Testing getActivity() first keeps the resolve call
                // from running on null.
                if (updateBean.getJump_type()==1||getActivity()==null||intent.resolveActivity(getActivity().getPackageManager())==null){
                    // Hides the button so a second download cannot start while the bar shows
                    // progress.
                    binding.confirmText.setVisibility(View.INVISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // The file name carries the version, so version 2.1 gives "twinuni_2.1.apk".
                    DownloadUtil.downloadWithProgress("twinuni_"+updateBean.getVersion()+".apk", updateBean.getUrl(),new DownloadCallback(){
                        @Override
                        public void onFinished(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator model, String path) {
                            if (cause== EndCause.COMPLETED){
                                 installApk(BaseApplication.instance,path);
                            } else {
                                // A failed or cancelled download gives the button back, so a
                                // forced update can be tried again.
                                binding.progressBar.setVisibility(View.GONE);
                                binding.confirmText.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onProgress(long total, long fetch) {
                            // The percentage is computed in float and then truncated: 512 of 2048
                            // bytes gives 0.25 * 100 = 25. A total of 0 gives NaN or Infinity,
                            // which the int cast turns into 0 or Integer.MAX_VALUE.
                            binding.progressBar.setProgress((int)((fetch*1.0f/total)*100));
                        }
                    });//下载最新的版本程序
                }else{
                    // NEW_TASK lets the store activity start in a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });//下载监听
    }

    /**
     * Returns false without starting anything when the file is empty, missing or not a regular
     * file. Returns true once the installer intent has been sent.
     */
    public static boolean installApk(Context context, String path) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        // File.length() returns 0 for a missing file, so the first test already covers that case.
        if (apkFile.length() <= 0 || !apkFile.exists() || !apkFile.isFile()) {
            return false;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match the provider declared in the app manifest.
            uri = FileProvider.getUriForFile(context, "com.gartavik.twinuni.fileProvider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
        /*
         * 要执行的操作类型，比如拨打电话，发送短信，调用浏览器等。
         * Android系统中内置了很多Action，以常量的形式定义在Intent类中。
         * 这里使用的Action是ACTION_VIEW：用于显示用户的数据
         */

            uri = Uri.fromFile(new File(path));
            //设置intent的data和Type属性。
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // The caller passes the application context, which can start an activity only with
        // NEW_TASK.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
        return true;
    }


}
