/*
 * Holds the inflated item_choose_role_type layout: a ConstraintLayout root plus two ImageViews and
 * a TextView found by id. inflate creates the view tree and hands it to bind. bind also works on a
 * tree inflated elsewhere, as long as it contains all three ids; otherwise it throws
 * NullPointerException with the missing id's resource name.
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

public final class ChooseRoleTypeBinding implements ViewBinding  {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ImageView chooseIcon;

  @androidx.annotation.NonNull
  public final TextView nameText;

  private ChooseRoleTypeBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ImageView iconImage,
      @androidx.annotation.NonNull ImageView chooseIcon,
      @androidx.annotation.NonNull TextView nameText
  ) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.chooseIcon = chooseIcon;
    this.nameText = nameText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ChooseRoleTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChooseRoleTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; the
    // optional addView below then attaches it.
    View root = inflater.inflate(R.layout.item_choose_role_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChooseRoleTypeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // Lookups run iv, iv_choose, tv_name and stop at the first null, so with iv present and
    // iv_choose absent the exception names iv_choose even if tv_name is also absent.
    missingId: {
      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChooseRoleTypeBinding((ConstraintLayout) rootView, iconImage, chooseIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
