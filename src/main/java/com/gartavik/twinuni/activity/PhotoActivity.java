/*
 * Shows one photo case and lets the user share it or go on to buy a pack. initData reads the
 * extras, reports a case view when no source is given, and wires the title bar, style label and
 * submit button; initView then shows either the looping video or the picture and starts loadStyle.
 * loadStyle posts a signed, encrypted request through xUtils and, on code 200, decrypts and parses
 * the answer into style, which share needs: until it is set sharing does nothing. The player
 * exists only for a video case and is released in onDestroy.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.BuildConfig;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.GetStyleBean;
import com.gartavik.twinuni.dialog.ShareDialog;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.ShareUtils;
import com.gartavik.twinuni.util.VideoCacheProvider;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.ui.binding.PictureActivityBinding;
import event.callback.EventCallback;

/**
 * One "photo" case (the cells whose model is not "face"): the picture, or the looping video when a
 * video path is passed, with its data from img/entry/api/get. Submit opens the packs
 * (RechargeActivity), which finishes this screen once a pack is paid.
 */
public class PhotoActivity extends AppUIActivity<PictureActivityBinding, BaseIView, BasePresenter<BaseIView>> {

    /**
     * The case id sent as "id" in the style request.
     */
    private String styleId;
    private String styleTitle;
    private String path;
    private String videoPath;
    private String eventFrom;
    /**
     * Null until loadStyle succeeds; share returns at once while it is null.
     */
    private GetStyleBean style;
    private CommonTitleView.CommonTitleBuilder titleBuilder;
    /**
     * Only created by initPlayer, so null for a picture case.
     */
    private SimpleExoPlayer player;

