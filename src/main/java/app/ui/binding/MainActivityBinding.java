/*
 * Wraps the activity_main layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout, and exposes ten required children. bind looks them up in order from app_bar to
 * rg_type and throws on the first one absent, so an instance holds every field non-null. Field
 * names differ from their ids (confirmText is tv_confirm, defaultImage is default_im), so search
 * by id when changing the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.view.TwinBannerLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of activity_main, the home screen. The tab fragments go into ll_container,
 * which MainActivity addresses by id, so it has no field here.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and bind throws ClassCastException if
   * the layout root is anything else.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The lookup in bind casts to TwinBannerLayout, so the view with id banner must be of that
   * class.
   */
  @NonNull
  public final TwinBannerLayout banner;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final ImageView freeImage;

  @NonNull
  public final RadioButton pictureRadioButton;

  @NonNull
  public final RadioButton photoRadioButton;

  @NonNull
  public final ImageView plusImage;

  /**
   * This is a ConstraintLayout inside the coordinator, looked up by the id toolbar like any other
   * child, not a framework Toolbar.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Fetched separately from pictureRadioButton and photoRadioButton, and nothing here sets which
   * one is checked or adds a listener.
   */
  @NonNull
  public final RadioGroup typeRadioGroup;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TwinBannerLayout banner, @NonNull TextView confirmText,
      @NonNull ImageView defaultImage, @NonNull ImageView freeImage,
      @NonNull RadioButton pictureRadioButton, @NonNull RadioButton photoRadioButton,
      @NonNull ImageView plusImage, @NonNull ConstraintLayout toolbar,
      @NonNull RadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.confirmText = confirmText;
    this.defaultImage = defaultImage;
    this.freeImage = freeImage;
    this.pictureRadioButton = pictureRadioButton;
    this.photoRadioButton = photoRadioButton;
    this.plusImage = plusImage;
    this.toolbar = toolbar;
    this.typeRadioGroup = typeRadioGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the activity_main root itself. Letting
    // inflate attach would return parent instead, and the CoordinatorLayout cast in bind would
    // fail.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each break leaves id set to the child that failed. With banner absent, id is R.id.banner,
    // and tv_confirm onward are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      TwinBannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.default_im;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView freeImage = ViewBindings.findChildViewById(rootView, id);
      if (freeImage == null) {
        break missingId;
      }

      id = R.id.rb_picture;
      RadioButton pictureRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_photo;
      RadioButton photoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (photoRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout; all ten children are
      // non-null by this point.
      return new MainActivityBinding((CoordinatorLayout) rootView, appBar, banner, confirmText,
          defaultImage, freeImage, pictureRadioButton, photoRadioButton, plusImage, toolbar,
          typeRadioGroup);
    }
    // getResourceName turns id into a package:type/name string for the message, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
