/*
 * Binds the item_recharge_text layout, a FrameLayout root holding a single TextView. Both inflate
 * overloads end in bind, which looks up that TextView by id and throws NullPointerException naming
 * the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class ItemRechargeTextBinding implements ViewBinding {
    @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView textView;

  private ItemRechargeTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRechargeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root itself comes back for bind. When attachToParent is
    // true the parent is joined by hand and must not be null.
    View root = inflater.inflate(R.layout.item_recharge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTextBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The id is tv, not a name matching the field textView.
      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException on this
      // cast.
      return new ItemRechargeTextBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
