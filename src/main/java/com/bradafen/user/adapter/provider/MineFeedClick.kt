package com.bradafen.user.adapter.provider

import android.view.View
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.user.model.MineFeedGoods
import com.bradafen.user.model.MineFeedTopic

/** A tap on a feed goods of the mine tab follows its target action. */
fun goodsClickListener(data: MineFeedGoods): (View) -> Unit = {
    CommonComponentClickHelper.homeComponentClick(data.element.targetAction, "我的页面推荐商品", data.element.spuInfo?.name ?: "")
}

/** A tap on a feed topic of the mine tab follows its target action. */
fun topicClickListener(data: MineFeedTopic): (View) -> Unit = {
    CommonComponentClickHelper.homeComponentClick(data.element.targetAction, "我的页面推荐专题")
}
