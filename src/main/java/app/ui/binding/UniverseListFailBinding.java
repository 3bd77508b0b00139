/*
 * Binds the item_universe_list_fail layout, a ConstraintLayout root holding two ImageViews and
 * four TextViews, to typed fields. inflate builds the tree and passes its root to bind. bind looks
 * up six children in a fixed order and either constructs the binding with all of them or throws,
 * naming the first ID not found. Instances come only from bind, so no instance has a missing view.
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

import com.appsflyer.R;

/**
 * Binding for item_universe_list_fail. In this file the plain R is com.appsflyer.R, so the layout
 * and every other app-specific ID are written with com.gartavik.twinuni.R in full.
 */
public final class UniverseListFailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView background;

    /**
     * Bound from the image ID of the imported R. The other fields come from app IDs whose names
     * differ from the field names: background from iv_bg, retryText from retry_tv, and nameText,
     * progressText and tagText from tv_name, tv_progress and tv_tag.
     */
    @androidx.annotation.NonNull
    public final ImageView image;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView progressText;

    @androidx.annotation.NonNull
    public final TextView retryText;

    @androidx.annotation.NonNull
    public final TextView tagText;

    /**
     * Parameter order (image before background) differs from the field declaration order. The call
     * in bind follows this parameter list, and since several parameters share a type, a mismatch
     * would compile but bind the wrong views.
     */
    private UniverseListFailBinding(@androidx.annotation.NonNull ConstraintLayout root,
            @androidx.annotation.NonNull ImageView image,
            @androidx.annotation.NonNull ImageView background, @androidx.annotation.NonNull TextView retryText,
            @androidx.annotation.NonNull TextView nameText, @androidx.annotation.NonNull TextView progressText,
            @androidx.annotation.NonNull TextView tagText) {
        this.root = root;
        this.image = image;
        this.background = background;
        this.retryText = retryText;
        this.nameText = nameText;
        this.progressText = progressText;
        this.tagText = tagText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static UniverseListFailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UniverseListFailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item's root, which bind expects.
        // Attaching is done explicitly when requested.
        View root = inflater.inflate(com.gartavik.twinuni.R.layout.item_universe_list_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UniverseListFailBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // image is the only ID read through the imported R, and it is checked first. A layout
            // lacking several views therefore reports image before any app-specific ID. id is
            // updated before each lookup so that the exception below names exactly the view that
            // was missing.
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = com.gartavik.twinuni.R.id.iv_bg;
                ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (background != null) {
                    id = com.gartavik.twinuni.R.id.retry_tv;
                    TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (retryText != null) {
                        id = com.gartavik.twinuni.R.id.tv_name;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = com.gartavik.twinuni.R.id.tv_progress;
                            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (progressText != null) {
                                id = com.gartavik.twinuni.R.id.tv_tag;
                                TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tagText != null) {
                                    // The root is cast to ConstraintLayout. A layout with another
                                    // root type fails with ClassCastException instead of the
                                    // missing-view message.
                                    return new UniverseListFailBinding((ConstraintLayout) rootView,
                                            image, background,
                                            retryText,nameText,progressText,tagText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
