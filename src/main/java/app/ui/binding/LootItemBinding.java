/*
 * Gives typed access to the fragment_loot_item layout, which is a FrameLayout holding a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up each
 * child by ID and either returns a complete binding or throws, naming the first ID it could not
 * find. Callers therefore get an object with every field set, or no object at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartavik.twinuni.R;

public final class LootItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private LootItemBinding(@androidx.annotation.NonNull FrameLayout root,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LootItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LootItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater can still use parent to build layout params
        // but returns the inflated view rather than parent. bind needs that view as its root, so
        // attaching it is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_loot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LootItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after an early break it still holds the ID that
        // failed. The recycler is checked first, so if both views are absent the recycler's ID is
        // the one reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout swipeRefresh =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new LootItemBinding((FrameLayout) rootView, recyclerView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
