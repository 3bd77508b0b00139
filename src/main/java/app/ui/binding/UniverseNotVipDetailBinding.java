/*
 * Binds the activity_universe_not_vip_detail layout to a typed holder with nine required children:
 * a coordinator, two constraint layouts, an icon, a RecyclerView, a title bar and three text
 * views. inflate creates the tree and passes it to bind, which finds each child by id in a fixed
 * order. The first id that yields no view ends the search and is reported by name. A binding is
 * built only when all nine are found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.gartavik.twinuni.R;

/**
 * 未开通会员的 详情界面
 */
public final class UniverseNotVipDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final ConstraintLayout clAddStyle;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerViewMatch;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvShowTip;

  private UniverseNotVipDetailBinding(@NonNull ConstraintLayout root,
      @NonNull CoordinatorLayout cdLayout, @NonNull ConstraintLayout clAddStyle,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerViewMatch, @NonNull TextView tipsText,
      @NonNull TitleBar titleBar, @NonNull TextView tvHint, @NonNull TextView tvShowTip) {
    this.root = root;
    this.cdLayout = cdLayout;
    this.clAddStyle = clAddStyle;
    this.clLayout = clLayout;
    this.ivIcon = ivIcon;
    this.recyclerViewMatch = recyclerViewMatch;
    this.tipsText = tipsText;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvShowTip = tvShowTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UniverseNotVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniverseNotVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means a given parent only supplies layout params; the addView below does
    // the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_universe_not_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniverseNotVipDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; moving one changes which
      // missing view is reported first, not whether bind fails.
      id = R.id.cd_layout;
      CoordinatorLayout cdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdLayout == null) {
        break missingId;
      }

      id = R.id.cl_add_style;
      ConstraintLayout clAddStyle = ViewBindings.findChildViewById(rootView, id);
      if (clAddStyle == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_match;
      RecyclerView recyclerViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatch == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view with this id is not a TitleBar, the assignment throws ClassCastException
      // rather than reaching the missing-id path.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null lookup breaks out before this point.
      return new UniverseNotVipDetailBinding((ConstraintLayout) rootView, cdLayout, clAddStyle,
          clLayout, ivIcon, recyclerViewMatch, tipsText, titleBar, tvHint, tvShowTip);
    }
    // Example: if the first four lookups succeed and recycler_view_match is absent, id still holds
    // R.id.recycler_view_match and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
