/*
 * Binds the goods item layout, a ConstraintLayout root holding an image, two linear rows and four
 * text views, to typed fields. inflate creates the root without letting the inflater attach it,
 * adds it to the parent only on request, and passes it to bind. bind looks up the seven children
 * in a fixed order and builds the binding only when all are found; otherwise it throws naming the
 * first missing id.
 */
package com.bradafen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.common.R;
import com.bradafen.ui.imageview.RoundedImageView;

public final class CommonItemGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llGoodsTagName;

  @NonNull
  public final ShapeLinearLayout llIntegralPrice;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvOverSeaTag;

  @NonNull
  public final TextView tvSalePrice;

  private CommonItemGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGoodsImg, @NonNull LinearLayout llGoodsTagName,
      @NonNull ShapeLinearLayout llIntegralPrice, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGoodName, @NonNull TextView tvOverSeaTag,
      @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.llGoodsTagName = llGoodsTagName;
    this.llIntegralPrice = llIntegralPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodName = tvGoodName;
    this.tvOverSeaTag = tvOverSeaTag;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_item_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_goods_img;
      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another class throws ClassCastException here rather than reporting a missing id.
      RoundedImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_goods_tag_name;
      LinearLayout llGoodsTagName = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTagName == null) {
        break missingId;
      }

      id = R.id.ll_integral_price;
      ShapeLinearLayout llIntegralPrice = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralPrice == null) {
        break missingId;
      }

      // Lookup order decides the message: if both tv_discount_price and tv_sale_price are absent,
      // the exception names tv_discount_price because it is checked first.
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

      id = R.id.tv_over_sea_tag;
      TextView tvOverSeaTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSeaTag == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout, so a
      // different root class throws here.
      return new CommonItemGoodsLayoutBinding((ConstraintLayout) rootView, ivGoodsImg,
          llGoodsTagName, llIntegralPrice, tvDiscountPrice, tvGoodName, tvOverSeaTag, tvSalePrice);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
