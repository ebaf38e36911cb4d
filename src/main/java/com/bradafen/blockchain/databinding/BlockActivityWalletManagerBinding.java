/*
 * Binds the block_activity_wallet_manager layout, which has a LinearLayout root, a RecyclerView
 * and a title bar. inflate creates the tree and forwards its root to bind. bind finds both
 * children by id and returns them with the root, or throws with the name of the first id it could
 * not find.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.blockchain.R;
import com.bradafen.ui.title.TitleBar;

public final class BlockActivityWalletManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWalletManager;

  @NonNull
  public final TitleBar titleBar;

  private BlockActivityWalletManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWalletManager, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvWalletManager = rvWalletManager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockActivityWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockActivityWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root; the parent, if any, affects
    // only layout params.
    View root = inflater.inflate(R.layout.block_activity_wallet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockActivityWalletManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The list is looked up before the title bar, so if both are absent the message names
      // rv_wallet_manager.
      id = R.id.rv_wallet_manager;
      RecyclerView rvWalletManager = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletManager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new BlockActivityWalletManagerBinding((LinearLayout) rootView, rvWalletManager,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
