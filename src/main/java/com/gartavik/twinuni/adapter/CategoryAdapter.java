/*
 * Shows category cards in a load-more list, each a cover image with an animated preview layered on
 * top. A full bind sets the card height and cover and hides the preview. A later bind carrying a
 * Boolean payload turns the preview on or off. The first true payload loads the preview through a
 * Fresco controller whose listener stores the resulting Animatable in the holder. Later payloads
 * start or stop that stored animation instead of reloading it.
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
import com.gartavik.twinuni.bean.MainCategoryBean;
import com.peldelor.blind.library.recycler.LoadMoreAdapter;
import com.peldelor.blind.library.util.StringUtils;
import com.peldelor.blind.library.util.ViewUtils;

import java.util.List;

public class CategoryAdapter extends LoadMoreAdapter<MainCategoryBean.CategoryBean, CategoryAdapter.CategoryViewHolder> {
    private Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_view, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull CategoryViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {

        // A Boolean first payload acts as a play/stop toggle. A missing payload, or one of any
        // other type, falls through to a full rebind.
        if (payloads.size() > 0 && payloads.get(0) != null && payloads.get(0) instanceof Boolean) {
            // Once a preview has loaded, the toggle only shows and starts it, or hides and stops
            // it, and leaves the cover alone.
            if (null != holder.animation) {
                if ((Boolean) payloads.get(0)) {
                    holder.webpView.setVisibility(View.VISIBLE);
                    holder.animation.start();
                } else {
                    holder.webpView.setVisibility(View.INVISIBLE);
                    holder.animation.stop();
                }
            } else {
                // No preview is loaded yet. True rebinds with autoPlay so the video1 address is
                // fetched, and false only hides the view. If video1 is empty, bind sets the
                // preview back to GONE right after it is made visible here.
                if ((Boolean) payloads.get(0)) {
                    holder.webpView.setVisibility(View.VISIBLE);
                    holder.bind(getItem(position), true);
                } else {
                    holder.webpView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A full bind clears any stored animation and leaves the preview hidden until a true
            // payload arrives.
            holder.bind(getItem(position), false);
        }
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView image;
        private SimpleDraweeView webpView;

        /**
         * Set by the Fresco listener once the preview image is in place. Null means nothing is
         * loaded for the card currently bound.
         */
        public Animatable animation;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            webpView = itemView.findViewById(R.id.webpImage);
            // Clicks go to the base class's onItemClick with 0 as the first argument, this holder
            // and the clicked item view.
            itemView.setOnClickListener(v -> {
                CategoryAdapter.this.onItemClick(0, this, v);
            });
        }

        private void bind(MainCategoryBean.CategoryBean categoryBean, boolean autoPlay) {
            // A recycled holder may still hold the previous card's preview; it is dropped so a
            // later payload loads this card's own.
            animation = null;
            FrameLayout.LayoutParams imageParams = ((FrameLayout.LayoutParams) image.getLayoutParams());
            FrameLayout.LayoutParams webpParams = ((FrameLayout.LayoutParams) webpView.getLayoutParams());
            // Portrait items (model "face") get 163 dp for both the cover and the preview, and
            // every other model gets 256 dp, so both layers keep the same height.
            if (StringUtils.equalsSafely(categoryBean.getModel(), "face")) { //人像
                imageParams.height = (int) ViewUtils.dpToPx(context, 163);
                webpParams.height = (int) ViewUtils.dpToPx(context, 163);
            } else {
                imageParams.height = (int) ViewUtils.dpToPx(context, 256);
                webpParams.height = (int) ViewUtils.dpToPx(context, 256);
            }
            // The edited params are set back so each view is laid out again at its new height.
            image.setLayoutParams(imageParams);
            webpView.setLayoutParams(webpParams);
            image.setVisibility(View.VISIBLE);
            image.setImageURI(categoryBean.getCover1());
            // The preview loads only when there is a video1 address and the bind came from a true
            // payload. Otherwise the preview is GONE and only the cover shows.
            if (StringUtils.isNotEmptyText(categoryBean.getVideo1()) && autoPlay) {
                BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onRelease(String id) {
                        super.onRelease(id);
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Keeping the Animatable lets later payloads start or stop it. For a still
                        // image Fresco passes null, so animation stays null.
                        animation = animatable;
                    }
                };


                // Passing the old controller lets Fresco reuse it for this recycled view, and
                // auto-play starts the animation as soon as the image is set.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(categoryBean.getVideo1()).setAutoPlayAnimations(true).setOldController(webpView.getController()).setControllerListener(listener).build();
                webpView.setController(controller);

            } else {
                image.setVisibility(View.VISIBLE);
                webpView.setVisibility(View.GONE);
            }
        }
    }
}
