/*
 * Binds the activity_picture layout, exposing a submit button, a guideline, an image view, a video
 * player view, a title view and two text views as typed fields. inflate creates the root, and bind
 * resolves each child by id in order, throwing with the resource name of the first one absent. The
 * field types come from several libraries, so each id in the layout must sit on a view of the
 * matching class, or the assignment in bind throws ClassCastException.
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

public final class PictureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Although it only guides constraints, bind still treats this view as required like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView ivPicture;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvStyleTitle;

  @NonNull
  public final TextView tvTip;

  private PictureActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull Guideline guideline, @NonNull SimpleDraweeView ivPicture,
      @NonNull PlayerView playerView, @NonNull CommonTitleView title,
      @NonNull TextView tvStyleTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.ivPicture = ivPicture;
    this.playerView = playerView;
    this.title = title;
    this.tvStyleTitle = tvStyleTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must give a non-null parent, since the root is
      // added with addView after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      SimpleDraweeView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This id constant is taken from another package's R class rather than this app's R, so the
      // lookup succeeds only when that constant equals the id the layout gives the title view.
      id = com.appsflyer.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // A root that is not a ConstraintLayout throws here, even though every child was found.
      return new PictureActivityBinding((ConstraintLayout) rootView, btnSubmit, guideline, ivPicture,
          playerView, title, tvStyleTitle, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
