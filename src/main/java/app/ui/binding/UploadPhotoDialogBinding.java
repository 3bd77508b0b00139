/*
 * Binds the dialog_upload_photo_view layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate creates the tree and passes its root to bind. bind finds both children by ID or
 * throws with the name of the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class UploadPhotoDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView limitTv;

    @androidx.annotation.NonNull
    public final TextView title;

    private UploadPhotoDialogBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull TextView limitTv, @androidx.annotation.NonNull TextView title) {
        this.root = root;
        this.limitTv = limitTv;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static UploadPhotoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UploadPhotoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the dialog's root rather than parent,
        // which bind requires. Attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.dialog_upload_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UploadPhotoDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.limitTv;
            TextView limitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (limitTv != null) {
                // The title ID is taken from com.appsflyer.R rather than the app's R; keep the
                // qualified name if imports change. It is checked after limitTv, so limitTv is
                // reported if both are absent.
                id = com.appsflyer.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new UploadPhotoDialogBinding((LinearLayout) rootView, limitTv, title);
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's ID, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
