/*
 * Binds the mall_activity_product_detail layout, rooted at a RelativeLayout, to seventeen typed
 * child views. inflate creates the view tree and passes it to bind, which fetches each child by id
 * in a fixed sequence, stops at the first one absent and throws a NullPointerException naming it,
 * and otherwise passes all seventeen to the private constructor. Callers then read the public
 * final fields and getRoot; no binding is returned with a child field left unset.
 */
package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.bradafen.mall.R;

public final class MallActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivNormalBack;

  @NonNull
  public final ImageView ivNormalShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCartBuy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RecyclerView rvList;

  /**
   * rvNormalTitle here and rvTitle below are typed RelativeLayout, so bind expects the views under
   * rv_normal_title and rv_title to be RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rvNormalTitle;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvGoodsStatus;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it assigns without
   * checks; the argument order must match the field list, since many neighbours share a type and a
   * swap would still compile.
   */
  private MallActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCart, @NonNull ImageView ivNormalBack,
      @NonNull ImageView ivNormalShare, @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCartBuy, @NonNull LinearLayout llService,
      @NonNull RelativeLayout rlCart, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout rvNormalTitle, @NonNull RelativeLayout rvTitle,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvAddCart, @NonNull TextView tvBuy,
      @NonNull TextView tvCartCount, @NonNull TextView tvGoodsStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivNormalBack = ivNormalBack;
    this.ivNormalShare = ivNormalShare;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCartBuy = llCartBuy;
    this.llService = llService;
    this.rlCart = rlCart;
    this.rvList = rvList;
    this.rvNormalTitle = rvNormalTitle;
    this.rvTitle = rvTitle;
    this.tabLayout = tabLayout;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvCartCount = tvCartCount;
    this.tvGoodsStatus = tvGoodsStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching during inflation; parent only provides layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MallActivityProductDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource id.
    int id;
    // Each lookup below breaks out of this block on null; only reaching the return at the end
    // avoids the error path after it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under iv_back fails with ClassCastException at this assignment instead of reaching the
      // null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_normal_back;
      ImageView ivNormalBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalBack == null) {
        break missingId;
      }

      id = R.id.iv_normal_share;
      ImageView ivNormalShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalShare == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cart_buy;
      LinearLayout llCartBuy = ViewBindings.findChildViewById(rootView, id);
      if (llCartBuy == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rl_cart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_normal_title;
      RelativeLayout rvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalTitle == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The same tab_layout id is bound to a SlidingTabLayout in the topic binding; here it must
      // resolve to a CommonTabLayout.
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_status;
      TextView tvGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seventeen lookups pass, so a wrong root
      // type surfaces as ClassCastException here, not as a missing-view error.
      return new MallActivityProductDetailBinding((RelativeLayout) rootView, ivBack, ivCart,
          ivNormalBack, ivNormalShare, ivShare, llBottom, llCartBuy, llService, rlCart, rvList,
          rvNormalTitle, rvTitle, tabLayout, tvAddCart, tvBuy, tvCartCount, tvGoodsStatus);
    }
    // id still holds the last id tried, for example R.id.tv_buy when the first fourteen lookups
    // succeeded and tv_buy, the fifteenth, was null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
