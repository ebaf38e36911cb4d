/*
 * Binds the views of the block_activity_wallet_recharge layout to typed, final fields so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up seventeen child views by id in
 * a fixed order. Only when every one is found does it pass them and the root to the private
 * constructor. The object keeps no state beyond these references, and getRoot returns the
 * RelativeLayout root.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bradafen.blockchain.R;
import com.bradafen.ui.title.TitleBar;

public final class BlockActivityWalletRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout only after
   * every lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind throws instead of
   * constructing when any id cannot be found.
   */
  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClearGet;

  @NonNull
  public final AppCompatImageView ivSelectCurrency;

  @NonNull
  public final ShapeRelativeLayout rlGet;

  @NonNull
  public final ShapeRelativeLayout rlPay;

  @NonNull
  public final ShapeRelativeLayout rlReceiverAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChainAddress;

  @NonNull
  public final ShapeTextView tvConfirmRecharge;

  @NonNull
  public final TextView tvGasTitle;

  @NonNull
  public final TextView tvGasValue;

  @NonNull
  public final TextView tvMeGetTitle;

  @NonNull
  public final TextView tvMeGetUnit;

  @NonNull
  public final TextView tvMePayTitle;

  @NonNull
  public final TextView tvMePayUnit;

  @NonNull
  public final AppCompatTextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverAddressTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor only stores references.
   */
  private BlockActivityWalletRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClearGet,
      @NonNull AppCompatImageView ivSelectCurrency, @NonNull ShapeRelativeLayout rlGet,
      @NonNull ShapeRelativeLayout rlPay, @NonNull ShapeRelativeLayout rlReceiverAddress,
      @NonNull TitleBar titleBar, @NonNull TextView tvChainAddress,
      @NonNull ShapeTextView tvConfirmRecharge, @NonNull TextView tvGasTitle,
      @NonNull TextView tvGasValue, @NonNull TextView tvMeGetTitle, @NonNull TextView tvMeGetUnit,
      @NonNull TextView tvMePayTitle, @NonNull TextView tvMePayUnit,
      @NonNull AppCompatTextView tvReceiverAddress, @NonNull TextView tvReceiverAddressTitle) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivClearGet = ivClearGet;
    this.ivSelectCurrency = ivSelectCurrency;
    this.rlGet = rlGet;
    this.rlPay = rlPay;
    this.rlReceiverAddress = rlReceiverAddress;
    this.titleBar = titleBar;
    this.tvChainAddress = tvChainAddress;
    this.tvConfirmRecharge = tvConfirmRecharge;
    this.tvGasTitle = tvGasTitle;
    this.tvGasValue = tvGasValue;
    this.tvMeGetTitle = tvMeGetTitle;
    this.tvMeGetUnit = tvMeGetUnit;
    this.tvMePayTitle = tvMePayTitle;
    this.tvMePayUnit = tvMePayUnit;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverAddressTitle = tvReceiverAddressTitle;
  }

  /**
   * Narrows the View declared by ViewBinding to RelativeLayout, returning the same root the
   * constructor stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes that need a container are not applied and the view stays
   * detached.
   */
  @NonNull
  public static BlockActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BlockActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes the call
    // return the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.block_activity_wallet_recharge, parent, false);
    if (attachToParent) {
      // Attached separately after inflation and before bind runs, so the view is already inside
      // parent while the lookups proceed.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id it cannot find, and ClassCastException if a
   * found view or the root is not the type its field declares.
   */
  @NonNull
  public static BlockActivityWalletRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that just came back null.
    missingId: {
      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Example: if iv_clear is found but iv_clear_get is not, id equals R.id.iv_clear_get at the
      // break, and the exception names that id rather than the earlier one.
      id = R.id.iv_clear_get;
      AppCompatImageView ivClearGet = ViewBindings.findChildViewById(rootView, id);
      if (ivClearGet == null) {
        break missingId;
      }

      id = R.id.iv_select_currency;
      AppCompatImageView ivSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCurrency == null) {
        break missingId;
      }

      id = R.id.rl_get;
      ShapeRelativeLayout rlGet = ViewBindings.findChildViewById(rootView, id);
      if (rlGet == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      ShapeRelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_receiver_address;
      ShapeRelativeLayout rlReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverAddress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chain_address;
      TextView tvChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChainAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm_recharge;
      ShapeTextView tvConfirmRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gas_title;
      TextView tvGasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasTitle == null) {
        break missingId;
      }

      id = R.id.tv_gas_value;
      TextView tvGasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGasValue == null) {
        break missingId;
      }

      id = R.id.tv_me_get_title;
      TextView tvMeGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeGetTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_get_unit;
      TextView tvMeGetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeGetUnit == null) {
        break missingId;
      }

      id = R.id.tv_me_pay_title;
      TextView tvMePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMePayTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_pay_unit;
      TextView tvMePayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMePayUnit == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      AppCompatTextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address_title;
      TextView tvReceiverAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddressTitle == null) {
        break missingId;
      }

      return new BlockActivityWalletRechargeBinding((RelativeLayout) rootView, ivClear, ivClearGet,
          ivSelectCurrency, rlGet, rlPay, rlReceiverAddress, titleBar, tvChainAddress,
          tvConfirmRecharge, tvGasTitle, tvGasValue, tvMeGetTitle, tvMeGetUnit, tvMePayTitle,
          tvMePayUnit, tvReceiverAddress, tvReceiverAddressTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
