// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection, which Maven Central does not
// serve. Its detector hands on to Android's own android.media.FaceDetector: it turns the image
// upright, gives it an RGB_565 copy with an even width, and reports a bounding box for each face
// found (from the face's eye midpoint and eye distance).
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes face detectors.
 */
public class FaceDetection {
    /** The most faces one image reports. */
    private static final int MAX_FACES = 10;

    /** One worker thread for all detectors, so images are done in the order they are given. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "face-detection");
            thread.setDaemon(true);
            return thread;
        }
    });

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(final InputImage image) {
                return Tasks.call(WORKER, new Callable<List<Face>>() {
                    @Override
                    public List<Face> call() {
                        return detect(image.getBitmapInternal(), image.getRotationDegrees());
                    }
                });
            }
        };
    }

    static List<Face> detect(Bitmap source, int rotationDegrees) {
        Bitmap upright = source;
        if (rotationDegrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        // android.media.FaceDetector takes only RGB_565 bitmaps of even width: drop the last
        // column of an odd width, which leaves the coordinates as they are.
        int width = upright.getWidth() & ~1;
        int height = upright.getHeight();
        List<Face> faces = new ArrayList<>();
        if (width < 2 || height < 2) {
            return faces;
        }
        Bitmap input = upright;
        if (upright.getConfig() != Bitmap.Config.RGB_565 || width != upright.getWidth()) {
            input = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            new Canvas(input).drawBitmap(upright, 0, 0, null);
        }
        android.media.FaceDetector detector = new android.media.FaceDetector(width, height, MAX_FACES);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = detector.findFaces(input, found);
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            // A face spans about 2.2 eye distances across, one above the eyes and two below.
            Rect box = new Rect(
                    Math.round(mid.x - 1.1f * eyes),
                    Math.round(mid.y - 1.0f * eyes),
                    Math.round(mid.x + 1.1f * eyes),
                    Math.round(mid.y + 2.0f * eyes));
            if (box.intersect(0, 0, upright.getWidth(), height)) {
                faces.add(new Face(box));
            }
        }
        return faces;
    }
}
