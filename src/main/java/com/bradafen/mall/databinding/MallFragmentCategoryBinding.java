package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.mall.R;
import com.bradafen.mall.model.CategoryBannerModel;
import com.bradafen.ui.bannerview.BannerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds mall_fragment_category: the first-level menu on the left, and on the right the banner, the
 * second-level tabs and the grid of goods groups inside a refresh layout.
 */
public final class MallFragmentCategoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View viewStatusBar;
  @NonNull public final ImageView ivSearch;
  @NonNull public final LinearLayout llContent;
  @NonNull public final RecyclerView rvCategoryMenu;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final AppBarLayout appbar;
  @NonNull public final BannerViewPager<CategoryBannerModel> bannerView;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final RecyclerView rvCategoryPage;

  @SuppressWarnings("unchecked")
  private MallFragmentCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    viewStatusBar = rootView.findViewById(R.id.viewStatusBar);
    ivSearch = rootView.findViewById(R.id.iv_search);
    llContent = rootView.findViewById(R.id.ll_content);
    rvCategoryMenu = rootView.findViewById(R.id.rv_category_menu);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    appbar = rootView.findViewById(R.id.appbar);
    bannerView = (BannerViewPager<CategoryBannerModel>) rootView.findViewById(R.id.banner_view);
    tabLayout = rootView.findViewById(R.id.tab_layout);
    rvCategoryPage = rootView.findViewById(R.id.rv_category_page);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment_category, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallFragmentCategoryBinding bind(@NonNull View rootView) {
    return new MallFragmentCategoryBinding((LinearLayout) rootView);
  }
}
