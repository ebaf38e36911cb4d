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

/** Typed references to the views of user_activity_fu_credit_card. */
public final class UserActivityFuCreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SlidingTabLayout tablayout;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final TextView tvApplyNow;

    private UserActivityFuCreditCardBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull SlidingTabLayout tablayout, @NonNull ViewPager viewpager, @NonNull TextView tvApplyNow) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
        this.tvApplyNow = tvApplyNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityFuCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityFuCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_fu_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityFuCreditCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tablayout;
            SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.tv_apply_now;
            TextView tvApplyNow = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyNow == null) {
                break missingId;
            }

            return new UserActivityFuCreditCardBinding((LinearLayout) rootView, titleBar, tablayout, viewpager, tvApplyNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
