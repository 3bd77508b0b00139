/*
 * Binds the item_select_style layout to typed fields, so callers can reach its child views without
 * repeated lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each required child by id and either builds the binding or throws, naming the first absent
 * view. All fields are final and set once in the private constructor, so a binding exists only
 * when every child was found.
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

/**
 * Holds the root and five looked-up children; contentLayout is the root itself rather than a
 * separate child.
 */
public final class ItemSelectStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childContent;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childContent, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivLock, @NonNull TextView tvSelectAll, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childContent = childContent;
    this.contentLayout = contentLayout;
    this.ivLock = ivLock;
    this.tvSelectAll = tvSelectAll;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the root is added by hand below, so the parent only supplies layout
    // params and inflate returns the layout's own root for bind; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.child_content;
      ConstraintLayout childContent = ViewBindings.findChildViewById(rootView, id);
      if (childContent == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root cast to ConstraintLayout, so it and
      // getRoot() are the same object, and a root of another type throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // This id comes from com.gartavik.base.R rather than this app's R, so the layout must use that
      // shared id.
      id = com.gartavik.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSelectStyleBinding((ConstraintLayout) rootView, childContent, contentLayout,
          ivLock, tvSelectAll, tvSwitch, tvTitle);
    }
    // id still holds the constant of the lookup that failed, so a missing iv_lock gives a message
    // ending in id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
