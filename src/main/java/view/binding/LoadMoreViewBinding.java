/*
 * Binds the load-more layout: a LinearLayout root with a tips image, a completed-state container,
 * a tips text and a progress bar, each exposed as a public final field. inflate creates the layout
 * and passes it to bind, which looks up all four children and throws if any is absent, so a
 * returned binding always has every field set.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.base.R;

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loadCompletedView;

  @NonNull
  public final TextView loadTipsText;

  @NonNull
  public final ProgressBar progressBar;

  private LoadMoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout loadCompletedView, @NonNull TextView loadTipsText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadCompletedView = loadCompletedView;
    this.loadTipsText = loadTipsText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.default_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, and each assigns id before it searches, so on failure
    // id names the first missing child. For example, if the image and container are present but
    // load_tips is absent, the exception names load_tips and the progress bar is never searched
    // for.
    missingId: {
      id = R.id.iv_load_tips;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_completed;
      LinearLayout loadCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (loadCompletedView == null) {
        break missingId;
      }

      id = R.id.load_tips;
      TextView loadTipsText = ViewBindings.findChildViewById(rootView, id);
      if (loadTipsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadMoreViewBinding((LinearLayout) rootView, imageView, loadCompletedView,
          loadTipsText, progressBar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
