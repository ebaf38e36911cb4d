/*
 * Runs the checkout screen for one order, whose orderNo ARouter injects: it loads the order's pay
 * channels and amount, lets the user pick one channel or pay with single cards, and hands the
 * payment to the matching SDK, bank app or web page. initData feeds setPayOrderInfo, which starts
 * the countdown and sets the amount texts. A tap on a channel updates the shared selection state
 * (mLastSelectPayModel and isClickPayBtn), and the pay button sends that channel to prePay. The
 * single-card path runs from the checkbox to the card choice dialog, the fee lookup in
 * handleOrderPrice, then the SMS code dialog and cashierSingCardPay. Results come back through the
 * Alipay coroutine, EventBus events, onNewIntent extras or onResume checks, and each success path
 * ends in openSuccess.
 */
package com.bradafen.payment.activity

import abcpay.AbcPayUtil
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.dialog.CommonSmsCodeDialog
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.extension.code
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.CountDownUtil
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.common.webview.WebActivity
import com.bradafen.payment.R
import com.bradafen.payment.adapter.PayTypeAdapter
import com.bradafen.payment.databinding.PaymentSelectPaytypeBinding
import com.bradafen.payment.dialog.PaySingleCardChoiceDialog
import com.bradafen.payment.model.PayChannelBean
import com.bradafen.payment.model.PayChannelEnum
import com.bradafen.payment.model.PayResult
import com.bradafen.payment.model.PayStatus
import com.bradafen.payment.model.PayTypeInfoBean
import com.bradafen.payment.model.PrePayAbcRes
import com.bradafen.payment.model.PrePayFuCardRes
import com.bradafen.payment.model.PrePayWxRes
import com.bradafen.payment.model.SingCardFeeBeanRsp
import com.bradafen.payment.model.request.PrePayRequestBean
import com.bradafen.payment.view.PaymentExitDialog
import com.bradafen.payment.viewmodel.PaymentViewModel
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.webview.util.DescriptionFormatter
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this ARouter path. The class is also the pay button's click listener and the
 * title bar's listener.
 */
@Route(path = "/pay/payAll")
class PaymentPayTypeActivity : BaseActivity(), View.OnClickListener, OnTitleBarListener {
    private val mViewModel: PaymentViewModel by viewModel()
    private lateinit var mBinding: PaymentSelectPaytypeBinding
    private lateinit var mAdapter: PayTypeAdapter
    /**
     * Set each time countDown runs. onDestroy cancels it so the finish callback cannot fire after
     * the screen is gone.
     */
    private var mCountDownUtil: CountDownUtil? = null
    private var mExitDialog: PaymentExitDialog? = null
    /**
     * Drives setPayBtnState: true enables and selects the pay button, false disables it. A channel
     * tap sets it, and clearPayChannel resets it.
     */
    private var isClickPayBtn = false
    /**
     * The one channel whose isSelect is true, or null when no channel is chosen. onClick only pays
     * when it is non-null.
     */
    private var mLastSelectPayModel: PayChannelBean? = null
    private var mSingleCardChoiceDialog: PaySingleCardChoiceDialog? = null

    /**
     * Every card returned by cashierCardList for this order. It is null until that call emits.
     */
    private var mSingleCardList: MutableList<SingleCardBean>? = null
    /**
     * The subset of mSingleCardList chosen in the choice dialog. It starts empty and becomes null
     * if the dialog hands back null.
     */
    private var mChoiceSingleCardList: MutableList<SingleCardBean>? = mutableListOf()
    /**
     * Holds the latest fee response from handleOrderPrice.
     */
    var mSingCardFeeBeanRsp: SingCardFeeBeanRsp? = null

    private var mCommonSmsCodeDialog: CommonSmsCodeDialog? = null
    /**
     * Text that onRightClick shows. It is non-null only while the last fee response carried a tip,
     * and the right title reads "手续费说明" in that case.
     */
    private var mSingleCardServiceAmountTip: String? = null

    @Autowired
    @JvmField
    var orderNo = ""
    /**
     * Payment order number from the latest prePay response. onResume queries it for the payment
     * status.
     */
    private var mPayOrderNo = ""

    /**
     * onResume only asks for the payment result when this is true and mPayOrderNo is non-empty.
     */
    private var isNeedGetPayResult = false

