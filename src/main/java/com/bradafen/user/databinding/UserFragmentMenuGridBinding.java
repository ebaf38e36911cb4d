package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.user.R;

/** Typed references to the views of user_fragment_menu_grid. */
public final class UserFragmentMenuGridBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView menuRecyclerview;

    private UserFragmentMenuGridBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView menuRecyclerview) {
        this.rootView = rootView;
        this.menuRecyclerview = menuRecyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentMenuGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_fragment_menu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentMenuGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_recyclerview;
            RecyclerView menuRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerview == null) {
                break missingId;
            }

            return new UserFragmentMenuGridBinding((FrameLayout) rootView, menuRecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
