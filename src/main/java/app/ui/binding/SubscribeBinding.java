/*
 * Binds the activity_subscribe layout to twenty-two typed public view fields plus a private root.
 * inflate creates the view tree and passes it to bind. bind performs twenty-one child lookups in
 * one fixed nested order and reuses the root as contentLayout. The first lookup that returns null
 * stops the chain, and bind throws with that view's resource name, so no partly filled binding
 * ever exists. Several field names differ from their layout IDs (cl_sub_month, iv_close,
 * ll_sub_week_and_month, tv_confirm). When editing the layout, match on the IDs used in bind, not
 * on the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;
import com.gartavik.twinuni.view.TwinBannerLayout;

public final class SubscribeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * bind casts the R.id.banner view to TwinBannerLayout, so the layout must declare that class
     * or a subclass. Any other type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TwinBannerLayout banner;
    /**
     * Same object as the private root: bind assigns the cast rootView to both instead of looking
     * this view up.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound from cl_sub_month; weekLayout and yearLayout likewise come from cl_sub_week and
     * cl_sub_year. Search the layout for those IDs, not for the field names.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout monthLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout weekLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout yearLayout;

    /**
     * Bound from iv_close.
     */
    @androidx.annotation.NonNull
    public final ImageView closeImage;

    /**
     * Bound from ll_sub_week_and_month and cast to LinearLayout, unlike the ConstraintLayout
     * fields above. Changing that view's type in the layout requires changing this field and the
     * cast in bind together.
     */
    @androidx.annotation.NonNull
    public final LinearLayout weekAndMonthLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvAgreementDown;
    @androidx.annotation.NonNull
    public final TextView tvAgreementTop;
    /**
     * Resolved from com.gartavik.base.R.id.tv_confirm and cast to Button, so the view with that ID
     * must be a Button or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final Button confirmButton;

    @androidx.annotation.NonNull
    public final TextView tvDiscount;

    @androidx.annotation.NonNull
    public final TextView tvEveryMonth;

    @androidx.annotation.NonNull
    public final TextView tvEveryWeek;

    @androidx.annotation.NonNull
    public final TextView tvEveryYear;

    @androidx.annotation.NonNull
    public final TextView tvMonthName;

    @androidx.annotation.NonNull
    public final TextView tvMonthPrice;

    @androidx.annotation.NonNull
    public final TextView tvTip;

    @androidx.annotation.NonNull
    public final TextView tvWeekName;

    @androidx.annotation.NonNull
    public final TextView tvWeekPrice;

    @androidx.annotation.NonNull
    public final TextView tvYearName;

    @androidx.annotation.NonNull
    public final TextView tvYearPrice;

    /**
     * Only bind calls this, and it passes views it has already checked for null, which keeps the
     * NonNull annotations accurate. Thirteen parameters are TextViews and five are
     * ConstraintLayouts, so swapping two of them in the call from bind would compile and silently
     * attach a field to the wrong view. Keep the argument order in bind in step with this list.
     */
    private SubscribeBinding(@androidx.annotation.NonNull ConstraintLayout root,@androidx.annotation.NonNull TwinBannerLayout banner,
                             @androidx.annotation.NonNull ConstraintLayout contentLayout,
                             @androidx.annotation.NonNull ConstraintLayout monthLayout,
                             @androidx.annotation.NonNull ConstraintLayout weekLayout,
                             @androidx.annotation.NonNull ConstraintLayout yearLayout,
                             @androidx.annotation.NonNull ImageView closeImage,
                             @androidx.annotation.NonNull LinearLayout weekAndMonthLayout,
                             @androidx.annotation.NonNull RecyclerView recyclerView,
                             @androidx.annotation.NonNull TextView tvAgreementDown,
                             @androidx.annotation.NonNull TextView tvAgreementTop,
                             @androidx.annotation.NonNull Button confirmButton,
                             @androidx.annotation.NonNull TextView tvDiscount,
                             @androidx.annotation.NonNull TextView tvEveryMonth,
                             @androidx.annotation.NonNull TextView tvEveryWeek,
                             @androidx.annotation.NonNull TextView tvEveryYear,
                             @androidx.annotation.NonNull TextView tvMonthName,
                             @androidx.annotation.NonNull TextView tvMonthPrice,
                             @androidx.annotation.NonNull TextView tvTip,
                             @androidx.annotation.NonNull TextView tvWeekName,
                             @androidx.annotation.NonNull TextView tvWeekPrice,
                             @androidx.annotation.NonNull TextView tvYearName,
                             @androidx.annotation.NonNull TextView tvYearPrice) {
        this.root = root;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.monthLayout = monthLayout;
        this.weekLayout = weekLayout;
        this.yearLayout = yearLayout;
        this.closeImage = closeImage;
        this.weekAndMonthLayout = weekAndMonthLayout;
        this.recyclerView = recyclerView;
        this.tvAgreementDown = tvAgreementDown;
        this.tvAgreementTop = tvAgreementTop;
        this.confirmButton = confirmButton;
        this.tvDiscount = tvDiscount;
        this.tvEveryMonth = tvEveryMonth;
        this.tvEveryWeek = tvEveryWeek;
        this.tvEveryYear = tvEveryYear;
        this.tvMonthName = tvMonthName;
        this.tvMonthPrice = tvMonthPrice;
        this.tvTip = tvTip;
        this.tvWeekName = tvWeekName;
        this.tvWeekPrice = tvWeekPrice;
        this.tvYearName = tvYearName;
        this.tvYearPrice = tvYearPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SubscribeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SubscribeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the inflated root itself (with layout
        // params taken from parent when one is given) and not parent. bind depends on receiving
        // the root. Attachment, if requested, happens explicitly afterwards.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SubscribeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is overwritten right before each lookup, so any null result that falls out of this
        // block leaves id holding the missing view's ID. Lookups run in the order written. For
        // example, if both tv_tip and tv_year_price are absent, only tv_tip is reported, because
        // the chain stops there. Adding a view means adding one more nested level at the innermost
        // point and passing it to the constructor.
        missingId: {
            id = R.id.banner;
            TwinBannerLayout banner = (TwinBannerLayout) ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                // The root view also serves as the content layout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.cl_sub_month;
                ConstraintLayout monthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (monthLayout != null) {
                    id = R.id.cl_sub_week;
                    ConstraintLayout weekLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (weekLayout != null) {
                        id = R.id.cl_sub_year;
                        ConstraintLayout yearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (yearLayout != null) {
                            id = R.id.iv_close;
                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (closeImage != null) {
                                id = R.id.ll_sub_week_and_month;
                                LinearLayout weekAndMonthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (weekAndMonthLayout != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = R.id.tv_agreement_down;
                                        TextView tvAgreementDown = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvAgreementDown != null) {
                                            id = R.id.tv_agreement_top;
                                            TextView tvAgreementTop = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAgreementTop != null) {
                                                // This ID constant comes from com.gartavik.base.R rather
                                                // than the app's R class. Keep the qualified name if
                                                // the imports change.
                                                id = com.gartavik.base.R.id.tv_confirm;
                                                Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (confirmButton != null) {
                                                    id = R.id.tv_discount;
                                                    TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDiscount != null) {
                                                        id = R.id.tv_every_month;
                                                        TextView tvEveryMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvEveryMonth != null) {
                                                            id = R.id.tv_every_week;
                                                            TextView tvEveryWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvEveryWeek != null) {
                                                                id = R.id.tv_every_year;
                                                                TextView tvEveryYear = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvEveryYear != null) {
                                                                    id = R.id.tv_month_name;
                                                                    TextView tvMonthName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvMonthName != null) {
                                                                        id = R.id.tv_month_price;
                                                                        TextView tvMonthPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvMonthPrice != null) {
                                                                            id = R.id.tv_tip;
                                                                            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTip != null) {
                                                                                id = R.id.tv_week_name;
                                                                                TextView tvWeekName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvWeekName != null) {
                                                                                    id = R.id.tv_week_price;
                                                                                    TextView tvWeekPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvWeekPrice != null) {
                                                                                        id = R.id.tv_year_name;
                                                                                        TextView tvYearName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvYearName != null) {
                                                                                            id = R.id.tv_year_price;
                                                                                            TextView tvYearPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvYearPrice != null) {
                                                                                                // rootView is cast to ConstraintLayout here and
                                                                                                // again for contentLayout, so both refer to one
                                                                                                // object. A layout with a different root type fails
                                                                                                // with ClassCastException rather than the
                                                                                                // missing-view message.
                                                                                                return new SubscribeBinding((ConstraintLayout) rootView,
                                                                                                        banner, contentLayout,
                                                                                                        monthLayout,weekLayout,yearLayout,
                                                                                                        closeImage,weekAndMonthLayout,recyclerView,tvAgreementDown,tvAgreementTop,
                                                                                                        confirmButton,tvDiscount,tvEveryMonth,
                                                                                                        tvEveryWeek, tvEveryYear,tvMonthName,tvMonthPrice,
                                                                                        tvTip,tvWeekName,tvWeekPrice,tvYearName,
                                                                                        tvYearPrice);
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
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. getResourceName gives the package:type/entry form of
        // id, which lets the message name the missing view, including the tv_confirm ID that comes
        // from the base module's R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
