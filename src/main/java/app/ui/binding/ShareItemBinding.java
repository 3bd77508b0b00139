/*
 * Gives typed access to the share_item layout: a ConstraintLayout root with an ImageView and a
 * TextView. inflate builds the tree and passes the root to bind. bind casts the root, looks up
 * iv_share and then tv_share_title, and returns a holder. The first child not found ends binding
 * with a NullPointerException carrying its resource name.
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

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The root view again, reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvShareTitle;

  private ShareItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootAlias,
      @NonNull ImageView ivShare, @NonNull TextView tvShareTitle) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.ivShare = ivShare;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the branch below, so bind
    // receives the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with a ClassCastException
      // before either child is searched.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ShareItemBinding((ConstraintLayout) rootView, rootAlias, ivShare, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
