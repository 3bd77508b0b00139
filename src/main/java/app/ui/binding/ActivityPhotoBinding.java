/*
 * Gives typed, non-null access to the eight views of the activity_photo layout under its
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks each child up by id in a fixed order, and either builds the binding from all of them or
 * throws for the first id it cannot find. The private constructor sets every field once, so a
 * binding exists only when every lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gartavik.twinuni.R;
import com.peldelor.blind.library.base.CommonTitleView;

public final class ActivityPhotoBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvStyleTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnSubmit,
      @NonNull Guideline guideline, @NonNull SimpleDraweeView ivBg, @NonNull SimpleDraweeView ivPhoto,
      @NonNull PlayerView playerView, @NonNull CommonTitleView titleView,
      @NonNull TextView tvStyleTitle, @NonNull TextView tvTip) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivPhoto = ivPhoto;
    this.playerView = playerView;
    this.titleView = titleView;
    this.tvStyleTitle = tvStyleTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false returns the inflated root itself and lets the
    // parent supply its layout params. The parent is joined by hand afterwards, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed, so the code
    // after the block reports that id. Reaching the return inside the block skips the throw.
    missingId: {
      id = R.id.btn_submit;
      // The lookup is generic, so a view of a class that does not match throws ClassCastException
      // at this assignment instead of coming back null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SimpleDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This id is read from another package's R class, so the title view in the layout must carry
      // that id.
      id = com.appsflyer.R.id.title;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_style_title;
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((ConstraintLayout) rootView, btnSubmit, guideline, ivBg,
          ivPhoto, playerView, titleView, tvStyleTitle, tvTip);
    }
    // For example, if iv_photo is absent, id still holds R.id.iv_photo and the message ends with
    // <package>:id/iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
