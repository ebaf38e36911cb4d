package com.bratenix.member.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.bratenix.member.R;
import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.databinding.MemberProtocolLayoutBinding;

/**
 * 协议页面：标题取 extra "title"，网页显示 extra "url" 指向的协议地址。
 */
public class MemProtocolActivity extends BaseActivity {

    private MemberProtocolLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MemberProtocolLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.viewLoginStatusBar).init();
        mBinding.titleLayout.memberTitle.setText(getIntent().getStringExtra("title"));
        mBinding.titleLayout.memberReturn.setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mBinding.webview.destroy();
        super.onDestroy();
    }
}
