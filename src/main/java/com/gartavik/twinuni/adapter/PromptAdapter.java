/*
 * Lists prompt lines in a load-more list, each written into the tv_tip text view of
 * activity_subscribe_item.
 */
package com.gartavik.twinuni.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.PromptBean;
import com.peldelor.blind.library.recycler.LoadMoreAdapter;

import java.util.List;

public class PromptAdapter extends LoadMoreAdapter<PromptBean, PromptAdapter.PromptViewHolder> {

    private Context context;

    public PromptAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new PromptViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_subscribe_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull PromptViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {

        PromptBean bean = getItem(position);

        // Only a type of exactly "text" is shown as plain text. Any other type, null included, is
        // parsed as HTML, so markup in the value is rendered.
        if (TextUtils.equals(bean.getType(), "text")) {
            holder.tipView.setText(bean.getValue());
        } else {
            holder.tipView.setText(Html.fromHtml(bean.getValue()));
        }
    }

    public class PromptViewHolder extends RecyclerView.ViewHolder {
        TextView tipView;

        public PromptViewHolder(@NonNull View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_tip);
        }
    }
}
