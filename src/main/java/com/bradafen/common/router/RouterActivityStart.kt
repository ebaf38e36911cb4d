package com.bradafen.common.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bradafen.base.utils.ActivityStackManager
import com.bradafen.common.http.Url
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.OrderConfirmBean
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.UmengPushBean
import com.bradafen.common.utils.BlockChainActionJumpUtils
import com.bradafen.common.utils.UserManager

import java.util.ArrayList

/**
 * 路由跳转封装
 */
object RouterActivityStart {

    private const val YUFU_SCHEME = "yufu://"

    /**
     * Dispatches on the parsed path only, and any path not listed is ignored without notice. The
     * order-list, sub-order and integral paths first check UserManager.isLogin(); otherwise they
     * send the current activity to login, and do nothing if no activity is on the stack. Query
     * values are read as raw strings, so a missing subOrderSn becomes an empty string and a
     * missing orderStatus becomes 0.
     */
    private fun getParamsFromUri(uri: Uri?, extras: String? = null) {
        if (uri == null || uri.path == null) {
            return
        }
        when (uri.path) {
            "/user/sub_order_detail" -> { // 便利店订单详情用的
                if (UserManager.isLogin()) {
                    val subOrderSn = uri.getQueryParameter("subOrderSn") ?: ""
                    startSubOrderDetail(subOrderSn)
                } else {
                    ActivityStackManager.currentActivity?.let { UserManager.toLogin(it) }
                }
            }
            "/goods/card_exchange" -> {
                startCardExchangeActivity()
            }
            "/goods/mc" -> {
                startMcdonaldActivity()
            }
            "/pay/phoneRecharge" -> {
                startPhoneRechargeActivity()
            }
            "/user/credit_card" -> {
                startUserFuCreDitCard()
            }
            "/user/MyOrder" -> {
                if (UserManager.isLogin()) {
                    val orderStatus = uri.getQueryParameter("orderStatus") ?: "0"
                    // toInt() throws on a non-numeric value such as orderStatus=abc. The exception
                    // escapes to startForScheme, whose catch prints it, and no screen opens.
                    startOrderActivity(orderStatus.toInt())
                } else {
                    ActivityStackManager.currentActivity?.let { UserManager.toLogin(it) }
                }
            }
            "/goods/detail" -> {
                val id = uri.getQueryParameter("id")
                if (!id.isNullOrEmpty()) {
                    // A missing or empty id skips navigation. A non-numeric id throws from
                    // toLong() and ends in startForScheme's catch.
                    startGoodsDetailActivity(id.toLong())
                }
            }
            "/user/integral" -> {
                if (UserManager.isLogin()) {
                    startUserIntegralActivity()
                } else {
                    ActivityStackManager.currentActivity?.let { UserManager.toLogin(it) }
                }
            }
        }


    }

    /**
     * 积分页面
     */
    private fun startUserIntegralActivity() {
        val bundle = Bundle()
        // Reached only from the logged-in branch of getParamsFromUri, since the method is private;
        // the bundle it sends is empty.
        ARouter.getInstance().build("/user/integral").with(bundle).navigation()
    }

    /**
     * 手动添加收货地址
     */
    fun startAddAddressActivity() {
        val bundle = Bundle()
        ARouter.getInstance().build("/user/addAddress").with(bundle).navigation()
    }

    /**
     * 验卡添加单宝卡
     * @param cardFrom 绑卡来源
     */
    fun startAddSingleCardActivity(cardFrom: Int = 0) {
        val bundle = Bundle()
        // bind_card_from is the same key that startScanActivity and
        // startQuickAddSingleCardActivity use for the card-binding source.
        bundle.putInt("bind_card_from", cardFrom)
        ARouter.getInstance().build("/user/add_single_card").with(bundle).navigation()
    }

    /**
     * 地址列表
     * @param type 0 个人中心进来的，1 结算过来的 2 选择优惠劵结算进来

     */
    fun startAddressManagerActivity(type: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        ARouter.getInstance().build("/user/AddressManager").with(bundle).navigation()
    }

    /**
     * 实名认证
     * @param isCertSuccess 是否认证成功跳转过来的
     */
    fun startAuthRealName(isCertSuccess: Boolean) {
        ARouter.getInstance().build("/user/auth_real_name").withBoolean("isCertSuccess", isCertSuccess).navigation()
    }

    /**
     * 启动实名认证
     * @param isBindBank 是否绑卡跳转进来的
     */
    fun startAuthenticationActivity(isBindBank: Boolean = false) {
        val bundle = Bundle()
        bundle.putBoolean("isBindBank", isBindBank)
        // Uses the same /user/auth_name path as startIdentifyActivity but also carries isBindBank.
        // startPayPasswordActivity falls back to this method when the user is not verified.
        ARouter.getInstance().build("/user/auth_name").with(bundle).navigation()
    }

