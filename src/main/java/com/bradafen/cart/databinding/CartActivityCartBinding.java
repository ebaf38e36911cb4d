/*
 * Binds the cart activity layout, whose root view is itself a FrameLayout, so the same view is
 * exposed both through getRoot() and through the flRoot field. Callers either build the binding
 * with inflate(), which inflates the layout detached and then optionally adds it to a parent, or
 * wrap a view they already have with bind().
 */
package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.cart.R;

public final class CartActivityCartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRoot;

    /**
     * When built through bind(), rootView and flRoot are the same FrameLayout instance.
     */
    private CartActivityCartBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoot) {
        this.rootView = rootView;
        this.flRoot = flRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartActivityCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps inflate from returning the parent; if attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.cart_activity_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartActivityCartBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null view is rejected here with a named
        // exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as flRoot; a root that is not a FrameLayout fails here with
        // ClassCastException.
        FrameLayout flRoot = (FrameLayout) rootView;

        return new CartActivityCartBinding((FrameLayout) rootView, flRoot);
    }
}
