package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradafen.mall.R;
import com.bradafen.ui.title.TitleBar;

/**
 * Binds mall_activity_shop_details: the shop's name, kind, opening date, phone and licence row.
 */
public final class MallActivityShopDetailsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TitleBar titleBar;
  @NonNull public final LinearLayout llParent;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvType;
  @NonNull public final TextView tvStartTime;
  @NonNull public final TextView tvTelephone;
  @NonNull public final RelativeLayout rlCertInfo;

  private MallActivityShopDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.titleBar);
    llParent = rootView.findViewById(R.id.ll_parent);
    tvName = rootView.findViewById(R.id.tv_name);
    tvType = rootView.findViewById(R.id.tv_type);
    tvStartTime = rootView.findViewById(R.id.tv_start_time);
    tvTelephone = rootView.findViewById(R.id.tv_telephone);
    rlCertInfo = rootView.findViewById(R.id.rl_cert_info);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_shop_details, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallActivityShopDetailsBinding bind(@NonNull View rootView) {
    return new MallActivityShopDetailsBinding((LinearLayout) rootView);
  }
}
