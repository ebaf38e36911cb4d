package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_single_card_detail. */
public final class UserActivitySingleCardDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout cslCardBg;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvCardBlance;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardExpiryDate;

    @NonNull
    public final ImageView ivUnusableType;

    @NonNull
    public final RelativeLayout rlTrans;

    private UserActivitySingleCardDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LinearLayout cslCardBg, @NonNull TextView tvCardType, @NonNull TextView tvCardBlance, @NonNull TextView tvCardNum, @NonNull TextView tvCardExpiryDate, @NonNull ImageView ivUnusableType, @NonNull RelativeLayout rlTrans) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.cslCardBg = cslCardBg;
        this.tvCardType = tvCardType;
        this.tvCardBlance = tvCardBlance;
        this.tvCardNum = tvCardNum;
        this.tvCardExpiryDate = tvCardExpiryDate;
        this.ivUnusableType = ivUnusableType;
        this.rlTrans = rlTrans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySingleCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySingleCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_single_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySingleCardDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.csl_card_bg;
            LinearLayout cslCardBg = ViewBindings.findChildViewById(rootView, id);
            if (cslCardBg == null) {
                break missingId;
            }

            id = R.id.tv_card_type;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tv_card_blance;
            TextView tvCardBlance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBlance == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            id = R.id.tv_card_expiry_date;
            TextView tvCardExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpiryDate == null) {
                break missingId;
            }

            id = R.id.iv_unusable_type;
            ImageView ivUnusableType = ViewBindings.findChildViewById(rootView, id);
            if (ivUnusableType == null) {
                break missingId;
            }

            id = R.id.rl_trans;
            RelativeLayout rlTrans = ViewBindings.findChildViewById(rootView, id);
            if (rlTrans == null) {
                break missingId;
            }

            return new UserActivitySingleCardDetailBinding((LinearLayout) rootView, titleBar, cslCardBg, tvCardType, tvCardBlance, tvCardNum, tvCardExpiryDate, ivUnusableType, rlTrans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
