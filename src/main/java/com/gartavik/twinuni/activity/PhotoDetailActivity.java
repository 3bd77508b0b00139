/*
 * Shows one photo passed in by start() and lets the user save or share it. initData reads the
 * photo from the intent and wires the buttons, and initView then fills the size label and the
 * image, so it relies on photo already being set. The image load, the save and the share all use
 * the max URL and fall back to min when max is empty. Saving downloads through DownloadUtil,
 * decodes the file and inserts it into MediaStore; sharing loads a bitmap with Glide and hands it
 * to PhotoActivity.shareBitmap.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.RoleDetailBean;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.DownloadUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import app.ui.binding.PhotoDetailBinding;
import event.callback.EventCallback;

/**
 * One result photo of a task: shown large, its high-quality version saved to the gallery through
 * DownloadUtil, and shared.
 */
public class PhotoDetailActivity extends AppUIActivity<PhotoDetailBinding, BaseIView, BasePresenter<BaseIView>> {

    /**
     * Null if the intent carried no photo; initView, saveHighQuality and share each return early
     * in that case.
     */
    private RoleDetailBean photo;
    private String source;

    /**
     * The extra keys "photo" and "source" must match the ones initData reads back.
     */
    public static void start(Context context, RoleDetailBean photo, String source) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("photo", photo);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected void initData() {
        photo = (RoleDetailBean) getIntent().getSerializableExtra("photo");
        source = getIntent().getStringExtra("source");
        binding.back.setOnClickListener(v -> finish());
        binding.ivShare.setOnClickListener(v -> share());
        // The icon and the text under it start the same save.
        binding.ivDownloadHq.setOnClickListener(v -> saveHighQuality());
        binding.downText.setOnClickListener(v -> saveHighQuality());
    }

    @Override
    protected void initView() {
        if (photo == null) {
            return;
        }
        // The size label is set only when both dimensions are non-empty, e.g. width "1024" and
        // height "1536" give "1024x1536"; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(photo.getMax_width()) && !TextUtils.isEmpty(photo.getMax_height())) {
            binding.tvSizeHq.setText(photo.getMax_width() + "x" + photo.getMax_height());
        }
        Glide.with(this).load(TextUtils.isEmpty(photo.getMax()) ? photo.getMin() : photo.getMax()).into(binding.ivPhoto);
    }

    /**
     * Picks max, or min when max is null or empty, which is the same choice the image load in
     * initView makes.
     */
    private String highQualityUrl() {
        return TextUtils.isEmpty(photo.getMax()) ? photo.getMin() : photo.getMax();
    }

    /**
     * Downloads the high-quality image and inserts it into the gallery.
     */
    private void saveHighQuality() {
        // A tap for which ClickUtils.doPreventDoubleClick returns false is ignored before any
        // loading is shown.
        if (photo == null || !ClickUtils.doPreventDoubleClick()) {
            return;
        }
        showLoading();
        // The file name is built from the photo id, e.g. id 42 gives "twinuni_42.png".
        DownloadUtil.download("twinuni_" + photo.getId() + ".png", highQualityUrl(), new EventCallback() {
            @Override
            public void complete(Object path) {
                // The result is handled through runOnUiThread so the loading dialog and the toasts
                // are touched on the main thread, whatever thread DownloadUtil calls back on.
                runOnUiThread(() -> {
                    dismissLoading();
                    Bitmap bitmap = BitmapFactory.decodeFile((String) path);
                    // decodeFile returns null when the file cannot be read as an image, and
                    // insertImage returns null when the gallery insert fails; either case shows
                    // the failure toast.
                    if (bitmap != null && MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null) != null) {
                        ToastUtils.s(PhotoDetailActivity.this, getString(R.string.b_saved_to_album));
                    } else {
                        ToastUtils.s(PhotoDetailActivity.this, getString(R.string.save_failed));
                    }
                });
            }

            @Override
            public void fail(String errorMessage) {
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtils.s(PhotoDetailActivity.this, getString(R.string.save_failed));
                });
            }
        });
    }

    private void share() {
        if (photo == null) {
            return;
        }
        showLoading();
        Glide.with(this).asBitmap().load(highQualityUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dismissLoading();
                PhotoActivity.shareBitmap(PhotoDetailActivity.this, resource, photo.getMin(), "");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dismissLoading();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
