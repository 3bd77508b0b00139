/*
 * Binds the views of the activity_pay layout to typed public final fields. container is the root
 * view itself, taken by casting rootView before any child lookup, while seventeen children are
 * found by ID in a fixed order. The first child missing ends bind with an exception naming its ID,
 * so a returned instance has all nineteen references non-null. Both inflate overloads build the
 * view tree and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * rootView and container hold the same ConstraintLayout object; rootView backs getRoot and
   * container is the public handle.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The numbered clPrice, tvDiscount, tvPriceName and tvPricePrice groups each have one view for
   * every index from 1 to 3, and bind requires all twelve.
   */
  @NonNull
  public final ConstraintLayout clPrice1;

  @NonNull
  public final ConstraintLayout clPrice2;

  @NonNull
  public final ConstraintLayout clPrice3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Declared as a Button despite its tv prefix, so the view under this ID must be a Button or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvDiscount3;

  @NonNull
  public final TextView tvPrice1Name;

  @NonNull
  public final TextView tvPrice1Price;

  @NonNull
  public final TextView tvPrice2Name;

  @NonNull
  public final TextView tvPrice2Price;

  @NonNull
  public final TextView tvPrice3Name;

  @NonNull
  public final TextView tvPrice3Price;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clPrice1,
      @NonNull ConstraintLayout clPrice2, @NonNull ConstraintLayout clPrice3,
      @NonNull ImageView ivBack, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull Button tvConfirm, @NonNull TextView tvDiscount1,
      @NonNull TextView tvDiscount2, @NonNull TextView tvDiscount3, @NonNull TextView tvPrice1Name,
      @NonNull TextView tvPrice1Price, @NonNull TextView tvPrice2Name,
      @NonNull TextView tvPrice2Price, @NonNull TextView tvPrice3Name,
      @NonNull TextView tvPrice3Price) {
    this.rootView = rootView;
    this.container = container;
    this.clPrice1 = clPrice1;
    this.clPrice2 = clPrice2;
    this.clPrice3 = clPrice3;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvConfirm = tvConfirm;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvDiscount3 = tvDiscount3;
    this.tvPrice1Name = tvPrice1Name;
    this.tvPrice1Price = tvPrice1Price;
    this.tvPrice2Name = tvPrice2Name;
    this.tvPrice2Price = tvPrice2Price;
    this.tvPrice3Name = tvPrice3Name;
    this.tvPrice3Price = tvPrice3Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is searched; the cast at the return repeats on the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If tv2 is missing, clPrice1 through tv1 resolve, id is left as R.id.tv2, later views are
      // never searched and the exception names tv2.
      id = R.id.cl_price1;
      // findChildViewById searches only below rootView, which is why the root itself is obtained
      // by the cast above rather than by ID.
      ConstraintLayout clPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (clPrice1 == null) {
        break missingId;
      }

      id = R.id.cl_price2;
      ConstraintLayout clPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (clPrice2 == null) {
        break missingId;
      }

      id = R.id.cl_price3;
      ConstraintLayout clPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (clPrice3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // This ID is read from com.gartavik.base.R rather than the app's R; the lookup matches only the
      // integer value.
      id = com.gartavik.base.R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_discount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_discount3;
      TextView tvDiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount3 == null) {
        break missingId;
      }

      id = R.id.tv_price1_name;
      TextView tvPrice1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Name == null) {
        break missingId;
      }

      id = R.id.tv_price1_price;
      TextView tvPrice1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Price == null) {
        break missingId;
      }

      id = R.id.tv_price2_name;
      TextView tvPrice2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Name == null) {
        break missingId;
      }

      id = R.id.tv_price2_price;
      TextView tvPrice2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Price == null) {
        break missingId;
      }

      id = R.id.tv_price3_name;
      TextView tvPrice3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Name == null) {
        break missingId;
      }

      id = R.id.tv_price3_price;
      TextView tvPrice3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Price == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ActivityPayBinding((ConstraintLayout) rootView, container, clPrice1, clPrice2,
          clPrice3, ivBack, tv1, tv2, tv3, tvConfirm, tvDiscount1, tvDiscount2, tvDiscount3,
          tvPrice1Name, tvPrice1Price, tvPrice2Name, tvPrice2Price, tvPrice3Name, tvPrice3Price);
    }
    // Runs only after a break and converts the failing integer back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required ID surfaces as a crash when the binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
