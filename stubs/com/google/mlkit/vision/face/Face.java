// Stand-in for ML Kit's com.google.mlkit.vision.face.Face, which Maven Central does not serve:
// one face found in an image, by its bounding box.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * A face found by a {@link FaceDetector}.
 */
public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * The face's box, in the pixels of the upright image.
     */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
