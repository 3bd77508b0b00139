/*
 * Wraps the activity_login layout and exposes eight required children for the login screen. bind
 * looks each one up in turn and throws on the first one absent. So every id looked up must exist
 * in every variant of this layout, whichever buttons are meant to be visible. Once built, the
 * fields are final and the caller reads them directly. getRoot returns the ConstraintLayout that
 * holds the two Group views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

/**
 * Binding for activity_login: the login buttons of both builds, the agreement box and the
 * background image (LoginActivity). The background player_view is looked up by the activity
 * itself.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView bgGoogleLoginImage;

  @NonNull
  public final ImageView bgQqLoginImage;

  @NonNull
  public final ImageView bgWechatLoginImage;

  /**
   * Nothing here sets its checked state or a listener, so it starts as the layout declares.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * A ConstraintLayout Group draws nothing itself, and visibility set on it applies to the views
   * it references, so a caller can toggle a set of buttons at once.
   */
  @NonNull
  public final Group cnGroup;

  @NonNull
  public final Group googleGroup;

  @NonNull
  public final ImageView imageView;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull ImageView bgGoogleLoginImage, @NonNull ImageView bgQqLoginImage,
      @NonNull ImageView bgWechatLoginImage, @NonNull CheckBox checkbox, @NonNull Group cnGroup,
      @NonNull Group googleGroup, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.bgGoogleLoginImage = bgGoogleLoginImage;
    this.bgQqLoginImage = bgQqLoginImage;
    this.bgWechatLoginImage = bgWechatLoginImage;
    this.checkbox = checkbox;
    this.cnGroup = cnGroup;
    this.googleGroup = googleGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // On a break, id holds the lookup that failed. For example, a layout lacking google_group but
    // having every earlier id reaches the error path with id equal to R.id.google_group.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.bg_google_login_image;
      ImageView bgGoogleLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGoogleLoginImage == null) {
        break missingId;
      }

      id = R.id.bg_qq_login_image;
      ImageView bgQqLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (bgQqLoginImage == null) {
        break missingId;
      }

      id = R.id.bg_wechat_login_image;
      ImageView bgWechatLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (bgWechatLoginImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The generic lookup is checked against Group at this assignment and throws
      // ClassCastException for any other view type with this id.
      id = R.id.cn_group;
      Group cnGroup = ViewBindings.findChildViewById(rootView, id);
      if (cnGroup == null) {
        break missingId;
      }

      id = R.id.google_group;
      Group googleGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleGroup == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, agreementText,
          bgGoogleLoginImage, bgQqLoginImage, bgWechatLoginImage, checkbox, cnGroup, googleGroup,
          imageView);
    }
    // Only reachable through a break, so id is always the first missing child. getResourceName can
    // itself throw if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
