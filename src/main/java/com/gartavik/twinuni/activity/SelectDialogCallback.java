/*
 * Reacts to the rejected-photo dialog being completed: it empties the rejected-path list, reopens
 * the picker over the accepted photos and closes the dialog.
 */
package com.gartavik.twinuni.activity;

import com.gartavik.twinuni.util.ImageUploader;

import event.callback.EventCallback;

class SelectDialogCallback extends EventCallback {
    final UpdateProgressTask task;

    SelectDialogCallback(UpdateProgressTask updateProgressTask) {
        this.task = updateProgressTask;
    }

    @Override
    public void complete() {
        task.listener.uploadHandler.activityRef.get().invalidPhotoPaths.clear();
        // Limits and request code follow isAnimal, as at the select button: 6 and
        // REQUEST_PICK_PHOTO_ANIMAL for animals, 10 and REQUEST_PICK_PHOTO otherwise.
        ImageUploader.getInstance().openSelectorWithList(task.listener.uploadHandler.activityRef.get(), task.listener.uploadHandler.activityRef.get().validMedia, UploadNewActrivity.isAnimal ? 6 : 10,
                UploadNewActrivity.isAnimal ? 6 : 10, UploadNewActrivity.isAnimal, 1, 1, UploadNewActrivity.isAnimal ? UploadNewActrivity.REQUEST_PICK_PHOTO_ANIMAL : UploadNewActrivity.REQUEST_PICK_PHOTO);
        task.listener.uploadHandler.activityRef.get().invalidPhotoDialog.dismiss();
    }
}
