package com.gartavik.twinuni.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.exifinterface.media.ExifInterface;

import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.google.mlkit.vision.face.Face;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import view.UploadCallback;

/**
 * Prepares a task's photos and sends them: resizes, crops the detected face out of a photo, saves
 * PNGs (reporting each saved file through UploadCallback.onSubmitFile) and uploads one photo to
 * the task (onAllUploaded(true) per stored photo, onUploadError on a failure).
 */
public class FaceCropper {
    /** Side of the square photos the server gets. */
    public static final int PHOTO_SIZE = 512;
    /** How far the crop reaches past the face box, as a share of the box's larger side. */
    private static final float FACE_MARGIN = 0.5f;

    private static volatile FaceCropper instance;

    public static FaceCropper getInstance() {
        if (instance == null) {
            synchronized (FaceCropper.class) {
                if (instance == null) {
                    instance = new FaceCropper();
                }
            }
        }
        return instance;
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap as PNG, then reports the file: onSubmitFile when written, onUploadError
     * when it could not be.
     */
    public void saveBitmapAsPng(UploadCallback callback, Bitmap bitmap, File file) {
        boolean saved = false;
        if (bitmap != null) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (saved) {
            callback.onSubmitFile(file);
        } else {
            callback.onUploadError(file);
        }
    }

    /**
     * For each photo (keyed by its file path) with its detected face, cuts a square around the
     * face from the upright photo, scales it to 512x512 and saves it under the activity's external
     * files; each saved crop is reported through the callback.
     */
    public void cropFaces(Activity activity, UploadCallback callback, Map<String, List<Face>> facesByPath) {
        File dir = activity.getExternalFilesDir(null);
        int index = 0;
        for (Map.Entry<String, List<Face>> entry : facesByPath.entrySet()) {
            String path = entry.getKey();
            File target = new File(dir, "face" + System.currentTimeMillis() + "_" + (index++) + ".png");
            Bitmap photo = decodeUpright(path);
            if (photo == null || entry.getValue() == null || entry.getValue().isEmpty()) {
                callback.onUploadError(target);
                continue;
            }
            Rect crop = squareAround(entry.getValue().get(0).getBoundingBox(), photo.getWidth(), photo.getHeight());
            Bitmap face = Bitmap.createBitmap(photo, crop.left, crop.top, crop.width(), crop.height());
            Bitmap scaled = resizeBitmap(face, PHOTO_SIZE, PHOTO_SIZE);
            saveBitmapAsPng(callback, scaled, target);
        }
    }

    /**
     * The photo turned upright by its EXIF orientation, the way the face check saw it.
     */
    private Bitmap decodeUpright(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int rotation = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A square centred on the face box, reaching FACE_MARGIN past it, shrunk and moved to lie
     * inside the photo.
     */
    private Rect squareAround(Rect box, int width, int height) {
        int side = (int) (Math.max(box.width(), box.height()) * (1 + 2 * FACE_MARGIN));
        side = Math.max(1, Math.min(side, Math.min(width, height)));
        int left = box.centerX() - side / 2;
        int top = box.centerY() - side / 2;
        left = Math.max(0, Math.min(left, width - side));
        top = Math.max(0, Math.min(top, height - side));
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * Puts one photo to the task through system/put_file: the signed body {task_id} plus the
     * file part "photo". A stored photo reports onAllUploaded(true); a refusal or a failed
     * request reports onUploadError(file).
     */
    public static void uploadPhoto(final UploadCallback callback, String taskId, final File file) {
        RequestParams params = new RequestParams(ApiUrls.getUrl("system/put_file"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        try {
            body.put("task_id", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = RequestSigner.signRequest(params, body, timestamp);
        params.setMultipart(true);
        params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
        params.addBodyParameter("photo", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int code = 0;
                try {
                    code = new JSONObject(result).getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 200) {
                    callback.onAllUploaded(true);
                } else {
                    callback.onUploadError(file);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                callback.onUploadError(file);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
