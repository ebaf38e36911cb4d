package com.bradafen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds mall_fragment_topic_list: a topic classify's goods grid inside a refresh layout.
 */
public final class MallFragmentTopicListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SmartRefreshLayout refreshView;
  @NonNull public final RecyclerView rvList;

  private MallFragmentTopicListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    refreshView = rootView.findViewById(R.id.refresh_view);
    rvList = rootView.findViewById(R.id.rv_list);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment_topic_list, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallFragmentTopicListBinding bind(@NonNull View rootView) {
    return new MallFragmentTopicListBinding((FrameLayout) rootView);
  }
}
