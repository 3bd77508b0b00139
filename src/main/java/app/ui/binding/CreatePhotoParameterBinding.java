/*
 * Exposes the views of item_create_photo_by_parameter_style: a ConstraintLayout root, three
 * ImageViews and one TextView. Both inflate overloads end in bind, which resolves the four
 * children by id before calling the private constructor. All fields are set once a binding is
 * returned. A missing child stops bind with a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class CreatePhotoParameterBinding implements ViewBinding  {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView imageMain;

  @androidx.annotation.NonNull
  public final ImageView imageSecond;

  @androidx.annotation.NonNull
  public final ImageView chooseImage;

  @androidx.annotation.NonNull
  public final TextView nameText;

  private CreatePhotoParameterBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ImageView imageMain,
      @androidx.annotation.NonNull ImageView imageSecond,
      @androidx.annotation.NonNull ImageView chooseImage,
      @androidx.annotation.NonNull TextView nameText
  ) {
    this.rootLayout = rootLayout;
    this.imageMain = imageMain;
    this.imageSecond = imageSecond;
    this.chooseImage = chooseImage;
    this.nameText = nameText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CreatePhotoParameterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form passes a null parent and false, so the root is inflated detached and
   * gets no parent-derived layout params.
   */
  @androidx.annotation.NonNull
  public static CreatePhotoParameterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view the layout's own root; with
    // true, LayoutInflater would return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_create_photo_by_parameter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CreatePhotoParameterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // Lookups proceed iv, iv1, iv_choose, tv_name; id tracks the current one so that a break
    // reports exactly the id that came back null.
    missingId: {
      id = R.id.iv;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new CreatePhotoParameterBinding((ConstraintLayout) rootView, imageMain, imageSecond,
          chooseImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
