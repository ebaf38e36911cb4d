/*
 * Binding for a layout whose only tracked view is its LinearLayout root; it exposes no child
 * fields, so any inner view must be found from getRoot().
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.blockchain.R;

public final class BlockWalletDialogSelectRechrgeCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockWalletDialogSelectRechrgeCurrencyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockWalletDialogSelectRechrgeCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockWalletDialogSelectRechrgeCurrencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.block_wallet_dialog_select_rechrge_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockWalletDialogSelectRechrgeCurrencyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds. Without this check the
    // binding would quietly hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new BlockWalletDialogSelectRechrgeCurrencyBinding((LinearLayout) rootView);
  }
}
