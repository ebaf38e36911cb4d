/*
 * Binds the select-pay-method dialog layout, whose root is a ShapeLinearLayout from the
 * com.hjq.shape library holding three image views and three text views. inflate creates the view
 * tree and hands it to bind. bind finds the six children in a fixed order and returns a binding
 * only when all of them exist; otherwise it throws NullPointerException naming the first missing
 * id. The fields are final and set once in the private constructor, so a binding's views never
 * change after it is created.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.blockchain.R;

public final class BlockWalletDialogSelectPayMethodBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBankReceiver;

  @NonNull
  public final AppCompatImageView ivChainReceiver;

  @NonNull
  public final AppCompatImageView ivFukaReceiver;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvChainTitle;

  @NonNull
  public final TextView tvFukaTitle;

  private BlockWalletDialogSelectPayMethodBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivBankReceiver, @NonNull AppCompatImageView ivChainReceiver,
      @NonNull AppCompatImageView ivFukaReceiver, @NonNull TextView tvBankTitle,
      @NonNull TextView tvChainTitle, @NonNull TextView tvFukaTitle) {
    this.rootView = rootView;
    this.ivBankReceiver = ivBankReceiver;
    this.ivChainReceiver = ivChainReceiver;
    this.ivFukaReceiver = ivFukaReceiver;
    this.tvBankTitle = tvBankTitle;
    this.tvChainTitle = tvChainTitle;
    this.tvFukaTitle = tvFukaTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockWalletDialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockWalletDialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params for the root; attaching happens by
    // hand below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.block_wallet_dialog_select_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockWalletDialogSelectPayMethodBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Image views are looked up before text views; if iv_chain_receiver and tv_bank_title are both
    // absent, the message names iv_chain_receiver, since the block exits at the first null.
    missingId: {
      id = R.id.iv_bank_receiver;
      AppCompatImageView ivBankReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivBankReceiver == null) {
        break missingId;
      }

      id = R.id.iv_chain_receiver;
      AppCompatImageView ivChainReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivChainReceiver == null) {
        break missingId;
      }

      id = R.id.iv_fuka_receiver;
      AppCompatImageView ivFukaReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivFukaReceiver == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_chain_title;
      TextView tvChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTitle == null) {
        break missingId;
      }

      id = R.id.tv_fuka_title;
      TextView tvFukaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFukaTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException unless the
      // inflated root is a ShapeLinearLayout.
      return new BlockWalletDialogSelectPayMethodBinding((ShapeLinearLayout) rootView,
          ivBankReceiver, ivChainReceiver, ivFukaReceiver, tvBankTitle, tvChainTitle, tvFukaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
