package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of user_activity_opening_record_list. */
public final class UserActivityOpeningRecordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SmartRefreshLayout orderSmartrefreshlayout;

    @NonNull
    public final RecyclerView recyclerView;

    private UserActivityOpeningRecordListBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull TitleBar titleBar, @NonNull SmartRefreshLayout orderSmartrefreshlayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.titleBar = titleBar;
        this.orderSmartrefreshlayout = orderSmartrefreshlayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityOpeningRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOpeningRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_opening_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOpeningRecordListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.order_smartrefreshlayout;
            SmartRefreshLayout orderSmartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (orderSmartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new UserActivityOpeningRecordListBinding((LinearLayout) rootView, viewStatusBar, titleBar, orderSmartrefreshlayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
