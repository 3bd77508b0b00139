package com.gartavik.twinuni.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test-only shadow of android.media.FaceDetector, whose native face finder does nothing under
 * Robolectric: a photo whose centre is warm (more red than blue, as the tests' "face" photos are)
 * holds one face in its middle; any other photo holds none. While failing is set, the face check
 * fails, as ML Kit's does while its face model is not ready.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    static volatile boolean failing;

    @RealObject
    private FaceDetector realDetector;

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        if (failing) {
            throw new IllegalStateException("the face model is not ready");
        }
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        if (Color.red(centre) <= Color.blue(centre) || faces.length == 0) {
            return 0;
        }
        FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                ClassParameter.from(FaceDetector.class, realDetector));
        ReflectionHelpers.setField(face, "mConfidence", 0.9f);
        ReflectionHelpers.setField(face, "mMidPointX", bitmap.getWidth() / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", bitmap.getHeight() / 2f);
        ReflectionHelpers.setField(face, "mEyesDist", bitmap.getWidth() / 6f);
        faces[0] = face;
        return 1;
    }
}
