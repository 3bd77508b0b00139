/*
 * Adapter whose normal rows bind nothing and whose empty-state row can show HTML text and take a
 * click listener. The empty layout can be switched to realy_emple_layout or, through either
 * setEmptyClickListener overload, to default_empty_wz.
 */
package com.gartavik.twinuni.adapter;

import android.text.Html;
import android.view.View;

import com.gartavik.base.adapter.BaseListAdapter;
import com.gartavik.base.adapter.BaseViewHolder;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;

public class EmptyAdapter extends BaseListAdapter {
    private String emptyText;
    private int emptyLayoutId;
    private View.OnClickListener emptyClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindEmptyText(BaseViewHolder viewHolder) {
        super.bindEmptyText(viewHolder);
        // Only when CollectionUtils does not report the text as empty is it parsed as HTML and
        // written into the view with id tv. This overwrites whatever the base class bound there.
        if (!CollectionUtils.isEmpty(emptyText)) {
            viewHolder.getTextView(R.id.tv).setText(Html.fromHtml(emptyText));
        }

        if (null != this.emptyClickListener) {
            viewHolder.itemView.setOnClickListener(emptyClickListener);
        }
    }

    public void useRealEmptyLayout() {
        super.setLayoutRes(R.layout.realy_emple_layout);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Routes through the two-argument overload with a listener whose onClick does nothing. That
     * call also switches the layout to default_empty_wz.
     */
    public void setEmptyClickListener(String emptyText) {
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, emptyText);
    }

    @Override
    public void setLayoutRes(int layoutRes) {
        super.setLayoutRes(layoutRes);
    }

    /**
     * Stores both values and switches the layout. They are applied the next time bindEmptyText
     * runs.
     */
    public void setEmptyClickListener(View.OnClickListener listener, String emptyText) {
        this.emptyClickListener = listener;
        this.emptyText = emptyText;
        setLayoutRes(R.layout.default_empty_wz);
    }
}
