package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_open_equity_member. */
public final class UserActivityOpenEquityMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView openEquityMemberImg;

    @NonNull
    public final TextView vipSaveInfoNameTv;

    @NonNull
    public final TextView tvMemberPrice;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreementContent;

    @NonNull
    public final TextView tvBottomMemberInfo;

    @NonNull
    public final TextView tvOpenMember;

    private UserActivityOpenEquityMemberBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull ImageView openEquityMemberImg, @NonNull TextView vipSaveInfoNameTv, @NonNull TextView tvMemberPrice, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreementContent, @NonNull TextView tvBottomMemberInfo, @NonNull TextView tvOpenMember) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.openEquityMemberImg = openEquityMemberImg;
        this.vipSaveInfoNameTv = vipSaveInfoNameTv;
        this.tvMemberPrice = tvMemberPrice;
        this.cbAgreement = cbAgreement;
        this.tvAgreementContent = tvAgreementContent;
        this.tvBottomMemberInfo = tvBottomMemberInfo;
        this.tvOpenMember = tvOpenMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityOpenEquityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOpenEquityMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_open_equity_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOpenEquityMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.open_equity_member_img;
            ImageView openEquityMemberImg = ViewBindings.findChildViewById(rootView, id);
            if (openEquityMemberImg == null) {
                break missingId;
            }

            id = R.id.vip_save_info_name_tv;
            TextView vipSaveInfoNameTv = ViewBindings.findChildViewById(rootView, id);
            if (vipSaveInfoNameTv == null) {
                break missingId;
            }

            id = R.id.tv_member_price;
            TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberPrice == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement_content;
            TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementContent == null) {
                break missingId;
            }

            id = R.id.tv_bottom_member_info;
            TextView tvBottomMemberInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomMemberInfo == null) {
                break missingId;
            }

            id = R.id.tv_open_member;
            TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenMember == null) {
                break missingId;
            }

            return new UserActivityOpenEquityMemberBinding((LinearLayout) rootView, titleBar, openEquityMemberImg, vipSaveInfoNameTv, tvMemberPrice, cbAgreement, tvAgreementContent, tvBottomMemberInfo, tvOpenMember);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
