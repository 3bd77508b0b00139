/*
 * Binds the dialog_repurchase_user layout, exposing two ImageViews and a TextView under a
 * ConstraintLayout root. Both inflate paths end in bind, which resolves close, iv1 and tvConfirm
 * in that order. The first failed lookup stops the search and becomes a NullPointerException that
 * names that id.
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

public final class DialogRepurchaseUserBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvConfirm;

  private DialogRepurchaseUserBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView close,
      @NonNull ImageView iv1, @NonNull TextView tvConfirm) {
    this.rootLayout = rootLayout;
    this.close = close;
    this.iv1 = iv1;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRepurchaseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepurchaseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Joining the parent happens on the next
    // lines, so it is skipped when attachToParent is false and needs a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.dialog_repurchase_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepurchaseUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // A lookup returns null when no view with the id exists under rootView, and each null leaves
      // the labeled block early.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // tv_confirm comes from com.gartavik.base.R, not this app's R.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogRepurchaseUserBinding((ConstraintLayout) rootView, close, iv1, tvConfirm);
    }
    // getResourceName turns the last assigned id into its full package:type/entry name. For
    // example, the message ends with <package>:id/iv1 when iv1 was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
