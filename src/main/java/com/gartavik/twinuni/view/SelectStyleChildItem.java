/*
 * A compound item view that inflates its own layout into itself and exposes an image, a selection
 * marker and a description. setSelect and setText drive the marker state and the text, and
 * showStub switches the item to a bare image look.
 */
package com.gartavik.twinuni.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavik.twinuni.R;

public class SelectStyleChildItem extends ConstraintLayout {

    private Context context;
    private TextView tvDesc;
    public ImageView ivImage;
    public ImageView ivSelect;

    public SelectStyleChildItem(@NonNull Context context) {
        this(context, null);
    }

    public SelectStyleChildItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaches the layout as children of this view, so the findViewById calls below search it.
        inflate(context, R.layout.item_select_style_child, this);
        ivImage = findViewById(R.id.iv_image);
        ivSelect = findViewById(R.id.iv_select);
        tvDesc = findViewById(R.id.tv_desc);
    }

    public void setSelect(boolean select) {
        ivSelect.setSelected(select);
    }

    public void setText(String descStr) {
        tvDesc.setText(descStr);
    }

    /**
     * The second layout is added next to the first rather than replacing it. Only the marker and
     * the description are hidden; the image stays visible.
     */
    public void showStub(){
        inflate(context, R.layout.item_select_style_child_sub, this);
        ivSelect.setVisibility(GONE);
        tvDesc.setVisibility(GONE);
    }

}
