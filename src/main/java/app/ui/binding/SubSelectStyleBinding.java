/*
 * Binds the select-style item layout, R.layout.item_sub_select_style, to typed views. inflate
 * creates the layout and calls bind, which finds four children by id and uses the root itself as
 * the container field; any missing child raises a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class SubSelectStyleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout childContent;

  /**
   * The same object as rootView, not a separate child.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivLock;

  @androidx.annotation.NonNull
  public final TextView tvSwitch;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private SubSelectStyleBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout childContent,
      @androidx.annotation.NonNull ConstraintLayout container,
      @androidx.annotation.NonNull ImageView ivLock, @androidx.annotation.NonNull TextView tvSwitch,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childContent = childContent;
    this.container = container;
    this.ivLock = ivLock;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SubSelectStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SubSelectStyleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-based layout params; addView
    // then attaches only on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_sub_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SubSelectStyleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id of the view being looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.child_content;
      ConstraintLayout childContent = ViewBindings.findChildViewById(rootView, id);
      if (childContent == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // rootView and would not match the root's own id; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // tv_title comes from a different R class than the other ids in this method.
      id = com.gartavik.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubSelectStyleBinding((ConstraintLayout) rootView, childContent, container, ivLock,
          tvSwitch, tvTitle);
    }
    // Reached only on a break, when id holds the first missing id; for example, with child_content
    // and iv_lock present but tv_switch absent, the message ends with tv_switch's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
