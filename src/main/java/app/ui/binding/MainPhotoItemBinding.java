/*
 * Binds the fragment_main_photo_item layout, whose FrameLayout root holds two SimpleDraweeView
 * children. inflate creates the tree and hands it to bind. bind resolves both images by id in a
 * fixed order and reports the first one it cannot find. The layout id comes from the app's own R
 * class, while the imported R is a different one.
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

public final class MainPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Not a separate child: bind fills it with the root view itself, so container and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final SimpleDraweeView webpImage;

  private MainPhotoItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull SimpleDraweeView image, @NonNull SimpleDraweeView webpImage) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.webpImage = webpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed because the plain name R in this file refers to
    // com.appsflyer.R.
    View root = inflater.inflate(com.gartavik.twinuni.R.layout.fragment_main_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhotoItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      // This id comes from com.appsflyer.R and webpImage's from com.gartavik.twinuni.R; each must
      // match the id used in fragment_main_photo_item.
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

      return new MainPhotoItemBinding((FrameLayout) rootView, container, image, webpImage);
    }
    // Example: if image is found but webpImage is not, id holds the webpImage id and the message
    // names it; only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
