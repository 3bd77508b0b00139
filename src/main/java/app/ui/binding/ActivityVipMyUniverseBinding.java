/*
 * Holds typed references to the views of the activity_vip_my_universe layout: an app bar, a nested
 * ConstraintLayout, a banner, a list inside a swipe-to-refresh wrapper, an empty-state layout, two
 * icon images, a default image and three text views. inflate creates the tree and forwards its
 * root to bind. bind locates all twelve children or throws, naming the first missing id. The
 * returned instance holds these references in final fields and never reassigns them.
 */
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

public final class ActivityVipMyUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is a second ConstraintLayout, separate from rootView. getRoot returns the outer one,
   * while this one is a descendant found through cl_parent.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView settingButton;

  /**
   * The view is bound from the iv_top id but typed as TwinBannerLayout, so the layout must put
   * that class, or a subclass, under this id.
   */
  @NonNull
  public final TwinBannerLayout topBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView courseText;

  private ActivityVipMyUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clParent,
      @NonNull ImageView defaultImage, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView backButton, @NonNull ImageView settingButton,
      @NonNull TwinBannerLayout topBanner, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull TextView confirmText, @NonNull TextView courseText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clParent = clParent;
    this.defaultImage = defaultImage;
    this.emptyLayout = emptyLayout;
    this.backButton = backButton;
    this.settingButton = settingButton;
    this.topBanner = topBanner;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.confirmText = confirmText;
    this.courseText = courseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMyUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMyUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view; the
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_my_universe, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException. The
      // branch also runs before bind, so a tree that fails bind is still left attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMyUniverseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Leaving this labeled block through break is the failure path, and id then holds the constant
    // of the view that was not found. A successful pass returns from inside the block and never
    // reaches the lines after it.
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
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.iv_top;
      TwinBannerLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The title id comes from a third-party library's R class rather than the app's R, so
      // binding depends on the layout's title view carrying that exact id value.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_confirm comes from com.gartavik.base.R, not the app's R.
      id = com.gartavik.base.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityVipMyUniverseBinding((ConstraintLayout) rootView, appBar, clParent,
          defaultImage, emptyLayout, backButton, settingButton, topBanner, recyclerView,
          swipeRefresh, title, confirmText, courseText);
    }
    // Turns the numeric id into package:type/entry text, so a missing srl view produces a message
    // ending in id/srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
