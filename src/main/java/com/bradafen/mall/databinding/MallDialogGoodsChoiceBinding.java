/*
 * Binds the mall_dialog_goods_choice layout, rooted at a LinearLayout, to nineteen typed child
 * views, among them an AmountView, a RecyclerView, a ShapeLinearLayout and a ConstraintLayout.
 * inflate builds the view tree and hands it to bind; bind fetches each child by id in a fixed
 * sequence, throws a NullPointerException naming the first id it cannot find, and otherwise passes
 * the root and all nineteen views to the private constructor. The resulting object exposes them
 * through getRoot and its public final fields, none of which is null once bind returns.
 */
package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.mall.R;
import com.bradafen.ui.amount.AmountView;
import com.bradafen.ui.imageview.RoundedImageView;

public final class MallDialogGoodsChoiceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout, so callers need no cast to use
   * it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBtnAll;

  @NonNull
  public final ShapeLinearLayout llIntegralPrice;

  /**
   * rlGoodsContent is a ConstraintLayout in this layout; bind assigns the view under
   * rl_goods_content to that type.
   */
  @NonNull
  public final ConstraintLayout rlGoodsContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSpecInfo;

  @NonNull
  public final TextView tvStorageCount;

  /**
   * Called only from bind once every view has been found, so it assigns without checks; ten of the
   * arguments are TextViews in a row, so reordering them still compiles but wires fields to the
   * wrong views.
   */
  private MallDialogGoodsChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AmountView amountView, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivGoodsImg, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBtnAll,
      @NonNull ShapeLinearLayout llIntegralPrice, @NonNull ConstraintLayout rlGoodsContent,
      @NonNull RecyclerView rvList, @NonNull TextView tvAddCart, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBuy, @NonNull TextView tvConfirm, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvOpenVip, @NonNull TextView tvSalePrice,
      @NonNull TextView tvSpecInfo, @NonNull TextView tvStorageCount) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.ivClose = ivClose;
    this.ivGoodsImg = ivGoodsImg;
    this.llAmount = llAmount;
    this.llBottom = llBottom;
    this.llBtnAll = llBtnAll;
    this.llIntegralPrice = llIntegralPrice;
    this.rlGoodsContent = rlGoodsContent;
    this.rvList = rvList;
    this.tvAddCart = tvAddCart;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBuy = tvBuy;
    this.tvConfirm = tvConfirm;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodsCode = tvGoodsCode;
    this.tvOpenVip = tvOpenVip;
    this.tvSalePrice = tvSalePrice;
    this.tvSpecInfo = tvSpecInfo;
    this.tvStorageCount = tvStorageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogGoodsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies parent's layout params without attaching; the addView below
    // attaches instead and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.mall_dialog_goods_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws with the view already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MallDialogGoodsChoiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource id.
    int id;
    // Each null lookup breaks out of this block to the error path below; only the return at its
    // end yields a binding.
    missingId: {
      // Reassigning id before every lookup keeps it equal to the one that failed at break time;
      // for example, if amount_view is present but iv_close is absent, id holds R.id.iv_close.
      id = R.id.amount_view;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      RoundedImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_btn_all;
      LinearLayout llBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAll == null) {
        break missingId;
      }

      id = R.id.ll_integral_price;
      // findChildViewById takes its return type from the variable, so a view of some other class
      // under ll_integral_price throws ClassCastException here rather than reaching the null
      // check.
      ShapeLinearLayout llIntegralPrice = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_content;
      ConstraintLayout rlGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsContent == null) {
        break missingId;
      }

      // rv_list, ll_bottom, tv_add_cart and tv_buy also appear in the product detail binding; each
      // binding resolves them against its own rootView, so sharing the ids does not mix the views.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_info;
      TextView tvSpecInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecInfo == null) {
        break missingId;
      }

      id = R.id.tv_storage_count;
      TextView tvStorageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new MallDialogGoodsChoiceBinding((LinearLayout) rootView, amountView, ivClose,
          ivGoodsImg, llAmount, llBottom, llBtnAll, llIntegralPrice, rlGoodsContent, rvList,
          tvAddCart, tvAmountTitle, tvBuy, tvConfirm, tvDiscountPrice, tvGoodsCode, tvOpenVip,
          tvSalePrice, tvSpecInfo, tvStorageCount);
    }
    // Converts the int id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
