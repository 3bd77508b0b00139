/*
 * Gives typed access to the item_main layout: a ConstraintLayout root holding a RecyclerView, an
 * ImageView and a title TextView. inflate builds the tree and passes its root to bind. bind
 * resolves each child in turn and builds an immutable holder, or throws a NullPointerException
 * naming the first id that was not found. The root itself is not looked up by id; it is kept as
 * getRoot's value.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final TextView tvTitle;

  private ItemMainBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull ImageView ivAll, @NonNull TextView tvTitle) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.ivAll = ivAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main, parent, false);
    // With attachToParent true, parent must not be null; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ImageView stored as ivAll is found under the id tv_all, so the view carrying that id
      // in the layout must be an ImageView.
      id = R.id.tv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      // Uses the com.gartavik.base R id, so the layout must declare tv_title from that class.
      id = com.gartavik.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ItemMainBinding((ConstraintLayout) rootView, recyclerView, ivAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
