/*
 * Wraps the user-center HTTP endpoints as Kotlin Flows that callers collect: login, captchas,
 * passwords, points, cards, addresses, orders and member records. Every method follows the same
 * chain. It opens an RxHttp builder on a UserCenterApi constant, hands the arguments to that
 * builder, attaches a NewMallResponseParser typed to the expected result, then calls asFlow and
 * flowOn(Dispatchers.IO). The class holds no state of its own, so its methods can be called in any
 * order. Only selectMemberPayRecord reads shared state, from UserManager.
 */
package com.bradafen.user.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.AuthApplyCardInfo
import com.bradafen.common.model.BindFukaApplyModel
import com.bradafen.common.model.CardItemQueryModel
import com.bradafen.common.model.CreateOrderModel
import com.bradafen.common.model.Module
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.QuickCardBean
import com.bradafen.common.model.RealNameModel
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.model.UserInfo
import com.bradafen.common.model.VipSaleInfo
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.common.utils.UserManager
import com.bradafen.user.api.UserCenterApi
import com.bradafen.user.model.BookGoodsModel
import com.bradafen.user.model.DigitalCardTransModel
import com.bradafen.user.model.IntegralDetailBean
import com.bradafen.user.model.MemberRecordBean
import com.bradafen.user.model.MineIntegralCardNum
import com.bradafen.user.model.MyIntegralBean
import com.bradafen.user.model.requset.AddSingleCardReqBean
import com.bradafen.user.model.requset.DigitalCardTransReqBean
import com.bradafen.user.model.requset.IntegralPageRequestBean
import com.bratenix.core.http.parser.NewMallResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Methods are independent of each other and each returns a new flow per call. Errors raised while
 * requesting or parsing reach the collector as exceptions of that flow.
 */
class UserRepository: BaseRepository() {

