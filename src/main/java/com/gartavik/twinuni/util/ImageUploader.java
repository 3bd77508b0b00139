package com.gartavik.twinuni.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's photo picker. The picked photos come back to the activity's
 * onActivityResult under the request code (PictureSelector.obtainMultipleResult reads them).
 */
public class ImageUploader {
    private static volatile ImageUploader instance;

    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    /**
     * @param selected    photos to show as already picked, or null
     * @param maxSelect   most photos the user may pick
     * @param minSelect   fewest photos the user must pick
     * @param enableCrop  crop each photo (to aspectX:aspectY) before it is returned
     * @param requestCode the code onActivityResult receives
     */
    public void openSelectorWithList(Activity activity, List<LocalMedia> selected, int maxSelect, int minSelect,
                                     boolean enableCrop, int aspectX, int aspectY, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(maxSelect > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelect)
                .minSelectNum(minSelect)
                .selectionData(selected)
                .isEnableCrop(enableCrop)
                .withAspectRatio(aspectX, aspectY)
                .isCamera(true)
                .forResult(requestCode);
    }

    /**
     * The picker's image loading, through Glide.
     */
    private static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
