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

import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_refund_detail: refund detail with its progress. */
public final class UserActivityRefundDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvRefundStatusTitle;

    @NonNull
    public final TextView tvStatusShowTitle;

    @NonNull
    public final LinearLayout llProgressLine;

    @NonNull
    public final LinearLayout llSelfMailing;

    @NonNull
    public final TextView tvTakeOverName;

    @NonNull
    public final TextView tvTakeOverPhone;

    @NonNull
    public final TextView tvTakeOverAddress;

    @NonNull
    public final TextView tvAddressCopy;

    @NonNull
    public final TextView tvRefundPolicy;

    @NonNull
    public final LinearLayout llAddLogisticsOrderNo;

    @NonNull
    public final RelativeLayout rlLogisticsInfo;

    @NonNull
    public final ImageView ivDeliverIcon;

    @NonNull
    public final TextView tvLogisticsName;

    @NonNull
    public final TextView tvLogisticsNo;

    @NonNull
    public final TextView tvDeliveryCopy;

    @NonNull
    public final RelativeLayout rlRefundPrice;

    @NonNull
    public final TextView tvRefundTotalPrice;

    @NonNull
    public final RecyclerView realPriceRecyclerview;

    @NonNull
    public final RecyclerView recyclerviewGoodsInfo;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvRefundPriceButtom;

    @NonNull
    public final TextView tvViewDetails;

    @NonNull
    public final TextView tvRefundApplyTime;

    @NonNull
    public final TextView tvRefundOrdersn;

    @NonNull
    public final TextView tvOrderNoCopy;

    @NonNull
    public final TextView tvAfterSalesOrderSn;

    @NonNull
    public final TextView tvRefundNoCopy;

    @NonNull
    public final TextView tvRefundAddDesc;

    @NonNull
    public final RecyclerView recyclerPhoto;

    @NonNull
    public final TextView tvRefundContactMerchant;

    @NonNull
    public final TextView tvRefundDischargePetition;

    private UserActivityRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull NestedScrollView scrollview, @NonNull TextView tvRefundStatusTitle, @NonNull TextView tvStatusShowTitle, @NonNull LinearLayout llProgressLine, @NonNull LinearLayout llSelfMailing, @NonNull TextView tvTakeOverName, @NonNull TextView tvTakeOverPhone, @NonNull TextView tvTakeOverAddress, @NonNull TextView tvAddressCopy, @NonNull TextView tvRefundPolicy, @NonNull LinearLayout llAddLogisticsOrderNo, @NonNull RelativeLayout rlLogisticsInfo, @NonNull ImageView ivDeliverIcon, @NonNull TextView tvLogisticsName, @NonNull TextView tvLogisticsNo, @NonNull TextView tvDeliveryCopy, @NonNull RelativeLayout rlRefundPrice, @NonNull TextView tvRefundTotalPrice, @NonNull RecyclerView realPriceRecyclerview, @NonNull RecyclerView recyclerviewGoodsInfo, @NonNull TextView tvReason, @NonNull TextView tvRefundPriceButtom, @NonNull TextView tvViewDetails, @NonNull TextView tvRefundApplyTime, @NonNull TextView tvRefundOrdersn, @NonNull TextView tvOrderNoCopy, @NonNull TextView tvAfterSalesOrderSn, @NonNull TextView tvRefundNoCopy, @NonNull TextView tvRefundAddDesc, @NonNull RecyclerView recyclerPhoto, @NonNull TextView tvRefundContactMerchant, @NonNull TextView tvRefundDischargePetition) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.scrollview = scrollview;
        this.tvRefundStatusTitle = tvRefundStatusTitle;
        this.tvStatusShowTitle = tvStatusShowTitle;
        this.llProgressLine = llProgressLine;
        this.llSelfMailing = llSelfMailing;
        this.tvTakeOverName = tvTakeOverName;
        this.tvTakeOverPhone = tvTakeOverPhone;
        this.tvTakeOverAddress = tvTakeOverAddress;
        this.tvAddressCopy = tvAddressCopy;
        this.tvRefundPolicy = tvRefundPolicy;
        this.llAddLogisticsOrderNo = llAddLogisticsOrderNo;
        this.rlLogisticsInfo = rlLogisticsInfo;
        this.ivDeliverIcon = ivDeliverIcon;
        this.tvLogisticsName = tvLogisticsName;
        this.tvLogisticsNo = tvLogisticsNo;
        this.tvDeliveryCopy = tvDeliveryCopy;
        this.rlRefundPrice = rlRefundPrice;
        this.tvRefundTotalPrice = tvRefundTotalPrice;
        this.realPriceRecyclerview = realPriceRecyclerview;
        this.recyclerviewGoodsInfo = recyclerviewGoodsInfo;
        this.tvReason = tvReason;
        this.tvRefundPriceButtom = tvRefundPriceButtom;
        this.tvViewDetails = tvViewDetails;
        this.tvRefundApplyTime = tvRefundApplyTime;
        this.tvRefundOrdersn = tvRefundOrdersn;
        this.tvOrderNoCopy = tvOrderNoCopy;
        this.tvAfterSalesOrderSn = tvAfterSalesOrderSn;
        this.tvRefundNoCopy = tvRefundNoCopy;
        this.tvRefundAddDesc = tvRefundAddDesc;
        this.recyclerPhoto = recyclerPhoto;
        this.tvRefundContactMerchant = tvRefundContactMerchant;
        this.tvRefundDischargePetition = tvRefundDischargePetition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_refund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRefundDetailBinding bind(@NonNull View rootView) {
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

            id = R.id.tv_refund_status_title;
            TextView tvRefundStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_status_show_title;
            TextView tvStatusShowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusShowTitle == null) {
                break missingId;
            }

            id = R.id.ll_progress_line;
            LinearLayout llProgressLine = ViewBindings.findChildViewById(rootView, id);
            if (llProgressLine == null) {
                break missingId;
            }

            id = R.id.ll_self_mailing;
            LinearLayout llSelfMailing = ViewBindings.findChildViewById(rootView, id);
            if (llSelfMailing == null) {
                break missingId;
            }

            id = R.id.tv_take_over_name;
            TextView tvTakeOverName = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeOverName == null) {
                break missingId;
            }

            id = R.id.tv_take_over_phone;
            TextView tvTakeOverPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeOverPhone == null) {
                break missingId;
            }

            id = R.id.tv_take_over_address;
            TextView tvTakeOverAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeOverAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_copy;
            TextView tvAddressCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressCopy == null) {
                break missingId;
            }

            id = R.id.tv_refund_policy;
            TextView tvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPolicy == null) {
                break missingId;
            }

            id = R.id.ll_add_logistics_order_no;
            LinearLayout llAddLogisticsOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (llAddLogisticsOrderNo == null) {
                break missingId;
            }

            id = R.id.rl_logistics_info;
            RelativeLayout rlLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogisticsInfo == null) {
                break missingId;
            }

            id = R.id.iv_deliver_icon;
            ImageView ivDeliverIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliverIcon == null) {
                break missingId;
            }

            id = R.id.tv_logistics_name;
            TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsName == null) {
                break missingId;
            }

            id = R.id.tv_logistics_no;
            TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsNo == null) {
                break missingId;
            }

            id = R.id.tv_delivery_copy;
            TextView tvDeliveryCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryCopy == null) {
                break missingId;
            }

            id = R.id.rl_refund_price;
            RelativeLayout rlRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlRefundPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_total_price;
            TextView tvRefundTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTotalPrice == null) {
                break missingId;
            }

            id = R.id.real_price_recyclerview;
            RecyclerView realPriceRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (realPriceRecyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerview_goods_info;
            RecyclerView recyclerviewGoodsInfo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewGoodsInfo == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_refund_price_buttom;
            TextView tvRefundPriceButtom = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPriceButtom == null) {
                break missingId;
            }

            id = R.id.tv_view_details;
            TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvViewDetails == null) {
                break missingId;
            }

            id = R.id.tv_refund_apply_time;
            TextView tvRefundApplyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundApplyTime == null) {
                break missingId;
            }

            id = R.id.tv_refund_ordersn;
            TextView tvRefundOrdersn = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundOrdersn == null) {
                break missingId;
            }

            id = R.id.tv_order_no_copy;
            TextView tvOrderNoCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNoCopy == null) {
                break missingId;
            }

            id = R.id.tv_after_sales_order_sn;
            TextView tvAfterSalesOrderSn = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterSalesOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_refund_no_copy;
            TextView tvRefundNoCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundNoCopy == null) {
                break missingId;
            }

            id = R.id.tv_refund_add_desc;
            TextView tvRefundAddDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAddDesc == null) {
                break missingId;
            }

            id = R.id.recycler_photo;
            RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhoto == null) {
                break missingId;
            }

            id = R.id.tv_refund_contact_merchant;
            TextView tvRefundContactMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundContactMerchant == null) {
                break missingId;
            }

            id = R.id.tv_refund_discharge_petition;
            TextView tvRefundDischargePetition = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundDischargePetition == null) {
                break missingId;
            }

            return new UserActivityRefundDetailBinding((LinearLayout) rootView, titleBar, scrollview, tvRefundStatusTitle, tvStatusShowTitle, llProgressLine, llSelfMailing, tvTakeOverName, tvTakeOverPhone, tvTakeOverAddress, tvAddressCopy, tvRefundPolicy, llAddLogisticsOrderNo, rlLogisticsInfo, ivDeliverIcon, tvLogisticsName, tvLogisticsNo, tvDeliveryCopy, rlRefundPrice, tvRefundTotalPrice, realPriceRecyclerview, recyclerviewGoodsInfo, tvReason, tvRefundPriceButtom, tvViewDetails, tvRefundApplyTime, tvRefundOrdersn, tvOrderNoCopy, tvAfterSalesOrderSn, tvRefundNoCopy, tvRefundAddDesc, recyclerPhoto, tvRefundContactMerchant, tvRefundDischargePetition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
