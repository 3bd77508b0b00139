/*
 * Wraps an inflated item_category_view whose root is a FrameLayout and keeps its two
 * SimpleDraweeView children as final fields. Both inflate overloads end in bind, which finds each
 * child by id before the private constructor runs. A binding therefore never exists with a missing
 * child; an absent one raises NullPointerException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds item_category_view. Its first id comes from com.appsflyer.R and the second from
 * com.gartavik.twinuni.R.
 */
public final class CategoryViewBinding implements ViewBinding  {

  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final SimpleDraweeView imageView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView webpImageView;

  private CategoryViewBinding(
      @androidx.annotation.NonNull FrameLayout rootLayout,
      @androidx.annotation.NonNull SimpleDraweeView imageView,
      @androidx.annotation.NonNull SimpleDraweeView webpImageView
  ) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.webpImageView = webpImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CategoryViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CategoryViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.gartavik.twinuni.R.layout.item_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CategoryViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // id always holds the last id tried, so after a break it names the first child not found; with
    // image present and webpImage absent, the message names webpImage.
    missingId: {
      id = R.id.image;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.webpImage;
      SimpleDraweeView webpImageView = ViewBindings.findChildViewById(rootView, id);
      if (webpImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new CategoryViewBinding((FrameLayout) rootView, imageView, webpImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