    /**
     *
     * 查询积分余额
     */
    fun getIntegralBalanceQuery(): Flow<MyIntegralBean> {
        // The empty anonymous subclass of NewMallResponseParser records MyIntegralBean in its
        // generic superclass signature, so the type argument survives erasure and can be read at
        // runtime. flowOn(Dispatchers.IO) moves only the upstream request and parsing onto IO, so
        // the collector keeps its own context and may collect from the main thread. Every method
        // below repeats this pattern.
        return RxHttp.T0(UserCenterApi.USER_INTEGRAL_BALANCEQUERY)
            .toParser(object : NewMallResponseParser<MyIntegralBean>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 积分明细
     */
    fun getIntegralDetail(type:Int,page:Int): Flow<PageBean<IntegralDetailBean>> {
        // The filter type is not sent bare: it is wrapped in IntegralPageRequestBean under the
        // "req" key, while page goes under its own "page" key. Callers fetch later pages by
        // calling again with another page number.
        return RxHttp.T0(UserCenterApi.USER_INTEGRAL_DETAIL)
            .C1("page",page)
            .C1("req",IntegralPageRequestBean(type))
            .toParser(object : NewMallResponseParser<PageBean<IntegralDetailBean>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 预订商品列表
     */
    fun getBookGoodsList(page:Int): Flow<PageBean<BookGoodsModel>> {
        // Only the page number is passed. Unlike getDigitalCardTrans, no filter or page size is
        // given here.
        return RxHttp.T0(UserCenterApi.USER_BOOK_GOODS_LIST)
            .C1("page",page)
            .toParser(object : NewMallResponseParser<PageBean<BookGoodsModel>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 数字卡交易记录
     */
    fun getDigitalCardTrans(page:Int,cardNo:String): Flow<PageBean<DigitalCardTransModel>> {
        // Page size is fixed at 10 through "limit" for every caller, so changing that literal
        // changes how many records each page asks for. The card number is wrapped in
        // DigitalCardTransReqBean under "req".
        return RxHttp.T0(UserCenterApi.GET_SINGLE_CARD_TRANS)
            .C1("req",DigitalCardTransReqBean(cardNo))
            .C1("page",page)
            .C1("limit",10)
            .toParser(object : NewMallResponseParser<PageBean<DigitalCardTransModel>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取个人中心Tab列表
     */
    fun getUcList(): Flow<List<Module>> {
        // Starts from z0 rather than T0, as getSingleCardList, getVipSaleInfo and
        // getCountNewMessage also do. It takes no arguments and emits a List<Module> rather than a
        // PageBean.
        return RxHttp.z0(UserCenterApi.GET_UC_LIST)
            .toParser(object : NewMallResponseParser<List<Module>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 重置登录密码
     */
    fun resetPassword(
        password: String,
        mobile: String,
    ): Flow<String> {
        // The emitted String is whatever the parser yields for this endpoint; password and mobile
        // are passed as received.
        return RxHttp.T0(UserCenterApi.USER_RESET_PASSWORD)
            .C1("password", password)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 重置支付密码
     */
    fun resetPayPassword(
        password: String,
        userId: String,
        mobile: String,
    ): Flow<String> {
        // Same shape as resetPassword plus userId. The caller must supply userId, because this
        // method reads nothing from UserManager.
        return RxHttp.T0(UserCenterApi.USER_RESET_PAY_PASSWORD)
            .C1("password", password)
            .C1("userId", userId)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 验证码登录
     */
    fun captchaLogin(
        captcha: String,
        mobile: String,
    ): Flow<UserInfo> {
        // Emits a UserInfo on success. Keeping it anywhere is up to the collector, since this
        // method stores nothing.
        return RxHttp.T0(UserCenterApi.USER_CAPTCHA_LOGIN)
            .C1("mobile", mobile)
            .C1("captcha", captcha)
            .toParser(object : NewMallResponseParser<UserInfo>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 查询是否未设置支付密码
     */
    fun ifAbsentPayPassword(): Flow<Boolean> {
        // The Boolean is passed through exactly as parsed; this method gives it no meaning of its
        // own.
        return RxHttp.T0(UserCenterApi.USER_IF_ABSENT_PAY_PASSWORD)
            .toParser(object : NewMallResponseParser<Boolean>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 密码登录
     */
    fun passwordLogin(
        password: String,
        mobile: String,
    ): Flow<UserInfo> {
        // Password counterpart of captchaLogin: it emits the same UserInfo type and likewise
        // stores nothing.
        return RxHttp.T0(UserCenterApi.USER_PASSWORD_LOGIN)
            .C1("password", password)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<UserInfo>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 刷新推送token
     */
    fun pushTokenRefresh(deviceToken: String): Flow<String> {
        // deviceToken goes through V rather than C1, as do the arguments of getSingleCardList,
        // unbindSingleCard and validataPayPassword.
        return RxHttp.T0(UserCenterApi.USER_PUSH_TOKEN_REFRESH)
            .V("deviceToken", deviceToken)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 忘记登陆密码
     */
    fun captchaForgetPassword(
        captcha: String,
        mobile: String
    ):Flow<Int> {
        // Unlike the other captcha calls, the result is parsed as Int rather than String.
        return RxHttp.T0(UserCenterApi.USER_CAPTCHA_FORGET_PASSWORD)
            .C1("captcha", captcha)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<Int>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取忘记密码验证码
     */
    fun getResetPasswordCaptcha(mobile: String): Flow<String> {
        // One of several captcha senders that differ only in endpoint and in whether idCard
        // accompanies mobile.
        return RxHttp.T0(UserCenterApi.USER_GET_REST_PASSWORD_CAPTCHA)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取确认发货验证码
     */
    fun getShipStockCaptcha(mobile: String): Flow<String> {
        return RxHttp.T0(UserCenterApi.USER_GET_SHIP_STOCK_CAPTCHA)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取重置支付密码验证码
     */
    fun getRestPayPasswordCaptcha(idCard: String, mobile: String): Flow<String> {
        // Needs idCard together with mobile, the same pair that volidatePayPasswordCaptcha also
        // passes along with the captcha.
        return RxHttp.T0(UserCenterApi.USER_GET_RESTPAY_PASSWORD_CAPTCHA)
            .C1("idCard", idCard)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 校验确认发货验证码
     */
    fun validateShipStockCaptcha(captcha: String, mobile: String): Flow<String> {
        return RxHttp.T0(UserCenterApi.USER_VALIDATE_SHIP_STOCK_CAPTCHA)
            .C1("captcha", captcha)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 校验支付密码验证码
     */
    fun volidatePayPasswordCaptcha(
        captcha: String,
        idCard: String,
        mobile: String
    ): Flow<String> {
        // Sends the captcha with both idCard and mobile, in that order of keys.
        return RxHttp.T0(UserCenterApi.USER_VALIDATE_PAY_PASSWORD_CAPTCHA)
            .C1("captcha", captcha)
            .C1("idCard", idCard)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 退出登录
     */
    fun signOut(): Flow<String> {
        // Takes no arguments; clearing any login state held on the device is left to the caller.
        return RxHttp.T0(UserCenterApi.USER_SIGN_OUT)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 发送登录验证码
     */
    fun sendMsgCode(mobile: String): Flow<String> {
        return RxHttp.T0(UserCenterApi.USER_GET_LOGIN_CAPTCHA)
            .C1("mobile", mobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 卡申请领券验证
     */
    fun memberCardAuthApply(
        authnameInfo: AuthApplyCardInfo
    ): Flow<String> {
        // The whole AuthApplyCardInfo object is handed to G1 on a P0 builder rather than split
        // into named fields. orderCreate, deleteAddressList, userSave, saveAddress and
        // singleCardBindCard do the same with their arguments.
        return RxHttp.P0(UserCenterApi.MEMBER_CARD_AUTH_APPLY)
            .G1(authnameInfo)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 领券验证码确认
     */
    fun memberCardAuthConfim(
        code: String,
        id: Int
    ): Flow<String> {
        // The id travels as an Int next to the code string.
        return RxHttp.T0(UserCenterApi.MEMBER_CARD_AUTH_CONFIM)
            .C1("code", code)
            .C1("id", id)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 创建订单
     */
    fun orderCreate(orderCreateModelReq: OrderCreateModelReq)
    : Flow<CreateOrderModel> {
        // The whole request object is passed through, and the server's answer is parsed into
        // CreateOrderModel.
        return RxHttp.P0(UserCenterApi.ORDER_CREATE)
            .G1(orderCreateModelReq)
            .toParser(object : NewMallResponseParser<CreateOrderModel>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取单卡商城列表
     */
    fun getSingleCardList(
        type: Int
    ): Flow<List<SingleCardBean>> {
        // type goes through V on a z0 builder, and the result is a plain list rather than a page.
        return RxHttp.z0(UserCenterApi.ORDER_SINGLE_CARD_LIST)
            .V("type",type)
            .toParser(object : NewMallResponseParser<List<SingleCardBean>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 删除地址
     */
    fun deleteAddressList(
        addressIdList: ArrayList<Long>
    ): Flow<String> {
        // The id list is passed as one object. An empty list is still sent, since nothing here
        // checks its size.
        return RxHttp.P0(UserCenterApi.USER_ADDRESS_DELETE)
            .G1(addressIdList)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取地址列表
     */
    fun getAddressList(): Flow<List<AddressBean>> {
        return RxHttp.T0(UserCenterApi.USER_ADDRESS_LIST)
            .toParser(object : NewMallResponseParser<List<AddressBean>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取默认地址
     */
    fun getDefaultAddress(): Flow<String> {
        // The default address is parsed as a String, not an AddressBean, so callers receive the
        // raw string.
        return RxHttp.T0(UserCenterApi.USER_ADDRESS_DEFAULT)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取实名认证信息
     */
    fun getUserAuthInfo(): Flow<RealNameModel> {
        return RxHttp.T0(UserCenterApi.USER_MEMBER_REAL_NAME_GET)
            .toParser(object : NewMallResponseParser<RealNameModel>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 按卡类型查询卡项
     */
    fun getPaymentCardItemQuery(cardType:String): Flow<CardItemQueryModel> {
        // cardType is a free String; no value check is made here before sending.
        return RxHttp.T0(UserCenterApi.USER_GET_CARD_ITEM_QUERY)
            .C1("cardType",cardType)
            .toParser(object : NewMallResponseParser<CardItemQueryModel>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 保存用户信息
     */
    fun userSave(userInfo: UserInfo): Flow<String> {
        // The full UserInfo object is sent, so every field it holds at call time goes with the
        // request.
        return RxHttp.P0(UserCenterApi.USER_SAVE)
            .G1(userInfo)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 实名认证
     */
    fun memberAuthName(
        name: String,
        idCard: String
    ): Flow<String> {
        // name and idCard are passed as received, with no format check of idCard in this method.
        return RxHttp.T0(UserCenterApi.MEMBER_REALNAME_AUTH)
            .C1("name", name)
            .C1("idCard", idCard)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)

    }


    /**
     * 保存地址
     */
    fun saveAddress(
        addressBean: AddressBean
    ): Flow<AddressBean> {
        // Emits the AddressBean parsed from the server's reply, not the instance passed in.
        return RxHttp.P0(UserCenterApi.USER_ADDRESS_SAVE)
            .G1(addressBean)
            .toParser(object : NewMallResponseParser<AddressBean>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取快捷绑卡信息
     */
    fun getQuickBindCardInfo(token:String) : Flow<QuickCardBean> {
        // Here "req" carries the token string itself, while getIntegralDetail and
        // getDigitalCardTrans use "req" for a request bean.
        return RxHttp.T0(UserCenterApi.GET_QUICK_BIND_CARD_INFO)
            .C1("req", token)
            .toParser(object : NewMallResponseParser<QuickCardBean>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 绑定福卡申请
     */
    fun bindFukaApplyWeb(): Flow<BindFukaApplyModel> {
        // The "version" and "accessType" values are fixed literals, sent identically on every call
        // and not taken from the caller, so any change must be made here.
        return RxHttp.T0(UserCenterApi.USER_BIND_FUKA_APPLYWEB)
            .C1("version", "1.0.3")
            .C1("accessType", "11")
            .toParser(object : NewMallResponseParser<BindFukaApplyModel>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 关联单卡
     */
    fun singleCardBindCard(
        addSingleCardReqBean: AddSingleCardReqBean
    ): Flow<String> {
        // The AddSingleCardReqBean is sent whole; the result is the String the parser yields.
        return RxHttp.P0(UserCenterApi.USER_SINGLE_CARD_BIND_CARD)
            .G1(addSingleCardReqBean)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取积分卡数量
     */
    fun getMineIntegralCardNum() : Flow<MineIntegralCardNum> {
        return RxHttp.T0(UserCenterApi.USER_GETINTEGRAL_CARD_NUM)
            .toParser(object : NewMallResponseParser<MineIntegralCardNum>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取VIP优惠信息
     */
    fun getVipSaleInfo() : Flow<VipSaleInfo> {
        // Takes no arguments and parses the reply into VipSaleInfo.
        return RxHttp.z0(UserCenterApi.VIP_SALE_INFO)
            .toParser(object : NewMallResponseParser<VipSaleInfo>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 分享单卡
     */
    fun shareSingleCard(
        cardNo:String,
        cardFace:String,
        doneMobile:String
    ): Flow<String> {
        // All three strings are sent as received; doneMobile goes with the card number and face.
        return RxHttp.T0(UserCenterApi.ORDER_SINGLE_CARD_SHARE_CARD)
            .C1("cardNo", cardNo)
            .C1("cardFace", cardFace)
            .C1("doneMobile", doneMobile)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 接收好友分享单卡
     */
    fun receiveBindSingleCard(
        cardNo:String,
        cardFace:String,
    ): Flow<String> {
        // Same keys as shareSingleCard but without doneMobile.
        return RxHttp.T0(UserCenterApi.ORDER_SINGLE_CARD_RECEIVE_CARD)
            .C1("cardNo", cardNo)
            .C1("cardFace", cardFace)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 解绑单卡
     */
    fun unbindSingleCard(
        cardNo:String
    ): Flow<String> {
        // Only cardNo is passed, through V rather than C1.
        return RxHttp.T0(UserCenterApi.ORDER_SINGLE_CARD_UNBID_CARD)
            .V("cardNo", cardNo)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取消息数量
     */
    fun getCountNewMessage(): Flow<String> {
        // The count arrives as a String, so callers convert it before any arithmetic.
        return RxHttp.z0(UserCenterApi.GET_COUNT_NEW_MESSAGE)
            .toParser(object : NewMallResponseParser<String>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 校验支付密码
     */
    fun validataPayPassword(payPassword:String): Flow<Boolean> {
        // payPassword goes through V; the Boolean result is passed through as parsed.
        return RxHttp.T0(UserCenterApi.USER_VALIDATE_PAY_PASSWORD)
            .V("payPassword", payPassword)
            .toParser(object : NewMallResponseParser<Boolean>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 会员充值记录列表
     */
    fun selectMemberPayRecord(page:Int): Flow<PageBean<MemberRecordBean>> {
        // The map is built when this method is called, not when the flow is collected. The
        // memberId is therefore that of the user held at call time, and a later change of user
        // does not reach a flow already built.
        val map = HashMap<String,String>()
        // With UserManager.sUserInfo null the map stays empty and the request still goes out with
        // an empty "req". For a user whose id is 42, the map becomes {"memberId": "42"}.
        UserManager.sUserInfo?.let {
            map["memberId"] = it.id.toString()
        }
        // page and the member map are passed under separate keys, and the result is a PageBean of
        // MemberRecordBean.
        return RxHttp.T0(UserCenterApi.UC_SELECT_MEMBER_PAY_RECORD)
            .C1("page",page)
            .C1("req",map)
            .toParser(object : NewMallResponseParser<PageBean<MemberRecordBean>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }
}
