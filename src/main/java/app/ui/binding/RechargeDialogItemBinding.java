/*
 * Gives typed, final access to the views of the dialog item layout,
 * R.layout.dialog_style_recharge_item. inflate creates that layout and passes the root to bind,
 * which looks up each required child id in a fixed order and builds the binding only when every
 * one is found. A missing child ends binding with a NullPointerException naming the first absent
 * id, so no field is null after construction. Unlike RechargeBinding, it holds no nested binding;
 * every field is a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

/**
 * Fields are final and assigned once, so a new instance is needed to point at another inflated
 * copy of the layout.
 */
public final class RechargeDialogItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final View bgAlipay;

  @androidx.annotation.NonNull
  public final View bgWx;

  /**
   * A ConstraintLayout found below the root by id, a separate view from rootView even though both
   * have the same type.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout clRechargeDialog;

  @androidx.annotation.NonNull
  public final ImageView close;

  @androidx.annotation.NonNull
  public final Group groupCn;

  /**
   * Both guidelines are looked up and held like any other child, so removing either from the
   * layout makes bind fail even if no caller reads the field.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline1;

  @androidx.annotation.NonNull
  public final Guideline guideline2;

  @androidx.annotation.NonNull
  public final ImageView iv1;

  @androidx.annotation.NonNull
  public final ImageView ivAlipay;

  @androidx.annotation.NonNull
  public final ImageView ivBrokenLine;

  @androidx.annotation.NonNull
  public final ImageView ivCheckAlipay;

  @androidx.annotation.NonNull
  public final ImageView ivCheckWx;

  @androidx.annotation.NonNull
  public final ImageView ivWx;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvCutPrice;

  @androidx.annotation.NonNull
  public final TextView tvNameAlipay;

  @androidx.annotation.NonNull
  public final TextView tvNameWx;

  @androidx.annotation.NonNull
  public final TextView tvNoticeAlipay;

  @androidx.annotation.NonNull
  public final TextView tvNoticeWx;

  @androidx.annotation.NonNull
  public final TextView tvSubPriceLeft;

  @androidx.annotation.NonNull
  public final TextView tvSubPriceRight;

  /**
   * Arguments are positional and several share a type, such as the ImageView and TextView runs;
   * swapping two of the same type in bind's call still compiles but binds fields to the wrong
   * views, so keep this list and that call in the same order.
   */
  private RechargeDialogItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View bgAlipay, @androidx.annotation.NonNull View bgWx,
      @androidx.annotation.NonNull ConstraintLayout clRechargeDialog,
      @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull Group groupCn,
      @androidx.annotation.NonNull Guideline guideline1, @androidx.annotation.NonNull Guideline guideline2,
      @androidx.annotation.NonNull ImageView iv1, @androidx.annotation.NonNull ImageView ivAlipay,
      @androidx.annotation.NonNull ImageView ivBrokenLine,
      @androidx.annotation.NonNull ImageView ivCheckAlipay,
      @androidx.annotation.NonNull ImageView ivCheckWx, @androidx.annotation.NonNull ImageView ivWx,
      @androidx.annotation.NonNull TextView tvConfirm, @androidx.annotation.NonNull TextView tvCutPrice,
      @androidx.annotation.NonNull TextView tvNameAlipay, @androidx.annotation.NonNull TextView tvNameWx,
      @androidx.annotation.NonNull TextView tvNoticeAlipay,
      @androidx.annotation.NonNull TextView tvNoticeWx,
      @androidx.annotation.NonNull TextView tvSubPriceLeft,
      @androidx.annotation.NonNull TextView tvSubPriceRight) {
    this.rootView = rootView;
    this.bgAlipay = bgAlipay;
    this.bgWx = bgWx;
    this.clRechargeDialog = clRechargeDialog;
    this.close = close;
    this.groupCn = groupCn;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.iv1 = iv1;
    this.ivAlipay = ivAlipay;
    this.ivBrokenLine = ivBrokenLine;
    this.ivCheckAlipay = ivCheckAlipay;
    this.ivCheckWx = ivCheckWx;
    this.ivWx = ivWx;
    this.tvConfirm = tvConfirm;
    this.tvCutPrice = tvCutPrice;
    this.tvNameAlipay = tvNameAlipay;
    this.tvNameWx = tvNameWx;
    this.tvNoticeAlipay = tvNoticeAlipay;
    this.tvNoticeWx = tvNoticeWx;
    this.tvSubPriceLeft = tvSubPriceLeft;
    this.tvSubPriceRight = tvSubPriceRight;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RechargeDialogItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params and
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RechargeDialogItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false keeps parent-derived layout params while leaving the
    // attach to addView below; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_style_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RechargeDialogItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id of the view being looked up, reported if that view is missing
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing one for the
    // report after the block. Only the first absent view in this order is named; for example, with
    // bg_alipay, bg_wx and cl_recharge_dialog found but close absent, the fourth step breaks and
    // the message names close.
    missingId: {
      id = R.id.bg_alipay;
      // The search covers descendants of rootView, not rootView itself, and yields null if none
      // carries the id.
      View bgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (bgAlipay == null) {
        break missingId;
      }

      id = R.id.bg_wx;
      View bgWx = ViewBindings.findChildViewById(rootView, id);
      if (bgWx == null) {
        break missingId;
      }

      id = R.id.cl_recharge_dialog;
      ConstraintLayout clRechargeDialog = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeDialog == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_cn;
      Group groupCn = ViewBindings.findChildViewById(rootView, id);
      if (groupCn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_broken_line;
      ImageView ivBrokenLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokenLine == null) {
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

      // This id is taken from a different R class than the rest, so the layout must use that same
      // resource id for the view to be found.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cut_price;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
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

      id = R.id.tv_sub_price_left;
      TextView tvSubPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_right;
      TextView tvSubPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceRight == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new RechargeDialogItemBinding((ConstraintLayout) rootView, bgAlipay, bgWx,
          clRechargeDialog, close, groupCn, guideline1, guideline2, iv1, ivAlipay, ivBrokenLine,
          ivCheckAlipay, ivCheckWx, ivWx, tvConfirm, tvCutPrice, tvNameAlipay, tvNameWx,
          tvNoticeAlipay, tvNoticeWx, tvSubPriceLeft, tvSubPriceRight);
    }
    // Reached only on a break; getResourceName renders the id as a package:type/entry string for
    // the message and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
