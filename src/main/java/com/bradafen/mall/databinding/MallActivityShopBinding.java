package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradafen.common.widget.FilterGoodsList;
import com.bradafen.mall.R;

/**
 * Binds mall_activity_shop: back and search, the shop's cover, name, goods count and details link, then its goods list.
 */
public final class MallActivityShopBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvSearchValue;
  @NonNull public final ImageView ivShopCover;
  @NonNull public final TextView tvShopName;
  @NonNull public final TextView tvGoodsOnsale;
  @NonNull public final TextView tvShopDetails;
  @NonNull public final FilterGoodsList filterList;

  private MallActivityShopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    tvSearchValue = rootView.findViewById(R.id.tv_search_value);
    ivShopCover = rootView.findViewById(R.id.iv_shop_cover);
    tvShopName = rootView.findViewById(R.id.tv_shop_name);
    tvGoodsOnsale = rootView.findViewById(R.id.tv_goods_onsale);
    tvShopDetails = rootView.findViewById(R.id.tv_shop_details);
    filterList = rootView.findViewById(R.id.filter_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_shop, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallActivityShopBinding bind(@NonNull View rootView) {
    return new MallActivityShopBinding((LinearLayout) rootView);
  }
}
