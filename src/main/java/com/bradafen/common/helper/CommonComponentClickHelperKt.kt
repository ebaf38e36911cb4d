/*
 * Maps a TargetAction's type to one navigation or app action, then records an analytics click.
 * Each branch of the when sets des, the description that AnalyseUtil.componentClick receives
 * together with toPageFrom. toPageFrom stays the caller's from value in every branch except
 * FUKA_MERCHANT. Some types use value as a plain id, URL or scheme; others parse it as a JSON
 * object and read named fields with the opt getters, which return defaults for missing keys.
 * Everything runs in one try block, so an exception is printed and the analytics call is skipped.
 */
package com.bradafen.common.helper

import android.content.Intent
import android.net.Uri
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.bus.EventBus
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.model.ActionType
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.TargetAction
import com.bradafen.common.model.getActionNameByType
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AppUtils
import org.json.JSONObject

internal fun handleJumpType(targetAction: TargetAction,from:String="",componentName:String="") {
    try {
        var toPageFrom =from
        // Every branch below, including else, assigns des before doing anything that can throw.
        var des =""
        when (targetAction.type) {
            // Uses the caller's componentName as the description and hands value to the router as
            // a scheme.
            ActionType.H5.value -> {
                des=componentName


                //跳转H5
                RouterActivityStart.startForScheme(targetAction.value)
            }
            ActionType.SEARCH.value -> {
                des=ActionType.SEARCH.des

                //搜索页面
                RouterActivityStart.startSearchActivity()
            }

            //跳转商品详情
            ActionType.GOODS_DETAIL.value -> {
                // des embeds value after a fixed prefix, so each goods id gets its own
                // description.
                des="商品点击-${targetAction.value}"
                // value must be numeric: toLong throws NumberFormatException otherwise, which is
                // caught below and skips analytics.
                RouterActivityStart.startGoodsDetailActivity(targetAction.value.toLong())
            }
            ActionType.TOPIC.value -> {
                des="专题点击-${targetAction.value}"
                //专题
                RouterActivityStart.startTopicActivity(targetAction.value)
            }
            ActionType.MOBILE_CHARGE.value -> {
                des=ActionType.MOBILE_CHARGE.des
                //手机充值
                RouterActivityStart.startPhoneRechargeActivity()
            }

            ActionType.SHOP.value -> {
                // The shop id also comes from value.toLong(), so a non-numeric value throws here.
                des=ActionType.SHOP.des
                //店铺
                RouterActivityStart.startShopActivity(targetAction.value.toLong(),"","")
            }
            ActionType.DIGITAL_FU_CARD.value -> {
                des=ActionType.DIGITAL_FU_CARD.des
                //去充值
                RouterActivityStart.startSingleCardActivity()
            }
            ActionType.CARD_BAG.value -> {
                des=ActionType.CARD_BAG.des
                //卡包
                RouterActivityStart.startCardBagListActivity()
            }
            ActionType.QUICK_ADD_CARD.value -> {
                des=ActionType.QUICK_ADD_CARD.des
                //快捷绑卡
                RouterActivityStart.startQuickAddSingleCardActivity(targetAction.value,targetAction.bingCardFrom)

            }
            ActionType.CUSTOMER_SERVICE.value -> {
                des=ActionType.CUSTOMER_SERVICE.des
                //客服
                RouterActivityStart.startCustomerService()
            }
            //我的收货地址
            ActionType.ADD_ADDRESS_MANAGER.value ->{
                des=ActionType.ADD_ADDRESS_MANAGER.des
                RouterActivityStart.startAddressManagerActivity(0)
            }
            //订单详情
            ActionType.SUB_ORDER_DETAIL.value ->{
                des=ActionType.SUB_ORDER_DETAIL.des
                RouterActivityStart.startSubOrderDetail(targetAction.value)
            }

            //主订单详情
            ActionType.MAIN_ORDER_DETAIL.value ->{
                des=ActionType.MAIN_ORDER_DETAIL.des
                RouterActivityStart.startUserMainOrderActivity(targetAction.value)
            }
            //订单列表
            ActionType.ORDER_LIST.value ->{
                des=ActionType.ORDER_LIST.des
                // value is converted with toInt for the order list, so it must hold an integer.
                RouterActivityStart.startOrderActivity(
                    targetAction.value.toInt()
                )
            }
            //退款详情
            ActionType.REFUND_DETAIL.value ->{
                des=ActionType.REFUND_DETAIL.des
                RouterActivityStart.startRefundDetail(targetAction.value)
            }
            //退款列表
            ActionType.REFUND_LIST.value ->{
                des=ActionType.REFUND_LIST.des
                RouterActivityStart.startRefundList()
            }
            //配送详情
            ActionType.DELIVER.value ->{
                des=ActionType.DELIVER.des
                RouterActivityStart.startOrderDeliver(targetAction.value)
            }
            //首页分页页卡
            ActionType.HOME_PREVIEW.value ->{
                des=ActionType.HOME_PREVIEW.des
                // value must be a JSON object; for example, {"previewId":5,"popId":2} gives 5 and
                // 2, and a missing key gives 0 through optInt. Malformed JSON throws
                // JSONException, which the catch handles.
                val jsonObject=JSONObject(targetAction.value)
                val previewId=jsonObject.optInt("previewId")
                val popId=jsonObject.optInt("popId")
                RouterActivityStart.startHomePreview(previewId,popId)

            }
            //品类结果页
            ActionType.CATEGORY_RESULT_PAGE.value ->{
                des=ActionType.CATEGORY_RESULT_PAGE.des
                RouterActivityStart.startCategoryListActivity(targetAction.value)
            }
            //打开微信小程序
            ActionType.OPEN_APPLET.value ->{
                des=ActionType.OPEN_APPLET.des
                // Reads appId and passes a fixed 0 as the third argument, whereas H5_TO_APPLET
                // reads that argument from miniProgramType.
                val json=JSONObject(targetAction.value)
                val appId= json.optString("appId")
                val path=json.optString("path")
                AppUtils.openWeChatApplet(appId, path,0)
            }
            //跳转首页
            ActionType.H5_TO_HOME_PAGE.value ->{
                des=ActionType.H5_TO_HOME_PAGE.des
                RouterActivityStart.startMainActivity(targetAction.value)
            }

            //H5调用系统浏览器
            ActionType.H5_TO_SYSTEM_WEB.value ->{
                des=ActionType.H5_TO_SYSTEM_WEB.des
                // Opens value as a URI with a VIEW intent; FLAG_ACTIVITY_NEW_TASK is needed
                // because the start comes from the application context, not an activity.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(targetAction.value)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BaseApplication.context.startActivity(intent)
            }
            //跳转微信小程序
            ActionType.H5_TO_APPLET.value ->{
                des=ActionType.H5_TO_APPLET.des

                //跳转微信小程序
                val json=JSONObject(targetAction.value)
                // This branch reads the id from the userName key, not from appId as OPEN_APPLET
                // does.
                val userName=json.optString("userName")
                val path=json.optString("path")
                val miniProgramType=json.optInt("miniProgramType")
                AppUtils.openWeChatApplet(userName, path,miniProgramType)
            }
            //H5支付收银台
            ActionType.PAY_CASHIER.value ->{
                des=ActionType.PAY_CASHIER.des

                //跳转
                val json=JSONObject(targetAction.value)
                val orderNo=json.optString("orderNo")
                RouterActivityStart.startPaymentActivity(orderNo)
            }

            //H5支付结果
            ActionType.PAY_RESULT.value ->{
                des=ActionType.PAY_RESULT.des
                //跳转
                val json=JSONObject(targetAction.value)
                // A missing isSuccess key gives false through optBoolean, so the result page gets
                // false.
                val orderSn=json.optString("orderSn")
                val isSuccess=json.optBoolean("isSuccess")
                RouterActivityStart.startPaySuccessActivity(
                    orderSn,
                    isSuccess)
            }
            //H5创建订单
            ActionType.H5_TO_CREATE_ORDER.value ->{
                des=ActionType.H5_TO_CREATE_ORDER.des


                // Builds a one-item OrderSkuBO list from the JSON. For example,
                // {"num":2,"skuId":10,"spuId":3,"type":1} gives num 2, skuId 10, spuId 3 and
                // orderType 1. rechargeAccount is passed as rechargePhone.
                val json=JSONObject(targetAction.value)
                val rechargeAccount=json.optString("rechargeAccount")
                val num=json.optInt("num")
                val skuId=json.optLong("skuId")
                val spuId=json.optLong("spuId")
                val orderType=json.optInt("type")
                val addFrom=json.optString("addFrom")
                val list= arrayListOf<OrderSkuBO>()
                val skuBO=OrderSkuBO()
                skuBO.num=num
                skuBO.skuId=skuId
                skuBO.spuId=spuId
                skuBO.addFrom=addFrom
                list.add(skuBO)
                RouterActivityStart.startConfirmOrder(1,list,orderType,rechargePhone =rechargeAccount)

            }
            ActionType.FUKA_MERCHANT.value -> {
                // This is the only branch that changes toPageFrom. des comes from
                // getActionNameByType, and instead of starting an activity the branch posts an
                // empty string on the fuka_merchant channel through postStickyData.
                toPageFrom="福卡"
                des= targetAction.type.getActionNameByType()
                EventBus.with<String>("fuka_merchant").postStickyData("")
            }
            //其它
            else ->{
                // An unmatched type shows a toast and is still recorded, using componentName as
                // its description.
                des=componentName
                ToastUtil.show("建设中,敬请期待")
            }
        }
        // Reached only when the chosen branch finished without throwing.
        AnalyseUtil.componentClick(toPageFrom,des)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
