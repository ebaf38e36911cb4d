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

/** Typed references to the views of user_activity_order_sub_detial: sub-order detail. */
public final class UserActivityOrderSubDetialBinding implements ViewBinding {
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
    public final TextView tvSubOrderReason;

    @NonNull
    public final LinearLayout cslAddressInfo;

    @NonNull
    public final TextView tvOrderPackageStatusTip;

    @NonNull
    public final TextView tvOrderPackageStatusDesc;

    @NonNull
    public final TextView tvPackageDescInfo;

    @NonNull
    public final TextView tvReveiveDetailAddress;

    @NonNull
    public final TextView tvReceiveNamePhone;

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
    public final LinearLayout cslShopInfo;

    @NonNull
    public final ImageView ivShopIcon;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final ImageView ivShopRight;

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
    public final TextView tvPayTotalTip;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvRemark;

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
    public final TextView tvOrderContactMerchant;

    @NonNull
    public final TextView tvCardSecret;

    @NonNull
    public final TextView tvOrderDelete;

    @NonNull
    public final TextView tvOrderViewLogistics;

    @NonNull
    public final TextView tvOrderRefundInfo;

    @NonNull
    public final TextView tvOrderRefundApply;

    @NonNull
    public final TextView tvOrderRevoke;

    @NonNull
    public final TextView tvOrderConfirmHarvest;

    private UserActivityOrderSubDetialBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshlayout, @NonNull NestedScrollView nestscrollview, @NonNull ImageView ivOrderStatusImg, @NonNull TextView tvOrderStatusTitle, @NonNull TextView tvSubOrderReason, @NonNull LinearLayout cslAddressInfo, @NonNull TextView tvOrderPackageStatusTip, @NonNull TextView tvOrderPackageStatusDesc, @NonNull TextView tvPackageDescInfo, @NonNull TextView tvReveiveDetailAddress, @NonNull TextView tvReceiveNamePhone, @NonNull RelativeLayout rlAddressInfo, @NonNull TextView tvFlag, @NonNull TextView tvLabel, @NonNull TextView tvAdress, @NonNull TextView tvDetailAddress, @NonNull TextView tvNamePhone, @NonNull LinearLayout cslShopInfo, @NonNull ImageView ivShopIcon, @NonNull TextView tvShopName, @NonNull ImageView ivShopRight, @NonNull RecyclerView recyclerviewOrderGoods, @NonNull TextView tvTotalPrice, @NonNull TextView tvDeliveryPrice, @NonNull RelativeLayout rlServiceCharge, @NonNull TextView tvServiceCharge, @NonNull RelativeLayout rlIntegralDiscount, @NonNull TextView tvIntegral, @NonNull RelativeLayout rlSingleCardDiscount, @NonNull TextView tvSingleCardDiscount, @NonNull RelativeLayout rlCouponDiscount, @NonNull TextView tvCouponDiscount, @NonNull TextView tvPayTotalTip, @NonNull TextView tvRealPrice, @NonNull TextView tvRemark, @NonNull TextView tvOrderNumValue, @NonNull TextView tvOrderNumCopy, @NonNull TextView tvCreatTimeValue, @NonNull CommonRecommendTitleLayoutBinding llRecommendTip, @NonNull RecyclerView recyclerviewRecommed, @NonNull TextView tvOrderContactMerchant, @NonNull TextView tvCardSecret, @NonNull TextView tvOrderDelete, @NonNull TextView tvOrderViewLogistics, @NonNull TextView tvOrderRefundInfo, @NonNull TextView tvOrderRefundApply, @NonNull TextView tvOrderRevoke, @NonNull TextView tvOrderConfirmHarvest) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.ivBack = ivBack;
        this.refreshlayout = refreshlayout;
        this.nestscrollview = nestscrollview;
        this.ivOrderStatusImg = ivOrderStatusImg;
        this.tvOrderStatusTitle = tvOrderStatusTitle;
        this.tvSubOrderReason = tvSubOrderReason;
        this.cslAddressInfo = cslAddressInfo;
        this.tvOrderPackageStatusTip = tvOrderPackageStatusTip;
        this.tvOrderPackageStatusDesc = tvOrderPackageStatusDesc;
        this.tvPackageDescInfo = tvPackageDescInfo;
        this.tvReveiveDetailAddress = tvReveiveDetailAddress;
        this.tvReceiveNamePhone = tvReceiveNamePhone;
        this.rlAddressInfo = rlAddressInfo;
        this.tvFlag = tvFlag;
        this.tvLabel = tvLabel;
        this.tvAdress = tvAdress;
        this.tvDetailAddress = tvDetailAddress;
        this.tvNamePhone = tvNamePhone;
        this.cslShopInfo = cslShopInfo;
        this.ivShopIcon = ivShopIcon;
        this.tvShopName = tvShopName;
        this.ivShopRight = ivShopRight;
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
        this.tvPayTotalTip = tvPayTotalTip;
        this.tvRealPrice = tvRealPrice;
        this.tvRemark = tvRemark;
        this.tvOrderNumValue = tvOrderNumValue;
        this.tvOrderNumCopy = tvOrderNumCopy;
        this.tvCreatTimeValue = tvCreatTimeValue;
        this.llRecommendTip = llRecommendTip;
        this.recyclerviewRecommed = recyclerviewRecommed;
        this.tvOrderContactMerchant = tvOrderContactMerchant;
        this.tvCardSecret = tvCardSecret;
        this.tvOrderDelete = tvOrderDelete;
        this.tvOrderViewLogistics = tvOrderViewLogistics;
        this.tvOrderRefundInfo = tvOrderRefundInfo;
        this.tvOrderRefundApply = tvOrderRefundApply;
        this.tvOrderRevoke = tvOrderRevoke;
        this.tvOrderConfirmHarvest = tvOrderConfirmHarvest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityOrderSubDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOrderSubDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_order_sub_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOrderSubDetialBinding bind(@NonNull View rootView) {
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

            id = R.id.tv_sub_order_reason;
            TextView tvSubOrderReason = ViewBindings.findChildViewById(rootView, id);
            if (tvSubOrderReason == null) {
                break missingId;
            }

            id = R.id.csl_address_info;
            LinearLayout cslAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (cslAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_order_package_status_tip;
            TextView tvOrderPackageStatusTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPackageStatusTip == null) {
                break missingId;
            }

            id = R.id.tv_order_package_status_desc;
            TextView tvOrderPackageStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPackageStatusDesc == null) {
                break missingId;
            }

            id = R.id.tv_package_desc_info;
            TextView tvPackageDescInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageDescInfo == null) {
                break missingId;
            }

            id = R.id.tv_reveive_detail_address;
            TextView tvReveiveDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReveiveDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_receive_name_phone;
            TextView tvReceiveNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveNamePhone == null) {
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

            id = R.id.csl_shop_info;
            LinearLayout cslShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (cslShopInfo == null) {
                break missingId;
            }

            id = R.id.iv_shop_icon;
            ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivShopIcon == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.iv_shop_right;
            ImageView ivShopRight = ViewBindings.findChildViewById(rootView, id);
            if (ivShopRight == null) {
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

            id = R.id.tv_pay_total_tip;
            TextView tvPayTotalTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTotalTip == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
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

            id = R.id.tv_order_contact_merchant;
            TextView tvOrderContactMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContactMerchant == null) {
                break missingId;
            }

            id = R.id.tv_card_secret;
            TextView tvCardSecret = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSecret == null) {
                break missingId;
            }

            id = R.id.tv_order_delete;
            TextView tvOrderDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDelete == null) {
                break missingId;
            }

            id = R.id.tv_order_view_logistics;
            TextView tvOrderViewLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderViewLogistics == null) {
                break missingId;
            }

            id = R.id.tv_order_refund_info;
            TextView tvOrderRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRefundInfo == null) {
                break missingId;
            }

            id = R.id.tv_order_refund_apply;
            TextView tvOrderRefundApply = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRefundApply == null) {
                break missingId;
            }

            id = R.id.tv_order_revoke;
            TextView tvOrderRevoke = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRevoke == null) {
                break missingId;
            }

            id = R.id.tv_order_confirm_harvest;
            TextView tvOrderConfirmHarvest = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderConfirmHarvest == null) {
                break missingId;
            }

            return new UserActivityOrderSubDetialBinding((LinearLayout) rootView, viewStatusBar, ivBack, refreshlayout, nestscrollview, ivOrderStatusImg, tvOrderStatusTitle, tvSubOrderReason, cslAddressInfo, tvOrderPackageStatusTip, tvOrderPackageStatusDesc, tvPackageDescInfo, tvReveiveDetailAddress, tvReceiveNamePhone, rlAddressInfo, tvFlag, tvLabel, tvAdress, tvDetailAddress, tvNamePhone, cslShopInfo, ivShopIcon, tvShopName, ivShopRight, recyclerviewOrderGoods, tvTotalPrice, tvDeliveryPrice, rlServiceCharge, tvServiceCharge, rlIntegralDiscount, tvIntegral, rlSingleCardDiscount, tvSingleCardDiscount, rlCouponDiscount, tvCouponDiscount, tvPayTotalTip, tvRealPrice, tvRemark, tvOrderNumValue, tvOrderNumCopy, tvCreatTimeValue, llRecommendTip, recyclerviewRecommed, tvOrderContactMerchant, tvCardSecret, tvOrderDelete, tvOrderViewLogistics, tvOrderRefundInfo, tvOrderRefundApply, tvOrderRevoke, tvOrderConfirmHarvest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
