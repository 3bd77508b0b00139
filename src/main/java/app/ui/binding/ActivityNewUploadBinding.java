/*
 * Binds the views of the activity_new_upload layout to typed public final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up twenty children in a fixed order, stops at the first one missing and throws, so a
 * returned binding has every field set. An instance holds nothing beyond the view references
 * captured at construction.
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
import com.peldelor.blind.library.base.CommonTitleView;
import com.peldelor.blind.library.base.view.CenterButton;

/**
 * 这是 ActivityNewUpload 的 ViewBinding
 */
public final class ActivityNewUploadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterButton cbTipCn;

  @NonNull
  public final ConstraintLayout clTipEn;

  /**
   * errorIm is a TextView while errorIm1 to errorIm6 are ImageViews; each declared type fixes the
   * cast applied to the lookup result in bind, so the layout must use matching view classes under
   * these IDs.
   */
  @NonNull
  public final TextView errorIm;

  @NonNull
  public final ImageView errorIm1;

  @NonNull
  public final ImageView errorIm2;

  @NonNull
  public final ImageView errorIm3;

  @NonNull
  public final ImageView errorIm4;

  @NonNull
  public final ImageView errorIm5;

  @NonNull
  public final ImageView errorIm6;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivIcon;

  /**
   * As with errorIm, rightIm is a TextView and its numbered siblings rightIm1 to rightIm4 are
   * ImageViews.
   */
  @NonNull
  public final TextView rightIm;

  @NonNull
  public final ImageView rightIm1;

  @NonNull
  public final ImageView rightIm2;

  @NonNull
  public final ImageView rightIm3;

  @NonNull
  public final ImageView rightIm4;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityNewUploadBinding(@NonNull ConstraintLayout rootView, @NonNull CenterButton cbTipCn,
      @NonNull ConstraintLayout clTipEn, @NonNull TextView errorIm, @NonNull ImageView errorIm1,
      @NonNull ImageView errorIm2, @NonNull ImageView errorIm3, @NonNull ImageView errorIm4,
      @NonNull ImageView errorIm5, @NonNull ImageView errorIm6, @NonNull TextView errorText,
      @NonNull ImageView ivIcon, @NonNull TextView rightIm, @NonNull ImageView rightIm1,
      @NonNull ImageView rightIm2, @NonNull ImageView rightIm3, @NonNull ImageView rightIm4,
      @NonNull TextView rightText, @NonNull CommonTitleView title, @NonNull TextView tvSelect,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cbTipCn = cbTipCn;
    this.clTipEn = clTipEn;
    this.errorIm = errorIm;
    this.errorIm1 = errorIm1;
    this.errorIm2 = errorIm2;
    this.errorIm3 = errorIm3;
    this.errorIm4 = errorIm4;
    this.errorIm5 = errorIm5;
    this.errorIm6 = errorIm6;
    this.errorText = errorText;
    this.ivIcon = ivIcon;
    this.rightIm = rightIm;
    this.rightIm1 = rightIm1;
    this.rightIm2 = rightIm2;
    this.rightIm3 = rightIm3;
    this.rightIm4 = rightIm4;
    this.rightText = rightText;
    this.title = title;
    this.tvSelect = tvSelect;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given LayoutParams from a
    // parent; placing it in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params are resolved against it, but attaching is always false
    // here and done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewUploadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each step stores the ID, searches below rootView and breaks on null; lookups run in this
    // order, so only the first missing view is reported, e.g. with errorIm3 absent the first five
    // lookups succeed and the message names errorIm3.
    missingId: {
      id = R.id.cb_tip_cn;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this ID fails with ClassCastException here instead of being reported as missing.
      CenterButton cbTipCn = ViewBindings.findChildViewById(rootView, id);
      if (cbTipCn == null) {
        break missingId;
      }

      id = R.id.cl_tip_en;
      ConstraintLayout clTipEn = ViewBindings.findChildViewById(rootView, id);
      if (clTipEn == null) {
        break missingId;
      }

      id = R.id.errorIm;
      TextView errorIm = ViewBindings.findChildViewById(rootView, id);
      if (errorIm == null) {
        break missingId;
      }

      id = R.id.errorIm1;
      ImageView errorIm1 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm1 == null) {
        break missingId;
      }

      id = R.id.errorIm2;
      ImageView errorIm2 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm2 == null) {
        break missingId;
      }

      id = R.id.errorIm3;
      ImageView errorIm3 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm3 == null) {
        break missingId;
      }

      id = R.id.errorIm4;
      ImageView errorIm4 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm4 == null) {
        break missingId;
      }

      id = R.id.errorIm5;
      ImageView errorIm5 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm5 == null) {
        break missingId;
      }

      id = R.id.errorIm6;
      ImageView errorIm6 = ViewBindings.findChildViewById(rootView, id);
      if (errorIm6 == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rightIm;
      TextView rightIm = ViewBindings.findChildViewById(rootView, id);
      if (rightIm == null) {
        break missingId;
      }

      id = R.id.rightIm1;
      ImageView rightIm1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIm1 == null) {
        break missingId;
      }

      id = R.id.rightIm2;
      ImageView rightIm2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIm2 == null) {
        break missingId;
      }

      id = R.id.rightIm3;
      ImageView rightIm3 = ViewBindings.findChildViewById(rootView, id);
      if (rightIm3 == null) {
        break missingId;
      }

      id = R.id.rightIm4;
      ImageView rightIm4 = ViewBindings.findChildViewById(rootView, id);
      if (rightIm4 == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // This ID comes from a library's R class rather than the app's; the lookup compares only the
      // integer, so the layout's title view must carry that same value.
      id = com.appsflyer.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityNewUploadBinding((ConstraintLayout) rootView, cbTipCn, clTipEn, errorIm,
          errorIm1, errorIm2, errorIm3, errorIm4, errorIm5, errorIm6, errorText, ivIcon, rightIm,
          rightIm1, rightIm2, rightIm3, rightIm4, rightText, title, tvSelect, tvText);
    }
    // Runs only after a break; getResourceName turns the integer back into its package:type/entry
    // form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it and a layout mismatch
    // surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
