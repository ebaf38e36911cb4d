package com.bradafen.ability.umeng.analyse

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.bradafen.ability.umeng.push.PushConstant

/**
 * 友盟埋点. Events are sent through MobclickAgent only after init, which runs once the privacy
 * agreement is accepted; until then every event is dropped.
 */
object AnalyseUtil {
    private var context: Context? = null

    fun init(channel: String, context: Context) {
        UMConfigure.init(
            context,
            PushConstant.UMENG_API_KEY,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            PushConstant.UMENG_MESSAGE_SECRET
        )
        this.context = context.applicationContext
    }

    /** An event with the given id and attributes, as the web page sends it. */
    fun traceEvent(eventId: String, attributes: Map<String, String>) {
        val ctx = context ?: return
        MobclickAgent.onEventObject(ctx, eventId, attributes)
    }

    private fun event(eventId: String, vararg attributes: Pair<String, Any?>) {
        traceEvent(eventId, attributes.associate { it.first to (it.second?.toString() ?: "") })
    }

    fun goodsClick(from: String?, goodsId: Long, goodsName: String?) =
        event("goods_click", "from" to from, "goodsId" to goodsId, "goodsName" to goodsName)

    fun goodsDetailClick(eventId: String, goodsId: Long, goodsName: String?) =
        event(eventId, "goodsId" to goodsId, "goodsName" to goodsName)

    fun goMerchantClick(merchantId: Long, merchantName: String?) =
        event("go_merchant_click", "merchantId" to merchantId, "merchantName" to merchantName)

    fun myOrderTraceEvent(eventId: String, page: String?, desc: String?) =
        event(eventId, "page" to page, "desc" to desc)

    fun loginTraceEvent(eventId: String, desc: String?) = event(eventId, "desc" to desc)

    fun fuCreditTraceEvent(eventId: String, desc: String?) = event(eventId, "desc" to desc)

    fun applyCardClick(from: String?) = event("apply_card_click", "from" to from)

    fun searchClickEvent(from: String?) = event("search_click", "from" to from)

    fun categoryClick(firstCategory: String?, secondCategory: String?) =
        event("category_click", "firstCategory" to firstCategory, "secondCategory" to secondCategory)

    fun componentClick(from: String?, desc: String?) =
        event("component_click", "from" to from, "desc" to desc)

    fun bannerClick(from: String?, title: String?) =
        event("banner_click", "from" to from, "title" to title)

    fun payButtonClickEvent(payType: String?) = event("pay_button_click", "payType" to payType)

    fun cartClick(button: String?) = event("cart_click", "button" to button)

    fun tabClick(index: Int) = event("tab_click", "index" to index)
}
