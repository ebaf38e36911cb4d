package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;
import com.flyco.tablayout.SlidingTabLayout;

/** Typed references to the views of user_activity_myorder: my orders: status bar, title bar, booked goods entry, status tabs and pages. */
public final class UserActivityMyorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBookGoods;

    @NonNull
    public final SlidingTabLayout tabMyOrder;

    @NonNull
    public final ViewPager vpMyOrder;

    private UserActivityMyorderBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull TitleBar titleBar, @NonNull TextView tvBookGoods, @NonNull SlidingTabLayout tabMyOrder, @NonNull ViewPager vpMyOrder) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.titleBar = titleBar;
        this.tvBookGoods = tvBookGoods;
        this.tabMyOrder = tabMyOrder;
        this.vpMyOrder = vpMyOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityMyorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMyorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_myorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMyorderBinding bind(@NonNull View rootView) {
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

            id = R.id.tv_book_goods;
            TextView tvBookGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvBookGoods == null) {
                break missingId;
            }

            id = R.id.tabMyOrder;
            SlidingTabLayout tabMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tabMyOrder == null) {
                break missingId;
            }

            id = R.id.vpMyOrder;
            ViewPager vpMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (vpMyOrder == null) {
                break missingId;
            }

            return new UserActivityMyorderBinding((LinearLayout) rootView, viewStatusBar, titleBar, tvBookGoods, tabMyOrder, vpMyOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
