/*
 * Drives the order confirmation screen: it takes the launch bean injected by the router, builds
 * one PreOrderReqBean from it, and asks ConfirmOrderViewModel for a preview whose result fills the
 * goods list, the coupon, integral and instalment rows and the prices. Later changes to the
 * address, the coupon, the integral checkbox or the out-of-stock removal all mutate that same
 * request in place and then re-price it through handleOrderPrice or re-preview it through
 * orderPreview. Address changes made on other screens come back through EventBus observers
 * registered in initBus. Tapping pay checks the address, the agreement and the real-name state,
 * then goes to handleCreateOrder. That method reads the pay type set by the last re-price and
 * either goes straight to createOrder or first passes an integral SMS verification. createOrder
 * gathers the request from the activity fields and the adapter's remark rows, then opens the
 * payment or success page and finishes.
 */
package com.bradafen.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ActivityStackManager
import com.bradafen.base.utils.ResUtil
import com.bradafen.cart.adapter.ConfirmOrderAdapter
import com.bradafen.cart.databinding.CartActivityOrderConfirmBinding
import com.bradafen.cart.dialog.CouponChoiceDialog
import com.bradafen.cart.dialog.OutOfStockTipDialog
import com.bradafen.cart.dialog.RealNameDialog
import com.bradafen.cart.dialog.SingleCardChoiceDialog
import com.bradafen.cart.model.IOrderType
import com.bradafen.cart.model.OrderGoodsModel
import com.bradafen.cart.model.OrderMerchantModel
import com.bradafen.cart.model.OrderShopRemarksModel
import com.bradafen.cart.viewmodel.ConfirmOrderViewModel
import com.bradafen.common.dialog.CommonSmsCodeDialog
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.CouponBean
import com.bradafen.common.model.MerchantRes
import com.bradafen.common.model.OrderConfirmBean
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.PreOrderReqBean
import com.bradafen.common.model.PreOrderResBean
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.model.SkuInfoRes
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.common.model.requestbean.OrderRemarkReq
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils.getAmountValue
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.TextProtrolUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.webview.util.DescriptionFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fields marked Autowired stay null until ARouter.inject runs in onCreate, so nothing may read
 * them before that call.
 */
@NBSInstrumented
@Route(path = "/cart/confirmOrder")
class OrderConfirmActivity : BaseActivity() {

    /**
     * Launch input that supplies the initial address, goods type, SKU list, recharge phone,
     * overseas flag and order type; when it is null every read falls back to its default.
     */
    @Autowired
    @JvmField
    var orderConfirmBean: OrderConfirmBean? = null

    /**
     * The selected address; null means none is chosen, which blocks paying for types 1 and 23 and
     * is forced for every other type by handleOrderConfirmData.
     */
    private var addressBean: AddressBean? = null
    /**
     * Request reused for every preview and re-price call; it is created only in handleCartData, so
     * with no launch SKU list it stays null and orderPreview does nothing.
     */
    private var preOrderReqBean: PreOrderReqBean? = null
    /**
     * Latest preview or re-price response; handleCreateOrder does nothing while it is null.
     */
    private var mPreOrderResBean: PreOrderResBean? = null
    /**
     * Holds whichever SMS dialog was built last, integral or single-card, so onDestroy can stop
     * its countdown.
     */
    private var mCommonSmsCodeDialog: CommonSmsCodeDialog? = null
    private var mCouponChoiceDialog: CouponChoiceDialog? = null
    private var mSingleCardChoiceDialog: SingleCardChoiceDialog? = null
    private var outOfStockTipDialog: OutOfStockTipDialog? = null

    //优惠券列表
    private var mCouponList: List<CouponBean>? = null
    private var mSingleCardList: List<SingleCardBean>? = null
    /**
     * Starts from the launch type, default 1; while it is 1 or 23, handleOrderConfirmData
     * overwrites it with each SKU's own type. Example: launch type 1 with SKUs of types 1 then 5
     * ends at 5, and after that it no longer changes.
     */
    private var mGoodsSpuType = 1
    private lateinit var mBinding: CartActivityOrderConfirmBinding
    private lateinit var confirmOrderAdapter: ConfirmOrderAdapter
    /**
     * The same list object is also set as the request's orderSkuResList; the out-of-stock removal
     * replaces both references together.
     */
    private var mOrderSkuBOList: ArrayList<OrderSkuBO> = ArrayList()
    /**
     * Cleared and refilled from the adapter's remark rows on every createOrder call, so remarks
     * from an earlier attempt are never kept.
     */
    private val orderRemarkReqList: ArrayList<OrderRemarkReq> = ArrayList()
    /**
     * Comes from the identity activity callback; overseas orders open the real-name dialog instead
     * of ordering until it is non-null.
     */
    private var mRealNameAuthenticationId: Long? = null
    /**
     * Becomes true only when orderCreate delivers a result; from then on pay taps return at once.
     */
    private var isCreateOrder = false //防止多次创建订单
    /**
     * Total SKU count over all merchants from the last handleOrderConfirmData call;
     * showOutOfStockTipDialog compares it with the unavailable count.
     */
    private var goodsSize = 0 //商品数量
    /**
     * Only ever switches from false to true, in handleCartData; it controls the agreement row, the
     * checkbox and real-name checks, and whether createOrder sends the real-name id.
     */
    private var ifOverseasTao = false //是否是海淘订单，展示协议
    /**
     * The code entered in the integral SMS dialog; createOrder sends it, together with the
     * platform order id below, only for the two integral pay types.
     */
    private var integralPaySmsCode: String? = null
    private var mSingleCardPaySmsCode: String? = null
    /**
     * Returned by orderIntegralPaySet in handleCreateOrder, before the SMS dialog is shown.
     */
    private var integralPlatformOrderId: String? = null

