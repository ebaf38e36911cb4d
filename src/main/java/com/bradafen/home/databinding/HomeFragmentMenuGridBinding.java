/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing it both as the root and as
 * menuRecyclerview. inflate inflates the layout and passes its root to bind. bind does no child
 * lookups, so binding fails only on a null root or on a root of another type.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradafen.home.R;

public final class HomeFragmentMenuGridBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final RecyclerView menuRecyclerview;

    private HomeFragmentMenuGridBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView menuRecyclerview) {
        this.rootView = rootView;
        this.menuRecyclerview = menuRecyclerview;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentMenuGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment_menu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentMenuGridBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would be stored; instead a
        // NullPointerException with the message rootView is thrown before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView menuRecyclerview = (RecyclerView) rootView;

        return new HomeFragmentMenuGridBinding((RecyclerView) rootView, menuRecyclerview);
    }
}
