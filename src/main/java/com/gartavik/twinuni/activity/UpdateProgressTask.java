/*
 * Runs on the UI thread after each photo's face result to advance the progress dialog. Once the
 * result for the last index arrives, it finishes the batch. If any paths were rejected, it opens a
 * NoMatchUploadDialog that leads back to the picker. Otherwise it hands the per-path face lists to
 * FaceCropper. The end of the batch is judged by index, not by a count of results.
 */
package com.gartavik.twinuni.activity;

import com.gartavik.twinuni.dialog.NoMatchUploadDialog;
import com.gartavik.twinuni.util.FaceCropper;

class UpdateProgressTask implements Runnable {
    final FaceDetectSuccessListener listener;

    UpdateProgressTask(FaceDetectSuccessListener faceDetectSuccessListener) {
        this.listener = faceDetectSuccessListener;
    }

    @Override
    public void run() {
        // The screen may have been left and collected before this result came.
        if (listener.uploadHandler.activityRef.get() == null) {
            return;
        }
        // Shows a one-based position: index 2 of 3 photos gives 3 of 3.
        listener.uploadHandler.activityRef.get().progressDialog.updatePageText(listener.index + 1, listener.uploadHandler.activityRef.get().selectedMedia.size());
        if (listener.index + 1 == listener.uploadHandler.activityRef.get().selectedMedia.size()) {
            if (listener.uploadHandler.activityRef.get().invalidPhotoPaths.size() > 0) {
                // The dialog is built once, over the activity's rejected-path list, and is reused
                // with a fresh callback each time.
                if (listener.uploadHandler.activityRef.get().invalidPhotoDialog == null) {
                    listener.uploadHandler.activityRef.get().invalidPhotoDialog = new NoMatchUploadDialog(listener.uploadHandler.activityRef.get().invalidPhotoPaths);
                }
                listener.uploadHandler.activityRef.get().invalidPhotoDialog.setCallback(new SelectDialogCallback(this))
                        .showDialog(listener.uploadHandler.activityRef.get().getSupportFragmentManager());
            } else {
                FaceCropper.getInstance().cropFaces(listener.uploadHandler.activityRef.get(), listener.uploadHandler.activityRef.get(), listener.uploadHandler.activityRef.get().facesByPath);
            }
            listener.uploadHandler.activityRef.get().progressDialog.dismiss();
        }
    }
}
