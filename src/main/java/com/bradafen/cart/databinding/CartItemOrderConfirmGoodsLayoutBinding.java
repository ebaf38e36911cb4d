/*
 * Wraps the cart order-confirm goods row layout in an object whose fields hold its root
 * ConstraintLayout and ten child views. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind looks up each child by id once and passes them all to the private
 * constructor, so later code reads the fields instead of searching the tree again. If a required
 * child is missing, binding stops with an exception that names its id.
 */
package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.cart.R;
import com.bradafen.ui.imageview.RoundedImageView;

public final class CartItemOrderConfirmGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout cartItemGoodsLl;

  @NonNull
  public final RoundedImageView ivGoodsImg;

  @NonNull
  public final TextView ivNotSale;

  @NonNull
  public final TextView ivOutOfStock;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSafeguard;

  @NonNull
  public final TextView tvSalePrice;

  private CartItemOrderConfirmGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartItemGoodsLl, @NonNull RoundedImageView ivGoodsImg,
      @NonNull TextView ivNotSale, @NonNull TextView ivOutOfStock, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodsSpec, @NonNull TextView tvMarketPrice,
      @NonNull TextView tvNum, @NonNull TextView tvSafeguard, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.cartItemGoodsLl = cartItemGoodsLl;
    this.ivGoodsImg = ivGoodsImg;
    this.ivNotSale = ivNotSale;
    this.ivOutOfStock = ivOutOfStock;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvMarketPrice = tvMarketPrice;
    this.tvNum = tvNum;
    this.tvSafeguard = tvSafeguard;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemOrderConfirmGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemOrderConfirmGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params are generated from it, but attach is always
    // false. That way inflate returns the inflated root rather than the parent, and bind receives
    // the right view; attaching happens below.
    View root = inflater.inflate(R.layout.cart_item_order_confirm_goods_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemOrderConfirmGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      ConstraintLayout cartItemGoodsLl = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so a break leaves id holding the one that
      // failed. Views are checked in this fixed order, and only the first missing one is reported.
      id = R.id.iv_goods_img;
      RoundedImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_not_sale;
      TextView ivNotSale = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSale == null) {
        break missingId;
      }

      id = R.id.iv_out_of_stock;
      TextView ivOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (ivOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_safeguard;
      TextView tvSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeguard == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root goes in twice, as the binding root
      // and as cartItemGoodsLl.
      return new CartItemOrderConfirmGoodsLayoutBinding((ConstraintLayout) rootView,
          cartItemGoodsLl, ivGoodsImg, ivNotSale, ivOutOfStock, tvDiscountPrice, tvGoodName,
          tvGoodsSpec, tvMarketPrice, tvNum, tvSafeguard, tvSalePrice);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_num is reported
    // as a name of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
