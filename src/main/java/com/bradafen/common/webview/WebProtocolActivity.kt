package com.bradafen.common.webview

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.databinding.CommonActivityWebProtrolBinding
import com.bradafen.ui.title.OnTitleBarListener
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

import listener.WebViewListener

/**
 * Protocol and agreement pages: the page at "link_url" under the title "title", or under the
 * page's own title when none is given.
 */
@Route(path = "/common/protocol")
class WebProtocolActivity : BaseActivity() {

    private lateinit var mBinding: CommonActivityWebProtrolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CommonActivityWebProtrolBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val title = intent.getStringExtra("title").orEmpty()
        mBinding.titleBar.setTitle(title)
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                onBackPressed()
            }

            override fun onRightClick(view: View?) {
                finish()
            }
        })
        mBinding.webView.x5WebChromeClient.setWebListener(object : WebViewListener {
            override fun startProgress(newProgress: Int) {}

            override fun hindProgressBar() {}

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? = null

            override fun showTitle(pageTitle: String?) {
                if (title.isEmpty() && !pageTitle.isNullOrEmpty()) mBinding.titleBar.setTitle(pageTitle)
            }

            override fun showErrorView(type: Int) {}

            override fun onPageFinished(url: String?) {}
        })
        mBinding.webView.loadUrl(intent.getStringExtra(WebActivity.LINK_URL).orEmpty())
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else finish()
    }

    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
