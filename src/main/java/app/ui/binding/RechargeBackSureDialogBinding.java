/*
 * Binds the dialog_recharge_back_sure layout, giving typed, non-null access to twenty-two views
 * under its ConstraintLayout root. These are plain views, a nested ConstraintLayout, a Group, two
 * Guidelines, image views and text views. The inflate overloads build the tree and pass the new
 * root to bind. bind looks the views up one by one in a fixed order and stops on the first id it
 * cannot find, throwing a NullPointerException that names it. A binding is therefore created only
 * when all twenty-two were found, and the private constructor then fills the public final fields
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class RechargeBackSureDialogBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as plain View, so a view of any class with this id is accepted, and callers get only
   * the View API.
   */
  @NonNull
  public final View bgAlipay;

  @NonNull
  public final View bgWx;

  /**
   * A ConstraintLayout nested inside the root and separate from rootLayout. It is found by id like
   * any child, whereas the root is rootView itself, cast.
   */
  @NonNull
  public final ConstraintLayout clRechargeDialog;

  @NonNull
  public final ImageView close;

  /**
   * A ConstraintLayout Group is a helper that references other views by id rather than drawing
   * anything. The layout still needs the id group_cn, or bind fails.
   */
  @NonNull
  public final Group groupCn;

  /**
   * Guidelines are non-drawing helper views. They are bound here too, so deleting one from the
   * layout makes bind throw even though nothing visible changes.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBrokenLine;

  @NonNull
  public final ImageView ivCheckAlipay;

  @NonNull
  public final ImageView ivCheckWx;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNameAlipay;

  @NonNull
  public final TextView tvNameWx;

  @NonNull
  public final TextView tvNoticeAlipay;

  @NonNull
  public final TextView tvNoticeWx;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceRight;

  /**
   * Reached only from bind, after all twenty-two lookups have succeeded. The argument order must
   * match the field list, because many parameters share a type and a swap would still compile.
   */
  private RechargeBackSureDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bgAlipay, @NonNull View bgWx, @NonNull ConstraintLayout clRechargeDialog,
      @NonNull ImageView close, @NonNull Group groupCn, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView iv1, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivBrokenLine, @NonNull ImageView ivCheckAlipay, @NonNull ImageView ivCheckWx,
      @NonNull ImageView ivWx, @NonNull TextView tvConfirm, @NonNull TextView tvCutPrice, @NonNull TextView tvLimit,
      @NonNull TextView tvNameAlipay, @NonNull TextView tvNameWx, @NonNull TextView tvNoticeAlipay,
      @NonNull TextView tvNoticeWx, @NonNull TextView tvPriceLeft, @NonNull TextView tvPriceRight) {
    this.rootLayout = rootLayout;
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
    this.tvLimit = tvLimit;
    this.tvNameAlipay = tvNameAlipay;
    this.tvNameWx = tvNameWx;
    this.tvNoticeAlipay = tvNoticeAlipay;
    this.tvNoticeWx = tvNoticeWx;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RechargeBackSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBackSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name dialog_recharge_back_sure does not follow the class name. Attach is false so
    // the inflated root, not the parent, reaches bind; a true attachToParent joins the parent by
    // hand and needs it non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_back_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBackSureDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Leaving this block by break keeps id at the failed lookup for the code after it. Completing
    // every lookup reaches the return inside the block and skips the throw.
    missingId: {
      id = R.id.bg_alipay;
      // Each lookup returns null when the id is absent under rootView. A view of the wrong class
      // instead throws ClassCastException at the assignment, because the call is generic.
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

      // Both guidelines are required, checked guideline1 first, so if both are absent only
      // guideline1 is reported.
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

      // This id comes from com.gartavik.base.R, not this app's R, so the confirm text in the layout
      // must carry that id.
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

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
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

      id = R.id.tv_price_left;
      TextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      TextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all the lookups have already run.
      return new RechargeBackSureDialogBinding((ConstraintLayout) rootView, bgAlipay, bgWx,
          clRechargeDialog, close, groupCn, guideline1, guideline2, iv1, ivAlipay, ivBrokenLine,
          ivCheckAlipay, ivCheckWx, ivWx, tvConfirm, tvCutPrice, tvLimit, tvNameAlipay, tvNameWx,
          tvNoticeAlipay, tvNoticeWx, tvPriceLeft, tvPriceRight);
    }
    // For example, if tv_limit is the first missing id, the fifteen lookups before it have passed,
    // id equals R.id.tv_limit, and the message ends with :id/tv_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
