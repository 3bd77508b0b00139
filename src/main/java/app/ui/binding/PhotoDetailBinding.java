/*
 * Binds the activity_photo_detail layout, giving typed access to a back image, a zoomable photo
 * view, share and download images, and two text views. inflate produces the root and passes it to
 * bind. bind looks up all seven children in a fixed order, and only then casts the root and calls
 * the private constructor. If any child is absent, no binding is made and a NullPointerException
 * names the first missing id.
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

import com.gartavik.twinuni.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class PhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView downText;

  @NonNull
  public final ImageView ivDownloadHq;

  /**
   * Declared as PhotoView, so the view with id iv_photo must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSizeHq;

  private PhotoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView downText, @NonNull ImageView ivDownloadHq, @NonNull PhotoView ivPhoto,
      @NonNull ImageView ivShare, @NonNull TextView tv3, @NonNull TextView tvSizeHq) {
    this.rootView = rootView;
    this.back = back;
    this.downText = downText;
    this.ivDownloadHq = ivDownloadHq;
    this.ivPhoto = ivPhoto;
    this.ivShare = ivShare;
    this.tv3 = tv3;
    this.tvSizeHq = tvSizeHq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching, if asked, is done on the next line, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.down_text;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.iv_download_hq;
      ImageView ivDownloadHq = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadHq == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_size_hq;
      TextView tvSizeHq = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeHq == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new PhotoDetailBinding((ConstraintLayout) rootView, back, downText, ivDownloadHq,
          ivPhoto, ivShare, tv3, tvSizeHq);
    }
    // Reached only through a break; if down_text is absent, the checks stop right after back is
    // found and the message ends in id/down_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
