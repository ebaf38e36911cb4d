/*
 * Binds the coin item layout's views to typed fields. The inflate overloads create the layout and
 * pass its root, a LinearLayout, to bind. bind looks up seven views by id in a fixed order and
 * throws an exception naming the first one that is absent. Here cslParent is a child found by id
 * rather than the root, so the root and cslParent are different views.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bradafen.blockchain.R;

public final class BlockItemLayoutBlockChainCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cslParent;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivFukayuanLogo;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Refers to the ViewStub itself. Calling inflate on it replaces the stub in the hierarchy, but
   * this final field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub vsMineCoin;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private BlockItemLayoutBlockChainCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout cslParent, @NonNull AppCompatImageView ivArrowRight,
      @NonNull AppCompatImageView ivFukayuanLogo, @NonNull TextView tvCoinName,
      @NonNull TextView tvMoney2, @NonNull TextView tvSubtitle, @NonNull ViewStub vsMineCoin) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.ivArrowRight = ivArrowRight;
    this.ivFukayuanLogo = ivFukayuanLogo;
    this.tvCoinName = tvCoinName;
    this.tvMoney2 = tvMoney2;
    this.tvSubtitle = tvSubtitle;
    this.vsMineCoin = vsMineCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemLayoutBlockChainCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemLayoutBlockChainCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.block_item_layout_block_chain_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Otherwise the cast at the return throws ClassCastException,
   * after all lookups have passed.
   */
  @NonNull
  public static BlockItemLayoutBlockChainCoinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // csl_parent is a descendant here, not the root, so it needs its own lookup and can be the
      // first id reported missing.
      id = R.id.csl_parent;
      ShapeConstraintLayout cslParent = ViewBindings.findChildViewById(rootView, id);
      if (cslParent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_fukayuan_logo;
      AppCompatImageView ivFukayuanLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFukayuanLogo == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree, because inflating a ViewStub removes
      // it from its parent.
      id = R.id.vs_mine_coin;
      ViewStub vsMineCoin = ViewBindings.findChildViewById(rootView, id);
      if (vsMineCoin == null) {
        break missingId;
      }

      return new BlockItemLayoutBlockChainCoinBinding((LinearLayout) rootView, cslParent,
          ivArrowRight, ivFukayuanLogo, tvCoinName, tvMoney2, tvSubtitle, vsMineCoin);
    }
    // Resolves the id that was held when the block was left into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
