/*
 * Binds the item_select_style_child layout by inflating it straight into a given parent and then
 * resolving its three children under that parent. Unlike the other bindings, the root it keeps is
 * the parent passed in, typed as plain View, and there is no overload without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

import java.util.Objects;

public final class SelectStyleChildBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  private SelectStyleChildBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStyleChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before any inflation.
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the layout to parent, so its views become children of parent, and
    // bind therefore searches parent rather than a separate root.
    inflater.inflate(R.layout.item_select_style_child, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectStyleChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView is kept uncast, so getRoot() returns whatever view was passed in, which after
      // inflate is the parent.
      return new SelectStyleChildBinding(rootView, ivImage, ivSelect, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
