/*
 * Runs a free trial transformation on one picked photo. The user picks and crops an image, a
 * submit tap scales it to 512 by 512 and saves it as a PNG, and the saved file arrives in
 * onSubmitFile and is uploaded to create a trial order. After that, ProgressHandler drives a
 * once-a-second loop: updateProgress advances a simulated progress bar, and fetchResult asks for
 * the order's state, rescheduling while it is "wait". orderNo links these stages: it blocks a
 * second submit while set, and onDestroy cancels pending ticks and asks the server to delete that
 * order. Once a result arrives, finished turns submit into a close button.
 */
package com.gartavik.twinuni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.BaseBean;
import com.gartavik.twinuni.bean.FreeCreateBean;
import com.gartavik.twinuni.bean.FreeGetBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.FaceCropper;
import com.gartavik.twinuni.util.ImageUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.util.StatusBarUtils;
import com.peldelor.blind.library.util.StringUtils;

import view.UploadCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FreeActivity extends BaseActivity implements View.OnClickListener, UploadCallback {
    private CommonTitleView titleView;
    private CommonTitleView.CommonTitleBuilder titleBuilder;

    private SimpleDraweeView imageView;
    private Button submitButton;

    /**
     * 图片选择
     */
    private static final int REQUEST_CODE_PICK = 100;

    /**
     * The file handed to onSubmitFile, uploaded as the "photo" part.
     */
    private File photoFile;

    /**
     * Counts progress ticks. Values 0 to 10 draw 0% to 100%, and past 10 the bar no longer moves.
     */
    private int progress = 0;

    /**
     * Set once a non-wait result arrives. From then on, the submit button closes the screen.
     */
    private boolean finished = false;
    private ProgressBar progressBar;

    private Handler handler;

    /**
     * Each tick is scheduled this long after the previous response, so the bar reaches 100% on the
     * eleventh tick, about 11 seconds plus request time after the order is created.
     */
    private static final int POLL_DELAY_MS = 1000;
    private Gson gson;
    /**
     * Set from the create response. It stays non-empty for the rest of the activity's life, which
     * blocks further submits, and it names the order to delete on destroy.
     */
    private String orderNo;
    private TextView progressText;
    private Group progressGroup;
    private ConstraintLayout tipLayout;
    private TextView titleText;

    /**
     * With no order created there is nothing to delete. The server's reply is read but not acted
     * on, and failures are only printed.
     */
    private void deleteOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl(
                    "img/trial/u/del"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Encoded the same way as fetchResult: {"order_no": ...}, signed with the plain JSON
            // and the timestamp, then sent encrypted as "body".
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("order_no", orderNo);
            params = RequestSigner.signRequest(params, bodyJson, timestamp);
            params.addBodyParameter("body", CryptoUtils.encrypt(bodyJson.toString()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject root = new JSONObject(result);
                        int code = root.getInt("code");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field; updateProgress passes the field.
     */
    private void fetchResult(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl(
                    "img/trial/u/get"));
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("order_no", orderNo);
            params = RequestSigner.signRequest(params, bodyJson, timestamp);
            params.addBodyParameter("body", CryptoUtils.encrypt(bodyJson.toString()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject root = new JSONObject(result);
                        int code = root.getInt("code");
                        // "data" is Base64 of an encrypted JSON body, decoded and decrypted before
                        // parsing.
                        if (code == 200) {
                            String data = root.getString("data");
                            byte[] decode = Base64.decode(data, Base64.DEFAULT);
                            String gen = CryptoUtils.decrypt(decode);
                            FreeGetBean freeGetBean = gson.fromJson(gen, FreeGetBean.class);
                            // "wait" schedules the next tick. The what value of 1 does not matter,
                            // because ProgressHandler ignores it.
                            if (TextUtils.equals(freeGetBean.getStatus(), "wait")) {
                                handler.sendEmptyMessageDelayed(1, POLL_DELAY_MS);
                            } else {
                                // Any status other than "wait" is treated as done: the progress
                                // views are hidden and the output URL is shown in the image view.
                                progressGroup.setVisibility(View.GONE);
                                imageView.setImageURI(freeGetBean.getOutput());
                                tipLayout.setVisibility(View.VISIBLE);
                                titleText.setText(getString(R.string.magic_photo_finish));
                                submitButton.setText(getString(R.string.try_to));
                                finished = true;
                            }
                        } else if (root.has("msg")) {
                            ToastUtils.s(FreeActivity.this, root.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.s(FreeActivity.this, getString(R.string.default_error));
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call draws progress*10 percent and counts up while progress is at most 10, then always
     * polls. Example: on the first tick progress is 0, so the bar shows 0%; on the eleventh,
     * progress is 10, the bar shows 100% and progress becomes 11; later ticks only poll.
     */
    private void updateProgress() {
        if (progress <= 10) {
            int p = progress * 10;
            progressBar.setProgress(p);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(p).append("%");
            progressText.setText(stringBuffer.toString());
            progress++;
        }
        // 轮询查询结果
        fetchResult(orderNo);
    }


    /**
     * Called from onSubmitFile once photoFile is set. The JSON body is empty but is still signed
     * and encrypted, and the request goes out as multipart with the photo file attached.
     */
    private void uploadPhoto() {
        showLoading();
        RequestParams params = new RequestParams(ApiUrls.getUrl(
                "img/trial/u/create"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject bodyJson = new JSONObject();
        params = RequestSigner.signRequest(params, bodyJson, timestamp);
        params.setMultipart(true);
        params.addBodyParameter("photo", photoFile);
        params.addBodyParameter("body", CryptoUtils.encrypt(bodyJson.toString()));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject rootJson = new JSONObject(result);
                    int code = rootJson.getInt("code");
                    if (code == 200) {
                        // Unlike fetchResult, the whole response is parsed directly as
                        // BaseBean<FreeCreateBean>, with "data" read as plain JSON rather than an
                        // encrypted string.
                        Type type = new TypeToken<BaseBean<FreeCreateBean>>() {
                        }.getType();
                        BaseBean<FreeCreateBean> freeCreateBeanBaseBean = gson.fromJson(result, type);
                        FreeCreateBean data = freeCreateBeanBaseBean.getData();
                        orderNo = data.getOrder_no();
                        // Schedules the first progress tick one second after the order is created.
                        handler.sendEmptyMessageDelayed(0, POLL_DELAY_MS);
                    } else {
                        // getString throws when "msg" is missing; the catch below then only prints
                        // the error.
                        ToastUtils.s(FreeActivity.this, rootJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload shows no toast. Only the loading indicator is hidden.
                ex.printStackTrace();
                hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Set from the picker result. A non-empty list is one of the conditions submit checks.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * Scales the picked bitmap to 512 by 512, keeps the scaled copy in resultBitmap and saves it
     * as free.png in the app's external files directory, the same path on every submit.
     */
    private void saveScaledBitmap(Bitmap b) {
        Bitmap bitmap = FaceCropper.getInstance().resizeBitmap(b, 512, 512);
        resultBitmap = bitmap;
        String dStoreDir = context.getExternalFilesDir(null).getAbsolutePath();
        FaceCropper.getInstance().saveBitmapAsPng(this, resultBitmap, new File(dStoreDir + "/free.png"));
    }

    /**
     * The last cropped image decoded in onActivityResult. It is the input to saveScaledBitmap.
     */
    private Bitmap selectedBitmap;

    Bitmap resultBitmap;

    private void loadFileImage(SimpleDraweeView simpleDraweeView, File dest, int radius) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + dest.toString()))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(6, radius))
                    .build();

            DraweeController draweeController = Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController())
                    .setImageRequest(imageRequest).build();
            simpleDraweeView.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onAllUploaded(Boolean loading) {

    }

    /**
     * Keeps the file for the upload, shows it blurred with radius 20 as a preview, then starts the
     * upload.
     */
    @Override
    public void onSubmitFile(File dest) {
        photoFile = dest;
        loadFileImage(imageView, dest, 20);
        uploadPhoto();
    }

    @Override
    public void onUploadError(File dest) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                if (requestCode == REQUEST_CODE_PICK) {
                    // 图片选择
                    for (LocalMedia media : selectedMedia) {
                        String selectUrl = null;
                        if (!StringUtils.isNotEmptyText(media.getCutPath())) {
                            continue;
                        } else {
                            selectUrl = media.getCutPath();
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(selectUrl);
                        selectedBitmap = bitmap;
                        imageView.setImageBitmap(selectedBitmap);
                        // Switching the button's background marks it as ready to submit.
                        submitButton.setBackground(getDrawable(R.drawable.shape_ffc500_ff9300));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // Opens the picker with the request code that onActivityResult checks.
                ImageUploader.getInstance().openSelectorWithList(this, null, 1, 1,
                        true, 1, 1, REQUEST_CODE_PICK);
                break;
            case R.id.btn_submit:
                // After a result has been shown, the same button closes the screen.
                if (finished) {
                    finish();
                } else {
                    // Nothing happens until a photo has been picked, nor while its trial is being
                    // made. The upload itself runs from onSubmitFile, not here.
                    if (selectedMedia != null && selectedMedia.size() > 0 && TextUtils.isEmpty(orderNo)) {
                        // Resetting progress makes the bar restart at 0% when the ticks begin.
                        saveScaledBitmap(selectedBitmap);
                        progress = 0;
                        progressGroup.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops the tick loop, so no poll runs after destruction.
        // The order is then deleted on the server.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        deleteOrder();
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.title);
        imageView = findViewById(R.id.iv_image);
        submitButton = findViewById(R.id.btn_submit);
        progressBar = findViewById(R.id.progressBar);
        progressGroup = findViewById(R.id.group_progress);
        progressText = findViewById(R.id.tv_progress);
        tipLayout = findViewById(R.id.cl_tip);
        titleText = findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitView() {

        titleBuilder = new CommonTitleView.CommonTitleBuilder(titleView);
        titleBuilder.setLeftIcon(R.drawable.ic_navbar_back)
                .setOnClick(view -> {
                    if (view.getId() == R.id.comm_title_left) {
                        finish();
                    }
                });

        // Setting the top margin to the status bar height places the title bar below the status
        // bar. The cast requires a ConstraintLayout parent.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleView.setLayoutParams(layoutParams);

        // The handler and gson are both used by the upload and poll callbacks, so they must exist
        // before any photo is submitted.
        handler = new ProgressHandler(this);
        gson = new Gson();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free;
    }

    @Override
    protected boolean initIntentData() {
        return true;
    }

    /**
     * Holds the activity weakly, so pending ticks do not keep it alive. Every message, whatever
     * its what value, runs one updateProgress step.
     */
    static class ProgressHandler extends Handler {
        WeakReference<FreeActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            FreeActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateProgress();
            }
        }

        private ProgressHandler(FreeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
