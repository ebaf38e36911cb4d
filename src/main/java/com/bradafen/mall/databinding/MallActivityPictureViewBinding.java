package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradafen.mall.R;
import com.bradafen.ui.bannerview.BannerViewPager;

/**
 * Binds mall_activity_picture_view: the pictures' pager, the "n/total" figure and the close button.
 */
public final class MallActivityPictureViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  @NonNull public final BannerViewPager<String> bannerViewPager;
  @NonNull public final TextView tvFlag;
  @NonNull public final ImageView ivClose;

  @SuppressWarnings("unchecked")
  private MallActivityPictureViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    bannerViewPager = (BannerViewPager<String>) rootView.findViewById(R.id.banner_view_pager);
    tvFlag = rootView.findViewById(R.id.tv_flag);
    ivClose = rootView.findViewById(R.id.iv_close);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_picture_view, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallActivityPictureViewBinding bind(@NonNull View rootView) {
    return new MallActivityPictureViewBinding((RelativeLayout) rootView);
  }
}
