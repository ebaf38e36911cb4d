package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for user_layout_top_content: the mine tab's header, card and integral counts, and order entries. */
public final class UserLayoutTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llAfterSales;

  @NonNull
  public final LinearLayout llNoPay;

  @NonNull
  public final LinearLayout llNoReceive;

  @NonNull
  public final LinearLayout llNoSend;

  @NonNull
  public final LinearLayout llSingleCard;

  @NonNull
  public final RelativeLayout rlMyorder;

  @NonNull
  public final TextView tvAfterSalesNum;

  @NonNull
  public final TextView tvFukayuanRecharge;

  @NonNull
  public final TextView tvNoPayNum;

  @NonNull
  public final TextView tvNoReceiveNum;

  @NonNull
  public final TextView tvNoSendNum;

  @NonNull
  public final TextView tvSingleCardValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYufuIntegralValue;

  private UserLayoutTopContentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout llAfterSales, @NonNull LinearLayout llNoPay, @NonNull LinearLayout llNoReceive,
      @NonNull LinearLayout llNoSend, @NonNull LinearLayout llSingleCard, @NonNull RelativeLayout rlMyorder,
      @NonNull TextView tvAfterSalesNum, @NonNull TextView tvFukayuanRecharge, @NonNull TextView tvNoPayNum,
      @NonNull TextView tvNoReceiveNum, @NonNull TextView tvNoSendNum, @NonNull TextView tvSingleCardValue,
      @NonNull TextView tvUserName, @NonNull TextView tvYufuIntegralValue) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llAfterSales = llAfterSales;
    this.llNoPay = llNoPay;
    this.llNoReceive = llNoReceive;
    this.llNoSend = llNoSend;
    this.llSingleCard = llSingleCard;
    this.rlMyorder = rlMyorder;
    this.tvAfterSalesNum = tvAfterSalesNum;
    this.tvFukayuanRecharge = tvFukayuanRecharge;
    this.tvNoPayNum = tvNoPayNum;
    this.tvNoReceiveNum = tvNoReceiveNum;
    this.tvNoSendNum = tvNoSendNum;
    this.tvSingleCardValue = tvSingleCardValue;
    this.tvUserName = tvUserName;
    this.tvYufuIntegralValue = tvYufuIntegralValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutTopContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHeader;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = R.id.ll_after_sales;
      LinearLayout llAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSales == null) {
        break missingId;
      }
      id = R.id.llNoPay;
      LinearLayout llNoPay = ViewBindings.findChildViewById(rootView, id);
      if (llNoPay == null) {
        break missingId;
      }
      id = R.id.llNoReceive;
      LinearLayout llNoReceive = ViewBindings.findChildViewById(rootView, id);
      if (llNoReceive == null) {
        break missingId;
      }
      id = R.id.llNoSend;
      LinearLayout llNoSend = ViewBindings.findChildViewById(rootView, id);
      if (llNoSend == null) {
        break missingId;
      }
      id = R.id.ll_single_card;
      LinearLayout llSingleCard = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCard == null) {
        break missingId;
      }
      id = R.id.rlMyorder;
      RelativeLayout rlMyorder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyorder == null) {
        break missingId;
      }
      id = R.id.tv_after_sales_num;
      TextView tvAfterSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalesNum == null) {
        break missingId;
      }
      id = R.id.tv_fukayuan_recharge;
      TextView tvFukayuanRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFukayuanRecharge == null) {
        break missingId;
      }
      id = R.id.tvNoPayNum;
      TextView tvNoPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayNum == null) {
        break missingId;
      }
      id = R.id.tvNoReceiveNum;
      TextView tvNoReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiveNum == null) {
        break missingId;
      }
      id = R.id.tvNoSendNum;
      TextView tvNoSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSendNum == null) {
        break missingId;
      }
      id = R.id.tv_single_card_value;
      TextView tvSingleCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCardValue == null) {
        break missingId;
      }
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tv_yufu_integral_value;
      TextView tvYufuIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYufuIntegralValue == null) {
        break missingId;
      }
      return new UserLayoutTopContentBinding((LinearLayout) rootView, ivHeader, llAfterSales, llNoPay,
          llNoReceive, llNoSend, llSingleCard, rlMyorder, tvAfterSalesNum, tvFukayuanRecharge, tvNoPayNum,
          tvNoReceiveNum, tvNoSendNum, tvSingleCardValue, tvUserName, tvYufuIntegralValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
