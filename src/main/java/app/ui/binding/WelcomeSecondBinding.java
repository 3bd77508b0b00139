/*
 * Binds activity_welcome_2: a ConstraintLayout root holding a Banner, a RecyclerView and three
 * TextViews. inflate produces the view tree and hands it to bind, which fetches the five children
 * in declaration order. The binding is built only after all five are found. The first missing
 * child ends the search and raises NullPointerException with that id's resource name; nothing
 * partial is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;
import com.youth.banner.Banner;

public final class WelcomeSecondBinding implements ViewBinding  {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Banner and RecyclerView are exposed as their concrete types, so callers use them without
   * casting.
   */
  @androidx.annotation.NonNull
  public final Banner banner;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  private WelcomeSecondBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull Banner banner,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView firstText,
      @androidx.annotation.NonNull TextView secondText,
      @androidx.annotation.NonNull TextView confirmText
  ) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.confirmText = confirmText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static WelcomeSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WelcomeSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // then casts; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_welcome_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WelcomeSecondBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // Lookup order is banner, recycler_view, tv1, tv2, tv_confirm; if tv1 and tv_confirm are both
    // missing, the chain breaks at tv1 and tv1 is the id reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // tv_confirm comes from com.gartavik.base.R, not the app's R. Other bindings look up the same id
      // in their own layouts.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new WelcomeSecondBinding((ConstraintLayout) rootView, banner, recyclerView, firstText,
          secondText, confirmText);
    }
    // getResourceName turns the int id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
