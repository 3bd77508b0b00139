/*
 * Gives typed access to the recharge_item_layout: a ConstraintLayout root with four nested
 * ConstraintLayouts, four ImageViews and seven TextViews. inflate builds the tree and passes its
 * root to bind. bind resolves fifteen children in a fixed order and stops at the first missing one
 * with a NullPointerException naming its id. The constructor stores layout-named parameters under
 * differently named public fields, so the argument order in bind's final call decides which view
 * each field holds. The root is held twice: privately for getRoot and publicly as rootAlias.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The same ConstraintLayout as root, exposed publicly since getRoot is the only other way to
   * reach it.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ConstraintLayout clRechargeLayout;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivEqual;

  @NonNull
  public final ImageView ivHotArrow;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout llTips2;

  @NonNull
  public final ConstraintLayout llTips3;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvThirdValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters carry the layout's id-based names and are stored under other field names. For
   * example, ivAdd becomes ivOperator, ivSeat becomes ivHotArrow, llTips1 becomes layoutFirst, and
   * each tvTipNDown/tvTipNUp pair becomes the Nth title/value pair. Because most arguments share a
   * type, reordering them at the call in bind swaps which view a field holds without any compile
   * error.
   */
  private RechargeItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootAlias, @NonNull ConstraintLayout clRechargeLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivEqual, @NonNull ImageView ivSeat,
      @NonNull ImageView ivSeatDown, @NonNull ConstraintLayout llTips1,
      @NonNull ConstraintLayout llTips2, @NonNull ConstraintLayout llTips3,
      @NonNull TextView tvTip1Down, @NonNull TextView tvTip1Up, @NonNull TextView tvTip2Down,
      @NonNull TextView tvTip2Up, @NonNull TextView tvTip3Down, @NonNull TextView tvTip3Up,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.clRechargeLayout = clRechargeLayout;
    this.ivOperator = ivAdd;
    this.ivEqual = ivEqual;
    this.ivHotArrow = ivSeat;
    this.ivItemArrow = ivSeatDown;
    this.layoutFirst = llTips1;
    this.llTips2 = llTips2;
    this.llTips3 = llTips3;
    this.tvFirstTitle = tvTip1Down;
    this.tvFirstValue = tvTip1Up;
    this.tvSecondTitle = tvTip2Down;
    this.tvSecondValue = tvTip2Up;
    this.tvThirdTitle = tvTip3Down;
    this.tvThirdValue = tvTip3Up;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached below, if at all, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.recharge_item_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any child is checked.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.cl_recharge_layout;
      ConstraintLayout clRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_equal;
      ImageView ivEqual = ViewBindings.findChildViewById(rootView, id);
      if (ivEqual == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.iv_seat_down;
      ImageView ivSeatDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatDown == null) {
        break missingId;
      }

      id = R.id.ll_tips_1;
      ConstraintLayout llTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.ll_tips_2;
      ConstraintLayout llTips2 = ViewBindings.findChildViewById(rootView, id);
      if (llTips2 == null) {
        break missingId;
      }

      id = R.id.ll_tips_3;
      ConstraintLayout llTips3 = ViewBindings.findChildViewById(rootView, id);
      if (llTips3 == null) {
        break missingId;
      }

      // For each index the down TextView is looked up before the up one, so when both of a pair
      // are absent the message names the down view.
      id = R.id.tv_tip1_down;
      TextView tvTip1Down = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1Down == null) {
        break missingId;
      }

      id = R.id.tv_tip1_up;
      TextView tvTip1Up = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1Up == null) {
        break missingId;
      }

      id = R.id.tv_tip2_down;
      TextView tvTip2Down = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2Down == null) {
        break missingId;
      }

      id = R.id.tv_tip2_up;
      TextView tvTip2Up = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2Up == null) {
        break missingId;
      }

      id = R.id.tv_tip3_down;
      TextView tvTip3Down = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3Down == null) {
        break missingId;
      }

      id = R.id.tv_tip3_up;
      TextView tvTip3Up = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3Up == null) {
        break missingId;
      }

      // This id comes from the com.gartavik.base R class, so the layout must use that tv_title id, not
      // one from this app's R.
      id = com.gartavik.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. For example, the eleventh
      // argument, tvTip1Down, ends up in tvFirstTitle.
      return new RechargeItemBinding((ConstraintLayout) rootView, rootAlias, clRechargeLayout,
          ivAdd, ivEqual, ivSeat, ivSeatDown, llTips1, llTips2, llTips3, tvTip1Down, tvTip1Up,
          tvTip2Down, tvTip2Up, tvTip3Down, tvTip3Up, tvTitle);
    }
    // getResourceName converts the stored id to its full name for the message; here id holds the
    // lookup that failed, which is the first missing view in bind's order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
