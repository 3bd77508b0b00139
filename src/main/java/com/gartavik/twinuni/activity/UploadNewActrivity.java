/*
 * Screen where the user picks photos of a person or an animal, checks them and passes them on for
 * upload. For REQUEST_PICK_PHOTO results, onActivityResult posts MSG_DETECT to UploadHandler. The
 * handler decodes each photo, applies its EXIF rotation and gives it to the ML Kit face detector.
 * FaceDetectSuccessListener and UpdateProgressTask then sort the photos into validMedia,
 * facesByPath and invalidPhotoPaths. For other results, each cut image is resized to 512x512 and
 * saved as a PNG. The UploadCallback methods count finished uploads against selectedMedia and
 * either report failure or move on to SelectStyleActivity.
 */
package com.gartavik.twinuni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.gartavik.base.base.ActivityStackManager;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.dialog.CountDialog;
import com.gartavik.twinuni.dialog.NoMatchUploadDialog;
import com.gartavik.twinuni.util.FaceCropper;
import com.gartavik.twinuni.util.ImageUploader;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.base.view.CenterButton;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.UploadCallback;

public class UploadNewActrivity extends BaseActivity implements UploadCallback, View.OnClickListener {
    /**
     * The only message code handleMessage acts on; onDestroy removes pending messages with this
     * code.
     */
    private final static int MSG_DETECT = 1;


    private TextView tvSelect;
    private CommonTitleView titleView;
    public final static String EXTRA_ROLE_TYPE = "role_type";
    public final static String EXTRA_ROLE_TYPE_ID = "role_type_id";
    private String roleType;
    private String roleTypeId;
    /**
     * Upload callbacks seen in the current batch, success or error alike; it is reset in
     * onActivityResult and compared with selectedMedia.size().
     */
    private int processedCount = 0;
    /**
     * Set by any onUploadError in the batch; it decides the outcome once the count is reached.
     */
    private boolean hasUploadError= false;

    @Override
    public void onClick(View v) {

    }

    private FaceDetector faceDetector;
    /**
     * Shown while detection runs; UpdateProgressTask updates its page text and dismisses it.
     */
    CountDialog progressDialog;
    /**
     * getPath values of photos with zero or several faces, filled from the detector callbacks and
     * cleared before each new pick.
     */
    List<String> invalidPhotoPaths;
    /**
     * Photos with exactly one face; passed to openSelectorWithList whenever the picker is
     * reopened.
     */
    List<LocalMedia> validMedia;
    /**
     * Face lists keyed by getRealPath, read by FaceCropper.cropFaces when no photo was rejected.
     */
    Map<String, List<Face>> facesByPath;

    /**
     * Current picker result; detection indexes into it, and the upload count is measured against
     * its size.
     */
    List<LocalMedia> selectedMedia;

    private UploadHandler handler;

    private ImageView rightImage1;
    private ImageView rightImage2;
    private ImageView rightImage3;
    private ImageView rightImage4;
    private ImageView errorImage1;
    private ImageView errorImage2;
    private ImageView errorImage3;
    private ImageView errorImage4;
    private ImageView errorImage5;
    private ImageView errorImage6;
    /**
     * Picker request codes: only REQUEST_PICK_PHOTO results with at least one photo go through
     * face detection.
     */
    public final static int REQUEST_PICK_PHOTO = 100;
    public final static int REQUEST_PICK_PHOTO_ANIMAL = 200;
    private CenterButton cbTipCn;
    private ConstraintLayout clTipEn;

