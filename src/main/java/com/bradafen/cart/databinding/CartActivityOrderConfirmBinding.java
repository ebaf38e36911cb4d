package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.cart.R;
import com.bradafen.ui.title.TitleBar;

/**
 * Order confirmation: address, recharge number, goods list, coupon, fees, integral, instalments, agreement and the pay bar.
 */
public final class CartActivityOrderConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RelativeLayout rlAddressInfo;

    @NonNull
    public final TextView tvNoAddressTip;

    @NonNull
    public final LinearLayout llFlag;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvFirstAddress;

    @NonNull
    public final TextView tvDetailAddress;

    @NonNull
    public final TextView tvNamePhone;

    @NonNull
    public final LinearLayout llInputMobile;

    @NonNull
    public final EditText etRechargeMobile;

    @NonNull
    public final RecyclerView goodsRecycler;

    @NonNull
    public final RelativeLayout rlCouponInfo;

    @NonNull
    public final TextView tvCouponInfo;

    @NonNull
    public final ImageView ivCouponGo;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final RelativeLayout rlDeliveryFee;

    @NonNull
    public final TextView tvDeliveryFee;

    @NonNull
    public final RelativeLayout rlIntegral;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvDeductible;

    @NonNull
    public final CheckBox cbIntegral;

    @NonNull
    public final RelativeLayout rlInstalments;

    @NonNull
    public final TextView tvInstalmentsNum;

    @NonNull
    public final TextView tvInstalmentsFlag;

    @NonNull
    public final LinearLayout llFky;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final LinearLayout protocolLl;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvToPay;

    private CartActivityOrderConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull View viewStatusBar,
            @NonNull TitleBar titleBar,
            @NonNull RelativeLayout rlParent,
            @NonNull RelativeLayout rlAddressInfo,
            @NonNull TextView tvNoAddressTip,
            @NonNull LinearLayout llFlag,
            @NonNull TextView tvFlag,
            @NonNull TextView tvLabel,
            @NonNull TextView tvFirstAddress,
            @NonNull TextView tvDetailAddress,
            @NonNull TextView tvNamePhone,
            @NonNull LinearLayout llInputMobile,
            @NonNull EditText etRechargeMobile,
            @NonNull RecyclerView goodsRecycler,
            @NonNull RelativeLayout rlCouponInfo,
            @NonNull TextView tvCouponInfo,
            @NonNull ImageView ivCouponGo,
            @NonNull TextView tvTotalPrice,
            @NonNull RelativeLayout rlDeliveryFee,
            @NonNull TextView tvDeliveryFee,
            @NonNull RelativeLayout rlIntegral,
            @NonNull TextView tvIntegral,
            @NonNull TextView tvDeductible,
            @NonNull CheckBox cbIntegral,
            @NonNull RelativeLayout rlInstalments,
            @NonNull TextView tvInstalmentsNum,
            @NonNull TextView tvInstalmentsFlag,
            @NonNull LinearLayout llFky,
            @NonNull TextView tvDiscountPrice,
            @NonNull LinearLayout protocolLl,
            @NonNull CheckBox cbAgree,
            @NonNull TextView tvAgreement,
            @NonNull TextView tvPrice,
            @NonNull TextView tvToPay) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.titleBar = titleBar;
        this.rlParent = rlParent;
        this.rlAddressInfo = rlAddressInfo;
        this.tvNoAddressTip = tvNoAddressTip;
        this.llFlag = llFlag;
        this.tvFlag = tvFlag;
        this.tvLabel = tvLabel;
        this.tvFirstAddress = tvFirstAddress;
        this.tvDetailAddress = tvDetailAddress;
        this.tvNamePhone = tvNamePhone;
        this.llInputMobile = llInputMobile;
        this.etRechargeMobile = etRechargeMobile;
        this.goodsRecycler = goodsRecycler;
        this.rlCouponInfo = rlCouponInfo;
        this.tvCouponInfo = tvCouponInfo;
        this.ivCouponGo = ivCouponGo;
        this.tvTotalPrice = tvTotalPrice;
        this.rlDeliveryFee = rlDeliveryFee;
        this.tvDeliveryFee = tvDeliveryFee;
        this.rlIntegral = rlIntegral;
        this.tvIntegral = tvIntegral;
        this.tvDeductible = tvDeductible;
        this.cbIntegral = cbIntegral;
        this.rlInstalments = rlInstalments;
        this.tvInstalmentsNum = tvInstalmentsNum;
        this.tvInstalmentsFlag = tvInstalmentsFlag;
        this.llFky = llFky;
        this.tvDiscountPrice = tvDiscountPrice;
        this.protocolLl = protocolLl;
        this.cbAgree = cbAgree;
        this.tvAgreement = tvAgreement;
        this.tvPrice = tvPrice;
        this.tvToPay = tvToPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_activity_order_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartActivityOrderConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.bradafen.user.R.id.view_status_bar;
            View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = com.bradafen.user.R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rl_parent;
            RelativeLayout rlParent = rootView.findViewById(id);
            if (rlParent == null) {
                break missingId;
            }

            id = com.bradafen.user.R.id.rl_address_info;
            RelativeLayout rlAddressInfo = rootView.findViewById(id);
            if (rlAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_no_address_tip;
            TextView tvNoAddressTip = rootView.findViewById(id);
            if (tvNoAddressTip == null) {
                break missingId;
            }

            id = com.bradafen.user.R.id.ll_flag;
            LinearLayout llFlag = rootView.findViewById(id);
            if (llFlag == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = rootView.findViewById(id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_first_address;
            TextView tvFirstAddress = rootView.findViewById(id);
            if (tvFirstAddress == null) {
                break missingId;
            }

            id = R.id.tv_detail_address;
            TextView tvDetailAddress = rootView.findViewById(id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_name_phone;
            TextView tvNamePhone = rootView.findViewById(id);
            if (tvNamePhone == null) {
                break missingId;
            }

            id = R.id.ll_input_mobile;
            LinearLayout llInputMobile = rootView.findViewById(id);
            if (llInputMobile == null) {
                break missingId;
            }

            id = R.id.et_recharge_mobile;
            EditText etRechargeMobile = rootView.findViewById(id);
            if (etRechargeMobile == null) {
                break missingId;
            }

            id = cn.bradafen.stages.R.id.goods_recycler;
            RecyclerView goodsRecycler = rootView.findViewById(id);
            if (goodsRecycler == null) {
                break missingId;
            }

            id = R.id.rl_coupon_info;
            RelativeLayout rlCouponInfo = rootView.findViewById(id);
            if (rlCouponInfo == null) {
                break missingId;
            }

            id = R.id.tv_coupon_info;
            TextView tvCouponInfo = rootView.findViewById(id);
            if (tvCouponInfo == null) {
                break missingId;
            }

            id = R.id.iv_coupon_go;
            ImageView ivCouponGo = rootView.findViewById(id);
            if (ivCouponGo == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.rl_delivery_fee;
            RelativeLayout rlDeliveryFee = rootView.findViewById(id);
            if (rlDeliveryFee == null) {
                break missingId;
            }

            id = R.id.tv_delivery_fee;
            TextView tvDeliveryFee = rootView.findViewById(id);
            if (tvDeliveryFee == null) {
                break missingId;
            }

            id = R.id.rl_integral;
            RelativeLayout rlIntegral = rootView.findViewById(id);
            if (rlIntegral == null) {
                break missingId;
            }

            id = com.bradafen.user.R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = cn.bradafen.stages.R.id.tv_deductible;
            TextView tvDeductible = rootView.findViewById(id);
            if (tvDeductible == null) {
                break missingId;
            }

            id = R.id.cb_integral;
            CheckBox cbIntegral = rootView.findViewById(id);
            if (cbIntegral == null) {
                break missingId;
            }

            id = R.id.rl_instalments;
            RelativeLayout rlInstalments = rootView.findViewById(id);
            if (rlInstalments == null) {
                break missingId;
            }

            id = R.id.tv_instalments_num;
            TextView tvInstalmentsNum = rootView.findViewById(id);
            if (tvInstalmentsNum == null) {
                break missingId;
            }

            id = R.id.tv_instalments_flag;
            TextView tvInstalmentsFlag = rootView.findViewById(id);
            if (tvInstalmentsFlag == null) {
                break missingId;
            }

            id = R.id.ll_fky;
            LinearLayout llFky = rootView.findViewById(id);
            if (llFky == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.protocol_ll;
            LinearLayout protocolLl = rootView.findViewById(id);
            if (protocolLl == null) {
                break missingId;
            }

            id = cn.bradafen.stages.R.id.cb_agree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = com.bradafen.blockchain.R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_to_pay;
            TextView tvToPay = rootView.findViewById(id);
            if (tvToPay == null) {
                break missingId;
            }

            return new CartActivityOrderConfirmBinding((LinearLayout) rootView, viewStatusBar, titleBar, rlParent, rlAddressInfo, tvNoAddressTip, llFlag, tvFlag, tvLabel, tvFirstAddress, tvDetailAddress, tvNamePhone, llInputMobile, etRechargeMobile, goodsRecycler, rlCouponInfo, tvCouponInfo, ivCouponGo, tvTotalPrice, rlDeliveryFee, tvDeliveryFee, rlIntegral, tvIntegral, tvDeductible, cbIntegral, rlInstalments, tvInstalmentsNum, tvInstalmentsFlag, llFky, tvDiscountPrice, protocolLl, cbAgree, tvAgreement, tvPrice, tvToPay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
