// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector, which Maven Central does not
// serve: a client that finds the faces in an image.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Finds faces; made by {@link FaceDetection#getClient(FaceDetectorOptions)}.
 */
public interface FaceDetector {
    /**
     * Detects the faces of image off the calling thread. The task's listeners run on the main
     * thread.
     */
    Task<List<Face>> process(InputImage image);

    /**
     * Releases the detector; the stand-in's detectors share one worker, so there is nothing to free.
     */
    default void close() {
    }
}
