/*
 * Gives typed access to the item_main_image layout: a FrameLayout root holding two Fresco
 * SimpleDraweeViews. inflate creates the tree and hands its root to bind. bind looks up both
 * children by id and returns a holder, or throws a NullPointerException naming the first missing
 * id. The layout and the webpImage id are written with the full com.gartavik.twinuni.R name
 * because the imported R here is a different class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMainImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final SimpleDraweeView webpImage;

  private ItemMainImageBinding(@NonNull FrameLayout root, @NonNull SimpleDraweeView image,
      @NonNull SimpleDraweeView webpImage) {
    this.root = root;
    this.image = image;
    this.webpImage = webpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.gartavik.twinuni.R.layout.item_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This image id is taken from the imported com.appsflyer R class, so the layout's view must
      // carry that exact id for the lookup to succeed.
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.webpImage;
      SimpleDraweeView webpImage = ViewBindings.findChildViewById(rootView, id);
      if (webpImage == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new ItemMainImageBinding((FrameLayout) rootView, image, webpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
