/*
 * Binds the rebuild_dialog_common_text layout into a ConstraintLayout root and six required
 * children: two divider Views and four TextViews. Callers either use inflate, which builds the
 * tree and delegates to bind, or call bind directly on an existing tree. bind checks the children
 * one at a time, and the first absent id stops construction with a NullPointerException carrying
 * that id's resource name. Every public field of a returned binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

/**
 * 文本弹窗
 */
public final class CommonTextDialogBinding implements ViewBinding  {

  /**
   * Stored privately and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * lineTop and lineBottom are typed as plain View, so any view class carrying ids line and line2
   * satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View lineTop;

  @androidx.annotation.NonNull
  public final View lineBottom;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private CommonTextDialogBinding(
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull View lineTop,
      @androidx.annotation.NonNull View lineBottom,
      @androidx.annotation.NonNull TextView cancelText,
      @androidx.annotation.NonNull TextView confirmText,
      @androidx.annotation.NonNull TextView contentText,
      @androidx.annotation.NonNull TextView titleText
  ) {
    this.rootLayout = rootLayout;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CommonTextDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommonTextDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater with true would return parent rather than
    // the new root, and bind would then cast the wrong view. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rebuild_dialog_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommonTextDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one ends up in the exception below.
    int id;
    // With line and line2 found but tv_cancel missing, id is left at tv_cancel, the break skips
    // the constructor, and the message below names tv_cancel.
    missingId: {
      id = R.id.line;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line2;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The remaining three ids come from com.gartavik.base.R, while the first three come from the
      // app's R. Each must match an id present in rebuild_dialog_common_text.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = com.gartavik.base.R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.gartavik.base.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonTextDialogBinding((ConstraintLayout) rootView, lineTop, lineBottom,
          cancelText, confirmText, contentText, titleText);
    }
    // getResourceName gives the id's full package:type/name form, so the message also shows which
    // package's R the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
