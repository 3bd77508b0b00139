/*
 * Shows photo cards in a load-more list, each a cover image with an animated preview stacked over
 * it. A full bind sizes both layers by model, loads the cover and hides the preview. A bind
 * carrying a Boolean payload either loads the preview on the first true value or starts and stops
 * the Animatable already stored in the holder. Clicks on the fl_layout container are passed to the
 * base class's onItemClick.
 */
package com.gartavik.twinuni.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.MainPhotoItem;
import com.peldelor.blind.library.recycler.LoadMoreAdapter;
import com.peldelor.blind.library.util.StringUtils;
import com.peldelor.blind.library.util.ViewUtils;

import java.util.List;

public class PhotoAdapter extends LoadMoreAdapter<MainPhotoItem, PhotoAdapter.PhotoViewHolder> {
    private Context context;
    private String tag;

    public PhotoAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_photo_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull PhotoViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {
        // Only a non-null Boolean first payload is treated as a play/stop toggle. Any other
        // payload leads to a full bind without auto-play.
        if (payloads.size() > 0 && payloads.get(0) != null && payloads.get(0) instanceof Boolean) {
            // A preview has already loaded for this holder, so it is shown and started, or hidden
            // and stopped, without a new load.
            if (null != holder.animation) {
                if ((Boolean) payloads.get(0)) {
                    holder.webpView.setVisibility(View.VISIBLE);
                    holder.animation.start();
                } else {
                    holder.webpView.setVisibility(View.INVISIBLE);
                    holder.animation.stop();
                }
            } else {
                // Nothing is loaded yet. True binds again with autoPlay to fetch video1, and false
                // just hides the preview view. With an empty video1 the bind sets the preview GONE
                // again.
                if ((Boolean) payloads.get(0)) {
                    holder.webpView.setVisibility(View.VISIBLE);
                    holder.bind(getItem(position), true);
                } else {
                    holder.webpView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Resets the stored animation and hides the preview, so a card scrolled back into view
            // starts from its cover.
            holder.bind(getItem(position), false);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView image;
        private SimpleDraweeView webpView;
        private FrameLayout container;

        /**
         * Holds the Animatable delivered by the Fresco listener, or null while no preview is
         * loaded for the current item.
         */
        public Animatable animation;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            webpView = itemView.findViewById(R.id.webpImage);
            container = itemView.findViewById(R.id.fl_layout);
            // Only the container carries the click listener. It reports 0, this holder and the
            // clicked view to the base class.
            container.setOnClickListener(v -> {
                PhotoAdapter.this.onItemClick(0, this, v);
            });
        }

        private void bind(MainPhotoItem photoItem, boolean autoPlay) {
            // A recycled holder may still hold the previous card's preview; it is dropped so a
            // later payload loads this card's own.
            animation = null;
            FrameLayout.LayoutParams imageParams = ((FrameLayout.LayoutParams) image.getLayoutParams());
            FrameLayout.LayoutParams webpParams = ((FrameLayout.LayoutParams) webpView.getLayoutParams());

            // A "face" item is 163 dp tall and anything else 256 dp, the same value for cover and
            // preview so the preview covers the cover exactly.
            if (StringUtils.equalsSafely(photoItem.getModel(), "face")) { //人像
                imageParams.height = (int) ViewUtils.dpToPx(context, 163);
                webpParams.height = (int) ViewUtils.dpToPx(context, 163);
            } else {
                imageParams.height = (int) ViewUtils.dpToPx(context, 256);
                webpParams.height = (int) ViewUtils.dpToPx(context, 256);
            }
            // Setting the params back makes both views lay out again at the new height.
            image.setLayoutParams(imageParams);
            webpView.setLayoutParams(webpParams);
            image.setVisibility(View.VISIBLE);
            image.setImageURI(photoItem.getCover1());
            // Both a non-empty video1 address and autoPlay are needed. A plain full bind never
            // starts a preview load.
            if (StringUtils.isNotEmptyText(photoItem.getVideo1()) && autoPlay) {
                BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onRelease(String id) {
                        super.onRelease(id);
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Fresco passes the Animatable here for animated images and null for still
                        // ones, and later payloads act on this field.
                        animation = animatable;
                    }
                };


                // Reusing the previous controller suits the recycled view, and auto-play starts
                // the animation as soon as it is ready.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(photoItem.getVideo1()).setAutoPlayAnimations(true).setOldController(webpView.getController()).setControllerListener(listener).build();
                webpView.setController(controller);

            } else {
                image.setVisibility(View.VISIBLE);
                webpView.setVisibility(View.GONE);
            }
        }

    }
}
