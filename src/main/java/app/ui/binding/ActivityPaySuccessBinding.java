/*
 * Wraps the root of the activity_pay_success layout as a ConstraintLayout. The inflate overloads
 * build the view tree and hand its root to bind, which only checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartavik.twinuni.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the inflated root itself rather than the parent. Attaching
    // is done by hand on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityPaySuccessBinding((ConstraintLayout) rootView);
  }
}
