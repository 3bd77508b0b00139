/*
 * Gives typed access to the default_empty_wz layout, a LinearLayout root holding an ImageView and
 * a TextView. Inflating and binding run in sequence: inflate creates the view tree, optionally
 * adds it to the parent, then bind finds the children by id and returns a holder whose fields
 * never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class DefaultEmptyWzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private DefaultEmptyWzBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DefaultEmptyWzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmptyWzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_empty_wz, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmptyWzBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The view under R.id.iv is stored as icon and the one under R.id.tv as text, so the field
      // names differ from the layout ids.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DefaultEmptyWzBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
