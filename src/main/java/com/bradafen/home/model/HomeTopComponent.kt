/*
 * Holds optional menu and top Modules as one home list item of the top-component type.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 顶部组件 包含菜单和顶部其他数据
 */
class HomeTopComponent : IHomeRecommendType {

    override val itemType: Int get() {
        return IHomeRecommendType.ITEM_TYPE_TOP_COMPONENT
    }

    /**
     * Both stay null until assigned.
     */
    var menuData: Module? = null
    var topData: Module? = null

}