    /**
     * Same extras as FaceActivity.start.
     */
    public static void start(Context context, String styleId, String styleTitle, String path,
                             String videoPath, String eventFrom) {
        // Extra keys must match the ones initData reads.
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("style_id", styleId);
        intent.putExtra("style_title", styleTitle);
        intent.putExtra("path", path);
        intent.putExtra("event_from", eventFrom);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        // 0 leaves AppUIActivity without a title bar; the CommonTitleView icons handle back and
        // share.
        return 0;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        // This screen has no presenter or view of its own; it makes its one request itself in
        // loadStyle.
        return null;
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected void initData() {
        styleId = getIntent().getStringExtra("style_id");
        styleTitle = getIntent().getStringExtra("style_title");
        path = getIntent().getStringExtra("path");
        videoPath = getIntent().getStringExtra("videoPath");
        eventFrom = getIntent().getStringExtra("event_from");
        // Without a source the default tag is used and a case-viewed event is sent; with a source
        // none is sent here.
        if (StringUtils.isNullOrEmptyText(eventFrom)) {
            eventFrom = "HomeBanner_Case_button";
            EventReporter.caseViewed("HomeBanner_Case_button", "Photo", styleId);
        }
        titleBuilder = new CommonTitleView.CommonTitleBuilder(binding.title);
        titleBuilder
                .setLeftIcon(R.drawable.ic_navbar_back)
                .setRightIcon(R.drawable.navbar_share)
                .setOnClick(view -> {
                    // One listener serves both icons and tells them apart by view id.
                    if (view.getId() == R.id.comm_title_left) {
                        finish();
                    } else if (view.getId() == R.id.comm_title_right) {
                        share();
                    }
                });
        // The label is built by appending: the style text, the title from the extra and "-", after
        // which loadStyle appends the loaded title, giving text like "<style text>Name-Name".
        if (StringUtils.isNotEmptyText(styleTitle)) {
            binding.tvStyleTitle.append(getString(R.string.style));
            binding.tvStyleTitle.append(styleTitle);
            binding.tvStyleTitle.append("-");
        }
        binding.btnSubmit.setOnClickListener(v -> {
            if (ClickUtils.doPreventDoubleClick()) {
                // The recharge screen gets the same source tag for its own reports.
                RechargeActivity.start(PhotoActivity.this, eventFrom);
            }
        });
    }

    @Override
    protected void initView() {
        // A non-empty video path chooses the player; otherwise the picture is shown and the player
        // view hidden.
        if (StringUtils.isNotEmptyText(videoPath)) {
            initPlayer();
        } else {
            binding.ivPicture.setImageURI(path);
            binding.ivPicture.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
        }
        loadStyle();
    }

    /**
     * Loops the video without controls, read through VideoCacheProvider's cache.
     */
    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setVisibility(View.VISIBLE);
        binding.playerView.setUseController(false);
        binding.playerView.setPlayer(player);
        // Reads go through VideoCacheProvider's cache, falling back to the default source for data
        // not yet cached.
        DataSource.Factory dataSourceFactory = new CacheDataSourceFactory(VideoCacheProvider.getCache(this),
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayer2example")));
        // Repeat-all with one source loops the single video.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoPath)));
        player.setPlayWhenReady(true);
    }

    private void loadStyle() {
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("img/entry/api/get"));
            // The same timestamp goes into the signature computed by RequestSigner.
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("id", styleId);
            // The signer returns the params to use, so the result replaces the original object.
            params = RequestSigner.signRequest(params, bodyJson, timestamp);
            // The plain body JSON is signed, while the encrypted form is what is sent as "body".
            params.addBodyParameter("body", CryptoUtils.encrypt(bodyJson.toString()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject root = new JSONObject(result);
                        // Any code other than 200 is ignored, leaving style null.
                        if (root.getInt("code") == 200) {
                            // data holds Base64 ciphertext: decoded to bytes, decrypted to JSON,
                            // then parsed into GetStyleBean.
                            byte[] encrypted = Base64.decode(root.getString("data"), Base64.DEFAULT);
                            style = new Gson().fromJson(CryptoUtils.decrypt(encrypted), GetStyleBean.class);
                            titleBuilder.setTitle(style.getTitle());
                            // Completes the label begun in initData with the loaded title.
                            binding.tvStyleTitle.append(style.getTitle());
                        }
                    } catch (Exception e) {
                        // Any failure while decoding or parsing is only printed; style then stays
                        // null.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            // Only building the body JSON can throw here.
            e.printStackTrace();
        }
    }

    /**
     * Shares the style's share cover, or the case picture when it has none. Does nothing until
     * the style is loaded.
     */
    private void share() {
        if (style == null) {
            return;
        }
        // The share cover wins; the case picture is used only when the style has no cover, and
        // with neither nothing is shared.
        String cover = TextUtils.isEmpty(style.getCoverShare()) ? path : style.getCoverShare();
        if (TextUtils.isEmpty(cover)) {
            return;
        }
        // The loading dialog covers the image download and is closed on both success and failure.
        showLoading();
        Glide.with(this).asBitmap().load(cover).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dismissLoading();
                // The cover URL is passed as well, for the CN share dialog.
                shareBitmap(PhotoActivity.this, resource, cover, style.getTitle());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dismissLoading();
            }

            // Nothing to clear: the bitmap is handed on as soon as it is ready.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shares a bitmap as FaceActivity does: through ShareDialog and Umeng in the CN build, else
     * through the system share sheet.
     */
    static void shareBitmap(FragmentActivity activity, Bitmap bitmap, String cover, String title) {
        // In the CN build ShareDialog picks the platform, and its callback shares the bitmap, with
        // itself as thumbnail, through Umeng on that platform.
        if (BuildConfig.IS_CN) {
            ShareDialog shareDialog = ShareDialog.newInstance(cover);
            shareDialog.setCallback(new EventCallback() {
                @Override
                public void complete(Object eventData) {
                    SHARE_MEDIA shareMedia = (SHARE_MEDIA) eventData;
                    UMImage image = new UMImage(activity, bitmap);
                    image.setThumb(new UMImage(activity, bitmap));
                    new ShareAction(activity)
                            .withMedia(image)
                            .setPlatform(shareMedia.toSnsPlatform().mPlatform)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            }).share();
                }
            });
            shareDialog.showDialog(activity.getSupportFragmentManager());
        } else {
            // Otherwise the bitmap is written to the media store first, which returns a content
            // URI string or null; null shows the save-failed toast.
            String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
            if (url != null) {
                ShareUtils.shareImage(activity, Uri.parse(url), title);
            } else {
                ToastUtils.s(activity, activity.getString(R.string.save_failed));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so Umeng can finish a share started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releases the video player's resources.
            player.release();
        }
        super.onDestroy();
    }
}
