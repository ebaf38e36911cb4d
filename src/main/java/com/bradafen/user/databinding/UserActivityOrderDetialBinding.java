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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.common.databinding.CommonRecommendTitleLayoutBinding;
import com.bradafen.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of user_activity_order_detial: main order detail. */
public final class UserActivityOrderDetialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    @NonNull
    public final NestedScrollView nestscrollview;

    @NonNull
    public final ImageView ivOrderStatusImg;

    @NonNull
    public final TextView tvOrderStatusTitle;

    @NonNull
    public final TextView tvOrderCloseTime;

    @NonNull
    public final RelativeLayout rlAddressInfo;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvAdress;

    @NonNull
    public final TextView tvDetailAddress;

    @NonNull
    public final TextView tvNamePhone;

    @NonNull
    public final TextView tvModifyAddress;

    @NonNull
    public final RecyclerView recyclerviewOrderGoods;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvDeliveryPrice;

    @NonNull
    public final RelativeLayout rlServiceCharge;

    @NonNull
    public final TextView tvServiceCharge;

    @NonNull
    public final RelativeLayout rlIntegralDiscount;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final RelativeLayout rlSingleCardDiscount;

    @NonNull
    public final TextView tvSingleCardDiscount;

    @NonNull
    public final RelativeLayout rlCouponDiscount;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvOrderNumValue;

    @NonNull
    public final TextView tvOrderNumCopy;

    @NonNull
    public final TextView tvCreatTimeValue;

    @NonNull
    public final CommonRecommendTitleLayoutBinding llRecommendTip;

    @NonNull
    public final RecyclerView recyclerviewRecommed;

    @NonNull
    public final TextView tvModifyAddressButtom;

    @NonNull
    public final TextView tvOrderDelete;

    @NonNull
    public final TextView tvOrderCancel;

    @NonNull
    public final TextView tvToPayment;

    private UserActivityOrderDetialBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshlayout, @NonNull NestedScrollView nestscrollview, @NonNull ImageView ivOrderStatusImg, @NonNull TextView tvOrderStatusTitle, @NonNull TextView tvOrderCloseTime, @NonNull RelativeLayout rlAddressInfo, @NonNull TextView tvFlag, @NonNull TextView tvLabel, @NonNull TextView tvAdress, @NonNull TextView tvDetailAddress, @NonNull TextView tvNamePhone, @NonNull TextView tvModifyAddress, @NonNull RecyclerView recyclerviewOrderGoods, @NonNull TextView tvTotalPrice, @NonNull TextView tvDeliveryPrice, @NonNull RelativeLayout rlServiceCharge, @NonNull TextView tvServiceCharge, @NonNull RelativeLayout rlIntegralDiscount, @NonNull TextView tvIntegral, @NonNull RelativeLayout rlSingleCardDiscount, @NonNull TextView tvSingleCardDiscount, @NonNull RelativeLayout rlCouponDiscount, @NonNull TextView tvCouponDiscount, @NonNull TextView tvRealPrice, @NonNull TextView tvOrderNumValue, @NonNull TextView tvOrderNumCopy, @NonNull TextView tvCreatTimeValue, @NonNull CommonRecommendTitleLayoutBinding llRecommendTip, @NonNull RecyclerView recyclerviewRecommed, @NonNull TextView tvModifyAddressButtom, @NonNull TextView tvOrderDelete, @NonNull TextView tvOrderCancel, @NonNull TextView tvToPayment) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.ivBack = ivBack;
        this.refreshlayout = refreshlayout;
        this.nestscrollview = nestscrollview;
        this.ivOrderStatusImg = ivOrderStatusImg;
        this.tvOrderStatusTitle = tvOrderStatusTitle;
        this.tvOrderCloseTime = tvOrderCloseTime;
        this.rlAddressInfo = rlAddressInfo;
        this.tvFlag = tvFlag;
        this.tvLabel = tvLabel;
        this.tvAdress = tvAdress;
        this.tvDetailAddress = tvDetailAddress;
        this.tvNamePhone = tvNamePhone;
        this.tvModifyAddress = tvModifyAddress;
        this.recyclerviewOrderGoods = recyclerviewOrderGoods;
        this.tvTotalPrice = tvTotalPrice;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.rlServiceCharge = rlServiceCharge;
        this.tvServiceCharge = tvServiceCharge;
        this.rlIntegralDiscount = rlIntegralDiscount;
        this.tvIntegral = tvIntegral;
        this.rlSingleCardDiscount = rlSingleCardDiscount;
        this.tvSingleCardDiscount = tvSingleCardDiscount;
        this.rlCouponDiscount = rlCouponDiscount;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvRealPrice = tvRealPrice;
        this.tvOrderNumValue = tvOrderNumValue;
        this.tvOrderNumCopy = tvOrderNumCopy;
        this.tvCreatTimeValue = tvCreatTimeValue;
        this.llRecommendTip = llRecommendTip;
        this.recyclerviewRecommed = recyclerviewRecommed;
        this.tvModifyAddressButtom = tvModifyAddressButtom;
        this.tvOrderDelete = tvOrderDelete;
        this.tvOrderCancel = tvOrderCancel;
        this.tvToPayment = tvToPayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityOrderDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOrderDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_order_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOrderDetialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refreshlayout;
            SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayout == null) {
                break missingId;
            }

            id = R.id.nestscrollview;
            NestedScrollView nestscrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestscrollview == null) {
                break missingId;
            }

            id = R.id.iv_order_status_img;
            ImageView ivOrderStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatusImg == null) {
                break missingId;
            }

            id = R.id.tv_order_status_title;
            TextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_close_time;
            TextView tvOrderCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCloseTime == null) {
                break missingId;
            }

            id = R.id.rl_address_info;
            RelativeLayout rlAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_adress;
            TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvAdress == null) {
                break missingId;
            }

            id = R.id.tv_detail_address;
            TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_name_phone;
            TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePhone == null) {
                break missingId;
            }

            id = R.id.tv_modify_address;
            TextView tvModifyAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyAddress == null) {
                break missingId;
            }

            id = R.id.recyclerview_order_goods;
            RecyclerView recyclerviewOrderGoods = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewOrderGoods == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price;
            TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.rl_service_charge;
            RelativeLayout rlServiceCharge = ViewBindings.findChildViewById(rootView, id);
            if (rlServiceCharge == null) {
                break missingId;
            }

            id = R.id.tv_service_charge;
            TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCharge == null) {
                break missingId;
            }

            id = R.id.rl_integral_discount;
            RelativeLayout rlIntegralDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlIntegralDiscount == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.rl_single_card_discount;
            RelativeLayout rlSingleCardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlSingleCardDiscount == null) {
                break missingId;
            }

            id = R.id.tv_single_card_discount;
            TextView tvSingleCardDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleCardDiscount == null) {
                break missingId;
            }

            id = R.id.rl_coupon_discount;
            RelativeLayout rlCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_order_num_value;
            TextView tvOrderNumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumValue == null) {
                break missingId;
            }

            id = R.id.tv_order_num_copy;
            TextView tvOrderNumCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumCopy == null) {
                break missingId;
            }

            id = R.id.tv_creat_time_value;
            TextView tvCreatTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatTimeValue == null) {
                break missingId;
            }

            id = R.id.ll_recommend_tip;
            View llRecommendTipView = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendTipView == null) {
                break missingId;
            }
            CommonRecommendTitleLayoutBinding llRecommendTip = CommonRecommendTitleLayoutBinding.bind(llRecommendTipView);

            id = R.id.recyclerview_recommed;
            RecyclerView recyclerviewRecommed = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewRecommed == null) {
                break missingId;
            }

            id = R.id.tv_modify_address_buttom;
            TextView tvModifyAddressButtom = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyAddressButtom == null) {
                break missingId;
            }

            id = R.id.tv_order_delete;
            TextView tvOrderDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDelete == null) {
                break missingId;
            }

            id = R.id.tv_order_cancel;
            TextView tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCancel == null) {
                break missingId;
            }

            id = R.id.tv_to_payment;
            TextView tvToPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvToPayment == null) {
                break missingId;
            }

            return new UserActivityOrderDetialBinding((LinearLayout) rootView, viewStatusBar, ivBack, refreshlayout, nestscrollview, ivOrderStatusImg, tvOrderStatusTitle, tvOrderCloseTime, rlAddressInfo, tvFlag, tvLabel, tvAdress, tvDetailAddress, tvNamePhone, tvModifyAddress, recyclerviewOrderGoods, tvTotalPrice, tvDeliveryPrice, rlServiceCharge, tvServiceCharge, rlIntegralDiscount, tvIntegral, rlSingleCardDiscount, tvSingleCardDiscount, rlCouponDiscount, tvCouponDiscount, tvRealPrice, tvOrderNumValue, tvOrderNumCopy, tvCreatTimeValue, llRecommendTip, recyclerviewRecommed, tvModifyAddressButtom, tvOrderDelete, tvOrderCancel, tvToPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
