/*
 * Binds the item_recharge_price layout, whose root is a FrameLayout wrapping a ConstraintLayout
 * and five TextViews. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the six children in a fixed order and either returns a binding holding all of them or
 * throws for the first id it cannot find. The FrameLayout root is kept private and reached through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class ItemRechargePriceBinding implements ViewBinding {
    @NonNull
  private final FrameLayout rootLayout;

  /**
   * Looked up by the id cl, not by a name matching this field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  private ItemRechargePriceBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvTag) {
    this.rootLayout = rootLayout;
    this.clRoot = clRoot;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is the inflated FrameLayout itself. Attaching by
    // hand afterwards means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl;
      // The lookups run in field order, and only the first missing view is reported even if
      // several are absent.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // tv_content is taken from com.gartavik.base.R, not this app's R.
      id = com.gartavik.base.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Casting to FrameLayout means the layout root must stay a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ItemRechargePriceBinding((FrameLayout) rootView, clRoot, tvContent, tvName,
          tvOriginalPrice, tvPrice, tvTag);
    }
    // For example, a layout lacking tv_price leaves id at R.id.tv_price, because tv_tag is never
    // reached, and the exception names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
