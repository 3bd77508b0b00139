package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.view.TwinBannerLayout;

/**
 * Views of activity_vip_my_universe. All twelve are required, or bind throws.
 */
public final class ActivityVipMyUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * clParent is a nested ConstraintLayout, a different view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView defaultIm;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TwinBannerLayout ivTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourse;

  private ActivityVipMyUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clParent,
      @NonNull ImageView defaultIm, @NonNull LinearLayout emptyLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivSetting, @NonNull TwinBannerLayout ivTop,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout srl, @NonNull TextView title,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourse) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clParent = clParent;
    this.defaultIm = defaultIm;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTop = ivTop;
    this.recyclerview = recyclerview;
    this.srl = srl;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMyUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMyUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the inflated root, not parent, is returned. attachToParent
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_my_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMyUniverseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order, and only the first missing id is named in the exception.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.default_im;
      ImageView defaultIm = ViewBindings.findChildViewById(rootView, id);
      if (defaultIm == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The field is typed TwinBannerLayout. Any other view type under this id throws a
      // ClassCastException at this assignment.
      id = R.id.iv_top;
      TwinBannerLayout ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // This id constant is taken from a library's R class, not the app's. The layout's view must
      // use exactly that id.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_confirm comes from com.gartavik.base.R, not the app's R.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityVipMyUniverseBinding((ConstraintLayout) rootView, appBar, clParent,
          defaultIm, emptyLayout, ivBack, ivSetting, ivTop, recyclerview, srl, title, tvConfirm,
          tvCourse);
    }
    // The resource name of the failing id makes the message point at the view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
