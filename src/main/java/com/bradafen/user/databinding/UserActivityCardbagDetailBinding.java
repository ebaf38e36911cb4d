package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_cardbag_detail. */
public final class UserActivityCardbagDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsEndtime;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final TextView tvEndtimeTip;

    @NonNull
    public final WebView webView;

    private UserActivityCardbagDetailBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull TitleBar titleBar, @NonNull ImageView ivCover, @NonNull TextView tvGoodsTitle, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsEndtime, @NonNull ImageView ivQr, @NonNull TextView tvEndtimeTip, @NonNull WebView webView) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.titleBar = titleBar;
        this.ivCover = ivCover;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsEndtime = tvGoodsEndtime;
        this.ivQr = ivQr;
        this.tvEndtimeTip = tvEndtimeTip;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityCardbagDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityCardbagDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_cardbag_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityCardbagDetailBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_goods_title;
            TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_goods_desc;
            TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDesc == null) {
                break missingId;
            }

            id = R.id.tv_goods_endtime;
            TextView tvGoodsEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsEndtime == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.tv_endtime_tip;
            TextView tvEndtimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEndtimeTip == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new UserActivityCardbagDetailBinding((LinearLayout) rootView, viewStatusBar, titleBar, ivCover, tvGoodsTitle, tvGoodsDesc, tvGoodsEndtime, ivQr, tvEndtimeTip, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
