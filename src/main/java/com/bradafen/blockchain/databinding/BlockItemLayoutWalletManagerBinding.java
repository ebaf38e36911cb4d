/*
 * Binds the wallet manager item layout. inflate creates the layout, and bind casts the root to
 * ShapeConstraintLayout, which also serves as cslParent. bind then looks up four descendants by
 * id. The first absent one, in lookup order, is named in a NullPointerException; otherwise all
 * views go to the private constructor.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.blockchain.R;

public final class BlockItemLayoutWalletManagerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cslParent;

  @NonNull
  public final AppCompatImageView ivCoinCover;

  /**
   * A ShapeLinearLayout container rather than a TextView, so callers work with it as a layout.
   */
  @NonNull
  public final ShapeLinearLayout llWalletAddress;

  @NonNull
  public final TextView tvWalletMoney;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Receives the root twice, once as rootView and once as cslParent, because bind passes the same
   * object for both.
   */
  private BlockItemLayoutWalletManagerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cslParent, @NonNull AppCompatImageView ivCoinCover,
      @NonNull ShapeLinearLayout llWalletAddress, @NonNull TextView tvWalletMoney,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.ivCoinCover = ivCoinCover;
    this.llWalletAddress = llWalletAddress;
    this.tvWalletMoney = tvWalletMoney;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemLayoutWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemLayoutWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than the parent, which
    // is the view bind must get.
    View root = inflater.inflate(R.layout.block_item_layout_wallet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ShapeConstraintLayout root. Otherwise the cast on the first line throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static BlockItemLayoutWalletManagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // No id is set before this cast, so a failure here cannot take the missing-id path.
      ShapeConstraintLayout cslParent = (ShapeConstraintLayout) rootView;

      id = R.id.iv_coin_cover;
      AppCompatImageView ivCoinCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinCover == null) {
        break missingId;
      }

      id = R.id.ll_wallet_address;
      ShapeLinearLayout llWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_money;
      TextView tvWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null.
      return new BlockItemLayoutWalletManagerBinding((ShapeConstraintLayout) rootView, cslParent,
          ivCoinCover, llWalletAddress, tvWalletMoney, tvWalletName);
    }
    // Turns the held id into a name for the message, for example one ending in id/tv_wallet_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
