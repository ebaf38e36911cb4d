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

/** Typed references to the views of user_activity_select_refund_type: refund type choice. */
public final class UserActivitySelectRefundTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView ivGoodsCover;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsAttrs;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsNum;

    @NonNull
    public final RelativeLayout rlReturnRefun;

    @NonNull
    public final RelativeLayout rlNoReturnRefund;

    private UserActivitySelectRefundTypeBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull TitleBar titleBar, @NonNull ImageView ivGoodsCover, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsAttrs, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsNum, @NonNull RelativeLayout rlReturnRefun, @NonNull RelativeLayout rlNoReturnRefund) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.titleBar = titleBar;
        this.ivGoodsCover = ivGoodsCover;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsAttrs = tvGoodsAttrs;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsNum = tvGoodsNum;
        this.rlReturnRefun = rlReturnRefun;
        this.rlNoReturnRefund = rlNoReturnRefund;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySelectRefundTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySelectRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_select_refund_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySelectRefundTypeBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_goods_cover;
            ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsCover == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_attrs;
            TextView tvGoodsAttrs = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAttrs == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_num;
            TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNum == null) {
                break missingId;
            }

            id = R.id.rl_return_refun;
            RelativeLayout rlReturnRefun = ViewBindings.findChildViewById(rootView, id);
            if (rlReturnRefun == null) {
                break missingId;
            }

            id = R.id.rl_no_return_refund;
            RelativeLayout rlNoReturnRefund = ViewBindings.findChildViewById(rootView, id);
            if (rlNoReturnRefund == null) {
                break missingId;
            }

            return new UserActivitySelectRefundTypeBinding((LinearLayout) rootView, viewStatusBar, titleBar, ivGoodsCover, tvGoodsName, tvGoodsAttrs, tvGoodsPrice, tvGoodsNum, rlReturnRefun, rlNoReturnRefund);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