    companion object {
        /**
         * initData compares the view model's error code with this value and treats a match as an
         * already paid order.
         */
        const val ERROR_PAY_REPEAT_PAY = 400109
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because initData below reads orderNo to request the pay info
        // and card list.
        ARouter.getInstance().inject(this)
        mBinding = PaymentSelectPaytypeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initTitle()
        initEventBus()
        initDialog()
        // initView runs before initData because the pay info observer writes to mAdapter, a
        // lateinit field that initView creates. initDialog also runs first so the countdown ticks
        // find mExitDialog.
        initView()
        initData()
    }

    /**
     * A new card added elsewhere reloads the card list. A success event posted by openSuccess,
     * including this screen's own, closes the screen.
     */
    private fun initEventBus() {
        //监听添加单卡信息
        EventBus.with<String>("add_single_card_success").observe(this, {
            getSingCardList(true)
        })

        EventBus.with<String>("order_success_event").observeNew(this, {
            finish()
        })
    }

    /**
     * Builds a timer that ticks every 1000 ms and writes the remaining time into the exit dialog's
     * hint. When the time runs out, the screen closes. initCountDown starts the timer.
     */
    private fun countDown(millisInFuture: Long) {
        mCountDownUtil =
            CountDownUtil.countDownTimer.setMillisInFuture(millisInFuture)
                .setCountDownInterval(1000)
                .setTickDelegate(object : CountDownUtil.TickDelegate {
                    override fun onTick(pMillisUntilFinished: Long) {
                        val lastTime = formatTime(pMillisUntilFinished)
                        mExitDialog?.getHintTv()?.text =
                            DescriptionFormatter.fromHtml("订单有效时间剩余<font color=\"#FF5000\">${lastTime}</font>，超时后您的订单将自动取消")
                    }
                }).setFinishDelegate(object : CountDownUtil.FinishDelegate {
                    override fun onFinish() {
                        finish()
                    }
                })
    }

