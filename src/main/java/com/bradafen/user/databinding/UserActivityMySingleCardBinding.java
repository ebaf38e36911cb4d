package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;
import com.flyco.tablayout.SegmentTabLayout;

/** Typed references to the views of user_activity_my_single_card. */
public final class UserActivityMySingleCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout llBindCard;

    @NonNull
    public final LinearLayout llGetCardBalance;

    @NonNull
    public final SegmentTabLayout tabMySingleCardBag;

    @NonNull
    public final ViewPager vpSingleCardMyOrder;

    private UserActivityMySingleCardBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LinearLayout llBindCard, @NonNull LinearLayout llGetCardBalance, @NonNull SegmentTabLayout tabMySingleCardBag, @NonNull ViewPager vpSingleCardMyOrder) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llBindCard = llBindCard;
        this.llGetCardBalance = llGetCardBalance;
        this.tabMySingleCardBag = tabMySingleCardBag;
        this.vpSingleCardMyOrder = vpSingleCardMyOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityMySingleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMySingleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_my_single_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMySingleCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.ll_bind_card;
            LinearLayout llBindCard = ViewBindings.findChildViewById(rootView, id);
            if (llBindCard == null) {
                break missingId;
            }

            id = R.id.ll_get_card_balance;
            LinearLayout llGetCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (llGetCardBalance == null) {
                break missingId;
            }

            id = R.id.tab_my_single_card_bag;
            SegmentTabLayout tabMySingleCardBag = ViewBindings.findChildViewById(rootView, id);
            if (tabMySingleCardBag == null) {
                break missingId;
            }

            id = R.id.vp_single_card_MyOrder;
            ViewPager vpSingleCardMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (vpSingleCardMyOrder == null) {
                break missingId;
            }

            return new UserActivityMySingleCardBinding((LinearLayout) rootView, titleBar, llBindCard, llGetCardBalance, tabMySingleCardBag, vpSingleCardMyOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
