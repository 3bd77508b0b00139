/*
 * Binds the activity_universe_person_detail layout to a typed holder. The layout is a
 * ConstraintLayout with a background image, a MagicIndicator, a title bar, three text views and a
 * ViewPager. Both inflate overloads pass the new tree to bind, which looks up the seven children
 * by id in order and throws at the first one absent. The pager is androidx.viewpager's ViewPager,
 * not ViewPager2.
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
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.gartavik.twinuni.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 人格详情
 */
public final class UniversePersonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemainSheet;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Found under R.id.viewpager, the same id name MainFragmentBinding uses for its ViewPager2; the
   * two bindings inflate separate layouts, so the different types do not clash.
   */
  @NonNull
  public final ViewPager viewPager;

  private UniversePersonDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgInfo,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar,
      @NonNull TextView tvRecharge, @NonNull TextView tvRemainSheet, @NonNull TextView tvRemainTime,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.bgInfo = bgInfo;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvRecharge = tvRecharge;
    this.tvRemainSheet = tvRemainSheet;
    this.tvRemainTime = tvRemainTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UniversePersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversePersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_universe_person_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversePersonDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_info;
      ImageView bgInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator and TitleBar come from outside libraries; a view with the right id but
      // another type throws ClassCastException at assignment instead of going to the missing-id
      // path.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_remain_sheet;
      TextView tvRemainSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainSheet == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both missing, only the earlier one is
      // reported.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UniversePersonDetailBinding((ConstraintLayout) rootView, bgInfo, magicIndicator,
          titleBar, tvRecharge, tvRemainSheet, tvRemainTime, viewPager);
    }
    // Example: with every view but tv_remain_sheet present, id holds R.id.tv_remain_sheet when the
    // block exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
