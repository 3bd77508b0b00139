/*
 * Renders the first entry of a banner list either as a muted, looping video played through
 * ExoPlayer or as a rounded image loaded with Glide, and tells a listener whether the banner is
 * showing. setBannerData chooses the mode through showVideo, which switches view visibility and
 * attaches or detaches the playback listener. For video, readiness is reported later from player
 * state changes; for an image, it is reported at once. A tap starts an activity chosen by the
 * entry's action string and passes its non-empty fields as extras. The owner pauses playback with
 * onVideoPause and frees the player with setVideoRelease.
 */
package com.gartavik.twinuni.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.activity.MyUniverseActivity;
import com.gartavik.twinuni.bean.MainSliderBean;
import com.gartavik.twinuni.util.VideoCacheProvider;
import com.solvimex.lib_glide.GlideImageLoader;
import com.peldelor.blind.library.util.StringUtils;

import java.util.List;

import listener.BannerShowListener;

public class TwinBannerLayout extends LinearLayout {
    private Context context;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private ImageView imageView;
    private DataSource.Factory dataSourceFactory;
    /**
     * Only element 0 is ever read. The list is kept so that a later tap uses the same entry that
     * was rendered.
     */
    private List<MainSliderBean> bannerList;
    private BannerShowListener onBannerShowListener;
    /**
     * Defaults to true, so taps launch the target until setCanClick(false) is called.
     */
    private boolean canClick = true;

    public TwinBannerLayout(Context context) {
        this(context, null);
    }

    public TwinBannerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinBannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Maps playback state to banner visibility: buffering while meant to play reports not shown,
     * and ready reports shown. Idle and ended states are ignored.
     */
    private Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Buffering while paused is not reported, so pausing does not hide the banner
                    // through this path.
                    if (playWhenReady) {
                        if (onBannerShowListener != null) {
                            onBannerShowListener.onBannerShow(false);
                        }
                    }
                    break;
                case Player.STATE_READY:
                    if (onBannerShowListener != null) {
                        onBannerShowListener.onBannerShow(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * true shows the player view and hides the image, and false does the reverse. The state
     * listener is attached only in the video case; the image case stops the player and detaches it.
     */
    private void showVideo(boolean isVideo) {
        playerView.setVisibility(isVideo ? VISIBLE : GONE);
        imageView.setVisibility(isVideo ? GONE : VISIBLE);
        if (isVideo) {
            player.addListener(listener);
        } else {
            player.removeListener(listener);
            player.stop();
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        View root = inflate(context, R.layout.banner_video_image, null);
        // The inflated root is added as a full-size child of this layout, so its click listener
        // covers the whole banner.
        addView(root, new ConstraintLayout.LayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        imageView = root.findViewById(R.id.image_view);
        // 1. Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // 2. Create the player
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        playerView = root.findViewById(R.id.player_view);
        playerView.setUseController(false);
        playerView.requestFocus();
        // Bind the player to the view.
        playerView.setPlayer(player);

        // Builds the network source first, then wraps it so media reads go through the cache from
        // VideoCacheProvider. Repeated plays of the same path can then be served from that cache.
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "exoplayer2example"), bandwidthMeter);
        dataSourceFactory = new CacheDataSourceFactory(VideoCacheProvider.getCache(context), dataSourceFactory);
        //音量
        player.setVolume(0);
        //播放模式:REPEAT_MODE_OFF 不重复播放 REPEAT_MODE_ONE 单曲重复  REPEAT_MODE_ALL 全部单曲循环
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity();
            }
        });
    }

    /**
     * Acts only when clicks are enabled, the list holds an entry, and that entry's action string
     * is non-empty; otherwise a tap does nothing. The intent is implicit, so the action string
     * picks the receiving activity, and only non-empty fields become extras.
     */
    private void jumpActivity() {
        if (canClick && CollectionUtils.isNotEmpty(bannerList) && !TextUtils.isEmpty(bannerList.get(0).getAction().getAct())) {
            Intent intent = new Intent();
            //target_id
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getTargetId())) {
                intent.putExtra("target_id", bannerList.get(0).getAction().getTargetId());
            }
            //style_type
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getStyleType())) {
                intent.putExtra("style_type", bannerList.get(0).getAction().getStyleType());
            }
            //category_id
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getCategoryId())) {
                intent.putExtra("category_id", bannerList.get(0).getAction().getCategoryId());
            }
            //category_flag
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getCategoryFlag())) {
                intent.putExtra("category_flag", bannerList.get(0).getAction().getCategoryFlag());
            }
            //style_title
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getStyleTitle())) {
                intent.putExtra("style_title", bannerList.get(0).getAction().getStyleTitle());
            }
            //category_title
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getCategoryTitle())) {
                intent.putExtra("category_title", bannerList.get(0).getAction().getCategoryTitle());
            }
            //style_id
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getStyleId())) {
                intent.putExtra("style_id", bannerList.get(0).getAction().getStyleId());
            }
            //path
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getPath())) {
                intent.putExtra("path", bannerList.get(0).getAction().getPath());
            }
            //event_params
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getEventParams())) {
                intent.putExtra("event_params", bannerList.get(0).getAction().getEventParams());
            }
            //video
            if (!TextUtils.isEmpty(bannerList.get(0).getAction().getVideo())) {
                // The video field travels under the key "videoPath", unlike the other fields,
                // which keep their own names as keys.
                intent.putExtra("videoPath", bannerList.get(0).getAction().getVideo());
            }
            // Marks the source of the launch only when the banner is hosted in MyUniverseActivity.
            if (context instanceof MyUniverseActivity){
                intent.putExtra("eventFrom", "MyUni_banner");
            }
            intent.setAction(bannerList.get(0).getAction().getAct());
            context.startActivity(intent);
        }
    }

    /**
     * Only stops playback; the prepared media and the listener stay in place.
     */
    public void onVideoPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Example: a list of one entry with type "video" and path p shows the player, prepares p
     * through the cached factory and starts playback; readiness is reported later by the listener.
     * Any other type shows the image and reports shown at once. A null or empty list reports not
     * shown but leaves the current views and player untouched.
     */
    public void setBannerData(List<MainSliderBean> bannerVideoList) {
        bannerList = bannerVideoList;
        if (CollectionUtils.isNotEmpty(bannerList)) {
            // The type must equal "video"; any other value takes the image path.
            if (StringUtils.equalsSafely(bannerList.get(0).getType(), "video")) {
                showVideo(true);
                Uri uri = Uri.parse(bannerList.get(0).getPath());
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(videoSource);
                player.setPlayWhenReady(true);
            } else {
                showVideo(false);
                if (onBannerShowListener != null) {
                    onBannerShowListener.onBannerShow(true);
                }
                // The corner radius is read from a dimension resource, in pixels.
                int corner = getResources().getDimensionPixelOffset(R.dimen.qb_px_8);
                GlideImageLoader.getInstance().loadRoundedCornersAll(context, imageView, bannerList.get(0).getPath(), corner);
            }
        } else {
            if (onBannerShowListener != null) {
                onBannerShowListener.onBannerShow(false);
            }
        }
    }

    /**
     * 设置点击事件是否发生响应转跳事件
     *
     * @param canClick
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setOnBannerShowListener(BannerShowListener onBannerShowListener) {
        this.onBannerShowListener = onBannerShowListener;
    }

    /**
     * The field keeps its reference after release, so this belongs at the end of the view's life,
     * and no video banner should be set afterwards.
     */
    public void setVideoRelease() {
        if (player != null) {
            player.release();
        }
    }
}
