package com.gartavik.twinuni.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

/**
 * Handles the detection result for the photo at index. Exactly one face keeps the photo and its
 * faces. Zero or several faces record the photo's path as rejected.
 */
class FaceDetectSuccessListener implements OnSuccessListener<List<Face>> {
    final UploadNewActrivity.UploadHandler uploadHandler;
    final int index;

    FaceDetectSuccessListener(UploadNewActrivity.UploadHandler uploadHandler, int index) {
        this.uploadHandler = uploadHandler;
        this.index = index;
    }

    @Override
    public void onSuccess(List<Face> faces) {
        // The screen may have been left and collected before this result came.
        if (uploadHandler.activityRef.get() == null) {
            return;
        }
        if (faces.size() == 1) {
            // Keyed by getRealPath(), the value the handler used to decode and rotate this photo.
            uploadHandler.activityRef.get().facesByPath.put(uploadHandler.activityRef.get().selectedMedia.get(index).getRealPath(), faces);
            uploadHandler.activityRef.get().validMedia.add(uploadHandler.activityRef.get().selectedMedia.get(index));
        } else {
            uploadHandler.activityRef.get().invalidPhotoPaths.add(uploadHandler.activityRef.get().selectedMedia.get(index).getPath());
        }
        // Progress and dialog work go through runOnUiThread.
        uploadHandler.activityRef.get().runOnUiThread(new UpdateProgressTask(this));
    }
}
