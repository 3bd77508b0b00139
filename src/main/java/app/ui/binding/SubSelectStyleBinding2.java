/*
 * Binds the activity_sub_select_style layout to sixteen typed public view fields plus a private
 * root. inflate builds the view tree and passes it to bind. bind fetches fifteen children by ID in
 * a fixed nested order and reuses the root itself as contentLayout. Any single missing view aborts
 * the binding with an exception that names its ID. Instances are created only inside bind, so
 * every field of an instance refers to a view that was found at bind time, and the fields never
 * change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.view.ElementTabTextView;
import com.peldelor.blind.library.base.CommonTitleView;

public final class SubSelectStyleBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView banner;

    @androidx.annotation.NonNull
    public final CoordinatorLayout cdLayout;

    /**
     * Same object as the private root: bind casts rootView for both instead of looking either one
     * up, so anything done to contentLayout is done to the root.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final Guideline guideline;

    /**
     * Declared as plain View because bind applies no cast to the input_bg lookup, so any widget
     * type can carry that ID without breaking bind.
     */
    @androidx.annotation.NonNull
    public final View inputBg;

    @androidx.annotation.NonNull
    public final EditText inputDesc;

    @androidx.annotation.NonNull
    public final RadioButton rbLeft;

    @androidx.annotation.NonNull
    public final RadioButton rbRight;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RadioGroup rgSub;

    @androidx.annotation.NonNull
    public final CommonTitleView title;

    @androidx.annotation.NonNull
    public final TextView tvDesc;

    @androidx.annotation.NonNull
    public final TextView tvDiscountLeft;

    @androidx.annotation.NonNull
    public final TextView tvDiscountRight;

    @androidx.annotation.NonNull
    public final TextView tvInputNumber;

    /**
     * bind casts the tv_start_build view to ElementTabTextView. If the layout declares a different
     * class there, bind fails with ClassCastException instead of the missing-view message.
     */
    @androidx.annotation.NonNull
    public final ElementTabTextView tvStartBuild;

    /**
     * Private, so only bind calls it, and only after every argument has been found; that is what
     * keeps the NonNull annotations true. Many parameters share a type (four TextViews, two
     * RadioButtons), so a swapped argument in bind would still compile and would silently attach a
     * field to the wrong view.
     */
    private SubSelectStyleBinding2(@androidx.annotation.NonNull ConstraintLayout root,
                                   @androidx.annotation.NonNull ImageView banner, @androidx.annotation.NonNull CoordinatorLayout cdLayout, @androidx.annotation.NonNull ConstraintLayout contentLayout, @androidx.annotation.NonNull Guideline guideline, @androidx.annotation.NonNull View inputBg,
                                   @androidx.annotation.NonNull EditText inputDesc, @androidx.annotation.NonNull RadioButton rbLeft,
                                   @androidx.annotation.NonNull RadioButton rbRight, @androidx.annotation.NonNull RecyclerView recyclerView,
                                   @androidx.annotation.NonNull RadioGroup rgSub, @androidx.annotation.NonNull CommonTitleView title,
                                   @androidx.annotation.NonNull TextView tvDesc,
                                   @androidx.annotation.NonNull TextView tvDiscountLeft,
                                   @androidx.annotation.NonNull TextView tvDiscountRight,
                                   @androidx.annotation.NonNull TextView tvInputNumber,
                                   @androidx.annotation.NonNull ElementTabTextView tvStartBuild) {
        this.root = root;
        this.banner = banner;
        this.cdLayout = cdLayout;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.inputBg = inputBg;
        this.inputDesc = inputDesc;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.recyclerView = recyclerView;
        this.rgSub = rgSub;
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvDiscountLeft = tvDiscountLeft;
        this.tvDiscountRight = tvDiscountRight;
        this.tvInputNumber = tvInputNumber;
        this.tvStartBuild = tvStartBuild;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SubSelectStyleBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SubSelectStyleBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root, which
        // bind needs. Attaching is then done explicitly when attachToParent is true, so the caller
        // still gets a binding in both cases.
        View root = inflater.inflate(R.layout.activity_sub_select_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SubSelectStyleBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each nested if guards one lookup, and id is set just before that lookup, so leaving the
        // block at any depth leaves id on the missing view. The checks run top to bottom; if, for
        // example, both guideline and tv_desc are absent, only guideline's ID appears in the
        // exception, because the tv_desc check is never reached.
        missingId: {
            id = R.id.banner;
            ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.cd_layout;
                CoordinatorLayout cdLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (cdLayout != null) {
                    // The root view also serves as the content layout.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.input_bg;
                        View inputBg = ViewBindings.findChildViewById(rootView, id);
                        if (inputBg != null) {
                            id = R.id.input_desc;
                            EditText inputDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (inputDesc != null) {
                                id = R.id.rb_left;
                                RadioButton rbLeft = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (rbLeft != null) {
                                    id = R.id.rb_right;
                                    RadioButton rbRight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (rbRight != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.rg_sub;
                                            RadioGroup rgSub = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                            if (rgSub != null) {
                                                // The title ID comes from com.appsflyer.R instead of
                                                // the app's R. Keep the qualified name if the
                                                // imports change. The view found is cast to
                                                // CommonTitleView, so whatever carries that ID in
                                                // the layout must be one.
                                                id = com.appsflyer.R.id.title;
                                                CommonTitleView title = (CommonTitleView) ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.tv_desc;
                                                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDesc != null) {
                                                        id = R.id.tv_discount_left;
                                                        TextView tvDiscountLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDiscountLeft != null) {
                                                            id = R.id.tv_discount_right;
                                                            TextView tvDiscountRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDiscountRight != null) {
                                                                id = R.id.tv_input_number;
                                                                TextView tvInputNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvInputNumber != null) {
                                                                    id = R.id.tv_start_build;
                                                                    ElementTabTextView tvStartBuild = (ElementTabTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvStartBuild != null) {
                                                                        // rootView is cast to ConstraintLayout here and
                                                                        // again for contentLayout above. A layout whose root
                                                                        // has any other type fails with ClassCastException,
                                                                        // not with the missing-view message.
                                                                        return new SubSelectStyleBinding2((ConstraintLayout) rootView,
                                                                                banner,cdLayout, contentLayout,guideline, inputBg,
                                                                                inputDesc, rbLeft, rbRight, recyclerView,rgSub,
                                                                                title,tvDesc, tvDiscountLeft, tvDiscountRight,
                                                                                tvInputNumber, tvStartBuild);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by breaking out of the block above. getResourceName turns the numeric id
        // into its package:type/entry name, so the message shows which view is missing rather than
        // a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