    /**
     * Supplied by the Koin viewModel delegate and created on first access.
     */
    private val mViewModel: ConfirmOrderViewModel by viewModel()
    /**
     * The chosen coupon; while it is non-null, initCoupon leaves the coupon list and label
     * untouched, and handleOrderPrice copies its subCode into the request.
     */
    private var mChoiceCouponBean: CouponBean? = null
    /**
     * Assigned only in handleOrderPrice, to one of the companion constants; it decides whether
     * ordering goes through integral SMS verification.
     */
    private var mPayType: Int = PAY_TYPE_NORMAL

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = CartActivityOrderConfirmBinding.inflate(layoutInflater)
        // Injection must come before the reads of orderConfirmBean below, or they would all see
        // null.
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.viewStatusBar).init()
        addressBean = orderConfirmBean?.addressBean
        mGoodsSpuType = orderConfirmBean?.goodsSpuType ?: 1
        // The request bean is built here, so this has to run before initData, whose preview calls
        // depend on it.
        orderConfirmBean?.orderSkuBOList?.let {
            handleCartData(it)
        }
        // initView shows the loading page and initData starts the requests. The adapter is created
        // last, so it must exist before the first preview result reaches handleOrderConfirmData.
        initView()
        initListener()
        initBus()
        initData()
        initRecyclerView()

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // The dialog's dismiss listener also stops the countdown; this covers the activity being
        // destroyed while the dialog is still open.
        if (mCommonSmsCodeDialog?.isShowing == true) {
            mCommonSmsCodeDialog?.getSmsTextView()?.cancelCountTown()
        }
        super.onDestroy()
    }

    /**
     * Retry from the base class's error page: shows the loading page again and reruns the
     * address-then-preview path.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        initData()
    }

    /**
     * This and the lifecycle overrides below only add instrumentation calls; the begin call runs
     * before super and the end call after it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


    /**
     * Builds a fresh request from the launch bean: recharge account, the address id when one is
     * known, and the SKU list.
     */
    private fun handleCartData(orderSkuBOList: ArrayList<OrderSkuBO>) {
        preOrderReqBean = PreOrderReqBean()
        preOrderReqBean?.rechargeAccount = orderConfirmBean?.rechargePhone
        addressBean?.let {
            val addressId = it.id
            addressId?.toLong()?.let { id ->
                preOrderReqBean?.addressId = id
            }
        }
        if (!ifOverseasTao) {
            ifOverseasTao = orderConfirmBean?.ifOverseasTao ?: false
        }
        // The protocol row appears only for overseas orders, and the pay handler checks its
        // checkbox only in that case.
        mBinding.protocolLl.isVisible = ifOverseasTao
        // Shares the caller's list with the request; no copy is made.
        mOrderSkuBOList = orderSkuBOList
        preOrderReqBean?.orderSkuResList = mOrderSkuBOList
    }

    private fun initRecyclerView() {
        mBinding.goodsRecycler.layoutManager = LinearLayoutManager(this)
        confirmOrderAdapter = ConfirmOrderAdapter()
        mBinding.goodsRecycler.adapter = confirmOrderAdapter
    }

    private fun initListener() {
        TextProtrolUtils.setOverseasTaoProtrol(mBinding.tvAgreement)
        // With an address the manager page opens with argument 1, otherwise the add page; the new
        // choice comes back through the address events observed in initBus.
        mBinding.rlAddressInfo.click {
            if (addressBean != null) {
                RouterActivityStart.startAddressManagerActivity(1)
            } else {
                RouterActivityStart.startAddAddressActivity()
            }
        }
        mBinding.titleBar.setOnTitleBarListener { finish() }
        // Pay flow: goods type 11 first confirms the recharge number in a dialog. The other types
        // first require an address for types 1 and 23; then overseas orders need the agreement
        // ticked and a real-name id, and only then is the order created.
        mBinding.tvToPay.click {
            if (isCreateOrder) {
                return@click
            }
            if (mGoodsSpuType == 11) {
                ConfirmOrCancelDialog.Build(this)
                    .setTip("请确认充值号码")
                    .setContent("充值号码：${orderConfirmBean?.rechargePhone}，充值成功后无法退款")
                    .setLeft("取消")
                    .setRight("确定")
                    .setRightOnClickListener {
                        if (addressBean == null && (mGoodsSpuType == 1 || mGoodsSpuType == 23)) {
                        } else {
                            // Inside the recharge dialog the return ends only this button
                            // listener; the outer click handler has already finished.
                            if (ifOverseasTao && !mBinding.cbAgree.isChecked) {
                                showToast("请先阅读并同意相关协议")
                                return@setRightOnClickListener
                            }
                            if (ifOverseasTao && mRealNameAuthenticationId == null) {
                                // The identity callback stores the id in the field and in the
                                // request and reruns orderPreview only. The order is then created
                                // by the auth_success_event observer or by a later pay tap.
                                RealNameDialog(this, {
                                    RouterActivityStart.startIdentifyActivity {
                                        preOrderReqBean?.apply {
                                            mRealNameAuthenticationId = it
                                            realNameAuthenticationId = mRealNameAuthenticationId
                                            orderPreview()
                                        }
                                    }
                                }).show()
                            } else {
                                handleCreateOrder()
                            }
                        }
                    }
                    .createDialog()
                    .show()
            } else {
                // Types 1 and 23 need a delivery address; without one the user is offered the
                // add-address page instead of ordering.
                if (addressBean == null && (mGoodsSpuType == 1 || mGoodsSpuType == 23)) {
                    ConfirmOrCancelDialog.Build(this)
                        .setTip("请先添加收货地址")
                        .setRight("添加收货地址")
                        .setLeft("取消")
                        .setRightOnClickListener {
                            RouterActivityStart.startAddAddressActivity()
                        }
                        .createDialog().show()
                } else {
                    if (ifOverseasTao && !mBinding.cbAgree.isChecked) {
                        showToast("请先阅读并同意相关协议")
                        // Leaves the whole tap handler, so neither the real-name check nor order
                        // creation runs.
                        return@click
                    }
                    if (ifOverseasTao && mRealNameAuthenticationId == null) {
                        RealNameDialog(this, {
                            RouterActivityStart.startIdentifyActivity {
                                preOrderReqBean?.apply {
                                    mRealNameAuthenticationId = it
                                    realNameAuthenticationId = it
                                    orderPreview()
                                }
                            }
                        }).show()
                    } else {
                        handleCreateOrder()
                    }
                }
            }
        }
        mBinding.rlCouponInfo.click {
            showCouponListDialog()
        }
        // A failed request switches to the error page, whose retry leads to onReloadData, and
        // closes any loading dialog left open.
        mViewModel.getErrorLiveData().observe(this) {
            showError(it)
            dismissLoadingDialog()
        }
        mViewModel.getLoadingLiveData().observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        // Switching integral on sets ifUseIntegral to 1 and clears the single-card list in the
        // request; switching it off sets 0. Either way, handleOrderPrice re-prices and recomputes
        // mPayType.
        mBinding.cbIntegral.click {
            mBinding.cbIntegral.isChecked = !mBinding.cbIntegral.isChecked
            if (mBinding.cbIntegral.isChecked) {
                preOrderReqBean?.ifUseIntegral = 1
                preOrderReqBean?.useSingleCardNoList = null
            } else {
                preOrderReqBean?.ifUseIntegral = 0
            }
            handleOrderPrice()
        }
    }

    /**
     * 展示优惠券列表
     */
    @SuppressLint("SetTextI18n")
    private fun showCouponListDialog() {
        // Does nothing until a response has filled mCouponList. The dialog gets the current choice
        // so it can show it as selected.
        mCouponList?.apply {
            mCouponChoiceDialog = CouponChoiceDialog(
                context = this@OrderConfirmActivity,
                choiceCouponBean = mChoiceCouponBean,
                mCouponList = this,
                selectCallBack = {
                    mChoiceCouponBean = it //选择了优惠券
                    if (mChoiceCouponBean != null) {
                        // A chosen coupon shows its amount as a minus figure in the primary color,
                        // and its subCode goes into the request before the re-price below.
                        mBinding.tvCouponInfo.text =
                            "-\u00A5${getAmountValue(mChoiceCouponBean!!.amount.toString())}"
                        mBinding.tvCouponInfo.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_color_primary))
                        preOrderReqBean?.couponCode = mChoiceCouponBean?.subCode
                    } else {
                        // A null choice means the coupon was deselected; the label goes back to
                        // the available count.
                        unCheckCoupon()
                    }
                    //扣减优惠券 进行试算
                    handleOrderPrice()
                }
            )
            mCouponChoiceDialog?.show()
        }
    }


    private fun initData() {
        // Types 1 and 23 need an address before the preview. Without one the default address is
        // fetched first; updateAddress copes with a null result by showing the no-address tip.
        // Other types preview at once.
        if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
            if (addressBean == null) {
                mViewModel.getDefaultAddress().observe(this) {
                    updateAddress(it)
                    orderPreview()
                }
            } else {
                updateAddress(addressBean)
                orderPreview()
            }
        } else {
            orderPreview()
        }
    }


    private fun initBus() {
        // Changes made on the address manager page; the same id as the current address is ignored
        // so no needless re-price is made.
        EventBus.with<AddressBean>("order_address_update_event")
            .observe(this) {
                if (addressBean?.id == it.id) return@observe
                updateAddress(it)
                handleOrderPrice()
            }
        //实名认证完成回调
        EventBus.with<String>("auth_success_event").observe(this) {
            handleCreateOrder()
        }
        EventBus.with<Int>("to_login_dialog_dismiss_event")
            .observe(this) {
                // Closes only if this activity is on top of the stack, so a login dialog dismissed
                // over another screen does not close this one.
                if (ActivityStackManager.getCurrentActivity() == this) {
                    finish()
                }
            }
        EventBus.with<Int>("login_event")
            .observe(this) {
                // Only the value 1 triggers a full reload with the loading page.
                if (it == 1) {
                    showLoading()
                    initData()
                }
            }
        EventBus.with<AddressBean>("address_add_event").observe(this) {
            // A newly added address is used only when none is selected yet.
            if (addressBean == null) {
                updateAddress(it)
                showLoadingDialog()
                handleOrderPrice()
            }
        }
        //修改地址
        EventBus.with<AddressBean>("address_refresh_event").observe(this) {
            // Re-prices only when the edited address is the one currently selected.
            if (addressBean != null && addressBean?.id == it.id) {
                updateAddress(it)
                showLoadingDialog()
                handleOrderPrice()
            }
        }
        //删除地址
        EventBus.with<Long>("delete_address_event")
            .observeForever(this) { id ->
                if (addressBean?.id == id) {
                    addressBean = null
                    mViewModel.getDefaultAddress()
                        .observe(this, { addressBean ->
                            updateAddress(addressBean)
                            orderPreview()
                        })
                }
            }
    }

    /**
     * 更新地址
     */
    @SuppressLint("SetTextI18n")
    internal fun updateAddress(it: AddressBean?) {
        // A null argument only changes visibility; it leaves addressBean as it was rather than
        // clearing it.
        if (it == null) {
            mBinding.tvNoAddressTip.isVisible = true
            mBinding.llFlag.isVisible = false
            mBinding.tvFirstAddress.isVisible = false
            mBinding.tvDetailAddress.isVisible = false
            mBinding.tvNamePhone.isVisible = false
        } else {
            addressBean = it
            mBinding.tvNoAddressTip.isVisible = false
            mBinding.llFlag.isVisible = true
            mBinding.tvFirstAddress.isVisible = true
            mBinding.tvDetailAddress.isVisible = true
            mBinding.tvNamePhone.isVisible = true
            if (TextUtils.isEmpty(it.label)) {
                mBinding.tvLabel.isVisible = false
            } else {
                mBinding.tvLabel.isVisible = true
                mBinding.tvLabel.text = it.label
            }
            // The region parts are joined with no separator. Example: first "X", second null,
            // third "Y", fourth null gives "XY".
            val sb = StringBuffer()
            // Reads the field that was set from the argument a few lines above, so it reflects the
            // new address.
            mBinding.tvFlag.isVisible = addressBean?.ifDefault == 1
            it.firstName?.let { sb.append(it) }
            it.secondName?.let { sb.append(it) }
            it.thirdName?.let { sb.append(it) }
            it.fourthName?.let { sb.append(it) }
            mBinding.tvFirstAddress.text = "$sb"
            mBinding.tvDetailAddress.text = it.detail
            mBinding.tvNamePhone.text =
                "${it.contacts}    ${it.contactMobile}"
        }
    }

    private fun initView() {
        setLoadSir(mBinding.rlParent)
        showLoading()
        // Only goods type 11 shows the recharge number row, filled from the launch bean.
        if (mGoodsSpuType == 11) {
            mBinding.llInputMobile.visibility = View.VISIBLE
            mBinding.etRechargeMobile.setText(orderConfirmBean?.rechargePhone)
        } else {
            mBinding.llInputMobile.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun handleOrderPrice() {
        // This first assignment is overwritten by the type check below, which keeps the address id
        // only for types 1 and 23 and sends null for every other type.
        addressBean?.id?.toLong()?.apply {
            preOrderReqBean?.addressId = this
        }
        if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
            addressBean?.id?.toLong()?.apply {
                preOrderReqBean?.addressId = this
            }
        } else {
            preOrderReqBean?.addressId = null
        }
        // Unlike orderPreview, this re-price leaves the request token and the total price,
        // integral and instalment rows as they are.
        mViewModel.orderRealTimeCalPrice(preOrderReqBean).observe(this) {
            mPreOrderResBean = it
            // A null result is still stored in mPreOrderResBean first, which makes
            // handleCreateOrder a no-op until the next successful response.
            if (it == null) return@observe
            handleOrderConfirmData(it.merchantResList)
            initCoupon(it)
            mBinding.tvDeductible.text =
                "可抵扣${getAmountValue(it.usableIntegral)}元"

            // An open single-card dialog is kept in step with the new payable amount.
            if (mSingleCardChoiceDialog?.isShowing == true) {
                mSingleCardChoiceDialog?.updatePrice(it.reservePrice)
            }
            mBinding.tvDeliveryFee.text = "+\u00A5${getAmountValue(it.deliveryFee)} "

            if (mChoiceCouponBean != null) {
                val couponAmount = mChoiceCouponBean!!.amount.toDouble()
            }
            // Keeps the request's coupon code matching the current choice, including null after a
            // deselect.
            preOrderReqBean?.couponCode = mChoiceCouponBean?.subCode
            // Pay type comes from the checkbox and the response. Example: usableIntegral 5.0 with
            // reservePrice 0.0 gives PAY_TYPE_ONLY_INTEGRAL; with reservePrice 12.5 it gives
            // PAY_TYPE_WITH_INTEGRAL. An unchecked box or zero usable integral gives
            // PAY_TYPE_NORMAL.
            if (mBinding.cbIntegral.isChecked && it.usableIntegral > 0.0) {
                val finalPrice = it.reservePrice
                mPayType = if (finalPrice <= 0.0) {
                    PAY_TYPE_ONLY_INTEGRAL
                } else {
                    PAY_TYPE_WITH_INTEGRAL
                }
                mBinding.tvPrice.text = "\u00A5${getAmountValue(finalPrice)}"
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFky.isVisible = false
                } else {
                    mBinding.llFky.isVisible = false
                }
                mBinding.tvDiscountPrice.text = "${getAmountValue(it.discountAmount)}"
            } else {
                mPayType = PAY_TYPE_NORMAL
                val finalPrice = it.reservePrice
                mBinding.tvPrice.text = "\u00A5${getAmountValue(finalPrice)}"
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFky.isVisible = false
                } else {
                    mBinding.llFky.isVisible = false
                }
                mBinding.tvDiscountPrice.text = "${getAmountValue(it.discountAmount)}"
            }
        }
    }

    /**
     * mCouponList must be non-null here. This restores the count label and gray color, then clears
     * the coupon code and the choice.
     */
    internal fun unCheckCoupon() {
        val couponTip =
            "共<font color='#FF5000'>${mCouponList!!.size}</font>张可用"
        mBinding.tvCouponInfo.text = DescriptionFormatter.fromHtml(couponTip)
        mBinding.tvCouponInfo.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_text_gray))
        preOrderReqBean?.couponCode = ""

        mChoiceCouponBean = null
    }

    @SuppressLint("SetTextI18n")
    private fun orderPreview() {
        addressBean?.id?.toLong()?.apply {
            preOrderReqBean?.addressId = this
        }
        preOrderReqBean?.let { reqBean ->
            mViewModel.orderPreview(reqBean).observe(this) {
                showContent()
                dismissLoadingDialog()
                handleOrderConfirmData(it.merchantResList)
                mPreOrderResBean = it
                // The preview token is stored in the request; only this path renews it.
                reqBean.token = it.token
                initCoupon(it)

                mBinding.tvTotalPrice.text = "\u00A5${getAmountValue(it.totalPrice)}"

                mBinding.tvDeliveryFee.text = "+\u00A5${getAmountValue(it.deliveryFee)} "

                mBinding.tvPrice.text = "\u00A5${getAmountValue(it.reservePrice)}"
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFky.isVisible = false
                } else {
                    mBinding.llFky.isVisible = false
                }
                mBinding.tvDiscountPrice.text = "${getAmountValue(it.discountAmount)}"
                mBinding.tvIntegral.text =
                    "可用余额${getAmountValue(it.integral)}"
                mBinding.tvDeductible.text =
                    "可抵扣${getAmountValue(it.usableIntegral)}元"
                // The integral row is shown only when the balance is positive; the deductible text
                // is still filled either way.
                if (it.integral > 0) {
                    mBinding.rlIntegral.isVisible = true
                } else {
                    mBinding.rlIntegral.isVisible = false
                }
                // Instalments appear only when ifInstalments is exactly 1.
                if (it.ifInstalments == 1) {
                    mBinding.rlInstalments.isVisible = true
                    mBinding.tvInstalmentsFlag.text = it.instalmentsFree
                    mBinding.tvInstalmentsNum.text = "最高支持 ${it.maxInstalmentsNum} 期分期"
                } else {
                    mBinding.rlInstalments.isVisible = false
                }
            }
        }
    }


    private fun initCoupon(it: PreOrderResBean) {
        // Once a coupon is chosen, later responses do not replace the list or the label, so the
        // choice stays on screen.
        if (mChoiceCouponBean == null) {
            //获取优惠券列表
            mCouponList = it.availableCouponList
            // An empty or missing list hides the whole coupon row, so showCouponListDialog can no
            // longer be opened.
            if (mCouponList.isNullOrEmpty()) {
                mBinding.tvCouponInfo.text = "暂无可用优惠券"
                mBinding.ivCouponGo.isVisible = false
                mBinding.rlCouponInfo.isVisible = false
            } else {
                val couponTip =
                    "共<font color='#FF5000'>${mCouponList?.size}</font>张可用"
                mBinding.tvCouponInfo.text = DescriptionFormatter.fromHtml(couponTip)
                mBinding.rlCouponInfo.isVisible = true
                mBinding.ivCouponGo.isVisible = true
            }
        }
    }

    /**
     * 展示订单列表信息  如果有不可购买商品 展示弹窗
     */
    private fun handleOrderConfirmData(merchantResList: List<MerchantRes>) {
        // Flattens the merchants into one adapter list: a merchant header, its goods, then a
        // remark row for types 1 and 23. Example: two merchants with 2 and 1 SKUs of type 1 give
        // header, goods, goods, remarks, header, goods, remarks, and goodsSize 3.
        val orderType: MutableList<IOrderType> = ArrayList()
        goodsSize = 0
        //获取不可购买商品
        val notBuyGoods = mutableListOf<SkuInfoRes>()
        val size = merchantResList.size
        for (i in 0 until size) {
            val merchantId = merchantResList[i].merchantId
            val merchantName: String = merchantResList[i].merchantName
            val merchantImg: String = merchantResList[i].merchantImg
            val orderMerchant = OrderMerchantModel(merchantId, merchantName, merchantImg)
            orderType.add(orderMerchant)
            goodsSize += merchantResList[i].skuInfoResList.size
            for (k in merchantResList[i].skuInfoResList) {
                val orderGoodsModel = OrderGoodsModel(k, orderConfirmBean?.rechargePhone ?: "")
                // A SKU counts as unavailable when it is not on sale or has no stock.
                if (k.saleState == 0 || k.ifHasStock == 0) {
                    notBuyGoods.add(k)
                }
                if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
                    mGoodsSpuType = k.goodsSpuType
                }
                orderType.add(orderGoodsModel)
            }
            // Remark rows are added only for types 1 and 23. createOrder collects remarks from
            // exactly these rows; a re-price keeps the remark already typed for the shop.
            if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
                orderType.add(
                    OrderShopRemarksModel(merchantResList[i].merchantId, confirmOrderAdapter.data.filterIsInstance<OrderShopRemarksModel>().find { it.id == merchantId }?.remarks ?: "")
                )
                mBinding.rlAddressInfo.isVisible = true
                mBinding.rlDeliveryFee.isVisible = true
            } else {
                mBinding.rlAddressInfo.isVisible = false
                mBinding.rlDeliveryFee.isVisible = false
                // For types other than 1 and 23 the address is dropped, so createOrder and later
                // re-prices send none.
                addressBean = null
            }
        }
        confirmOrderAdapter.setNewInstance(orderType)
        // The stock dialog is shown only for types 1 and 23; in every other case any open stock
        // dialog is closed.
        if (notBuyGoods.size > 0) {
            if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
                showOutOfStockTipDialog(notBuyGoods)
            } else {
                outOfStockTipDialog?.dismiss()
            }
        } else {
            outOfStockTipDialog?.dismiss()
        }
    }

    private fun showOutOfStockTipDialog(notBuyGoods: MutableList<SkuInfoRes>) {
        // One dialog instance is reused across responses; only its buttons and goods are
        // refreshed.
        if (outOfStockTipDialog == null) {
            outOfStockTipDialog = OutOfStockTipDialog(this)
        }
        if (!(outOfStockTipDialog?.isShowing == true)) {
            outOfStockTipDialog?.show()
        }
        // When every SKU is unavailable, for example 3 of 3, the choices are changing the address
        // or leaving. Otherwise, for example 1 of 3, the choices are leaving or removing the
        // unavailable goods.
        if (notBuyGoods.size >= goodsSize) {
            outOfStockTipDialog?.setLeft("更换收货地址")
            outOfStockTipDialog?.setRight("返回上一页")
            outOfStockTipDialog?.setLeftOnClickListener {
                RouterActivityStart.startAddressManagerActivity(1)
            }
            outOfStockTipDialog?.setRightOnClickListener {
                outOfStockTipDialog?.dismiss()
                finish()
            }
        } else {
            outOfStockTipDialog?.setLeft("返回上一页")
            outOfStockTipDialog?.setRight("移除不可买商品")
            outOfStockTipDialog?.setLeftOnClickListener {
                outOfStockTipDialog?.dismiss()
                finish()
            }
            outOfStockTipDialog?.setRightOnClickListener {
                outOfStockTipDialog?.dismiss()
                //移除不可购买商品
                val list = mOrderSkuBOList
                // Works on a copy so that entries can be removed while the original list is
                // iterated. An entry is removed when its skuId matches the id of any unavailable
                // SKU.
                val mediumList = mutableListOf<OrderSkuBO>()
                mediumList.addAll(list)
                list.forEach { orderSku ->
                    val notBuy = notBuyGoods.filter { item ->
                        item.id == orderSku.skuId
                    }
                    if (notBuy.isNotEmpty()) {
                        mediumList.remove(orderSku)
                    }
                }
                // The cast relies on mutableListOf producing an ArrayList on the JVM.
                mOrderSkuBOList = mediumList as ArrayList<OrderSkuBO>
                preOrderReqBean?.orderSkuResList = mOrderSkuBOList
                // A full preview rather than a re-price, so the token and prices match the
                // shortened list.
                orderPreview()
            }
        }
        outOfStockTipDialog?.updateGoods(notBuyGoods)
    }

    internal fun handleCreateOrder() {
        mPreOrderResBean?.apply {
            // Integral payment first registers the usable integral amount and gets back a platform
            // order id. createOrder is then reached only through the SMS dialog's confirm.
            if (mPayType == PAY_TYPE_ONLY_INTEGRAL || mPayType == PAY_TYPE_WITH_INTEGRAL) {
                mPreOrderResBean?.let {
                    mViewModel.orderIntegralPaySet(
                        it.usableIntegral,
                    ).observe(this@OrderConfirmActivity, Observer {
                        integralPlatformOrderId = it
                        showIntegralSmsCodeDialog()
                    })
                }
            } else {
                createOrder()
            }
        }
    }

    private fun createOrder() {
        val orderCreateModelReq = OrderCreateModelReq()
        orderCreateModelReq.goodsSpuType = mGoodsSpuType
        // The address id is sent only for types 1 and 23; the coupon code only when one is chosen.
        if (mGoodsSpuType == 1 || mGoodsSpuType == 23) {
            orderCreateModelReq.receiveAddressId = addressBean?.id
        }
        orderCreateModelReq.type = orderConfirmBean?.orderType
        orderCreateModelReq.orderSkuResList = mOrderSkuBOList
        mChoiceCouponBean?.apply {
            orderCreateModelReq.couponCode = this.subCode
        }
        // The integral flag is 1 for both integral pay types and 0 for normal payment.
        orderCreateModelReq.ifIntegral =
            if (mPayType == PAY_TYPE_ONLY_INTEGRAL || mPayType == PAY_TYPE_WITH_INTEGRAL) 1 else 0
        if (mPayType == PAY_TYPE_ONLY_INTEGRAL || mPayType == PAY_TYPE_WITH_INTEGRAL) {
            orderCreateModelReq.integralPaySmsCode = integralPaySmsCode
            orderCreateModelReq.integralPlatformOrderId = integralPlatformOrderId
        }
        orderCreateModelReq.rechargeMobile = orderConfirmBean?.rechargePhone
        orderCreateModelReq.rechargeAccount = orderConfirmBean?.rechargePhone
        if (ifOverseasTao) {
            orderCreateModelReq.realNameAuthenticationId = mRealNameAuthenticationId
        }
        orderRemarkReqList.clear()
        for (item in confirmOrderAdapter.data) {
            if (item is OrderShopRemarksModel) {
                val model = item
                orderRemarkReqList.add(
                    OrderRemarkReq(model.id, model.remarks)
                )
            }
        }
        orderCreateModelReq.orderRemarkResList = orderRemarkReqList
        mViewModel.orderCreate(
            orderCreateModelReq
        ).observe(this@OrderConfirmActivity, Observer {
            // A non-positive amount due, for example "0.00", goes to the success page; any other
            // amount opens payment with the main order number. Either way the cart and order
            // status events are posted sticky, then the screen closes.
            isCreateOrder = true
            it?.let {
                if (it.reservePrice.toDouble() <= 0.0) {
                    openSuccess(it.mainOrderSn)
                } else {
                    RouterActivityStart.startPaymentActivity(it.mainOrderSn)
                }
            }
            EventBus.with<String>("update_cart_event").postStickyData("")
            //更新下订单页订单状态
            EventBus.with<Int>("order_status_update_event").postStickyData(3)
            finish()

        })
    }

    /**
     * Posts the sticky success event before opening the success page.
     */
    private fun openSuccess(orderNo: String) {
        EventBus.with<String>("order_success_event").postStickyData("")
        RouterActivityStart.startPaySuccessActivity(orderNo)
        finish()
    }

    private fun showIntegralSmsCodeDialog() {
        // A new dialog replaces the field on every call. Confirm stores the entered code, closes
        // the dialog and creates the order.
        mCommonSmsCodeDialog = CommonSmsCodeDialog(
            this@OrderConfirmActivity, object :
                CommonSmsCodeDialog.CallBack {
                override fun confirm(smsCode: String) {
                    integralPaySmsCode = smsCode
                    mCommonSmsCodeDialog?.dismiss()
                    createOrder()
                }

                override fun sendSmsCode() {
                    // Resend calls orderIntegralPaySet again with the current usable integral; a
                    // toast appears only for a non-empty result.
                    mPreOrderResBean?.apply {
                        mViewModel.orderIntegralPaySet(
                           usableIntegral,
                        ).observe(this@OrderConfirmActivity, Observer {
                            if (!it.isNullOrEmpty()) {
                                showToast("验证码发送成功")
                            }
                        })
                    }
                }

                override fun payCancel() {

                }
            })
        // The countdown started below is stopped however the dialog is closed.
        mCommonSmsCodeDialog?.setOnDismissListener {
            mCommonSmsCodeDialog?.getSmsTextView()?.cancelCountTown()
        }
        val sMobile = UserManager.sUserInfo?.mobile
        // Shows the user's mobile in the masked form returned by hideMobilePhone4.
        val sMobileShort = sMobile?.let { SpaceStrUtils.hideMobilePhone4(it) }
        val smsCodeTip = "为了保障您的资金安全，该笔交易需要短信验证，验证码已发送至 $sMobileShort"
        mCommonSmsCodeDialog?.setTitle("积分支付验证")
        mCommonSmsCodeDialog?.setHintTip(smsCodeTip)
        mCommonSmsCodeDialog?.getSmsTextView()?.startCountDown()
        mCommonSmsCodeDialog?.show()
    }

    private fun getSingleCardList() {
        // Stores the view model's single-card list for the single-card selection.
        mViewModel.getSingleCardList().observe(this, Observer {
            mSingleCardList = it
        })
    }

    private fun showSingleCardSmsCodeDialog() {
        // Same structure as the integral dialog, but confirm stores the single-card code, and
        // resend calls getSingleCardPaySmsCode, whose result is not used.
        mCommonSmsCodeDialog = CommonSmsCodeDialog(
            this@OrderConfirmActivity, object :
                CommonSmsCodeDialog.CallBack {
                override fun confirm(smsCode: String) {
                    mSingleCardPaySmsCode = smsCode
                    mCommonSmsCodeDialog?.dismiss()
                    createOrder()
                }

                override fun sendSmsCode() {
                    mViewModel.getSingleCardPaySmsCode().observe(this@OrderConfirmActivity, Observer {
                    })
                }

                override fun payCancel() {

                }
            })
        mCommonSmsCodeDialog?.setOnDismissListener {
            mCommonSmsCodeDialog?.getSmsTextView()?.cancelCountTown()
        }
        val sMobile = UserManager.sUserInfo?.mobile
        val sMobileShort = sMobile?.let { SpaceStrUtils.hideMobilePhone4(it) }
        val smsCodeTip = "为了保障您的资金安全，该笔交易需要短信验证，验证码已发送至 $sMobileShort"
        mCommonSmsCodeDialog?.setTitle("恒泰e卡支付验证")
        mCommonSmsCodeDialog?.setHintTip(smsCodeTip)
        mCommonSmsCodeDialog?.getSmsTextView()?.startCountDown()
        mCommonSmsCodeDialog?.show()
    }

    /**
     * The values 0, 1 and 3 are the only ones handleOrderPrice assigns to mPayType, and both
     * integral types are tested together wherever the pay type is read.
     */
    companion object {
        const val PAY_TYPE_NORMAL = 0 //正常支付
        const val PAY_TYPE_ONLY_INTEGRAL = 1 //积分抵扣,积分支付
        const val PAY_TYPE_WITH_INTEGRAL = 3 //积分抵扣,并且现金支付
    }

}
