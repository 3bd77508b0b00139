/*
 * Binds the item_recharge_price_2 layout, a ConstraintLayout root with two ImageViews and seven
 * TextViews, to typed public final fields. container is the root itself, taken by cast, while the
 * nine children are found by ID in a fixed order. The first missing child aborts bind with an
 * exception naming its ID. Both inflate overloads end in bind, so every returned instance has all
 * eleven references non-null.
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

public final class ItemRechargePrice2Binding implements ViewBinding {
  /**
   * rootView and container point to the same object; rootView backs getRoot and container is the
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheckStyle;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all nine child lookups succeed.
   */
  private ItemRechargePrice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCheckStyle,
      @NonNull ImageView ivChoose, @NonNull TextView lastTv, @NonNull TextView tvName,
      @NonNull TextView tvNormalTitle, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheckStyle = ivCheckStyle;
    this.ivChoose = ivChoose;
    this.lastTv = lastTv;
    this.tvName = tvName;
    this.tvNormalTitle = tvNormalTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePrice2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes take effect only once a parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePrice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params but never for attaching here; attaching is done below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_price_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRechargePrice2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of another class fails with ClassCastException
      // before a child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup sets id first; if tv_price is absent, the six lookups before it succeed, id
      // stays R.id.tv_price and the message names it.
      id = R.id.iv_check_style;
      // The variable's type sets the inferred return type, so a view of another class under this
      // ID throws ClassCastException instead of counting as missing.
      ImageView ivCheckStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStyle == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.last_tv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; container and the first argument are
      // the same view.
      return new ItemRechargePrice2Binding((ConstraintLayout) rootView, container, ivCheckStyle,
          ivChoose, lastTv, tvName, tvNormalTitle, tvOriginalPrice, tvPrice, tvTag, tvType);
    }
    // Runs only after a break and converts the failing ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a required ID crashes at bind time rather than leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