    /**
     * 实名认证（跨境商品下单）: opens the identify screen. That screen reports success through
     * "auth_success_event"; onIdentified is for a screen that hands back the verified identity's id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startIdentifyActivity(onIdentified: (Long?) -> Unit) {
        ARouter.getInstance().build("/user/auth_name").navigation()
    }

    /**
     * 启动电子制度列表
     */
    fun startBookListActivity() {
        ARouter.getInstance().build("/user/book_list").navigation()
    }

    /**
     * 麦当劳卡包列表
     */
    fun startCardBagListActivity() {
        ARouter.getInstance().build("/user/macdlan_list").navigation()
    }

    /**
     * 启动卡券中心
     */
    fun startCardExchangeActivity() {
        ARouter.getInstance().build("/goods/card_exchange").navigation()
    }

    /**
     * 启动购物车
     */
    fun startCartActivity(context: Context?) {
        val bundle = Bundle()
        ARouter.getInstance().build("/cart/cartActivity").with(bundle).navigation()
    }

    /**
     * 商品分类列表
     */
    fun startCategoryListActivity(searchParam: String? = "") {
        ARouter.getInstance().build("/goods/categoryList").withString("searchParam", searchParam)
                .navigation()
    }

    /**
     * 启动确认订单
     * @param orderType 订单类型
     * @param orderSkuBOList sku列表
     * @param goodsSpuType 商品类型
     */
    fun startConfirmOrder(
            orderType: Int,
            orderSkuBOList: ArrayList<OrderSkuBO>? = null,
            goodsSpuType: Int?,
            addressBean: AddressBean? = null,
            ifOverseasTao: Boolean = false,
            rechargePhone: String = "" //话费充值的号码
    ) {
        // A local copy so the login account's number can be filled in. For example, goodsSpuType 9
        // or 11 with an empty rechargePhone takes UserManager.sUserInfo.mobile, or stays empty
        // when no user info is loaded; other types keep the phone as passed.
        var rechargePhone1 = rechargePhone
        //直接充值需要默认带上登录账户
        if (((goodsSpuType == 9)
                        || (goodsSpuType == 11))
                && TextUtils.isEmpty(rechargePhone1)) {
            rechargePhone1 = UserManager.sUserInfo?.mobile ?: ""
        }
        val bundle = Bundle()
        // A null goodsSpuType becomes 1 in the bean. The phone fill above was decided on the raw
        // value, so a null type never triggers it. The whole bean travels as one Serializable
        // under orderConfirmBean.
        val data = OrderConfirmBean(orderType, goodsSpuType ?: 1, orderSkuBOList, addressBean,
                rechargePhone1, ifOverseasTao)
        bundle.putSerializable("orderConfirmBean", data)

        ARouter.getInstance().build("/cart/confirmOrder").with(bundle).navigation()
    }


    /**
     * 联系客服
     */
    fun startCustomerService() {
        ARouter.getInstance().build("/user/customer_service").navigation()
    }

