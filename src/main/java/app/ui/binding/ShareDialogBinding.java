/*
 * Binds the dialog_share layout, exposing three image views as typed fields along with the
 * ConstraintLayout root. inflate creates the root, optionally adds it to a parent, and passes it
 * to bind, which checks the three ids in a fixed order. A binding is returned only when all three
 * are present; otherwise a NullPointerException carries the resource name of the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final ImageView ivWechat;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivTiktok, @NonNull ImageView ivWechat) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivTiktok = ivTiktok;
    this.ivWechat = ivWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the dialog's own root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all three lookups succeed.
      return new ShareDialogBinding((ConstraintLayout) rootView, ivQq, ivTiktok, ivWechat);
    }
    // If only iv_wechat is absent, the first two lookups pass, id ends as iv_wechat, and the
    // message ends in id/iv_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
