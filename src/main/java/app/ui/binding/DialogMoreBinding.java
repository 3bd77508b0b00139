/*
 * Wraps an inflated dialog_more layout by looking up two required TextViews, cancel_text and
 * logoff_text, under a ConstraintLayout root and exposing them as public final fields. The inflate
 * overloads inflate without attaching, add the root to parent when asked, and then pass it to
 * bind, which also works on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

/**
 * Binding for dialog_more: the delete-account and cancel texts (LogoutDialog).
 */
public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView logoffText;

  private DialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView logoffText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.logoffText = logoffText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds the first id that was not
      // found; with both views missing, cancel_text is the one reported.
      id = R.id.logoff_text;
      TextView logoffText = ViewBindings.findChildViewById(rootView, id);
      if (logoffText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which the child
      // lookups above do not check.
      return new DialogMoreBinding((ConstraintLayout) rootView, cancelText, logoffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
