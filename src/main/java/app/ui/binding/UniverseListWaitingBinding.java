/*
 * Binds the item_universe_list_waiting layout, a ConstraintLayout with two images and three text
 * views, to a typed holder. Both inflate overloads hand the new tree to bind. bind resolves the
 * five children in declaration order and stops at the first one missing, naming it in the thrown
 * exception. Ids come from two R classes: image from the imported one, the rest from
 * com.gartavik.twinuni.R.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

/**
 * 平行宇宙  等待中 item
 */
public final class UniverseListWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  private UniverseListWaitingBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ImageView ivBg, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvTag) {
    this.root = root;
    this.image = image;
    this.ivBg = ivBg;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UniverseListWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniverseListWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must come from com.gartavik.twinuni.R because plain R here is com.appsflyer.R;
    // attaching, if requested, happens after inflation and needs a non-null parent.
    View root = inflater.inflate(com.gartavik.twinuni.R.layout.item_universe_list_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniverseListWaitingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This id and the ones below come from different R classes; each must be the id used in the
      // layout, or the lookup returns null and bind throws.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new UniverseListWaitingBinding((ConstraintLayout) rootView, image, ivBg, tvName,
          tvProgress, tvTag);
    }
    // Example: with image and ivBg present but tvName absent, the block exits with id set to the
    // tv_name id, so that name appears in the message and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
