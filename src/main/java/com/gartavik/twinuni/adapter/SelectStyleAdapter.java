/*
 * Renders style groups in a load-more list. Each group has a title, a two-column grid of
 * thumbnails built in code inside a ConstraintLayout, an expand/collapse switch and a select-all
 * toggle. A collapsed group shows at most its first two items, and an open group shows all of
 * them. Groups whose model is not "face" show a lock and stubbed thumbnails until
 * setUnlocked(true) is called and the rows are bound again. Clicks on a thumbnail, the switch or
 * select-all are all forwarded to the base class's onItemClick with the holder and the clicked
 * view.
 */
package com.gartavik.twinuni.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.bean.SelectStyleBean;
import com.gartavik.twinuni.bean.SelectStyleItemBean;
import com.gartavik.twinuni.view.SelectStyleChildItem;
import com.solvimex.lib_glide.GlideImageLoader;
import com.peldelor.blind.library.recycler.LoadMoreAdapter;
import com.peldelor.blind.library.util.ViewUtils;

import java.util.List;

public class SelectStyleAdapter extends LoadMoreAdapter<SelectStyleBean, SelectStyleAdapter.SelectStyleViewHolder> {
    private Context context;
    /**
     * Read only while binding, so changing it does not redraw rows already bound.
     */
    private boolean unlocked;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used later by the bind methods. This works because
        // RecyclerView creates a holder before it binds one.
        context = parent.getContext();
        return new SelectStyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_style, parent, false));
    }


    /**
     * Returns true only if every item is selected, and also returns true for an empty list.
     */
    public boolean allSelected(List<SelectStyleItemBean> list) {//是否全选
        for (SelectStyleItemBean item : list) {
            if (!item.isSelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onBindItemViewHolder(@NonNull SelectStyleViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {
        SelectStyleBean item = getItem(position);
        // A null group, or one with no items, hides the row. This also guarantees that
        // bindChildren below receives at least one item.
        if (null == item || item.getList().isEmpty()) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        } else {
            holder.parentLayout.setVisibility(View.VISIBLE);
        }

        holder.title.setText(item.getTitle());

        //为选项列表添加子内容
        bindChildren(getItem(position), position, holder.childContent, holder);

        // The switch shows only with more than two items, since a collapsed group already shows
        // two. Otherwise it is INVISIBLE, so it still keeps its space.
        if (item.getList().size() > 2) {
            holder.switchView.setVisibility(View.VISIBLE);
            Drawable icon = null;
            if (item.isOpen()) {
                icon = holder.childContent.getContext().getDrawable(R.drawable.iv_select_style_close);
                holder.switchView.setText(context.getResources().getString(R.string.shrink));
            } else {
                icon = holder.childContent.getContext().getDrawable(R.drawable.iv_select_style_open);
                holder.switchView.setText(context.getResources().getString(R.string.expand));
            }
            // setCompoundDrawables draws using the drawable's existing bounds, so they are first
            // set to its intrinsic size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            holder.switchView.setCompoundDrawables(null, null, icon, null);
        } else {
            holder.switchView.setVisibility(View.INVISIBLE);
        }
        // When every item is selected the button offers to deselect them all; otherwise it offers
        // to select all.
        if (allSelected(item.getList())) {
            holder.selectAll.setText(context.getResources().getString(R.string.not_select_all));
        } else {
            holder.selectAll.setText(context.getResources().getString(R.string.select_all));
        }
    }

    private void bindChildren(SelectStyleBean item, int position, ConstraintLayout linearLayout, SelectStyleViewHolder holder) {
        // Children are rebuilt from scratch on each bind, so a recycled holder never keeps the
        // previous group's thumbnails.
        linearLayout.removeAllViews();
        int size = 0;
        if (item.isOpen()) {
            size = item.getList().size();
        } else {
            // A collapsed group shows two items if it has at least two, otherwise one. For
            // example, a group of five shows two when closed and five when open.
            size = item.getList().size() >= 2 ? 2 : 1;
        }
        // Any model other than "face" is locked until unlocked is set. While locked, the lock icon
        // shows and each child is stubbed.
        if (!TextUtils.equals(item.getModel(), "face") && !unlocked) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }
        for (int i = 0; i < size; i++) {
            SelectStyleChildItem child = new SelectStyleChildItem(linearLayout.getContext());
            if (!TextUtils.equals(item.getModel(), "face") && !unlocked) {
                child.showStub();
            }
            // Tags the thumbnail with its item index i. The clicked view that onSubItemClick
            // passes on carries this tag.
            child.ivImage.setTag(Integer.valueOf(i));
            // A generated id is needed because ConstraintSet connects views by id.
            child.setId(View.generateViewId());
            linearLayout.addView(child);

            //设置数据
            child.setText(item.getList().get(i).getTitle());
            child.setSelect(item.getList().get(i).isSelect());
            child.ivImage.setOnClickListener(v -> onSubItemClick(holder, v));
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning after addView includes the new child and keeps the constraints already
            // applied to earlier children.
            constraintSet.clone(linearLayout);
            GlideImageLoader.getInstance().loadRoundedCornersAll(context, child.ivImage, item.getList().get(i).getCover_1(), 8);
            // Placement follows the child count after adding. Odd counts sit at the start edge and
            // even counts at the end edge, and the first two are pinned to the parent's top.
            if (linearLayout.getChildCount() == 1) {//第一个
                constraintSet.connect(child.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            } else if (linearLayout.getChildCount() == 2) {//第二个
                constraintSet.connect(child.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            } else if (linearLayout.getChildCount() % 2 == 1) {//2,4,6
                // Index count − 3 is the child two places back, which is in the same column one
                // row up. For example, the fifth child is placed 16 dp below the third.
                int elementId = linearLayout.getChildAt(linearLayout.getChildCount() - 3).getId();//上一行的元素
                constraintSet.connect(child.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, elementId, ConstraintSet.BOTTOM, ViewUtils.dpToPxInt(linearLayout.getContext(), 16));
            } else if (linearLayout.getChildCount() % 2 == 0) {//3,5,7
                int elementId = linearLayout.getChildAt(linearLayout.getChildCount() - 3).getId();//上一行的元素
                constraintSet.connect(child.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, elementId, ConstraintSet.BOTTOM, ViewUtils.dpToPxInt(linearLayout.getContext(), 16));
            }
            // Applied once per child, so the next clone starts from the layout built so far.
            constraintSet.applyTo(linearLayout);
        }
    }

    /**
     * Passes 0, the group's holder and the tapped thumbnail to the base class.
     */
    private void onSubItemClick(SelectStyleViewHolder holder, View view) {
        SelectStyleAdapter.this.onItemClick(0, holder, view);
    }

    /**
     * Rows already on screen keep their lock state until they are bound again.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public class SelectStyleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView selectAll;
        private ConstraintLayout childContent;
        private TextView switchView;//展开,收起

        private ConstraintLayout parentLayout;
        private ImageView lockIcon;

        public SelectStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            selectAll = itemView.findViewById(R.id.tv_select_all);
            childContent = itemView.findViewById(R.id.child_content);
            switchView = itemView.findViewById(R.id.tv_switch);

            parentLayout = itemView.findViewById(R.id.cl_parent);
            lockIcon = itemView.findViewById(R.id.iv_lock);

            // The switch and select-all both report through onItemClick with 0 and this holder.
            // Only the clicked view passed along differs between them.
            switchView.setOnClickListener(v -> {
                SelectStyleAdapter.this.onItemClick(0, this, v);
            });

            selectAll.setOnClickListener(v -> {
                SelectStyleAdapter.this.onItemClick(0, this, v);
            });
        }
    }
}
