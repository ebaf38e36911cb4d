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
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_quick_add_single_card. */
public final class UserActivityQuickAddSingleCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvCardBalance;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardPwd;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvService;

    private UserActivityQuickAddSingleCardBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvCardType, @NonNull TextView tvCardBalance, @NonNull TextView tvCardNum, @NonNull TextView tvCardPwd, @NonNull TextView tvSubmit, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvCardType = tvCardType;
        this.tvCardBalance = tvCardBalance;
        this.tvCardNum = tvCardNum;
        this.tvCardPwd = tvCardPwd;
        this.tvSubmit = tvSubmit;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityQuickAddSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityQuickAddSingleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_quick_add_single_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityQuickAddSingleCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_card_type;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tv_card_balance;
            TextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            id = R.id.tv_card_pwd;
            TextView tvCardPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvCardPwd == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            return new UserActivityQuickAddSingleCardBinding((LinearLayout) rootView, titleBar, tvCardType, tvCardBalance, tvCardNum, tvCardPwd, tvSubmit, tvService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
