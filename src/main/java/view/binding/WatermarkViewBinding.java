/*
 * Binds the layout inflated from view_watermark; the binding exposes only its LinearLayout root
 * and no child views. inflate creates the layout, optionally adds it to the parent and then passes
 * it to bind.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartavik.base.R;

public final class WatermarkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WatermarkViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkViewBinding bind(@NonNull View rootView) {
    // Only null is checked here; the cast that follows requires the root to be a LinearLayout, or
    // it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WatermarkViewBinding((LinearLayout) rootView);
  }
}