    /**
     * 联系客服
     */
    fun startCustomerServiceActivity() {
        // Opens the customer service page inside the web screen, using a URL built from the
        // configured wap base URL, not the native /user/customer_service route that
        // startCustomerService uses.
        startWebActivity(Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_mall_app_customer_service_tel_interests.html")
    }

    fun startForScheme(scheme: String, extras: String? = null) {
        if (TextUtils.isEmpty(scheme)) {
            return
        }
        try {
            val url = scheme.trim()
            when {
                url.startsWith(YUFU_SCHEME) -> {
                    val yjUri = url.substring(6, url.length)
                    val uri: Uri = Uri.parse(yjUri)
                    if (!TextUtils.isEmpty(uri.toString())) {
                        getParamsFromUri(uri, extras)
                    }
                }
                url.startsWith("http://") || url.startsWith("https://") -> {
                    startWebActivity(url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 商品详情.
     * @param spuId 商品spuId
     */
    fun startGoodsDetailActivity(spuId: Long, from: String? = null) {
        val bundle = Bundle()
        bundle.putLong("mSpuId", spuId)
        bundle.putString("mAddFrom", from)
        ARouter.getInstance().build("/goods/detail").with(bundle).navigation()
    }

    fun startHomePreview(previewId: Int, popId: Int) {
        ARouter.getInstance().build("/home/preview").withInt("previewId", previewId).withInt("popId", popId).navigation()
    }

    /**
     * 启动登录
     */
    fun startLoginActivity() {
        val bundle = Bundle()
        ARouter.getInstance().build("/user/Login").with(bundle).navigation()
    }

    /**
     * 启动首页
     */
    fun startMainActivity(openTab: String = "home") {
        // openTab defaults to home and is sent under the key mainTab.
        ARouter.getInstance().build("/main/Main").withString("mainTab", openTab).navigation()
    }

    /**
     * 麦当劳商品列表
     */
    fun startMcdonaldActivity() {
        ARouter.getInstance().build("/goods/mc").navigation()
    }

    /**
     * 启动消息列表
     */
    fun startMessageListActivity() {
        ARouter.getInstance().build("/home/message_list").navigation()
    }

    /**
     * 启动开通会员
     */
    fun startOpenMember() {
        ARouter.getInstance().build("/user/openMember").navigation()
    }

    /**
     * 启动我的订单
     * @param orderStatus  # 0:全部 1:等待付款 2:待发货 3:待收货 4:待评价 5:售后列表
     */
    fun startOrderActivity(orderStatus: Int) {
        val bundle = Bundle()
        bundle.putInt("orderStatus", orderStatus)
        // orderStatus is passed on without a range check, so a value from a link arrives exactly
        // as parsed.
        ARouter.getInstance().build("/user/MyOrder").with(bundle).navigation()
    }

    /**
     * 启动拼单发货进度
     */
    fun startOrderDeliver(orderSn: String) {
        val bundle = Bundle()
        bundle.putString("orderSn", orderSn)
        ARouter.getInstance().build("/user/order_deliver_group").with(bundle).navigation()
    }

    /**
     * 支付密码相关验证
     * 实名认证通过后按支付密码状态跳转修改密码或短信验证，未通过则跳实名认证
     */
    fun startPayPasswordActivity(sendSmsType: Int, isBindBank: Boolean = false) {
        // An auditStatus of 1 counts as verified. Null user info or any other status routes to
        // real-name authentication with the same isBindBank flag.
        if (UserManager.sUserInfo?.auditStatus == 1) {
            // When ifAbsentPayPassword is true, the update-password screen opens with no
            // arguments; otherwise the SMS code screen opens.
            if (UserManager.sUserInfo?.ifAbsentPayPassword!!) {
                val bundle = Bundle()
                ARouter.getInstance().build("/user/UpdatePayPassword").with(bundle).navigation()
            } else {
                // sendSmsType is passed on unchanged as intentSource, together with isBindBank.
                ARouter.getInstance().build("/user/SendSmsCode").withInt("intentSource", sendSmsType)
                        .withBoolean("isBindBank", isBindBank).navigation()
            }
        } else {
            //实名认证未通过的，跳认证
            startAuthenticationActivity(isBindBank)
        }
    }

    /**
     * 支付完成
     * @param orderNo 订单号
     * @param isSuccess 是否成功
     */
    fun startPaySuccessActivity(orderNo: String, isSuccess: Boolean = true) {
        val bundle = Bundle()
        bundle.putString("orderNo", orderNo)
        bundle.putBoolean("isSuccess", isSuccess)
        ARouter.getInstance().build("/pay/paySuccess").with(bundle).navigation()
    }

    /**
     * 结算收银台
     * @param orderNo 订单编号
     */
    fun startPaymentActivity(orderNo: String) {
        ARouter.getInstance().build("/pay/payAll").withString("orderNo", orderNo).navigation()
    }

    /**
     * 支付添加新卡
     */
    fun startPaymentAddBankActivity() {
        val bundle = Bundle()
        ARouter.getInstance().build("/pay/addbank").with(bundle).navigation()
    }

    /**
     * 福卡元充值: the block wallet, through its jump provider
     */
    fun startFukayuanRechargeActivity() {
        // Returns without action when no activity is on the stack. The path has the same value as
        // RouterProvidePath.WalletBlockChain.BLOCK_CHAIN_ACTION. The result of navigation() opens
        // the wallet only when it is a BlockChainActionJumpUtils; otherwise nothing happens.
        val context = ActivityStackManager.currentActivity ?: return
        (ARouter.getInstance().build("/block_chain/action").navigation() as? BlockChainActionJumpUtils)?.openWalletBlock(context)
    }

    /**
     * 启动话费充值
     */
    fun startPhoneRechargeActivity() {
        val bundle = Bundle()
        ARouter.getInstance().build("/pay/phoneRecharge").with(bundle).navigation()
    }

    /**
     * 启动图片放大
     * @param images 图片地址列表
     */
    fun startPictureViewActivity(images: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putStringArrayList("images", images)
        ARouter.getInstance().build("/goods/picture_view").with(bundle).navigation()
    }

    /**
     * 启动协议页面
     */
    fun startProtocolActivity(url: String, title: String = "") {
        // Uses the same link_url and title keys as startWebActivity, but on the /common/protocol
        // route.
        ARouter.getInstance().build("/common/protocol").withString("title", title)
                .withString("link_url", url).navigation()
    }

    /**
     * 快捷验卡添加单宝卡
     */
    fun startQuickAddSingleCardActivity(token: String, bindCardFrom: Int = 0) {
        ARouter.getInstance().build("/user/quick_add_single_card").withString("token", token)
                .withInt("bind_card_from", bindCardFrom).navigation()
    }

    /**
     * 退款详情页面
     */
    fun startRefundDetail(refundSn: String) {
        ARouter.getInstance().build("/user/refund_detail").withString("refundSn", refundSn).navigation()
    }

    /**
     * 退款列表页面
     */
    fun startRefundList() {
        ARouter.getInstance().build("/user/refund_list").navigation()
    }

    /**
     * 启动扫一扫
     * @param cardFrom 绑卡来源
     */
    fun startScanActivity(cardFrom: Int = 0) {
        val bundle = Bundle()
        bundle.putInt("bind_card_from", cardFrom)
        ARouter.getInstance().build("/home/scan").with(bundle).navigation()
    }

    /**
     * 启动搜索.
     */
    fun startSearchActivity(keyword: String? = "", searchParam: String? = "", from: String? = "") {
        ARouter.getInstance().build("/goods/search").withString("mDefaultWord", keyword)
                .withString("searchParam", searchParam)
                .withString("from", from)
                .navigation()
    }

    /**
     * 启动店铺界面.
     * @param merchantId 店铺id
     * @param memberName 账号名称
     * @param merchantImg 店铺封面
     * @param isOpenShop 是否启动店铺
     */
    fun startShopActivity(merchantId: Long?, memberName: String, merchantImg: String?, isOpenShop: Boolean = true) {
        // Opens the shop only when isOpenShop is true and merchantId is non-null and non-zero. For
        // example, a merchantId of 0L opens nothing.
        if (isOpenShop && merchantId != null && merchantId != 0L) {
            val bundle = Bundle()
            bundle.putLong("merchantId", merchantId)
            bundle.putString("memberName", memberName)
            bundle.putString("merchantImg", merchantImg)
            ARouter.getInstance().build("/goods/shop").with(bundle).navigation()
        }
    }

    /**
     * 启动店铺明细界面.
     */
    fun startShopDetailsActivity(merchantId: Long) {
        // A zero id returns without opening anything, which matches the zero check in
        // startShopActivity.
        if (merchantId == 0L) {
            return
        }
        val bundle = Bundle()
        bundle.putLong("merchantId", merchantId)
        ARouter.getInstance().build("/goods/shop_details").with(bundle).navigation()
    }

    /**
     * 店铺搜索
     * @param keyword 默认搜索词
     */
    fun startShopSearchActivity(keyword: String? = "") {
        ARouter.getInstance().build("/goods/shopSearch").withString("mDefaultWord", keyword)
            .navigation()
    }

    /**
     * 单宝卡页
     */
    fun startSingleCardActivity() {
        ARouter.getInstance().build("/user/single_card").navigation()
    }

    /**
     * 启动闪屏
     * @param umengPushBean 友盟推送的消息
     */
    fun startSplashActivity(umengPushBean: UmengPushBean?) {
        val bundle = Bundle()
        // The bean, which may be null, is wrapped in its own Bundle, and that Bundle is attached
        // under the same key pushNotifyDate. The splash screen must therefore read the Bundle
        // first and then the Serializable inside it.
        bundle.putSerializable("pushNotifyDate", umengPushBean)
        ARouter.getInstance().build("/main/splash").withBundle("pushNotifyDate", bundle).navigation()
    }

    /**
     * 便利店产品订单详情（不要乱使用）
     */
    fun startSubOrderDetail(subOrderSn: String) {
        val bundle = Bundle()
        bundle.putString("subOrderSn", subOrderSn)
        ARouter.getInstance().build("/user/sub_order_detail").with(bundle).navigation()
    }

    /**
     * 启动首页分类专题
     * @param categoryId
     */
    fun startTopicActivity(categoryId: String?) {
        val bundle = Bundle()
        bundle.putString("categoryId", categoryId)
        ARouter.getInstance().build("/goods/topic").with(bundle).navigation()
    }

    /**
     * 发卡
     */
    fun startUserFuCreDitCard() {
        val bundle = Bundle()
        ARouter.getInstance().build("/user/credit_card").with(bundle).navigation()
    }

    /**
     * 订单详情
     * @param mainOrderSn 主订单Sn
     */
    fun startUserMainOrderActivity(mainOrderSn: String) {
        val bundle = Bundle()
        bundle.putString("mainOrderSn", mainOrderSn)
        ARouter.getInstance().build("/user/main_order").with(bundle).navigation()
    }

    /**
     * 启动webView
     * @param url 网页连接
     * @param title 标题
     */
    fun startWebActivity(url: String, title: String = "") {
        // Target of startForScheme for http and https links and of startCustomerServiceActivity;
        // title defaults to an empty string.
        ARouter.getInstance().build("/common/web").withString("title", title).withString("link_url", url).navigation()
    }
}
