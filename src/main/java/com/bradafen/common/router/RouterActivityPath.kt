/*
 * Holds the route path strings that pages are opened by, grouped into one nested object per
 * module. Each object keeps a private prefix and builds its public paths by appending a segment,
 * so most paths have the form "/module/page"; for example, Home.PAGE_SCAN is "/home/scan". All
 * values are compile-time constants, so they are inlined into the code that uses them, and a
 * changed value only reaches callers after they are rebuilt. The outer class has no members of its
 * own; only the nested objects carry values.
 */
package com.bradafen.common.router

/**
 * @描述:     页面路由path
 */

class RouterActivityPath {

    object Main {
        private const val MAIN = "/main"
        const val PAGER_MAIN = "$MAIN/Main"
        const val PAGER_SPLASH = "$MAIN/splash"

        /**
         * These tab names have no module prefix and no slash. They are plain identifiers, not
         * route paths like the two constants above.
         */
        const val PAGER_MAIN_TAB_HOME = "home"
        const val PAGER_MAIN_TAB_CLASSIFICATION = "classification"
        const val PAGER_MAIN_TAB_CART = "cart"
        const val PAGER_MAIN_TAB_MY = "my"
    }

    object Home {
        private const val HOME = "/home"

        const val PAGE_MESSAGE_LIST = "$HOME/message_list"

        const val PAGE_PREVIEW = "$HOME/preview"

        const val PAGE_SCAN = "$HOME/scan"
    }

    object Cart {
        private const val CART = "/cart"

        const val PAGE_CART_ACTIVITY = "$CART/cartActivity"

        const val PAGE_CONFIRMORDER = "$CART/confirmOrder"
    }

    /**
     * Common pages use the "/common" prefix, so PAGER_WEB is "/common/web" and PAGER_WEB_PROTOCOL
     * is "/common/protocol".
     */
    object Common {
        private const val COMMON = "/common"

        /**
         * 通用WEBVIEW
         */
        const val PAGER_WEB = "$COMMON/web"

        /**
         * 通用WebProtocol
         */
        const val PAGER_WEB_PROTOCOL = "$COMMON/protocol"
    }

    /**
     * The prefix is "/pay", not the object's name, so PAGE_PAYMENT resolves to "/pay/payAll".
     */
    object Payment {
        private const val PAYMENT = "/pay"

        /**
         * 大订单支付
         */
        const val PAGE_PAYMENT = "$PAYMENT/payAll"

        /**
         * 支付成功
         */
        const val PAGE_PAYMENT_PAY_SUCCESS = "$PAYMENT/paySuccess"

        /**
         * 添加银行卡
         */
        const val PAGE_ADD_BANK = "$PAYMENT/addbank"

        /**
         * 话费充值
         */
        const val PAGE_RECHARGE_PHONE = "$PAYMENT/phoneRecharge"

    }


    /**
     * Paths in this object use the "/goods" prefix; for example, PAGER_DETAIL is "/goods/detail".
     * PAGER_SEARCH and PAGER_SHOP_SEARCH share the same doc text but have different segments.
     */
    object Mall {
        private const val GOODS = "/goods"

        /**
         * 首页分类
         */
        const val PAGER_CATEGORY_LIST = "$GOODS/categoryList"

        const val PAGER_PICTURE_VIEW = "$GOODS/picture_view"


        /**
         * 商品搜素
         */
        const val PAGER_SEARCH = "$GOODS/search"

        /**
         * 商品搜素
         */
        const val PAGER_SHOP_SEARCH = "$GOODS/shopSearch"

        /**
         * 资源伴侣
         */
        const val PAGER_MCDONALD="$GOODS/mc"

        /**
         * 储值卡兑换
         */
        const val PAGER_CARD_EXCHANGE="$GOODS/card_exchange"

        /**
         * 店铺首页
         */
        const val PAGER_SHOP="$GOODS/shop"
        /**
         * 店铺详情
         */
        const val PAGER_SHOP_DETAILS="$GOODS/shop_details"
        /**
         * 商品详情
         */
        const val PAGER_DETAIL="$GOODS/detail"



        /**
         * 专题
         */
        const val PAGER_TOPIC = "$GOODS/topic"
    }


    /**
     * All user paths start with "/user". The case of the segments varies between entries, as in
     * "/user/main_order" and "/user/MyOrder", so each one must be copied exactly as written.
     */
    object User {
        private const val USER = "/user"

        /**
         * 订单列表
         */
         const val PAGER_USER_MIAN_ORDER = "$USER/main_order"

        /**
         * 积分
         */
        const val PAGER_USER_INTEGRAL = "$USER/integral"

        /**
         * 添加单卡
         */
        const val PAGER_USER_SINGLE_CARD = "$USER/single_card"

        const val PAGER_USER_BOOK_LIST = "$USER/book_list"

        /**
         * This constant is marked deprecated, so any use of it compiles with a warning. Its value
         * "/user/macdlan_list" is still defined.
         */
        @Deprecated("已废弃")
        const val PAGER_USER_MACDLAN_LIST = "$USER/macdlan_list"

        /**
         * 添加单卡
         */
        const val PAGER_ADD_SINGLE_CARD = "$USER/add_single_card"


        /**
         * 绑定用户实名认证
         */
        const val PAGER_USER_AUTH_REAL_NAME = "$USER/auth_real_name"

        /**
         * 快速添加单卡
         */
        const val PAGER_QUICK_ADD_SINGLE_CARD = "$USER/quick_add_single_card"


        /**
         * 电子购物
         */
         const val PAGER_OPEN_MEMBER = "$USER/openMember"

        /**
         * 子订单详情
         */
         const val PAGER_USER_SUB_ORDER_DETAIL = "$USER/sub_order_detail"

        /**
         * 物流详情
         */
        const val PAGER_USER_ORDER_DELIVER = "$USER/order_deliver"
        /**
         * 订单详情 --> 物流详情 ，订单分组
         */
        const val PAGER_USER_ORDER_DELIVER_GROUP = "$USER/order_deliver_group"

        /**
         * 购物卡
         */
        const val PAGER_USER_CREDIT_CARD= "$USER/credit_card"

        /**
         * 购物卡  储值认证
         */
        const val PAGER_USER_AUTH_NAME= "$USER/auth_name"

        /**
         * 客服中心
         */
        const val PAGER_CUSTOMER_SERVICE= "$USER/customer_service"

        /**
         * 退款列表
         */
        const val PAGER_REFUND_LIST= "$USER/refund_list"

        /**
         * 退款详情
         */
        const val PAGER_REFUND_DETAIL= "$USER/refund_detail"

        /**
         * 添加地址
         */
        const val PAGER_ADD_ADDRESS= "$USER/addAddress"

        /**
         * 设置或修改支付密码
         */
        const val USER_SEND_SMS_CODE= "$USER/SendSmsCode"
        /**
         * This constant and the next one fall under the pay-password doc comment above. Both use
         * the USER_ prefix instead of PAGER_. This one resolves to "/user/SetOrFindPayPassword".
         */
        const val USER_SETORFIND_PAY_PASSWORD= "$USER/SetOrFindPayPassword"
        const val USER_UPDATE_PAY_PASSWORD= "$USER/UpdatePayPassword"

        /**
         * 购物卡->注册登陆页面
         */
        const val PAGER_LOGIN= "$USER/Login"
        /**
         * 我的界面->更多列表 地址管理页面
         */
        const val PAGER_ADDRESS_MANAGER= "$USER/AddressManager"
        /**
         * 全部订单
         */
        const val PAGER_MYORDER= "$USER/MyOrder"

    }


}
