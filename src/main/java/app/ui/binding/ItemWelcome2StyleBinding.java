/*
 * Holds typed references to the item_welcome_2_style layout's title background view, two images
 * and title text. inflate builds the tree and passes its root to bind. bind finds all four views
 * in a fixed order or throws, naming the first one missing, so a returned instance has no null
 * fields.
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

public final class ItemWelcome2StyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as plain View, so a view of any class carrying bg_title binds here, and no
   * type mismatch can fail this lookup.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvTitle;

  private ItemWelcome2StyleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTitle,
      @NonNull ImageView iv, @NonNull ImageView ivChoose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.iv = iv;
    this.ivChoose = ivChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcome2StyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcome2StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root; the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.item_welcome_2_style, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcome2StyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id on the failing constant; the return inside
    // the block is the only exit on success.
    missingId: {
      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      // tv_title's constant comes from com.gartavik.base.R, not the app's R. The layout must use that
      // same id.
      id = com.gartavik.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemWelcome2StyleBinding((ConstraintLayout) rootView, bgTitle, iv, ivChoose,
          tvTitle);
    }
    // A missing iv_choose view yields a message ending in id/iv_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
