/*
 * Binds the item_universe_role_detail_top layout, a ConstraintLayout with two text views, to a
 * typed holder. inflate builds the tree and passes it to bind. bind looks up tv1, then tv2, and
 * throws naming the first one missing.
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
 * 角色详情 item 顶部
 */
public final class UniverseRoleDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from the id tv1; tvSecond likewise comes from tv2.
   */
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private UniverseRoleDetailTopBinding(@NonNull ConstraintLayout root, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.root = root;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UniverseRoleDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniverseRoleDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only sets layout params; attaching happens below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_universe_role_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniverseRoleDetailTopBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both text views are non-null here because each
      // null lookup breaks out earlier.
      return new UniverseRoleDetailTopBinding((ConstraintLayout) rootView, tvFirst, tvSecond);
    }
    // Example: if tv1 exists and tv2 does not, id holds R.id.tv2 here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
