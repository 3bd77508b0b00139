/*
 * Binds the dialog_role_name_view layout: two text actions, a name input field, two views typed as
 * plain View, and a title. inflate produces the root, and bind resolves the six children in order.
 * The binding is built only when all six are found; otherwise bind throws with the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class RoleNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView creatTv;

  @NonNull
  public final EditText editName;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title;

  private RoleNameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView creatTv, @NonNull EditText editName, @NonNull View line1,
      @NonNull View line2, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.creatTv = creatTv;
    this.editName = editName;
    this.line1 = line1;
    this.line2 = line2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind expects;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_role_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleNameDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.creatTv;
      TextView creatTv = ViewBindings.findChildViewById(rootView, id);
      if (creatTv == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // line1 and title take their id constants from another package's R class while line2 uses
      // this app's R; each lookup matches only if its constant is the id set in the layout.
      id = com.appsflyer.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RoleNameDialogBinding((ConstraintLayout) rootView, cancelTv, creatTv, editName,
          line1, line2, title);
    }
    // If edit_name is absent, cancelTv and creatTv were found first, id was last set to edit_name,
    // and the message ends with id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
