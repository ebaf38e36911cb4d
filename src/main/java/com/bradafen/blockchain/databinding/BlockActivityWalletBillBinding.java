/*
 * Binds the block_activity_wallet_bill layout: a LinearLayout root with a filter row, a tab
 * container, a CommonTabLayout, a bill RecyclerView and a title bar. The inflate overloads create
 * the tree and forward its root to bind. bind looks up the five children by id in the order shown
 * and either returns them all in one instance or throws with the name of the first id it could not
 * find.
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

import com.flyco.tablayout.CommonTabLayout;
import com.bradafen.blockchain.R;
import com.bradafen.ui.title.TitleBar;

public final class BlockActivityWalletBillBinding implements ViewBinding {
  /**
   * Unlike llFilter and llTabLayout, this root is the view given to bind and is cast, not looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final CommonTabLayout tabType;

  @NonNull
  public final TitleBar titleBar;

  private BlockActivityWalletBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llTabLayout,
      @NonNull RecyclerView rvBill, @NonNull CommonTabLayout tabType,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.llTabLayout = llTabLayout;
    this.rvBill = rvBill;
    this.tabType = tabType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root; the parent is used only for
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.block_activity_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockActivityWalletBillBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Checks run in order: ll_filter, ll_tab_layout, rv_bill, tab_type, then title_bar. With
      // only rv_bill absent, id is left as R.id.rv_bill.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_bill;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.tab_type;
      CommonTabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all five children
      // exist.
      return new BlockActivityWalletBillBinding((LinearLayout) rootView, llFilter, llTabLayout,
          rvBill, tabType, titleBar);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
