/*
 * Binds the block_activity_wallet_edit layout, which has a LinearLayout root, a copy icon and copy
 * label, a wallet address TextView, a title bar and a status bar view. inflate creates the tree
 * and forwards its root to bind. bind resolves all five children by id and returns them, or throws
 * with the name of the first missing id, so callers never get a partly filled instance.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.blockchain.R;
import com.bradafen.ui.title.TitleBar;

public final class BlockActivityWalletEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Typed as a plain View, so any view class carrying the viewStatusBar id satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  private BlockActivityWalletEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull TitleBar titleBar, @NonNull TextView tvCopy,
      @NonNull TextView tvWalletAddress, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvWalletAddress = tvWalletAddress;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockActivityWalletEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockActivityWalletEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.block_activity_wallet_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockActivityWalletEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // This id is camelCase, unlike the other ids here, and it is looked up last, so it is
      // reported only if the four earlier views exist.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new BlockActivityWalletEditBinding((LinearLayout) rootView, ivCopy, titleBar, tvCopy,
          tvWalletAddress, viewStatusBar);
    }
    // id still holds the failed lookup, for example R.id.tv_copy when only the copy label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