    /**
     * Prints a duration, not a time of day, by formatting the millis in GMT with HH:mm:ss. For
     * example, 5400000 ms gives "01:30:00". The result reads as a duration only below 24 hours.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(millisecond: Long): String? {
        val format = SimpleDateFormat("HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return format.format(millisecond)
    }

    /**
     * Shows the loading state, then observes the pay info. Each emission replaces the adapter's
     * channel list, refreshes the amount and countdown, and sets up the single-card block.
     */
    fun initData() {
        showLoading()
        val payTypeInfoLiveData = mViewModel.getPayTypeInfo(orderNo)
        payTypeInfoLiveData.observe(this, {
            showContent()
            // A null channel list reaches setNewInstance as null.
            mAdapter.setNewInstance(it.payChannelList?.toMutableList())
            setPayOrderInfo(it)

            // The fee line shows only when singleCardServiceAmount parses to a value above zero.
            // For example, "2.5" shows it, while "0" or an empty value hides it. The string must
            // parse as a number.
            if (it.showSingleCardPay) {
                // 没有服务费就不显示，否则显示服务费
                if (!it.singleCardServiceAmount.isNullOrEmpty() && it.singleCardServiceAmount!!.toDouble() > 0) {
                    mBinding.tvSingCardServiceAmount.visibility = View.VISIBLE
                    mBinding.tvSingCardServiceAmount.text =
                        "星河e卡支付需收取手续费 ¥${it.singleCardServiceAmount}"
                } else {
                    mBinding.tvSingCardServiceAmount.visibility = View.GONE
                }

                mBinding.llSinglePay.visibility = View.VISIBLE
                // When single cards can be used, the card list is fetched. Otherwise the block
                // turns into a disabled checkbox showing the amount already paid by card.
                if (it.enableSingleCardPay) {
                    // 获取添加卡信息
                    getSingCardList(false)
                    mBinding.tvSingCardPayTip.visibility = View.GONE
                } else {
                    mBinding.llChoiceSingleCard.visibility = View.GONE
                    mBinding.tvSingleCardNum.text = "已支付¥${it.usableSingleCardAmount}"
                    mBinding.tvSingCardPayTip.visibility = View.VISIBLE
                    mBinding.cbSingleCard.setBackgroundResource(R.mipmap.payment_icon_sing_card_pay)
                    mBinding.cbSingleCard.isEnabled = false
                    mBinding.cbSingleCard.visibility = View.VISIBLE
                    mBinding.ivBindSingCard.visibility = View.GONE
                }
            } else {
                mBinding.llSinglePay.visibility = View.GONE
            }
        })

        mViewModel.getErrorLiveData().observe(this, {
            // Only the repeat-pay error code is handled here, and it routes to the success page.
            // This observer ignores all other codes.
            if (it.code == ERROR_PAY_REPEAT_PAY) {
                openSuccess()
            }
        })


        // Mirrors the view model's loading flag with the loading dialog.
        mViewModel.loadingLiveData.observe(this, {
            if (it) {
                showLoadingDialog()

            } else {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * setPayOrderInfo calls this on every pay info emission, so each emission rebuilds and
     * restarts the timer with the new payCountdown.
     */
    private fun initCountDown(millisInFuture: Long) {
        countDown(millisInFuture)
        mCountDownUtil?.start()
    }

    /**
     * Each call observes the LiveData that cashierCardList returns. Every result replaces
     * mSingleCardList and redraws the single-card row.
     */
    private fun getSingCardList(isAddSuccess: Boolean) {
        mViewModel.cashierCardList(orderNo).observe(this) {
            mSingleCardList = it?.toMutableList()
            initSingleCardView(isAddSuccess)
        }
    }

    /**
     * 初始化单卡支付
     */
    @SuppressLint("SetTextI18n")
    private fun initSingleCardView(isAddSuccess: Boolean) {
        // With cards, the row shows the count in red and the checkbox toggles selection. With
        // none, the row becomes an add-card entry.
        if (!mSingleCardList.isNullOrEmpty()) {
            val sRed = "<font color='#D9332D'>"
            val sEnd = "</font>"
            // For example, 3 cards gives "共<font color='#D9332D'>3</font>张可用" before the HTML is
            // rendered.
            val allCardNum = "共" + sRed + (mSingleCardList?.size ?: 0) + sEnd + "张可用"
            mBinding.tvSingleCardNum.text = DescriptionFormatter.fromHtml(allCardNum)
            mBinding.ivBindSingCard.visibility = View.GONE
            mBinding.cbSingleCard.visibility = View.VISIBLE
            // Removes the add-card click set in the empty branch, so the row stops opening the add
            // screen once cards exist.
            mBinding.llAddSingleCard.setOnClickListener(null)
            mBinding.cbSingleCard.click {
                handleCardClick()
            }

            // 更新开通卡的数据
            if (mSingleCardChoiceDialog != null && mSingleCardChoiceDialog!!.isShowing) {
                // When a reload arrives while the choice dialog is open, the dialog gets the new
                // card list.
                mSingleCardList?.let { mSingleCardChoiceDialog?.updateData(it) }
            }

        } else {
            // Empty or null list: the checkbox is hidden and tapping the row opens the add-card
            // screen.
            mBinding.tvSingleCardNum.text = "暂无可用，增加新卡支付"
            mBinding.ivBindSingCard.visibility = View.VISIBLE
            mBinding.cbSingleCard.visibility = View.GONE

            mBinding.llAddSingleCard.click {
                RouterActivityStart.startAddSingleCardActivity()
            }
        }
    }

    private fun initTitle() {
        mBinding.viewLoginStatusBar.let {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(it)
                .init()
        }
    }

    /**
     * When the user leaves through the exit dialog, the order is cancelled, as orderCancel does.
     */
    private fun initDialog() {
        mExitDialog = PaymentExitDialog(this)
        mExitDialog!!.setCallback(object : PaymentExitDialog.Callback {
            override fun leaveActivity() {
                orderCancel()
            }
        })
    }

    /**
     * 取消订单并跳转到订单列表
     */
    private fun orderCancel() {
        // Posts the cancel event, opens the order list for this order, then closes the screen.
        EventBus.with<Int>("order_cancle").postStickyData(1)
        RouterActivityStart.startUserMainOrderActivity(orderNo)
        finish()
    }

    private fun initView() {
        // When the SMS payment fails, the single-card choice is fully undone and the fee is
        // recalculated for no cards.
        mViewModel.smsPayErrorLiveData.observe(this) {
            mBinding.cbSingleCard.isChecked = false
            unCheckSingleCard()
            handleOrderPrice()
        }

        // Tells the open choice dialog that the fee lookup failed.
        mViewModel.singCardFeeError.observe(this) {
            mSingleCardChoiceDialog?.updatePriceError()
        }

        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.paymentPayBtn.setOnClickListener(this)
        mBinding.tvPayFukayuanRecharge.click {
            RouterActivityStart.startFukayuanRechargeActivity()
        }
        mBinding.rvPayChannelList.layoutManager = LinearLayoutManager(this)
        mAdapter = PayTypeAdapter()
        mBinding.rvPayChannelList.adapter = mAdapter

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Selection keeps a single selected channel. Tapping the selected one does
                // nothing, and any other tap moves isSelect from the previous bean to this one.
                val data = adapter.data[position] as PayChannelBean
                if (data.isSelect) {
                    return
                }

                mLastSelectPayModel?.isSelect = false
                data.isSelect = true
                mLastSelectPayModel = data
                adapter.notifyDataSetChanged()
                // A tapped channel makes the pay button usable.
                isClickPayBtn = true
                setPayBtnState()
            }
        })
    }

    /**
     * 默认选中卡支付方式
     */
    private fun initDefaultPayChannel(payTypeInfoBean: PayTypeInfoBean) {
        payTypeInfoBean.payChannelList?.forEach {
            if (it.code == PayChannelEnum.FU_CARD.code) {
                it.isSelect = true
                mLastSelectPayModel = it
                isClickPayBtn = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPayOrderInfo(payTypeInfoBean: PayTypeInfoBean) {
        // The countdown starts from the server's payCountdown value each time pay info arrives.
        initCountDown(payTypeInfoBean.payCountdown)
        mBinding.tvPayAmount.text =
            "¥${AmountUtils.getAmountValue(payTypeInfoBean.cashierAmount)}".changeMoneyStyle()

        // Default button text with the order amount. setPayBtnState replaces it once a channel is
        // selected.
        mBinding.paymentPayBtn.text =
            "去支付 ¥${AmountUtils.getAmountValue(payTypeInfoBean.cashierAmount)}"
        setPayBtnState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its finish callback cannot call finish on a destroyed screen.
        mCountDownUtil?.cancel()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the pay button is handled. Without a selected channel, the tap does nothing.
            R.id.payment_pay_btn -> if (mLastSelectPayModel != null) {
                prePay(mLastSelectPayModel!!)
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Results sent back to this screen arrive as a "payResult" extra: 1 opens the success
        // page, -1 and -2 show cancel or failure toasts, and any other value is ignored.
        if (intent != null && intent.hasExtra("payResult")) {
            val payResult = intent.getIntExtra("payResult", 0)
            when (payResult) {
                1 -> {
                    openSuccess()
                    ToastUtil.show("支付成功")
                }
                -1 -> ToastUtil.show("用户主动取消")
                -2 -> ToastUtil.show("支付失败")
            }
        }
        // setIntent makes the latest intent the one that getIntent returns. bankPayCallback in
        // onResume, which runs after onNewIntent, then reads the bank's returned extra from it.
        setIntent(intent)
    }

    /**
     * 交易成功
     */
    fun openSuccess() {
        // Posts the success event, which this screen's own observeNew observer also receives. It
        // then opens the pay success page for orderNo and closes the screen.
        EventBus.with<String>("order_success_event").postStickyData("")
        val bundle = Bundle()
        bundle.putString("orderNo", orderNo)
        RouterActivityStart.startPaySuccessActivity(orderNo)
        finish()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key opens the exit dialog instead of reaching super.onKeyDown. The dialog's
            // leave callback cancels the order.
            mExitDialog?.show()
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick(view: View) {
        // 退出支付
        mExitDialog?.show()
    }

    /**
     * e卡支付
     */
    private fun yufuPay(fuCardRes: PrePayFuCardRes) {
        // Passes the scheme that the view model builds from the card prepay response to
        // goFuKaCashInit, with this activity.
        mViewModel.goFuKaCashInit(mViewModel.getFuKaCashInitScheme(fuCardRes), this)
    }


    /**
     * 切换单卡支付的选中状态
     */
    private fun handleCardClick() {
        // The checked state is flipped here, not by the view itself. Checking clears any channel
        // choice and opens the card dialog. Unchecking resets the card choice and recalculates the
        // fee.
        mBinding.cbSingleCard.isChecked = !mBinding.cbSingleCard.isChecked
        if (mBinding.cbSingleCard.isChecked) {
            clearPayChannel()
            showSingleCardListDialog()
        } else {
            unCheckSingleCard()
            handleOrderPrice()
        }
    }

    /**
     * 获取该单子金额
     */
    @SuppressLint("SetTextI18n")
    private fun handleOrderPrice() {
        // 用户选中的cardNo
        val selectedCardList = mutableListOf<String?>()
        // Collects the cardNo of each chosen card. An empty list asks for the fee with no cards.
        mChoiceSingleCardList?.forEach {
            selectedCardList.add(it.cardNo)
        }

        // Each call observes the result of singCardFee for the current choice, stores it, and
        // refreshes the dialog price, the tip, the deductible amount and the card count.
        mViewModel.singCardFee(orderNo, selectedCardList).observe(this, { it ->
            mSingCardFeeBeanRsp = it

            // 弹窗显示时更新价格
            if (mSingleCardChoiceDialog != null && mSingleCardChoiceDialog!!.isShowing && it != null) {
                // The dialog price updates only while it is showing and reservePrice is present. A
                // null service amount counts as 0. For example, reservePrice "88.5" with no fee
                // gives updatePrice(88.5, usable, 0.0).
                it.reservePrice?.let { it1 ->
                    mSingleCardChoiceDialog?.updatePrice(
                        it1.toDouble(),
                        it.usableSingleCardAmount.toString(),
                        (it.singleCardServiceAmount ?: "0").toDouble()
                    )
                }
            }

            // 处理服务费说明文字
            if (!it?.singleCardServiceAmountTip.isNullOrEmpty()) {
                // A non-empty tip enables the right title, and onRightClick shows the tip. An
                // empty tip clears both.
                mBinding.titleBar.setRightTitle("手续费说明")
                mSingleCardServiceAmountTip = it?.singleCardServiceAmountTip
            } else {
                mBinding.titleBar.setRightTitle("")
                mSingleCardServiceAmountTip = null
            }

            // 显示可抵扣金额
            mBinding.tvChoiceSingleCardBalance.text =
                "可抵扣 ¥${it.usableSingleCardAmount}元"

            // 单卡支付的手续费
            if (!it.singleCardServiceAmount.isNullOrEmpty() && it.singleCardServiceAmount!!.toDouble() > 0) {
                if (it.singleCardServiceAmount.isNullOrEmpty()) {
                    mBinding.tvSingCardServiceAmount.visibility = View.GONE
                } else {
                    mBinding.tvSingCardServiceAmount.visibility = View.GONE
                    mBinding.tvSingCardServiceAmount.text =
                        "星河e卡支付需收取手续费 ¥${it.singleCardServiceAmount}"
                }
            }

            // The card count text is redrawn the same way initSingleCardView draws it.
            if (mSingleCardList.isNullOrEmpty()) {
                mBinding.tvSingleCardNum.text = "暂无可用，增加新卡支付"
            } else {
                val sRed = "<font color='#D9332D'>"
                val sEnd = "</font>"
                val allCardNum = "共" + sRed + mSingleCardList?.size + sEnd + "张可用"
                mBinding.tvSingleCardNum.text = DescriptionFormatter.fromHtml(allCardNum)
            }

            // 已选卡时收集卡号
            if (mBinding.cbSingleCard.isChecked) {
                if (mChoiceSingleCardList != null && mChoiceSingleCardList!!.isNotEmpty()) {
                    val cardNumList = mutableListOf<String>()
                    mChoiceSingleCardList?.forEach {
                        cardNumList.add(it.cardNo)
                    }
                }
            }
        })
    }

    /**
     * Checks the bank app before the AGRICULTURAL_BANK channel can prepay. Then it requests a
     * prepay for this order and channel, and hands the response to that channel's launcher.
     */
    private fun prePay(payChannelBean: PayChannelBean) {
        //农业银行支付要求检测农行掌银
        if (payChannelBean.code == PayChannelEnum.AGRICULTURAL_BANK.code && !AbcPayUtil.isAppSupported(
                this
            )
        ) {
            showToast("没安装农行掌银，或已安装农行掌银版本不支持")
            return
        }
        var payTypeName = ""
        // The request carries only the order number and the channel code. The server returns the
        // channel-specific launch data.
        val prePayRequestBean =
            PrePayRequestBean(orderNo, payChannelBean.code)
        mViewModel.prePay(prePayRequestBean).observe(this) {

            // Stored for the status query in onResume.
            mPayOrderNo = it.payOrderNo

            // Each branch launches only if its own response field is non-null. A code outside
            // these six does nothing.
            when (payChannelBean.code) {
                //微信支付
                PayChannelEnum.WX.code -> {
                    payTypeName = PayChannelEnum.WX.value
                    it.wxRes?.let { it1 -> toWechatPay(it1) }
                }
                //支付宝支付
                PayChannelEnum.ALI_PAY.code -> {
                    payTypeName = PayChannelEnum.ALI_PAY.value
                    it.orderStr?.let { it1 -> toAliPay(it1) }
                }
                //卡支付
                PayChannelEnum.FU_CARD.code -> {
                    payTypeName = PayChannelEnum.FU_CARD.value
                    it.fuCardRes?.let { it1 -> yufuPay(it1) }
                }
                //农行掌银
                PayChannelEnum.AGRICULTURAL_BANK.code -> {
                    payTypeName = PayChannelEnum.AGRICULTURAL_BANK.value
                    it.abcRes?.let { it1 -> agriculturalBankPay(it1) }
                }
                //中行支付
                PayChannelEnum.BOC_PAY.code -> {
                    payTypeName = PayChannelEnum.BOC_PAY.value
                    // Both bank channels open the returned URL in WebActivity, titled with the
                    // channel name.
                    it.bankRes?.let { it1 -> WebActivity.start(this, payTypeName, it1.url, false, false, 0, true) }
                }
                //交行支付
                PayChannelEnum.BOCOM_PAY.code -> {
                    payTypeName = PayChannelEnum.BOCOM_PAY.value
                    it.bankRes?.let { it1 -> WebActivity.start(this, payTypeName, it1.url, false, false, 0, true) }
                }
            }
        }
        AnalyseUtil.payButtonClickEvent(payTypeName)
    }

    /**
     * 农行掌银支付调起
     */
    private fun agriculturalBankPay(abcRes: PrePayAbcRes) {
        // Hands the bank app this app's package and this activity's class name with the token. The
        // bank app's reply is read back in bankPayCallback.
        AbcPayUtil.startPay(
            this, AppUtils.getPackageName(), PaymentPayTypeActivity::class.java.getName(),
            "pay", abcRes.token
        )
    }

    @SuppressLint("UseKtx")
    private fun bankPayCallback() {
        // Reads the bank's result string from the current intent, which onNewIntent updates
        // through setIntent.
        val paramStr = intent.getStringExtra("from_bankabc_param")
        if (!TextUtils.isEmpty(paramStr)) {
            // Prefixes the parameter string with a fixed URI so that Uri.getQueryParameter can
            // read the STT field from it.
            val uri = Uri.parse("payapp://callback.example?$paramStr")
            uri?.let {
                // STT "0000" opens the success page, "9999" shows a cancel toast, and any other
                // value, including a missing STT, shows a failure toast.
                when (uri.getQueryParameter("STT")) {
                    "0000" -> {
                        showToast("支付成功")
                        //交易成功
                        openSuccess()
                        finish()
                    }
                    "9999" -> showToast("支付取消")
                    else -> showToast("支付失败")
                }
            }
        }
    }

    private fun toWechatPay(wxPayBean: PrePayWxRes) {
        // The WeChat API is created and registered with the appId from the prepay response before
        // the install check.
        val msgApi = WXAPIFactory.createWXAPI(application, wxPayBean.appId)
        msgApi.registerApp(wxPayBean.appId)
        if (!msgApi.isWXAppInstalled) {
            showToast("您未安装微信")
            return
        }
        // Copies the prepay fields one to one into the WeChat PayReq, including the server-made
        // sign.
        val request = PayReq()
        request.appId = wxPayBean.appId
        request.partnerId = wxPayBean.partnerId
        request.prepayId = wxPayBean.prepayId
        request.packageValue = wxPayBean.packageStr
        request.nonceStr = wxPayBean.nonceStr
        request.timeStamp = wxPayBean.timeStamp
        request.sign = wxPayBean.paySign
        request.signType = wxPayBean.signType
        msgApi.sendReq(request)
        // The WeChat success comes back through this EventBus event. Each call to this method adds
        // another observer that opens the success page.
        EventBus.with<String>("wx_pay_success").observe(
            this, {
                openSuccess()
            })
    }

    private fun toAliPay(orderStr: String) {
        lifecycleScope.launch {
            // PayTask.payV2 blocks until the user finishes, so it runs on the IO dispatcher. The
            // lifecycleScope cancels the coroutine when the screen is destroyed.
            val result = withContext(Dispatchers.IO) {
                PayResult(PayTask(this@PaymentPayTypeActivity).payV2(orderStr, true))
            }
            withContext(Dispatchers.Main) {
                // Only resultStatus "9000" counts as success. Every other status shows a failure
                // toast.
                if (TextUtils.equals(result.resultStatus, "9000")) {
                    openSuccess()
                } else {
                    showToast("支付失败")
                }
            }
        }
    }


    /**
     * 清除之前选择的支付方式
     */
    private fun clearPayChannel() {
        // Unselects every channel and disables the pay button. The single-card path calls this so
        // that a channel and card payment are not both active.
        mLastSelectPayModel = null
        isClickPayBtn = false
        for (data in mAdapter.data) {
            data.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
        setPayBtnState()
    }

    @SuppressLint("SetTextI18n")
    private fun setPayBtnState() {
        // With a channel chosen, the button shows its name and currPayTotalAmount. The fee note is
        // INVISIBLE rather than GONE when there is no fee, so the layout keeps its space.
        if (mLastSelectPayModel != null) {
            mBinding.paymentPayBtn.text =
                "${mLastSelectPayModel!!.name} ¥${AmountUtils.getAmountValue(mLastSelectPayModel!!.currPayTotalAmount)}"

            if (mLastSelectPayModel!!.serviceAmount.isNullOrEmpty()) {
                mBinding.tvServiceAmount.visibility = View.INVISIBLE
            } else {
                mBinding.tvServiceAmount.visibility = View.VISIBLE
                mBinding.tvServiceAmount.text =
                    "需加收服务费 ¥${AmountUtils.getAmountValue(mLastSelectPayModel!!.serviceAmount)}"
            }
        }

        // The enabled and selected states always match isClickPayBtn.
        if (isClickPayBtn) {
            mBinding.paymentPayBtn.isEnabled = true
            mBinding.paymentPayBtn.isSelected = true
        } else {
            mBinding.paymentPayBtn.isEnabled = false
            mBinding.paymentPayBtn.isSelected = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the user is back from an outside payment app, this queries the payment order's
        // status. Only PAY_SUCCESS leads to the success page.
        if (isNeedGetPayResult && !TextUtils.isEmpty(mPayOrderNo)) {
            mViewModel.getPayResult(mPayOrderNo).observe(this) {
                //这里判断支付状态
                if (it.payStatus == PayStatus.PAY_SUCCESS.code) {
                    openSuccess()
                }
            }
        }

        // When the bank channel is selected, each resume checks the current intent for the bank
        // app's returned result.
        if (mLastSelectPayModel?.code == PayChannelEnum.AGRICULTURAL_BANK.code) {
            bankPayCallback()
        }
    }

    override fun onRightClick(view: View?) {
        // Runs the interface's own onRightClick before showing the tip.
        super<OnTitleBarListener>.onRightClick(view)
        // The tip dialog has only a right "我知道了" button and shows only when a tip is stored.
        if (!TextUtils.isEmpty(mSingleCardServiceAmountTip)) {
            val dialog = ConfirmOrCancelDialog.Build(this)
                .setGoneLeft(true)
                .setTip(mSingleCardServiceAmountTip!!).setRight("我知道了")
                .createDialog()
            dialog.show()
        }
    }

    /**
     * Clears the card choice: hides the chosen row, empties the chosen list, unchecks every card
     * and hides the fee line. The checkbox itself is left to the callers, which uncheck it first.
     */
    private fun unCheckSingleCard() {
        mBinding.llChoiceSingleCard.visibility = View.GONE
        mChoiceSingleCardList?.clear()

        mSingleCardList?.let {
            it.forEach { bean ->
                bean.isChecked = false
            }
        }
        mBinding.tvSingCardServiceAmount.visibility = View.GONE
    }

    /**
     * 显示单卡支付e卡选项列表
     */
    @SuppressLint("SetTextI18n")
    private fun showSingleCardListDialog() {
        // The dialog opens only after the card list has loaded. It gets the current choice, all
        // cards and three callbacks: choice made, SMS requested, and cancelled.
        if (mSingleCardList != null) {
            mSingleCardChoiceDialog =
                PaySingleCardChoiceDialog(
                    this,
                    mChoiceSingleCardList,
                    mSingleCardList!!,
                    1000.0,
                    {
                        // A non-empty choice shows its count, recalculates the fee and keeps the
                        // checkbox checked. An empty or null choice unchecks the checkbox and
                        // recalculates the fee with no cards.
                        mChoiceSingleCardList = it?.toMutableList()
                        if (!mChoiceSingleCardList.isNullOrEmpty()) {
                            mBinding.tvChoiceSingleCardNum.text =
                                "已选择${mChoiceSingleCardList?.size}张"
                            mBinding.llChoiceSingleCard.visibility = View.GONE

                            val cardNumList = mutableListOf<String>()
                            mChoiceSingleCardList?.forEach { bean ->
                                cardNumList.add(bean.cardNo)
                            }

                            handleOrderPrice()

                            mBinding.cbSingleCard.isChecked = true
                        } else {
                            mBinding.cbSingleCard.isChecked = false
                            mBinding.llChoiceSingleCard.visibility = View.GONE
                            // 选择了不该计算费用
                            handleOrderPrice()
                            mAdapter.notifyDataSetChanged()
                        }
                    },
                    {
                        // Asks for an SMS code and opens the code dialog when the request emits.
                        mViewModel.getSingleCardPaySmsCode().observe(this) {
                            showSingleCardSmsCodeDialog()
                        }
                    },
                    {
                        // Cancel undoes the whole single-card choice and refreshes the channel
                        // list and the pay button.
                        mBinding.cbSingleCard.isChecked = false
                        unCheckSingleCard()
                        handleOrderPrice()
                        mAdapter.notifyDataSetChanged()
                        setPayBtnState()
                    }
                )
            mSingleCardChoiceDialog?.show()
        }
    }

    /**
     * 保证数据安全，添加输入短信验证码
     */
    fun showSingleCardSmsCodeDialog() {
        // Confirm closes the dialog and pays with the chosen cards and the code, and any emission
        // opens the success page. Cancel undoes the card choice. Resend requests a new code.
        mCommonSmsCodeDialog = CommonSmsCodeDialog(this, object : CommonSmsCodeDialog.CallBack {
            override fun confirm(smsCode: String) {
                mCommonSmsCodeDialog?.dismiss()
                mViewModel.cashierSingCardPay(orderNo, mChoiceSingleCardList, smsCode)
                    .observe(this@PaymentPayTypeActivity) {
                        openSuccess()
                    }
            }

            override fun payCancel() {
                mBinding.cbSingleCard.isChecked = false
                // 用户主动选择了，不使用单卡支付
                unCheckSingleCard()
                handleOrderPrice()
            }

            override fun sendSmsCode() {
                mViewModel.getSingleCardPaySmsCode().observe(this@PaymentPayTypeActivity) {
                    if (it != null) {
                        ToastUtil.show("短信已发送")
                    }
                }
            }
        })

        // 让textview 关闭倒计时
        mCommonSmsCodeDialog?.setOnDismissListener { mCommonSmsCodeDialog?.getSmsTextView()?.cancelCountTown() }
        // The mobile number goes through hideMobilePhone4 before it is shown. When there is no
        // user info or mobile, phoneNum is null, and the tip ends with the text "null".
        val phoneNum = if (UserManager.sUserInfo?.mobile != null) {
            SpaceStrUtils.hideMobilePhone4(UserManager.sUserInfo?.mobile!!)
        } else {
            null
        }

        val tip = "为了保障您的资金安全，该笔交易需要短信验证，验证码已发送至 $phoneNum"
        mCommonSmsCodeDialog?.setTitle("星河e卡支付验证")
        mCommonSmsCodeDialog?.setHintTip(tip)
        // 弹窗出现时开始倒计时
        mCommonSmsCodeDialog?.getSmsTextView()?.startCountDown()
        mCommonSmsCodeDialog?.show()
    }
}
