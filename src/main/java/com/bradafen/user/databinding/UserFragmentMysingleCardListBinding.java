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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of user_fragment_mysingle_card_list. */
public final class UserFragmentMysingleCardListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout cardbagSmartrefreshlayout;

    @NonNull
    public final RecyclerView recyclerView;

    private UserFragmentMysingleCardListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout cardbagSmartrefreshlayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cardbagSmartrefreshlayout = cardbagSmartrefreshlayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentMysingleCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentMysingleCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_fragment_mysingle_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentMysingleCardListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardbag_smartrefreshlayout;
            SmartRefreshLayout cardbagSmartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (cardbagSmartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new UserFragmentMysingleCardListBinding((FrameLayout) rootView, cardbagSmartrefreshlayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
