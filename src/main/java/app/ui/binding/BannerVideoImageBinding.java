/*
 * Gives typed access to the views of the banner_video_image layout: a ConstraintLayout root
 * holding an ImageView and an ExoPlayer PlayerView. Both inflate overloads end in bind. bind looks
 * up each child once and builds an immutable holder, or throws a NullPointerException naming the
 * first missing id, so callers never get a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gartavik.twinuni.R;

public final class BannerVideoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  private BannerVideoImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull PlayerView playerView) {
    this.root = root;
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done by hand below,
    // so the method still holds the inflated root, not the parent, to hand to bind.
    View root = inflater.inflate(R.layout.banner_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a lookup fails and breaks out, id still names the
    // view that was missing.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; otherwise this cast throws a
      // ClassCastException.
      return new BannerVideoImageBinding((ConstraintLayout) rootView, imageView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
