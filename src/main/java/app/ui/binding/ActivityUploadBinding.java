/*
 * Holds typed references to the views of the activity_upload layout: a title bar, four text views
 * and four pairs of a CenterButton with an ImageView. inflate builds the view tree and passes its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * every required view once and throws if any is absent, so a returned instance never has a null
 * field. All fields are final, so each instance stays tied to the one tree it was bound to.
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

import com.hjq.bar.TitleBar;
import com.gartavik.twinuni.R;
import com.peldelor.blind.library.base.view.CenterButton;

public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each CenterButton pairs with the ImageView of the same prefix. The ids use two styles: button
   * ids are snake_case and end in _create, while image ids end in Im, so the ids do not match the
   * field names.
   */
  @NonNull
  public final CenterButton catCreate;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final CenterButton dogCreate;

  @NonNull
  public final ImageView dogImage;

  @NonNull
  public final CenterButton manCreate;

  @NonNull
  public final ImageView manImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topSubText1;

  @NonNull
  public final TextView topSubText2;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final CenterButton womanCreate;

  @NonNull
  public final ImageView womanImage;

  private ActivityUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterButton catCreate, @NonNull ImageView catImage, @NonNull CenterButton dogCreate,
      @NonNull ImageView dogImage, @NonNull CenterButton manCreate, @NonNull ImageView manImage,
      @NonNull TitleBar titleBar, @NonNull TextView topSubText1, @NonNull TextView topSubText2,
      @NonNull TextView topText1, @NonNull TextView topText2, @NonNull CenterButton womanCreate,
      @NonNull ImageView womanImage) {
    this.rootView = rootView;
    this.catCreate = catCreate;
    this.catImage = catImage;
    this.dogCreate = dogCreate;
    this.dogImage = dogImage;
    this.manCreate = manCreate;
    this.manImage = manImage;
    this.titleBar = titleBar;
    this.topSubText1 = topSubText1;
    this.topSubText2 = topSubText2;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.womanCreate = womanCreate;
    this.womanImage = womanImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout root itself. The parent,
    // when given, only supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and that case needs a non-null parent;
      // with a null parent it throws NullPointerException.
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout that lacks a required view is already in the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the failing
    // constant, and success returns from inside it, so the code after the block runs only on
    // failure. If several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.cat_create;
      CenterButton catCreate = ViewBindings.findChildViewById(rootView, id);
      if (catCreate == null) {
        break missingId;
      }

      id = R.id.catIm;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.dog_create;
      CenterButton dogCreate = ViewBindings.findChildViewById(rootView, id);
      if (dogCreate == null) {
        break missingId;
      }

      id = R.id.dogIm;
      ImageView dogImage = ViewBindings.findChildViewById(rootView, id);
      if (dogImage == null) {
        break missingId;
      }

      id = R.id.man_create;
      CenterButton manCreate = ViewBindings.findChildViewById(rootView, id);
      if (manCreate == null) {
        break missingId;
      }

      id = R.id.manIm;
      ImageView manImage = ViewBindings.findChildViewById(rootView, id);
      if (manImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_sub_text1;
      TextView topSubText1 = ViewBindings.findChildViewById(rootView, id);
      if (topSubText1 == null) {
        break missingId;
      }

      id = R.id.top_sub_text2;
      TextView topSubText2 = ViewBindings.findChildViewById(rootView, id);
      if (topSubText2 == null) {
        break missingId;
      }

      id = R.id.top_text1;
      TextView topText1 = ViewBindings.findChildViewById(rootView, id);
      if (topText1 == null) {
        break missingId;
      }

      id = R.id.top_text2;
      TextView topText2 = ViewBindings.findChildViewById(rootView, id);
      if (topText2 == null) {
        break missingId;
      }

      id = R.id.woman_create;
      CenterButton womanCreate = ViewBindings.findChildViewById(rootView, id);
      if (womanCreate == null) {
        break missingId;
      }

      id = R.id.womanIm;
      ImageView womanImage = ViewBindings.findChildViewById(rootView, id);
      if (womanImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is the layout's ConstraintLayout
      // root, so bind must be given the root and not one of its children.
      return new ActivityUploadBinding((ConstraintLayout) rootView, catCreate, catImage, dogCreate,
          dogImage, manCreate, manImage, titleBar, topSubText1, topSubText2, topText1, topText2,
          womanCreate, womanImage);
    }
    // getResourceName gives the package:type/entry form, so a missing catIm view produces a
    // message ending in id/catIm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
