/*
 * Renders style groups as a title, an expand/collapse switch and a two-column thumbnail grid built
 * in code inside a ConstraintLayout, in a load-more list. A collapsed group shows at most two
 * items, and an open group shows all of them. Non-"face" groups show a lock and stubbed thumbnails
 * until setUnlocked(true) is called and the rows are bound again. Thumbnail and switch clicks are
 * forwarded to the base class's onItemClick together with the holder and the clicked view.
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

public class SubSelectStyleAdapter extends LoadMoreAdapter<SelectStyleBean, SubSelectStyleAdapter.SubSelectStyleViewHolder> {
    private Context context;
    /**
     * Checked only during binding, so visible rows change only when they are bound again.
     */
    private boolean unlocked;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Captured on holder creation and used later by the bind methods. RecyclerView always
        // creates a holder before binding it.
        context = parent.getContext();
        return new SubSelectStyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_select_style, parent, false));
    }


    /**
     * True when no item is unselected, so an empty list also counts as all selected. This
     * adapter's own bind does not call it.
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
    protected void onBindItemViewHolder(@NonNull SubSelectStyleViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {
        SelectStyleBean item = getItem(position);
        // An absent or empty group collapses its row. This also ensures bindChildren always has at
        // least one item to lay out.
        if (null == item || item.getList().isEmpty()) {
            holder.parentLayout.setVisibility(View.GONE);
            return;
        } else {
            holder.parentLayout.setVisibility(View.VISIBLE);
        }

        holder.title.setText(item.getTitle());

        //为选项列表添加子内容
        bindChildren(getItem(position), position, holder.childContent, holder);

        // More than two items means some can be hidden, so the switch appears with an icon and
        // label that match isOpen. Otherwise it stays INVISIBLE but keeps its space.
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
            // The bounds must be set because setCompoundDrawables uses them as given.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            holder.switchView.setCompoundDrawables(null, null, icon, null);
        } else {
            holder.switchView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindChildren(SelectStyleBean item, int position, ConstraintLayout linearLayout, SubSelectStyleViewHolder holder) {
        // All thumbnails are removed first, so rebinding a recycled holder never stacks onto an
        // earlier group's children.
        linearLayout.removeAllViews();
        int size = 0;
        if (item.isOpen()) {
            size = item.getList().size();
        } else {
            // A closed group of three or more shows two items, and a single-item group shows one.
            // An open group of six shows all six in three rows.
            size = item.getList().size() >= 2 ? 2 : 1;
        }
        // Models other than "face" stay locked until unlocked is true. The same condition stubs
        // each child below.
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
            // The item index is stored on the thumbnail, and the clicked view handed to
            // onItemClick carries it.
            child.ivImage.setTag(Integer.valueOf(i));
            // ConstraintSet works by view id, so every dynamically created child needs a unique
            // one.
            child.setId(View.generateViewId());
            linearLayout.addView(child);

            //设置数据
            child.setText(item.getList().get(i).getTitle());
            child.setSelect(item.getList().get(i).isSelect());
            child.ivImage.setOnClickListener(v -> onSubItemClick(holder, v));
            ConstraintSet constraintSet = new ConstraintSet();
            // The clone is taken after the child is added, so it contains the new view and all
            // constraints applied so far.
            constraintSet.clone(linearLayout);
            GlideImageLoader.getInstance().loadRoundedCornersAll(context, child.ivImage, item.getList().get(i).getCover_1(), 8);
            // The first child is pinned to the top-start corner and the second to the top-end
            // corner. Later children alternate between start and end by child count.
            if (linearLayout.getChildCount() == 1) {//第一个
                constraintSet.connect(child.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            } else if (linearLayout.getChildCount() == 2) {//第二个
                constraintSet.connect(child.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            } else if (linearLayout.getChildCount() % 2 == 1) {//2,4,6
                // The anchor is two children back, in the same column on the previous row. For
                // example, the fourth child goes 16 dp below the second.
                int elementId = linearLayout.getChildAt(linearLayout.getChildCount() - 3).getId();//上一行的元素
                constraintSet.connect(child.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, elementId, ConstraintSet.BOTTOM, ViewUtils.dpToPxInt(linearLayout.getContext(), 16));
            } else if (linearLayout.getChildCount() % 2 == 0) {//3,5,7
                int elementId = linearLayout.getChildAt(linearLayout.getChildCount() - 3).getId();//上一行的元素
                constraintSet.connect(child.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(child.getId(), ConstraintSet.TOP, elementId, ConstraintSet.BOTTOM, ViewUtils.dpToPxInt(linearLayout.getContext(), 16));
            }
            // Each pass applies the whole set, so the layout grows one child at a time.
            constraintSet.applyTo(linearLayout);
        }
    }

    private void onSubItemClick(SubSelectStyleViewHolder holder, View view) {
        SubSelectStyleAdapter.this.onItemClick(0, holder, view);
    }

    /**
     * Set before binding. Rows already shown keep their lock icon until they are bound again.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public class SubSelectStyleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ConstraintLayout childContent;
        private TextView switchView;//展开,收起

        private ConstraintLayout parentLayout;
        private ImageView lockIcon;

        public SubSelectStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            childContent = itemView.findViewById(R.id.child_content);
            switchView = itemView.findViewById(R.id.tv_switch);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            // The switch reports 0, this holder and its own view. Thumbnail clicks use the same
            // path through onSubItemClick.
            switchView.setOnClickListener(v -> {
                SubSelectStyleAdapter.this.onItemClick(0, this, v);
            });
        }
    }
}
