package com.bradafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.common.databinding.CommonRecommendTitleLayoutBinding;
import com.bradafen.payment.R;
import com.bradafen.ui.bannerview.BannerViewPager;
import com.bradafen.ui.title.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The pay result page: status, the order and home buttons, the banner and the recommended goods.
 */
public final class PaymentPaysuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View viewLoginStatusBar;
    @NonNull
    public final TitleBar paymentTitleBar;
    @NonNull
    public final SmartRefreshLayout paymentSuccessRefreshlayout;
    @NonNull
    public final ImageView ivPayStatus;
    @NonNull
    public final TextView tvPayStatus;
    @NonNull
    public final TextView paymentSuccessOrderTv;
    @NonNull
    public final TextView paymentSuccessActiveTv;
    @NonNull
    public final BannerViewPager<?> bannerView;
    @NonNull
    public final CommonRecommendTitleLayoutBinding layoutCommenTitle;
    @NonNull
    public final RecyclerView paymentSuccessRecycleview;

    private PaymentPaysuccessBinding(@NonNull LinearLayout rootView, @NonNull View viewLoginStatusBar,
            @NonNull TitleBar paymentTitleBar, @NonNull SmartRefreshLayout paymentSuccessRefreshlayout,
            @NonNull ImageView ivPayStatus, @NonNull TextView tvPayStatus, @NonNull TextView paymentSuccessOrderTv,
            @NonNull TextView paymentSuccessActiveTv, @NonNull BannerViewPager<?> bannerView,
            @NonNull CommonRecommendTitleLayoutBinding layoutCommenTitle, @NonNull RecyclerView paymentSuccessRecycleview) {
        this.rootView = rootView;
        this.viewLoginStatusBar = viewLoginStatusBar;
        this.paymentTitleBar = paymentTitleBar;
        this.paymentSuccessRefreshlayout = paymentSuccessRefreshlayout;
        this.ivPayStatus = ivPayStatus;
        this.tvPayStatus = tvPayStatus;
        this.paymentSuccessOrderTv = paymentSuccessOrderTv;
        this.paymentSuccessActiveTv = paymentSuccessActiveTv;
        this.bannerView = bannerView;
        this.layoutCommenTitle = layoutCommenTitle;
        this.paymentSuccessRecycleview = paymentSuccessRecycleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentPaysuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentPaysuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_paysuccess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentPaysuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewLoginStatusBar;
            View viewLoginStatusBar = rootView.findViewById(id);
            if (viewLoginStatusBar == null) {
                break missingId;
            }
            id = R.id.payment_titleBar;
            TitleBar paymentTitleBar = rootView.findViewById(id);
            if (paymentTitleBar == null) {
                break missingId;
            }
            id = R.id.payment_success_refreshlayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.iv_pay_status;
            ImageView ivPayStatus = rootView.findViewById(id);
            if (ivPayStatus == null) {
                break missingId;
            }
            id = R.id.tv_pay_status;
            TextView tvPayStatus = rootView.findViewById(id);
            if (tvPayStatus == null) {
                break missingId;
            }
            id = R.id.payment_success_order_tv;
            TextView orderTv = rootView.findViewById(id);
            if (orderTv == null) {
                break missingId;
            }
            id = R.id.payment_success_active_tv;
            TextView activeTv = rootView.findViewById(id);
            if (activeTv == null) {
                break missingId;
            }
            id = R.id.banner_view;
            BannerViewPager<?> bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.layout_commen_title;
            View layoutCommenTitle = rootView.findViewById(id);
            if (layoutCommenTitle == null) {
                break missingId;
            }
            id = R.id.payment_success_recycleview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new PaymentPaysuccessBinding((LinearLayout) rootView, viewLoginStatusBar, paymentTitleBar,
                    refreshLayout, ivPayStatus, tvPayStatus, orderTv, activeTv, bannerView,
                    CommonRecommendTitleLayoutBinding.bind(layoutCommenTitle), recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
