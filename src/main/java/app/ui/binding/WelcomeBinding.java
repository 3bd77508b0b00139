/*
 * Binds activity_welcome into a ConstraintLayout root with a TextView and a VideoView, resolving
 * ids from two R classes. inflate creates the tree and calls bind. bind requires both children and
 * throws NullPointerException naming the first absent id, so a returned binding always has both
 * fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.base.R;

/**
 * In this file R is com.gartavik.base.R. App resources such as the layout and video_view therefore
 * need the com.gartavik.twinuni prefix.
 */
public final class WelcomeBinding implements ViewBinding  {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  @androidx.annotation.NonNull
  public final VideoView videoView;

  private WelcomeBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull TextView confirmText,
      @androidx.annotation.NonNull VideoView videoView
  ) {
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
    this.videoView = videoView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static WelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.gartavik.twinuni.R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WelcomeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // tv_confirm is checked before video_view, so when both are missing the message names
    // tv_confirm.
    missingId: {
      // tv_confirm resolves through com.gartavik.base.R, which is imported as R here.
      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = com.gartavik.twinuni.R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the cast throws ClassCastException if
      // activity_welcome's root is not a ConstraintLayout.
      return new WelcomeBinding((ConstraintLayout) rootView, confirmText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
