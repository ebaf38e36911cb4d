package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_order_refund: refund application. */
public final class UserActivityOrderRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final LinearLayout llSelfMailing;

    @NonNull
    public final TextView tvRefundReason;

    @NonNull
    public final RelativeLayout rlEstimateRefundPrice;

    @NonNull
    public final TextView tvRefundPrice;

    @NonNull
    public final EditText etRefundDesc;

    @NonNull
    public final TextView tvRefundDescCount;

    @NonNull
    public final RecyclerView rvImgList;

    @NonNull
    public final TextView tvOrderSn;

    @NonNull
    public final TextView tvOrderCopy;

    @NonNull
    public final TextView tvOrderRefundSave;

    private UserActivityOrderRefundBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull NestedScrollView scrollview, @NonNull RecyclerView rvGoodsList, @NonNull LinearLayout llSelfMailing, @NonNull TextView tvRefundReason, @NonNull RelativeLayout rlEstimateRefundPrice, @NonNull TextView tvRefundPrice, @NonNull EditText etRefundDesc, @NonNull TextView tvRefundDescCount, @NonNull RecyclerView rvImgList, @NonNull TextView tvOrderSn, @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderRefundSave) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.scrollview = scrollview;
        this.rvGoodsList = rvGoodsList;
        this.llSelfMailing = llSelfMailing;
        this.tvRefundReason = tvRefundReason;
        this.rlEstimateRefundPrice = rlEstimateRefundPrice;
        this.tvRefundPrice = tvRefundPrice;
        this.etRefundDesc = etRefundDesc;
        this.tvRefundDescCount = tvRefundDescCount;
        this.rvImgList = rvImgList;
        this.tvOrderSn = tvOrderSn;
        this.tvOrderCopy = tvOrderCopy;
        this.tvOrderRefundSave = tvOrderRefundSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_order_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOrderRefundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.rv_goods_list;
            RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.ll_self_mailing;
            LinearLayout llSelfMailing = ViewBindings.findChildViewById(rootView, id);
            if (llSelfMailing == null) {
                break missingId;
            }

            id = R.id.tv_refund_reason;
            TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundReason == null) {
                break missingId;
            }

            id = R.id.rl_estimate_refund_price;
            RelativeLayout rlEstimateRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlEstimateRefundPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_price;
            TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPrice == null) {
                break missingId;
            }

            id = R.id.et_refund_desc;
            EditText etRefundDesc = ViewBindings.findChildViewById(rootView, id);
            if (etRefundDesc == null) {
                break missingId;
            }

            id = R.id.tv_refund_desc_count;
            TextView tvRefundDescCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundDescCount == null) {
                break missingId;
            }

            id = R.id.rv_img_list;
            RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
            if (rvImgList == null) {
                break missingId;
            }

            id = R.id.tv_order_sn;
            TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_order_copy;
            TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCopy == null) {
                break missingId;
            }

            id = R.id.tv_order_refund_save;
            TextView tvOrderRefundSave = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRefundSave == null) {
                break missingId;
            }

            return new UserActivityOrderRefundBinding((LinearLayout) rootView, titleBar, scrollview, rvGoodsList, llSelfMailing, tvRefundReason, rlEstimateRefundPrice, tvRefundPrice, etRefundDesc, tvRefundDescCount, rvImgList, tvOrderSn, tvOrderCopy, tvOrderRefundSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
