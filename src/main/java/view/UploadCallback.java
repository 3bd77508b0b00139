package view;

import java.io.File;

/**
 * Reports on photos saved and uploaded for a screen (FaceCropper).
 */
public interface UploadCallback {
    /** Uploading finished (true) or is under way (false). */
    void onAllUploaded(Boolean done);

    /** A photo was saved and is ready to send. */
    void onSubmitFile(File file);

    void onUploadError(File file);
}
