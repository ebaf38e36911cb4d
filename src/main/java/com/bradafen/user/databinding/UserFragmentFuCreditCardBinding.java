package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bradafen.ui.bannerview.BannerViewPager;
import com.bradafen.ui.indicator.ViewPagerIndicator;
import com.bradafen.user.R;
import com.bradafen.user.model.CreditCardProduct;
import com.zhpan.indicator.IndicatorView;

/** Typed references to the views of user_fragment_fu_credit_card. */
public final class UserFragmentFuCreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager<CreditCardProduct> cardBanner;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final ViewPager2 homeMenuViewpager1;

    @NonNull
    public final LinearLayout llBankRight;

    @NonNull
    public final ViewPager2 homeMenuViewpager2;

    @NonNull
    public final ViewPagerIndicator menuIndicator;

    private UserFragmentFuCreditCardBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager<CreditCardProduct> cardBanner, @NonNull IndicatorView indicatorView, @NonNull TextView tvCardName, @NonNull ViewPager2 homeMenuViewpager1, @NonNull LinearLayout llBankRight, @NonNull ViewPager2 homeMenuViewpager2, @NonNull ViewPagerIndicator menuIndicator) {
        this.rootView = rootView;
        this.cardBanner = cardBanner;
        this.indicatorView = indicatorView;
        this.tvCardName = tvCardName;
        this.homeMenuViewpager1 = homeMenuViewpager1;
        this.llBankRight = llBankRight;
        this.homeMenuViewpager2 = homeMenuViewpager2;
        this.menuIndicator = menuIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentFuCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentFuCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_fragment_fu_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentFuCreditCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_banner;
            BannerViewPager<CreditCardProduct> cardBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardBanner == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.home_menu_viewpager1;
            ViewPager2 homeMenuViewpager1 = ViewBindings.findChildViewById(rootView, id);
            if (homeMenuViewpager1 == null) {
                break missingId;
            }

            id = R.id.ll_bank_right;
            LinearLayout llBankRight = ViewBindings.findChildViewById(rootView, id);
            if (llBankRight == null) {
                break missingId;
            }

            id = R.id.home_menu_viewpager2;
            ViewPager2 homeMenuViewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (homeMenuViewpager2 == null) {
                break missingId;
            }

            id = R.id.menu_indicator;
            ViewPagerIndicator menuIndicator = ViewBindings.findChildViewById(rootView, id);
            if (menuIndicator == null) {
                break missingId;
            }

            return new UserFragmentFuCreditCardBinding((LinearLayout) rootView, cardBanner, indicatorView, tvCardName, homeMenuViewpager1, llBankRight, homeMenuViewpager2, menuIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
