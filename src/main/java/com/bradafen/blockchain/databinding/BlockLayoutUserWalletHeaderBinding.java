/*
 * Holds the wallet header layout: a LinearLayout root whose eight child views are found once and
 * exposed as final fields. Callers inflate or bind, then read the fields directly. bind looks the
 * children up in a fixed order and builds the binding only when every one exists, so a returned
 * binding never holds a null view. If any child is absent, no binding is made and a
 * NullPointerException names the first absent id.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.blockchain.R;

public final class BlockLayoutUserWalletHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LinearLayout llBlockRecharge;

  @NonNull
  public final LinearLayout llNft;

  @NonNull
  public final LinearLayout llTrans;

  /**
   * Typed as RelativeLayout while the other ll fields are LinearLayout; bind assigns the lookup
   * result to this type, so the view with this id must be a RelativeLayout or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llWalletManager;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final TextView tvBlockMoney;

  @NonNull
  public final TextView tvWalletName;

  private BlockLayoutUserWalletHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull LinearLayout llBlockRecharge,
      @NonNull LinearLayout llNft, @NonNull LinearLayout llTrans,
      @NonNull RelativeLayout llWalletManager, @NonNull LinearLayout llWithdraw,
      @NonNull TextView tvBlockMoney, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llBlockRecharge = llBlockRecharge;
    this.llNft = llNft;
    this.llTrans = llTrans;
    this.llWalletManager = llWalletManager;
    this.llWithdraw = llWithdraw;
    this.tvBlockMoney = tvBlockMoney;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLayoutUserWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLayoutUserWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is attached by hand just below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.block_layout_user_wallet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLayoutUserWalletHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the block is left at the first one that returns null. If both
    // ll_nft and ll_trans are absent, only ll_nft is named in the exception, because id still
    // holds R.id.ll_nft when the block exits.
    missingId: {
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_block_recharge;
      LinearLayout llBlockRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llBlockRecharge == null) {
        break missingId;
      }

      id = R.id.ll_nft;
      LinearLayout llNft = ViewBindings.findChildViewById(rootView, id);
      if (llNft == null) {
        break missingId;
      }

      id = R.id.ll_trans;
      LinearLayout llTrans = ViewBindings.findChildViewById(rootView, id);
      if (llTrans == null) {
        break missingId;
      }

      id = R.id.ll_wallet_manager;
      RelativeLayout llWalletManager = ViewBindings.findChildViewById(rootView, id);
      if (llWalletManager == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_block_money;
      TextView tvBlockMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to LinearLayout and throws
      // ClassCastException if the layout's top view is another type.
      return new BlockLayoutUserWalletHeaderBinding((LinearLayout) rootView, ivCopy,
          llBlockRecharge, llNft, llTrans, llWalletManager, llWithdraw, tvBlockMoney, tvWalletName);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form, so the message names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
