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
import com.bradafen.common.widget.FilterGoodsList;
import com.bradafen.mall.R;
import com.bradafen.ui.tagflow.TagFlowLayout;

/**
 * Binds mall_activity_search: the search box, history and hot words, and the result list.
 */
public final class MallActivitySearchBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final EditText tvSearchValue;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView tvSearch;
  @NonNull public final LinearLayout rlHistoryContent;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivClearHistory;
  @NonNull public final TagFlowLayout flContainer;
  @NonNull public final LinearLayout rlHotContent;
  @NonNull public final TagFlowLayout flHotContainer;
  @NonNull public final FilterGoodsList filterList;

  private MallActivitySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    tvSearchValue = rootView.findViewById(R.id.tv_search_value);
    ivClear = rootView.findViewById(R.id.iv_clear);
    tvSearch = rootView.findViewById(R.id.tv_search);
    rlHistoryContent = rootView.findViewById(R.id.rl_history_content);
    tvTitle = rootView.findViewById(R.id.tv_title);
    ivClearHistory = rootView.findViewById(R.id.iv_clear_history);
    flContainer = rootView.findViewById(R.id.fl_container);
    rlHotContent = rootView.findViewById(R.id.rl_hot_content);
    flHotContainer = rootView.findViewById(R.id.fl_hot_container);
    filterList = rootView.findViewById(R.id.filter_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_search, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static MallActivitySearchBinding bind(@NonNull View rootView) {
    return new MallActivitySearchBinding((LinearLayout) rootView);
  }
}
