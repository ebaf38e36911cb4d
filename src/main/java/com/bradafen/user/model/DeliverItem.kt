package com.bradafen.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 物流列表数据实体类
 *
 */
@Parcelize
data class DeliverItem(
        /**
         * 描述
         */
        var context: String, /*描述*/
        /**
         * 时间
         */
        var time: String /*时间*/
): Parcelable
