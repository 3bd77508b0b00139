/*
 * Binds realy_emple_layout, which has no views looked up by id, so the binding holds only its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which just checks for
 * null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartavik.twinuni.R;

public final class EmployeeLayoutBinding implements ViewBinding  {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  private EmployeeLayoutBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout
  ) {
    this.rootLayout = rootLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static EmployeeLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmployeeLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realy_emple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmployeeLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups, this is the only guard on the root; casting null does not throw, so
    // without it the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmployeeLayoutBinding((ConstraintLayout) rootView);
  }
}
