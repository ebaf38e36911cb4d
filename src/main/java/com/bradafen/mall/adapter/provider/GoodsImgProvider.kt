package com.bradafen.mall.adapter.provider

import android.webkit.WebView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.GoodsImgModel
import com.bradafen.mall.model.IGoodsDetailType

/**
 * The goods' picture-and-text detail (view type 6): the detail's HTML content shown in a web view.
 */
class GoodsImgProvider : BaseItemProvider<IGoodsDetailType>() {

    private var mWebView: WebView? = null

    override val itemViewType: Int get() = 6

    override val layoutId: Int get() = R.layout.mall_item_goods_img

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        val webView = helper.getView<WebView>(R.id.webView)
        mWebView = webView
        webView.loadDataWithBaseURL(null, (data as GoodsImgModel).url, "text/html", "utf-8", null)
    }

    /** Frees the web view; the host calls it when it is destroyed. */
    fun onDestroy() {
        mWebView?.destroy()
        mWebView = null
    }
}
