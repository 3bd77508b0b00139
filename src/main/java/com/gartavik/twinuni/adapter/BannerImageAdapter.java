/*
 * Feeds a banner carousel with image addresses. Each page inflates item_upgrade_vip_banner, and
 * GlideImageLoader loads that page's string into the ImageView with id iv, using the context given
 * to the constructor.
 */
package com.gartavik.twinuni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.solvimex.lib_glide.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {
    private Context context;

    public BannerImageAdapter(Context context, List<String> images) {
        super(images);
        this.context = context;
        this.images = images;
    }

    /**
     * The field initializer runs before the constructor body, so the list passed in replaces this
     * empty one. The same list is also handed to the BannerAdapter superclass.
     */
    List<String> images = new ArrayList<>();

    @Override
    public BannerImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_vip_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerImageAdapter.BannerViewHolder holder, String data, int position, int size) {
        // The load uses the context stored at construction, not the holder view's context, and
        // goes through loadImageWithError.
        GlideImageLoader.getInstance().loadImageWithError(context, holder.imageView, data);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv);
        }
    }
}
