package com.bradafen.common.model

/**
 * The jump a home component's TargetAction asks for: value is the type the server sends in
 * TargetAction.type, des the label under which a click is logged.
 */
enum class ActionType(val value: Int, val des: String) {
    H5(1, "H5页面"),
    SEARCH(2, "搜索"),
    GOODS_DETAIL(3, "商品详情"),
    TOPIC(4, "专题"),
    MOBILE_CHARGE(5, "手机充值"),
    SHOP(6, "店铺"),
    DIGITAL_FU_CARD(7, "数字福卡"),
    CARD_BAG(8, "卡包"),
    QUICK_ADD_CARD(9, "快捷绑卡"),
    CUSTOMER_SERVICE(10, "客服"),
    ADD_ADDRESS_MANAGER(11, "我的收货地址"),
    SUB_ORDER_DETAIL(12, "订单详情"),
    MAIN_ORDER_DETAIL(13, "主订单详情"),
    ORDER_LIST(14, "订单列表"),
    REFUND_DETAIL(15, "退款详情"),
    REFUND_LIST(16, "退款列表"),
    DELIVER(17, "配送详情"),
    HOME_PREVIEW(18, "首页分页页卡"),
    CATEGORY_RESULT_PAGE(19, "品类结果页"),
    OPEN_APPLET(20, "打开微信小程序"),
    H5_TO_HOME_PAGE(21, "跳转首页"),
    H5_TO_SYSTEM_WEB(22, "H5调用系统浏览器"),
    H5_TO_APPLET(23, "跳转微信小程序"),
    PAY_CASHIER(24, "H5支付收银台"),
    PAY_RESULT(25, "H5支付结果"),
    H5_TO_CREATE_ORDER(26, "H5创建订单"),
    FUKA_MERCHANT(27, "福卡商户")
}

/** The des of the ActionType whose value is this type, or "" for an unknown type. */
fun Int.getActionNameByType(): String = getActionNameByType(this)
