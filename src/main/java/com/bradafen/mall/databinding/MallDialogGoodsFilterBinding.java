package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradafen.mall.R;
import com.bradafen.ui.tagflow.TagFlowLayout;

/**
 * Binds mall_dialog_goods_filter: brand and category tags, the price range, reset and confirm.
 */
public final class MallDialogGoodsFilterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final TagFlowLayout flBrandList;
  @NonNull public final TagFlowLayout flCategoryList;
  @NonNull public final EditText etMinPrice;
  @NonNull public final EditText etMaxPrice;
  @NonNull public final TextView tvReset;
  @NonNull public final TextView tvConfirm;

  private MallDialogGoodsFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivClose = rootView.findViewById(R.id.iv_close);
    flBrandList = rootView.findViewById(R.id.fl_brand_list);
    flCategoryList = rootView.findViewById(R.id.fl_category_List);
    etMinPrice = rootView.findViewById(R.id.et_min_price);
    etMaxPrice = rootView.findViewById(R.id.et_max_price);
    tvReset = rootView.findViewById(R.id.tv_reset);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_dialog_goods_filter, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallDialogGoodsFilterBinding bind(@NonNull View rootView) {
    return new MallDialogGoodsFilterBinding((LinearLayout) rootView);
  }
}
