/*
 * Supplies pages to a youth banner carousel from a list of WelcomeBannerItemBean. onCreateHolder
 * inflates one item layout per page and wraps it in BannerViewHolder, which looks up the image and
 * title views once. onBindView then fills those cached views for each position. The constructor's
 * Context is kept for image loading and resources, while inflation uses the parent's own context.
 */
package com.gartavik.twinuni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.WelcomeBannerItemBean;
import com.solvimex.lib_glide.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class WelcomeBannerAdapter extends BannerAdapter<WelcomeBannerItemBean, WelcomeBannerAdapter.BannerViewHolder> {

    /**
     * Held for the adapter's lifetime and used in onBindView both as the Glide loading context and
     * to read resources.
     */
    private Context context;


    public WelcomeBannerAdapter(Context context, List<WelcomeBannerItemBean> mDatas) {
        super(mDatas);
        this.context = context;
    }


    @Override
    public void onBindView(BannerViewHolder holder, WelcomeBannerItemBean data, int position, int size) {
        // The corner radius comes from a dimension resource; getDimensionPixelOffset turns it into
        // whole pixels by truncating, not rounding.
        GlideImageLoader.getInstance()
                .loadRoundedCornersAll(context, holder.image, data.getImage(),
                        context.getResources().getDimensionPixelOffset(R.dimen.qb_px_12));
        holder.title.setText(data.getName());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the view itself, but the
        // parent is still passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome2_banner, parent, false);
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.iv);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
