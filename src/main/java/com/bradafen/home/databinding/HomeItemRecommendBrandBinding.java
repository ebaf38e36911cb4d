/*
 * Binds an item layout with a ConstraintLayout root, a RecyclerView under rv_goods_list and a
 * TypefaceTextView under tv_title. inflate inflates the layout and passes its root to bind. bind
 * looks up the two children in that order and throws, naming the first id that is missing. The
 * constructor just stores what bind found, with the root reused as container.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.home.R;
import com.bradafen.ui.textview.TypefaceTextView;

public final class HomeItemRecommendBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, as bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TypefaceTextView tvTitle;

    private HomeItemRecommendBrandBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView rvGoodsList,
            @NonNull TypefaceTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.rvGoodsList = rvGoodsList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemRecommendBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemRecommendBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent only as a source of layout params; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_item_recommend_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemRecommendBrandBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so its id can be reported.
        int id;
        missingId: {
            // No lookup for container: the root is cast and used directly, so a root of another
            // type fails here with ClassCastException before any child search.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rv_goods_list;
            RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TypefaceTextView tvTitle = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeItemRecommendBrandBinding((ConstraintLayout) rootView, container,
                    rvGoodsList, tvTitle);
        }
        // id still holds the lookup that failed; for example, it is tv_title when rv_goods_list
        // was found but the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
