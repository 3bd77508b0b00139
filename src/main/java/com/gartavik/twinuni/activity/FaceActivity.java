/*
 * Shows one style case from its launch extras, either as a looping video or as a photo over a
 * blurred copy of itself, and lets the user share a caption card or open a purchase screen.
 * loadStyle fetches the style once, and the title bar, both captions, submit and share all read
 * the resulting style field, so submit and share do nothing until that fetch succeeds. Sharing
 * runs in stages: the share icon calls loadCover, Glide's ready callback posts a message to
 * ShareHandler, and share then snapshots the card layout. When a player is built, it follows
 * pause, resume and destroy.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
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
import com.gartavik.twinuni.util.ViewBitmapUtils;
import com.solvimex.lib_glide.GlideImageLoader;
import com.solvimex.lib_glide.RoundedCornersTransformation;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.peldelor.blind.library.base.BaseActivity;
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.util.StatusBarUtils;
import com.peldelor.blind.library.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import event.callback.EventCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FaceActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView titleView;

    private CommonTitleView.CommonTitleBuilder titleBuilder;

    private SimpleDraweeView bgImage;
    private SimpleDraweeView photoImage;

    private Button submitButton;

    /**
     * The three values below come from the launch extras; start writes them under matching keys.
     */
    private String styleId;
    private String styleTitle;
    private String videoPath;

    /**
     * Null until loadStyle parses a 200 response. Submit and share test it before using it.
     */
    private GetStyleBean style;
    private TextView styleTitleView;
    /**
     * Captured as a bitmap by share, so whatever it contains at that moment (cover image, caption)
     * is what gets shared.
     */
    private ConstraintLayout tagLayout;
    private TextView shareTitleView;
    /**
     * Target of loadCover's Glide request. Its loaded drawable becomes part of the tagLayout
     * snapshot.
     */
    private ImageView shareImage;
    private String eventFrom;
    private ShareDialog shareDialog;
    private PlayerView playerView;
    /**
     * Only built by initPlayer, so it stays null on the photo branch; the lifecycle methods check
     * for that.
     */
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;

    private String path;

    /**
     * Fetches the style by styleId. On code 200, "data" is Base64 of an encrypted JSON body. Until
     * this succeeds, style stays null, and share returns early on null.
     */
    private void loadStyle() {
        // The try exists because JSONObject.put declares JSONException; network and parse failures
        // are handled in the callbacks instead.
        try {
            RequestParams params = new RequestParams(ApiUrls.getUrl("img/entry/api/get"));
            String timestamp = String.valueOf(System.currentTimeMillis());

            // The body is {"id": styleId}. signRequest gets the plain JSON and the timestamp and
            // returns the params to use, and the encrypted form of the same JSON is then added as
            // "body".
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("id", styleId);
            params = RequestSigner.signRequest(params, bodyJson, timestamp);
            params.addBodyParameter("body", CryptoUtils.encrypt(bodyJson.toString()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject root = new JSONObject(result);
                        int code = root.getInt("code");
                        // Any other code is ignored without a message, so style stays null and
                        // submit and share remain inert.
                        if (code == 200) {
                            String base64Text = root.getString("data");
                            byte[] encrypted = Base64.decode(base64Text, Base64.DEFAULT);
                            String plain = CryptoUtils.decrypt(encrypted);
                            Gson gson = new Gson();
                            style = gson.fromJson(plain, GetStyleBean.class);
                            // append adds the fetched title after whatever appendStyleText already
                            // wrote into the two captions.
                            titleBuilder.setTitle(style.getTitle());
                            styleTitleView.append(style.getTitle());
                            shareTitleView.append(style.getTitle());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.s(FaceActivity.this, getString(R.string.default_error));
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    ToastUtils.s(FaceActivity.this, getString(R.string.default_error));
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a player with an adaptive track selector and no on-screen controls, then loops the
     * one video from videoPath.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(new DefaultTrackSelector(this, videoTrackSelectionFactory)).build();
        playerView = new PlayerView(this);
        // The cast needs R.id.player_view in activity_photo to be a PlayerView, or it
        // throws ClassCastException.
        playerView = (PlayerView) findViewById(R.id.player_view);
        playerView.setUseController(false);
        playerView.requestFocus();
        playerView.setPlayer(player);
        // Network reads go through a factory with a user agent and bandwidth meter. That factory
        // is wrapped in a cache factory, so the repeated playback set below can read bytes already
        // held in VideoCacheProvider's cache.
        dataSourceFactory =
                new DefaultDataSourceFactory(
                        this, Util.getUserAgent(this, "exoplayer2example"), bandwidthMeter);

        dataSourceFactory = new CacheDataSourceFactory(VideoCacheProvider.getCache(context),
                dataSourceFactory);

        // REPEAT_MODE_ALL restarts the single item whenever it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // Only reached when videoPath is non-empty; onInitView checks that before calling.
        Uri uri = Uri.parse(videoPath);

        MediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        // prepare starts loading. playWhenReady makes playback begin once enough is buffered, and
        // onPause and onResume toggle this same flag.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Sharing only starts after Glide has loaded the cover into shareImage, so an empty cover URL
     * makes the share icon do nothing, as does a tap before loadStyle has succeeded.
     */
    private void loadCover() {
        if (style == null || TextUtils.isEmpty(style.getCoverShare())) {
            return;
        }
        // The loading indicator stays up until one of the two Glide callbacks hides it.
        showLoading();
        // The corner radius is 10dp converted to pixels, and only the top-left and top-right
        // corners are rounded.
        GlideImageLoader.getInstance().loadRoundedCornersWithOptions(this,
                shareImage,
                style.getCoverShare(),
                ScreenUtils.dip2px(this, 10),
                RoundedCornersTransformation.CornerType.TOP_LEFT_TOP_RIGHT, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target target,
                                                boolean isFirstResource) {
                        hideLoading();
                        // Returning false lets Glide apply its own failure handling. No share
                        // message is posted, so a failed cover load shares nothing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource,
                                                   Object model, Target target,
                                                   com.bumptech.glide.load.DataSource dataSource,
                                                   boolean isFirstResource) {
                        // share once the cover has been drawn
                        handler.sendEmptyMessageDelayed(0, 100);
                        // Returning false lets Glide set the drawable into shareImage. share
                        // later captures that image as part of tagLayout.
                        hideLoading();
                        return false;
                    }
                });

    }

    /**
     * Writes the style label, the intent's title and a dash into the view, but only when
     * styleTitle is non-empty. Example: styleTitle "Retro" gives "<label>Retro-". When loadStyle's
     * reply arrives afterwards, it appends the fetched title behind that dash.
     */
    private void appendStyleText(TextView textView) {
        if (StringUtils.isNotEmptyText(styleTitle)) {
            textView.append(getResources().getString(R.string.style));
            textView.append(styleTitle);
            textView.append("-");
        }
    }

    /**
     * Holds the activity weakly, so a pending delayed message does not keep a finished activity
     * alive. A message whose activity is gone is dropped.
     */
    static class ShareHandler extends Handler {

        WeakReference<FaceActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            // Every message calls share; the message's what value is not checked.
            FaceActivity activity = activityRef.get();
            if (activity != null) {
                activity.share();
            }
        }

        private ShareHandler(FaceActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    private ShareHandler handler;

    /**
     * Returns early while style is null. It is reached only via ShareHandler, after the cover has
     * loaded.
     */
    private void share() {
        if (style == null) {
            return;
        }
        // The snapshot is taken once, here, and reused by the dialog callback later. Changes to
        // the card after this point are not shared.
        Bitmap bitmap = ViewBitmapUtils.viewToBitmap(tagLayout);
        // The build flag chooses between the share dialog with platform selection and the system
        // share flow.
        if (BuildConfig.IS_CN) {
            shareDialog = ShareDialog.newInstance(style.getCoverShare());
            shareDialog.setCallback(new EventCallback() {
                @Override
                public void complete(Object eventData) {
                    // The dialog's event data is cast to SHARE_MEDIA. The chosen platform then
                    // decides where the card image, with the same bitmap as its thumbnail, is
                    // sent.
                    SHARE_MEDIA shareMedia = (SHARE_MEDIA) eventData;
                    UMImage image = new UMImage(FaceActivity.this, bitmap);
                    image.setThumb(new UMImage(FaceActivity.this, bitmap));
                    new ShareAction(FaceActivity.this)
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
            shareDialog.showDialog(getSupportFragmentManager());
        } else {
            // Writes the bitmap into the shared image store and passes the returned content URI,
            // together with the style title, to ShareUtils.
            ShareUtils.shareImage(this, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null)), style.getTitle());
        }

    }

    /**
     * These extra keys must match the ones read in onInitView. Note that "videoPath" is
     * camelCase while the other keys are snake_case.
     */
    public static void start(Context context, String styleId, String styleTitle, String path,
                             String videoPath, String eventFrom) {
        Intent intent = new Intent(context, FaceActivity.class);
        intent.putExtra("style_id", styleId);
        intent.putExtra("style_title", styleTitle);
        intent.putExtra("path", path);
        intent.putExtra("event_from", eventFrom);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    /**
     * Only the submit button is wired here. The back and share icons are handled by the title
     * builder in onInitView.
     */
    @Override
    protected void initData() {
        submitButton.setOnClickListener(this);
    }

    /**
     * Shows the image at url in the view, blurred by Fresco with 6 box-blur iterations of the
     * given radius. setOldController lets Fresco reuse the view's previous controller. Any failure
     * while building the request is printed, and the view keeps its old content.
     */
    public void loadImage(SimpleDraweeView simpleDraweeView, String url, int radius) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(6, radius))
                    .build();

            DraweeController draweeController = Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController())
                    .setImageRequest(imageRequest).build();
            simpleDraweeView.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the share SDK so it can finish platform share flows that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Ignores taps that ClickUtils treats as a repeat, and taps before style has
                // loaded.
                if (!ClickUtils.doPreventDoubleClick() || style == null) {
                    return;
                }
                Intent intent = new Intent();
                // Only these four level values pick a target screen.
                switch (style.getMemberLevel()) {
                    case "year":
                    case "month":
                    case "week":
                        intent.setClass(this, PayActivity.class);
                        // Both targets receive the same event source value.
                        intent.putExtra("eventFrom", "Home_Case_button");
                        break;
                    case "none":
                        intent.setClass(this, SubscribeActivity.class);
                        intent.putExtra("eventFrom", "Home_Case_button");
                        break;
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player's decoders and network resources before the activity is torn down.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the photo branch was taken; the video goes on in onResume.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * onInitView uses photoImage, playerView and titleView, so these must be bound before it
     * runs.
     */
    @Override
    protected void findViews() {
        titleView = findViewById(R.id.title);
        bgImage = findViewById(R.id.iv_bg);
        photoImage = findViewById(R.id.iv_photo);
        submitButton = findViewById(R.id.btn_submit);
        styleTitleView = findViewById(R.id.tv_style_title);
        tagLayout = findViewById(R.id.cl_tag);
        shareImage = findViewById(R.id.iv_share);
        shareTitleView = findViewById(R.id.tv_share_title);
        playerView = findViewById(R.id.player_view);
    }

    @Override
    protected void onInitView() {
        // These keys match the ones start writes.
        styleId = getIntent().getStringExtra("style_id");
        styleTitle = getIntent().getStringExtra("style_title");
        eventFrom = getIntent().getStringExtra("event_from");

        path = getIntent().getStringExtra("path");
        videoPath = getIntent().getStringExtra("videoPath");
        // A non-empty videoPath picks the video branch. Otherwise path is shown sharp in
        // photoImage and, blurred with radius 20, as the background, and the player view is
        // hidden.
        if (StringUtils.isNotEmptyText(videoPath)) {
            initPlayer();
        } else {
            photoImage.setImageURI(path);
            photoImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            loadImage(bgImage, path, 20);
        }


        // With no source passed in, eventFrom falls back to the banner default and a case-view
        // event is reported under it. A caller-supplied source reports nothing here.
        if (StringUtils.isNullOrEmptyText(eventFrom)) {
            eventFrom = "HomeBanner_Case_button";
            EventReporter.caseViewed("HomeBanner_Case_button", "Avatar", styleId);
        }

        titleBuilder = new CommonTitleView.CommonTitleBuilder(titleView);
        titleBuilder
                .setLeftIcon(R.drawable.ic_navbar_back)
                .setRightIcon(R.drawable.navbar_share)
                .setOnClick(view -> {
                    if (view.getId() == R.id.comm_title_left) {
                        finish();
                    } else if (view.getId() == R.id.comm_title_right) {
                        loadCover();
                    }
                });

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Setting the top margin to the status bar height pushes the title bar below the status
        // bar. The cast requires the title's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleView.setLayoutParams(layoutParams);
        appendStyleText(styleTitleView);
        appendStyleText(shareTitleView);

        // loadCover's Glide callback posts to this handler, so the share icon must only become
        // usable after this line has run.
        handler = new ShareHandler(this);
    }

    @Override
    protected void initView() {
        // Starts the style request whose reply fills style and the titles.
        loadStyle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected boolean initIntentData() {
        return true;
    }


}
