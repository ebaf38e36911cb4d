/*
 * Binds the mall_item_goods_img_title layout, whose root is a LinearLayout; inflate builds the
 * tree and passes it to bind, which checks for null and casts the root, exposing no child views
 * beyond getRoot.
 */
package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.mall.R;

public final class MallItemGoodsImgTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MallItemGoodsImgTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemGoodsImgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemGoodsImgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_goods_img_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemGoodsImgTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException rather than producing a
    // binding.
    return new MallItemGoodsImgTitleBinding((LinearLayout) rootView);
  }
}
