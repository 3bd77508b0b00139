/*
 * Wraps the recharge screen's inflated layout in typed, final view references so callers reach
 * each child without their own lookups. Callers either use inflate, which inflates
 * R.layout.activity_recharge and hands the result to bind, or call bind directly on a view already
 * inflated from that layout. bind resolves every required child id in a fixed order and also binds
 * the included section at cl_hot_tips through RechargeItemBinding. Only after that does it call
 * the private constructor. Any absent child stops binding with an exception that names the first
 * missing id, so an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.view.TwinBannerLayout;

/**
 * Each field is final and set once by the constructor, so a binding always points at the views
 * found by the bind call that created it; pointing at another inflated copy of the layout needs a
 * new instance.
 */
public final class RechargeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TwinBannerLayout banner;

  @androidx.annotation.NonNull
  public final View bgAlipay;

  @androidx.annotation.NonNull
  public final View bgWx;

  /**
   * Not a view but a nested binding over the cl_hot_tips child, so its own fields reach the views
   * inside that included section.
   */
  @androidx.annotation.NonNull
  public final RechargeItemBinding hotTips;

  /**
   * Filled from R.id.default_im, not from an id spelled like the field.
   */
  @androidx.annotation.NonNull
  public final ImageView bannerCover;

  @androidx.annotation.NonNull
  public final Group groupCn;

  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final ImageView hotSel;

  @androidx.annotation.NonNull
  public final ImageView ivAlipay;

  @androidx.annotation.NonNull
  public final ImageView ivBack;

  @androidx.annotation.NonNull
  public final ImageView ivCheckAlipay;

  @androidx.annotation.NonNull
  public final ImageView ivCheckWx;

  @androidx.annotation.NonNull
  public final ImageView ivWx;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a LinearLayout, found at R.id.tv1.
   */
  @androidx.annotation.NonNull
  public final LinearLayout tv1;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvHotContent;

  @androidx.annotation.NonNull
  public final TextView tvHotName;

  @androidx.annotation.NonNull
  public final TextView tvHotOriginalPrice;

  @androidx.annotation.NonNull
  public final TextView tvHotPrice;

  @androidx.annotation.NonNull
  public final TextView tvNameAlipay;

  @androidx.annotation.NonNull
  public final TextView tvNameWx;

  @androidx.annotation.NonNull
  public final TextView tvNotice;

  @androidx.annotation.NonNull
  public final TextView tvNoticeAlipay;

  @androidx.annotation.NonNull
  public final TextView tvNoticeWx;

  @androidx.annotation.NonNull
  public final TextView tvPriceDetails;

  @androidx.annotation.NonNull
  public final View viewBgHot;

  /**
   * Arguments are positional and many share a type, such as the runs of ImageView and TextView;
   * swapping two of the same type in bind's call still compiles but points fields at the wrong
   * views, so keep this list and that call in the same order.
   */
  private RechargeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TwinBannerLayout banner, @androidx.annotation.NonNull View bgAlipay,
      @androidx.annotation.NonNull View bgWx, @androidx.annotation.NonNull RechargeItemBinding hotTips,
      @androidx.annotation.NonNull ImageView bannerCover, @androidx.annotation.NonNull Group groupCn,
      @androidx.annotation.NonNull Guideline guideline, @androidx.annotation.NonNull ImageView hotSel,
      @androidx.annotation.NonNull ImageView ivAlipay, @androidx.annotation.NonNull ImageView ivBack,
      @androidx.annotation.NonNull ImageView ivCheckAlipay,
      @androidx.annotation.NonNull ImageView ivCheckWx, @androidx.annotation.NonNull ImageView ivWx,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull LinearLayout tv1,
      @androidx.annotation.NonNull TextView tvConfirm, @androidx.annotation.NonNull TextView tvHotContent,
      @androidx.annotation.NonNull TextView tvHotName,
      @androidx.annotation.NonNull TextView tvHotOriginalPrice,
      @androidx.annotation.NonNull TextView tvHotPrice, @androidx.annotation.NonNull TextView tvNameAlipay,
      @androidx.annotation.NonNull TextView tvNameWx, @androidx.annotation.NonNull TextView tvNotice,
      @androidx.annotation.NonNull TextView tvNoticeAlipay,
      @androidx.annotation.NonNull TextView tvNoticeWx,
      @androidx.annotation.NonNull TextView tvPriceDetails, @androidx.annotation.NonNull View viewBgHot) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgAlipay = bgAlipay;
    this.bgWx = bgWx;
    this.hotTips = hotTips;
    this.bannerCover = bannerCover;
    this.groupCn = groupCn;
    this.guideline = guideline;
    this.hotSel = hotSel;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivCheckAlipay = ivCheckAlipay;
    this.ivCheckWx = ivCheckWx;
    this.ivWx = ivWx;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvHotContent = tvHotContent;
    this.tvHotName = tvHotName;
    this.tvHotOriginalPrice = tvHotOriginalPrice;
    this.tvHotPrice = tvHotPrice;
    this.tvNameAlipay = tvNameAlipay;
    this.tvNameWx = tvNameWx;
    this.tvNotice = tvNotice;
    this.tvNoticeAlipay = tvNoticeAlipay;
    this.tvNoticeWx = tvNoticeWx;
    this.tvPriceDetails = tvPriceDetails;
    this.viewBgHot = viewBgHot;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_* attributes get no
    // parent to build layout params from, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with false lets the inflater build the root's layout
    // params from the parent, while the attach itself is left to addView below; if attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RechargeBinding bind(@androidx.annotation.NonNull View rootView) {
    // id of the view being looked up, reported if that view is missing
    int id;
    // The labeled block is the single exit for failures: each step stores its id before the
    // lookup, so after any break the id variable still holds the one that was missing, and the
    // code after the block reports it. Lookups run in the order written, so only the first absent
    // view is named; for example, with banner and bg_alipay present but bg_wx absent, the break
    // happens at the third step and the message ends with the resource name of bg_wx.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when no descendant carries the id.
      TwinBannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_alipay;
      View bgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (bgAlipay == null) {
        break missingId;
      }

      id = R.id.bg_wx;
      View bgWx = ViewBindings.findChildViewById(rootView, id);
      if (bgWx == null) {
        break missingId;
      }

      id = R.id.cl_hot_tips;
      View hotTips = ViewBindings.findChildViewById(rootView, id);
      if (hotTips == null) {
        break missingId;
      }
      // Binding the included section here means a view missing inside cl_hot_tips fails within
      // RechargeItemBinding.bind, with that class's own exception, before the remaining lookups
      // run.
      RechargeItemBinding binding_hotTips = RechargeItemBinding.bind(hotTips);

      id = R.id.default_im;
      ImageView bannerCover = ViewBindings.findChildViewById(rootView, id);
      if (bannerCover == null) {
        break missingId;
      }

      id = R.id.group_cn;
      Group groupCn = ViewBindings.findChildViewById(rootView, id);
      if (groupCn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hot_sel;
      ImageView hotSel = ViewBindings.findChildViewById(rootView, id);
      if (hotSel == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_alipay;
      ImageView ivCheckAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check_wx;
      ImageView ivCheckWx = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWx == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      LinearLayout tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups, so the layout must use that
      // same resource id for the lookup to find the view.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hot_content;
      TextView tvHotContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.tv_hot_original_price;
      TextView tvHotOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_price;
      TextView tvHotPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_alipay;
      TextView tvNameAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlipay == null) {
        break missingId;
      }

      id = R.id.tv_name_wx;
      TextView tvNameWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWx == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_alipay;
      TextView tvNoticeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAlipay == null) {
        break missingId;
      }

      id = R.id.tv_notice_wx;
      TextView tvNoticeWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeWx == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.view_bg_hot;
      View viewBgHot = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; binding a view of another
      // type throws ClassCastException here, after all lookups have succeeded.
      return new RechargeBinding((ConstraintLayout) rootView, banner, bgAlipay, bgWx,
          binding_hotTips, bannerCover, groupCn, guideline, hotSel, ivAlipay, ivBack, ivCheckAlipay,
          ivCheckWx, ivWx, recyclerView, tv1, tvConfirm, tvHotContent, tvHotName, tvHotOriginalPrice,
          tvHotPrice, tvNameAlipay, tvNameWx, tvNotice, tvNoticeAlipay, tvNoticeWx, tvPriceDetails,
          viewBgHot);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // string for the message, and throws Resources.NotFoundException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
