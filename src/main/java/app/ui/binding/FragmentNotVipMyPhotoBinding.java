/*
 * Holds typed references to the views of the fragment_not_vip_my_photo layout: a progress bar, a
 * progress text, a ConstraintLayout Group, and a RecyclerView with a SwipeRefreshLayout. inflate
 * builds the tree and hands its root to bind. bind finds all five views or throws, naming the
 * first one absent, so the fields of a returned instance are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class FragmentNotVipMyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvProgress;

  private FragmentNotVipMyPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.groupProgress = groupProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotVipMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotVipMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_not_vip_my_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotVipMyPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id left on the failing constant. Success
    // returns from inside the block, so the lines after it are the failure path.
    missingId: {
      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a ConstraintLayout.
      return new FragmentNotVipMyPhotoBinding((ConstraintLayout) rootView, groupProgress,
          progressBar, recyclerView, srl, tvProgress);
    }
    // A missing tv_progress view gives a message ending in id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
