package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.cart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds cart_fragment_cart, the cart tab: title bar, delivery address, the cart list and the settle bar.
 */
public final class CartFragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final LinearLayout llCartAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final SmartRefreshLayout cartRefreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout llMoneyContent;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final LinearLayout llFukayuanPrice;

  @NonNull
  public final TextView tvTotalIntegral;

  @NonNull
  public final TextView tvSubmit;

  private CartFragmentCartBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTitleBar, @NonNull ImageView ivBack, @NonNull TextView title, @NonNull TextView tvEdit, @NonNull LinearLayout llCartAddress, @NonNull TextView tvAddressName, @NonNull SmartRefreshLayout cartRefreshLayout, @NonNull RecyclerView rvList, @NonNull RelativeLayout rlBottom, @NonNull CheckBox cbAll, @NonNull LinearLayout llMoneyContent, @NonNull TextView tvTotalMoney, @NonNull LinearLayout llFukayuanPrice, @NonNull TextView tvTotalIntegral, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rlTitleBar = rlTitleBar;
    this.ivBack = ivBack;
    this.title = title;
    this.tvEdit = tvEdit;
    this.llCartAddress = llCartAddress;
    this.tvAddressName = tvAddressName;
    this.cartRefreshLayout = cartRefreshLayout;
    this.rvList = rvList;
    this.rlBottom = rlBottom;
    this.cbAll = cbAll;
    this.llMoneyContent = llMoneyContent;
    this.tvTotalMoney = tvTotalMoney;
    this.llFukayuanPrice = llFukayuanPrice;
    this.tvTotalIntegral = tvTotalIntegral;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.ll_cart_address;
      LinearLayout llCartAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCartAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.cart_refresh_layout;
      SmartRefreshLayout cartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_money_content;
      LinearLayout llMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.ll_fukayuan_price;
      LinearLayout llFukayuanPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFukayuanPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new CartFragmentCartBinding((LinearLayout) rootView, rlTitleBar, ivBack, title, tvEdit, llCartAddress, tvAddressName, cartRefreshLayout, rvList, rlBottom, cbAll, llMoneyContent, tvTotalMoney, llFukayuanPrice, tvTotalIntegral, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