    /**
     * Scales through FaceCropper to 512x512 and recycles the input, so callers must use only the
     * returned bitmap.
     */
    private Bitmap resizeBitmap(Bitmap bitmap) {
        Bitmap scaledBitmap = FaceCropper.getInstance().resizeBitmap(bitmap, 512, 512);
        bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Static and holding only a weak reference to the screen, so a queued message does not keep
     * the activity alive; the listeners reach the activity through activityRef.
     */
    static class UploadHandler extends Handler {

        WeakReference<UploadNewActrivity> activityRef;

        private UploadHandler(UploadNewActrivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on the thread that created the handler in initData. For each selected photo, it
         * decodes the file, applies the EXIF rotation and starts an asynchronous detection. The
         * result is matched back to the photo by the loop index i.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DETECT) {
                for (int i = 0; i < activityRef.get().selectedMedia.size(); i++) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(activityRef.get().selectedMedia.get(i).getRealPath());
                    if (myBitmap == null) {
                        // A file that does not decode goes on as an empty picture, in which no face
                        // is found, so it is listed as rejected in its turn.
                        myBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                    }
                    // Detection works on a mutable RGB_565 copy; the decoded original is left as
                    // it is.
                    Bitmap mutableBitmap = myBitmap.copy(Bitmap.Config.RGB_565, true);
                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(activityRef.get().selectedMedia.get(i).getRealPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // EXIF orientation maps to degrees: ROTATE_90, 180 and 270 give those angles.
                    // Every other value leaves 0, including mirrored orientations, a missing tag
                    // and EXIF that could not be read.
                    int rotation = 0;
                    if (exif != null) {
                        int orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED
                        );
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotation = 270;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }
                    }
                    // 创建一个旋转后的 Bitmap
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        // Bakes the rotation into the pixels: a 4000x3000 image tagged ROTATE_90
                        // becomes an upright 3000x4000 one. This is why fromBitmap below is given
                        // rotation 0.
                        mutableBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, true);
                    }
                    // Run face detection.
                    InputImage image = InputImage.fromBitmap(mutableBitmap, 0);
                    // Each photo gets its own listener carrying i, which later selects its entry
                    // in selectedMedia and drives the progress count.
                    final FaceDetectSuccessListener successListener = new FaceDetectSuccessListener(this, i);
                    activityRef.get().faceDetector.process(image)
                            .addOnSuccessListener(successListener)
                            .addOnFailureListener(new OnFailureListener() {
                                // Routing failures through onSuccess keeps the progress step
                                // running, so a failure on the last index still ends the batch.
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // A photo the detector fails on counts as one without a face.
                                    successListener.onSuccess(new ArrayList<Face>());
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        // Clears earlier rejections and reopens the picker over validMedia. The limit is 6 photos
        // for animals and 10 otherwise, each with its matching request code.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invalidPhotoPaths.clear();
                ImageUploader.getInstance().openSelectorWithList(UploadNewActrivity.this, validMedia, isAnimal ? 6 : 10,
                        isAnimal ? 6 : 10,isAnimal, 1, 1,isAnimal ? REQUEST_PICK_PHOTO_ANIMAL : REQUEST_PICK_PHOTO);
            }
        });
    }

    /**
     * Static so that SelectDialogCallback can read it; set from the role type in initData.
     */
    static boolean isAnimal;


    /**
     * Created lazily by UpdateProgressTask and dismissed by SelectDialogCallback.
     */
    NoMatchUploadDialog invalidPhotoDialog;

    @Override
    public void onAllUploaded(Boolean done) {
        // Counting both outcomes lets the batch end on whichever callback comes last. Example: 4
        // photos with three successes and one error finish on the fourth call with hasUploadError
        // true, so a failure toast is shown and validMedia is cleared. Four successes open
        // SelectStyleActivity, close UploadActivity and finish this screen.
        processedCount++;
        if (processedCount >= selectedMedia.size()) {
            // Only the REQUEST_PICK_PHOTO path in onActivityResult creates progressDialog.
            if (!isAnimal) {
                progressDialog.dismiss();
            }
            if (hasUploadError) {
                ToastUtils.s(UploadNewActrivity.this,getString(R.string.upload_photo_fail));
                validMedia.clear();
            } else {
                hasUploadError = false;
                SelectStyleActivity.start(UploadNewActrivity.this,roleTypeId);
                ActivityStackManager.getInstance().finishActivity(UploadActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onSubmitFile(File file) {
        // Uploads each handed-back file under roleTypeId through FaceCropper.uploadPhoto.
        FaceCropper.uploadPhoto(UploadNewActrivity.this,roleTypeId, file);
    }

    @Override
    public void onUploadError(File file) {
        // An error still counts toward the total, so the batch can finish; when it is the last
        // callback, the failure is reported here directly.
        processedCount++;
        hasUploadError = true;
        if (processedCount >= selectedMedia.size()) {
            if (!isAnimal) {
                progressDialog.dismiss();
            }
            ToastUtils.s(UploadNewActrivity.this,getString(R.string.upload_photo_fail));
            validMedia.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // 新一批照片重新计数
            processedCount = 0;
            hasUploadError = false;
            // Clears the collections from the last batch so that stale faces are never cropped.
            // The decode loop then runs later from the message queue rather than inside
            // onActivityResult.
            if (selectedMedia != null && selectedMedia.size() > 0 && requestCode == REQUEST_PICK_PHOTO) {
                validMedia.clear(); // 清空已有内容
                facesByPath.clear(); // 清空已有内容
                progressDialog = new CountDialog();
                progressDialog.showDialog(getSupportFragmentManager());
                handler.sendEmptyMessageDelayed(MSG_DETECT, 1);
            } else {
                for (LocalMedia media : selectedMedia) {
                    // Media without a cut path are skipped. Each other one is resized to 512x512
                    // and saved as a PNG under the app's external files directory, named with the
                    // current millisecond time.
                    if (com.peldelor.blind.library.util.StringUtils.isNotEmptyText(media.getCutPath())) {
                        Bitmap bitmap = BitmapFactory.decodeFile(media.getCutPath());
                        bitmap = resizeBitmap(bitmap);
                        String targetFolderPath = context.getExternalFilesDir(null).getAbsolutePath();
                        File targetFile = new File(targetFolderPath + "/headImg" + System.currentTimeMillis() + ".png");
                        FaceCropper.getInstance().saveBitmapAsPng(UploadNewActrivity.this, bitmap, targetFile);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending detection so the loop never starts after the screen is gone, and closes
        // the detector to release its resources; both happen before super.onDestroy().
        if (handler != null) {
            handler.removeMessages(MSG_DETECT);
        }
        if (faceDetector != null) {
            faceDetector.close();
        }
        super.onDestroy();
    }

    @Override
    protected void findViews() {
        tvSelect =  findViewById(R.id.tv_select);
        titleView = findViewById(R.id.title);
        rightImage1 = findViewById(R.id.rightIm1);
        rightImage2 = findViewById(R.id.rightIm2);
        rightImage3 = findViewById(R.id.rightIm3);
        rightImage4 = findViewById(R.id.rightIm4);
        errorImage5 = findViewById(R.id.errorIm5);
        errorImage6 = findViewById(R.id.errorIm6);
        errorImage4 = findViewById(R.id.errorIm4);
        errorImage3 = findViewById(R.id.errorIm3);
        errorImage2 = findViewById(R.id.errorIm2);
        errorImage1 = findViewById(R.id.errorIm1);
        cbTipCn = findViewById(R.id.cb_tip_cn);
        clTipEn = findViewById(R.id.cl_tip_en);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_upload;
    }

    @Override
    protected boolean needTitleBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // EXTRA_ROLE_TYPE must be present, since isAnimalRole calls equals on it.
        roleTypeId = getIntent().getStringExtra(EXTRA_ROLE_TYPE_ID);
        roleType = getIntent().getStringExtra(EXTRA_ROLE_TYPE);

        new CommonTitleView.CommonTitleBuilder(titleView)
                .setLeftIcon(R.drawable.ic_navbar_back)
                .setTitle(R.string.upload_photo_title)
                .setOnClick(v -> {
                    if (v.getId() == R.id.comm_title_left) {
                        finish();
                    }
                });

        //创建人脸检测对象
        FaceDetectorOptions options =
                new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .build();
        // Accurate mode with all landmarks, contours and classifications; this one client serves
        // every photo and is closed in onDestroy.
        faceDetector = FaceDetection.getClient(options);

        // The collections and the handler must exist before any pick returns, because
        // onActivityResult and the listeners use them directly.
        invalidPhotoPaths = new ArrayList<>();
        validMedia = new ArrayList<>();
        facesByPath = new HashMap<>();
        handler = new UploadHandler(this);
        isAnimal = isAnimalRole();
        // The animal guide shows four error examples and hides the fifth and sixth.
        if (isAnimal) {
            rightImage1.setImageResource(R.drawable.ic_animal_right_1);
            rightImage2.setImageResource(R.drawable.ic_animal_right_2);
            rightImage3.setImageResource(R.drawable.ic_animal_right_3);
            rightImage4.setImageResource(R.drawable.ic_animal_right_4);
            errorImage1.setImageResource(R.drawable.ic_animal_error_1);
            errorImage2.setImageResource(R.drawable.ic_animal_error_2);
            errorImage3.setImageResource(R.drawable.ic_animal_error_3);
            errorImage4.setImageResource(R.drawable.ic_animal_error_4);
            errorImage5.setVisibility(View.GONE);
            errorImage6.setVisibility(View.GONE);
        } else {
            rightImage1.setImageResource(R.drawable.ic_person_right_1);
            rightImage2.setImageResource(R.drawable.ic_person_right_2);
            rightImage3.setImageResource(R.drawable.ic_person_right_3);
            rightImage4.setImageResource(R.drawable.ic_person_right_4);
            errorImage1.setImageResource(R.drawable.ic_person_error_1);
            errorImage2.setImageResource(R.drawable.ic_person_error_2);
            errorImage3.setImageResource(R.drawable.ic_person_error_3);
            errorImage4.setImageResource(R.drawable.ic_person_error_4);
            errorImage5.setImageResource(R.drawable.ic_person_error_5);
            errorImage6.setImageResource(R.drawable.ic_person_error_6);
            errorImage5.setVisibility(View.VISIBLE);
            errorImage6.setVisibility(View.VISIBLE);
        }
        // The label is the select string, then the limit, then sheet_photo for animals or
        // sheet_autodyne otherwise.
        StringBuffer selectBuffer = new StringBuffer().append(getResources().getString(R.string.select)).append(isAnimal ? 6 : 10)
                .append(isAnimal ? getResources().getString(R.string.sheet_photo) : getResources().getString(R.string.sheet_autodyne));
        tvSelect.setText(selectBuffer.toString());
        // BuildConfig.IS_CN decides whether the cbTipCn tip or the clTipEn tip is shown.
        if (BuildConfig.IS_CN) {
            cbTipCn.setVisibility(View.VISIBLE);
            clTipEn.setVisibility(View.GONE);
        } else {
            cbTipCn.setVisibility(View.GONE);
            clTipEn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the exact strings man and woman count as people; any other role type, including a
     * different letter case, is treated as an animal.
     */
    private boolean isAnimalRole() {
        return !(roleType.equals("man") || roleType.equals("woman"));
    }
}
