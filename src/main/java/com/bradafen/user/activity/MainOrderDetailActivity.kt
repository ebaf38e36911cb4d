/*
 * Shows one main order's detail screen: it loads the order by its number, fills the address,
 * price, discount and status views, and lists each sub-order with its goods and remark, with a
 * paged grid of recommended goods below. onCreate sets up the views, then the listeners, then
 * calls initData. initData observes the order request and also asks for the current recommend
 * page, whose result arrives through likeLiveData. mPage and mIsRefresh are shared by
 * pull-to-refresh, load-more, every reload path and that observer. An unpaid order with a positive
 * countdown starts a timer whose finish reloads the order.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.adapter.CommonRecommendAdapter
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.CountDownUtil
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.widget.CommonGoodsItemDecoration
import com.bradafen.user.R
import com.bradafen.user.adapter.OrderDetailAdapter
import com.bradafen.user.databinding.UserActivityOrderDetialBinding
import com.bradafen.user.dialog.CancelReasonDialog
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderDetailBean
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.OrderShopRemarksModel
import com.bradafen.user.model.OrderSubRes
import com.bradafen.user.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.TimeZone

@NBSInstrumented
@Route(path = "/user/main_order")
class MainOrderDetailActivity : BaseActivity() {

    private lateinit var mBinding: UserActivityOrderDetialBinding
    private var mCountDownUtil: CountDownUtil? = null
    /**
     * Formats a millisecond count as minutes and seconds; initView sets its time zone to GMT so no
     * local offset is added, e.g. 125000 ms shows "02:05".
     */
    private var mFormatter: SimpleDateFormat? = SimpleDateFormat("mm:ss")
    /**
     * Recommend page to request; every full reload resets it to 1 and load-more increments it.
     */
    private var mPage = 1
    /**
     * True makes the next recommend result replace the grid; false makes it append.
     */
    private var mIsRefresh: Boolean = true
    val orderViewModel by viewModel<OrderViewModel>()
    var mOrderDetailBean: OrderDetailBean? = null

    var orderGoodsAdapter: OrderDetailAdapter? = null
    private var mCancelReasonDialog: CancelReasonDialog? = null
    var mAdapter: CommonRecommendAdapter? = null

    /**
     * ARouter injection fills this from the "mainOrderSn" extra, and onCreate then assigns it
     * again from the intent.
     */
    @JvmField
    @Autowired
    var mainOrderSn = ""

    //创建倒计时
    private fun countDown(time: Long, tickTime: Long) {
        // Only builds and configures the timer; the caller must call start(). Each call reassigns
        // mCountDownUtil from CountDownUtil.countDownTimer.
        mCountDownUtil = CountDownUtil.countDownTimer
            .setMillisInFuture(time)
            .setCountDownInterval(tickTime)
            .setTickDelegate(object : CountDownUtil.TickDelegate {
                @SuppressLint("SetTextI18n")
                override fun onTick(pMillisUntilFinished: Long) {
                    // Runs every tickTime ms with the remaining time, e.g. 65000 ms shows "01:05"
                    // after the prefix.
                    val time = mFormatter?.format(pMillisUntilFinished)
                    mBinding.tvOrderCloseTime.text = "支付剩余$time"
                }
            })
            .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                override fun onFinish() {//计时结束
                    // When payment time runs out, resets paging, reloads the order and posts a
                    // sticky 1 on "order_status_update_event" for any observer of that key.
                    mPage = 1
                    mIsRefresh = true
                    initData()
                    EventBus.with<Int>("order_status_update_event").postStickyData(1)
                }

            })

    }

    //合并店铺与商品信息和订单留言布局
    private fun getOrderDetailData(oldList: List<OrderSubRes>?): ArrayList<IOrderDetailType> {
        //获取新布局列表adapter数据
        val mList = ArrayList<IOrderDetailType>()
        // Flattens sub-orders into adapter rows: the sub-order itself, then its goods, then a
        // remark row. Two shops with 2 and 1 goods give [shop1, g1, g2, remark1, shop2, g3,
        // remark2], seven rows; a null list gives an empty one.
        oldList?.forEach { orderShopRes ->
            mList.add(orderShopRes)
            orderShopRes.orderDetailResList?.forEach { goods ->
                goods.goodsSpuType = orderShopRes.goodsSpuType
                // Set on the sub-order inside the goods loop, so a sub-order with no goods keeps
                // its own value; without a loaded detail bean it becomes 1.
                orderShopRes.allowClickMerAndGoods = mOrderDetailBean?.allowClickMerAndGoods ?: 1
                // The recharge mobile number is copied to goods of every type except 1 and 23.
                if (goods.goodsSpuType != 1 && goods.goodsSpuType != 23) {
                    goods.rechargeMobile = orderShopRes.rechargeMobile
                }
                mList.add(goods)
            }
            // A null remark becomes an empty string, so every sub-order still gets its remark row.
            mList.add(OrderShopRemarksModel(orderShopRes.merchantId, orderShopRes.remark ?: ""))
        }
        return mList
    }

    private fun getRecommendList() {
        // The result is handled by the likeLiveData observer registered in initListener.
        orderViewModel.getLikeList(RecommendReqEnum.ORDER_DETAIL.code, mPage)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Each call observes the LiveData returned for this order number; showContent replaces the
        // loading state set in initView or onReloadData.
        orderViewModel.orderDerailPage(mainOrderSn).observe(this) {
            showContent()
            mOrderDetailBean = it
            //订单详情 服务费
            if (mOrderDetailBean?.singleCardServiceAmount != null && mOrderDetailBean?.singleCardServiceAmount?.toDouble()!! > 0.0) {
                mBinding.rlServiceCharge.visibility = View.VISIBLE
                mBinding.tvServiceCharge.text = "+\u00a5${mOrderDetailBean?.singleCardServiceAmount}"
            } else {
                mBinding.rlServiceCharge.visibility = View.GONE
                mBinding.tvServiceCharge.text = ""
            }


            //启动倒计时
            if ((it.orderPayCountdown ?: 0) > 0L) {
                countDown(it.orderPayCountdown ?: 0, 1000)
                mCountDownUtil?.start()
            }
            mBinding.tvFlag.visibility =
                if (it.memberAddressRes?.ifDefault == 1) View.VISIBLE else View.GONE

            if (TextUtils.isEmpty(it.memberAddressRes?.label)) {
                mBinding.tvLabel.visibility = View.GONE
            } else {
                mBinding.tvLabel.visibility = View.VISIBLE
                mBinding.tvLabel.text = it.memberAddressRes?.label
            }

            //拼接省市区详情地址
            val address = StringBuffer()
            // Joins the four region names with no separator, in order first to fourth, skipping
            // any that are null.
            it.memberAddressRes?.firstName?.let {
                address.append(it)
            }
            it.memberAddressRes?.secondName?.let {
                address.append(it)
            }
            it.memberAddressRes?.thirdName?.let {
                address.append(it)
            }
            it.memberAddressRes?.fourthName?.let {
                address.append(it)
            }
            // Each discount row below follows the same rule: shown with a minus amount only when
            // the value is present and above zero, hidden otherwise.
            if(it.useIntegral != null && it.useIntegral!! > 0.0) {
                mBinding.rlIntegralDiscount.visibility = View.VISIBLE
                mBinding.tvIntegral.text = "-\u00a5${AmountUtils.getAmountValue(it.useIntegral)}"
            }else{
                mBinding.rlIntegralDiscount.visibility = View.GONE
            }

            if(it.useSingleCardAmount != null && it.useSingleCardAmount!! > 0.0) {
                mBinding.rlSingleCardDiscount.visibility = View.VISIBLE
                mBinding.tvSingleCardDiscount.text = "-\u00a5${AmountUtils.getAmountValue(it.useSingleCardAmount)}"
            }else{
                mBinding.rlSingleCardDiscount.visibility = View.GONE
            }

            if(it.couponAmount != null && it.couponAmount!! > 0.0) {
                mBinding.rlCouponDiscount.visibility = View.VISIBLE
                mBinding.tvCouponDiscount.text = "-\u00a5${AmountUtils.getAmountValue(it.couponAmount)}"
            }else{
                mBinding.rlCouponDiscount.visibility = View.GONE
            }


            mBinding.tvAdress.text = address.toString()
            mBinding.tvDetailAddress.text = it.memberAddressRes?.detail

            val name = it.memberAddressRes?.contacts
            val phone = it.memberAddressRes?.contactMobile
            // A missing contact name or phone is rendered as the text "null".
            mBinding.tvNamePhone.text = "$name  $phone"

            mBinding.tvOrderStatusTitle.text = it.orderStatusStr

            // An unpaid order whose countdown is null or not positive is cancelled at once; the
            // result reloads the order and posts the status update event.
            if (it.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code && (it.orderPayCountdown == null || it.orderPayCountdown!! <= 0)) {
                orderViewModel.orderCancel(mainOrderSn).observe(this) {
                    initData()
                    EventBus.with<Int>("order_status_update_event").postStickyData(1)
                }
            }

            //合并商品信息和留言布局
            val mList = getOrderDetailData(it.orderSubResList)
            // Replaces the whole goods list with the flattened rows.
            orderGoodsAdapter?.setNewInstance(mList)

            mBinding.tvTotalPrice.text = "\u00a5${AmountUtils.getAmountValue(it.goodsPrice)}"
            mBinding.tvDeliveryPrice.text = "+\u00a5${AmountUtils.getAmountValue(it.deliveryPrice)}"
            mBinding.tvOrderNumValue.text = it.mainOrderSn
            mBinding.tvCreatTimeValue.text = DateUtil.getDateAndTimeSS(it.orderTime)
            mBinding.tvRealPrice.text = "\u00a5${AmountUtils.getAmountValue(it.reservePrice)}"
            //待支付的状态
            if (it.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code) {
                mBinding.tvOrderDelete.visibility = View.GONE
                mBinding.tvOrderCancel.visibility = View.VISIBLE
                mBinding.tvToPayment.visibility = View.VISIBLE
                mBinding.tvOrderCloseTime.visibility =
                    if (it.orderPayCountdown == null || it.orderPayCountdown == 0L) View.GONE else View.VISIBLE
                mBinding.tvModifyAddress.visibility =
                    if (mOrderDetailBean?.memberAddressRes == null) View.GONE else View.GONE
                mBinding.tvModifyAddressButtom.visibility =
                    if (mOrderDetailBean?.memberAddressRes == null) View.GONE else View.GONE
                mBinding.tvOrderStatusTitle.setTextColor(resources.getColor(com.bradafen.common.R.color.common_color_light))
                mBinding.rlAddressInfo.visibility =
                    if (mOrderDetailBean?.memberAddressRes == null) View.GONE else View.VISIBLE
                mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_nopay_light)
            } else if (it.orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code) {
                //取消订单
                mBinding.tvOrderDelete.visibility = View.VISIBLE
                mBinding.tvOrderCancel.visibility = View.GONE
                mBinding.tvToPayment.visibility = View.GONE
                mBinding.tvOrderCloseTime.visibility = View.GONE
                mBinding.tvModifyAddressButtom.visibility = View.GONE
                mBinding.tvOrderStatusTitle.setTextColor(resources.getColor(com.bradafen.common.R.color.common_text_black))
                mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_cancel)
                mBinding.rlAddressInfo.visibility = View.GONE
            }
        }
        // Asks for the recommend page independently of the order result; reload paths reset mPage
        // to 1 first.
        getRecommendList()
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        //取消订单
        mBinding.tvOrderCancel.click {
            // Confirming here only opens the reason dialog; the cancel request is sent from that
            // dialog's callback.
            val createDialog = ConfirmOrCancelDialog.Build(this)
                .setTip("是否确认取消订单")
                .setLeft("我再想想")
                .setRight("取消订单")
                .setRightOnClickListener {
                    showRefundReasonDialog()
                }
                .createDialog()
            createDialog.show()
        }

        //删除订单
        mBinding.tvOrderDelete.click {
            val createDialog = ConfirmOrCancelDialog.Build(this)
                .setTip("删除订单")
                .setRightOnClickListener {
                    // Deletes with flag 1; on the result posts the status update event and closes
                    // the screen.
                    orderViewModel.orderDelete(mainOrderSn, 1).observe(this) {
                        EventBus.with<Int>("order_status_update_event").postStickyData(1)
                        finish()
                    }
                }
                .createDialog()
            createDialog.show()
        }
        //去付款
        mBinding.tvToPayment.click {
            RouterActivityStart.startPaymentActivity(mainOrderSn)
        }

        //复制订单号
        mBinding.tvOrderNumCopy.click {
            AppUtils.toCopyContent(mainOrderSn)
        }

        // Both address buttons open the address manager with 1; a chosen address is handled by the
        // "order_address_update_event" observer below.
        mBinding.tvModifyAddressButtom.click {
            RouterActivityStart.startAddressManagerActivity(1)
        }

        mBinding.tvModifyAddress.click {
            RouterActivityStart.startAddressManagerActivity(1)
        }

        EventBus.with<AddressBean>("order_address_update_event").observe(this) {
            // Only an address with an id updates the order; after the update the whole order
            // reloads with paging reset.
            it.id?.let { it1 ->
                orderViewModel.orderUpdateReceiveAddress( it1, mainOrderSn).observe(this) {
                    mPage = 1
                    mIsRefresh = true
                    initData()
                }
            }
        }

        // Any "order_success_event" closes this screen.
        EventBus.with<String>("order_success_event").observe(this) {
            finish()
        }

        mBinding.refreshlayout.setOnRefreshListener {
            mPage = 1
            mIsRefresh = true
            initData()
        }
        // Load-more fetches only the next recommend page, not the order.
        mBinding.refreshlayout.setOnLoadMoreListener {
            mIsRefresh = false
            mPage++
            getRecommendList()
        }
        // An empty or null page marks no more data. In refresh mode the tip header shows only when
        // items exist, its title image loads only for a non-empty URL and the list is replaced;
        // otherwise items are appended.
        orderViewModel.likeLiveData.observe(this) { it ->
            mBinding.refreshlayout.setNoMoreData(it?.pageResult?.items.isNullOrEmpty())

            if (mIsRefresh) {
                mBinding.llRecommendTip.root.isVisible = !it?.pageResult?.items.isNullOrEmpty()
                val image = it?.component?.background?.image
                if (!image.isNullOrEmpty()) {
                    mBinding.llRecommendTip.ivRecommendTitle.load(image)
                }
                mBinding.refreshlayout.finishRefresh()
                mAdapter?.setNewInstance(it?.pageResult?.items)
            } else {
                mBinding.refreshlayout.finishLoadMore()
                it?.pageResult?.items?.let { items ->
                    mAdapter?.addData(items)
                }
            }
        }

        //错误信息
        orderViewModel.errorLiveData.observe(this) {
            // Any error from the view model is passed to showError.
            showError(it)
        }
    }


    private fun initRecyclerOrderGoodsView() {
        mBinding.recyclerviewOrderGoods.layoutManager = LinearLayoutManager(this)
        orderGoodsAdapter = OrderDetailAdapter()
        // Clicks act only on goods rows of type OrderDetailRes and only when allowClickMerAndGoods
        // is 1; header and remark rows, or a disallowed order, return early.
        orderGoodsAdapter?.setOnItemClickListener { _, _, position ->
            //查看商品详情
            var goods = (if (orderGoodsAdapter?.data?.get(position) is OrderDetailRes) {
                if (mOrderDetailBean?.allowClickMerAndGoods == 1) {
                    orderGoodsAdapter?.data?.get(position) as OrderDetailRes
                } else {
                    null
                }
            } else {
                null
            }) ?: return@setOnItemClickListener

            RouterActivityStart.startGoodsDetailActivity(goods.spuId)
            // Records the goods click with the order detail page label, spu id and name.
            AnalyseUtil.goodsClick("订单详情", goods.spuId, goods.spuName)

        }
        mBinding.recyclerviewOrderGoods.adapter = orderGoodsAdapter
    }

    private fun initRecyclerRecommendGoodsView() {
        // Two-column grid with a 16f goods spacing decoration.
        mBinding.recyclerviewRecommed.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerviewRecommed.addItemDecoration(CommonGoodsItemDecoration(16f))
        mAdapter = CommonRecommendAdapter()
        mBinding.recyclerviewRecommed.adapter = mAdapter
    }


    private fun initView() {
        mFormatter?.timeZone = TimeZone.getTimeZone("GMT+00:00")
        initRecyclerOrderGoodsView()
        initRecyclerRecommendGoodsView()
        // Registers the scroll view as the loading and error target, then shows loading until
        // initData's observer calls showContent.
        setLoadSir(mBinding.nestscrollview)
        showLoading()
    }

    fun showRefundReasonDialog() {
        // The dialog is created once, after the reason list is fetched; later calls reuse it
        // without fetching the reasons again.
        if (mCancelReasonDialog != null) {
            mCancelReasonDialog?.show()
        } else {
            orderViewModel.cancelReasonList(mainOrderSn).observe(this) {
                // The callback gives the chosen reason and whether to put goods back in the cart;
                // it dismisses the dialog, cancels, reloads and posts the status update event.
                mCancelReasonDialog = CancelReasonDialog(this, it) { reason, reinsertCart ->
                    mCancelReasonDialog?.dismiss()
                    orderViewModel.orderCancel(mainOrderSn, reason, reinsertCart).observe(this) {
                        mPage = 1
                        mIsRefresh = true
                        initData()
                        EventBus.with<Int>("order_status_update_event").postStickyData(1)
                    }
                }
                mCancelReasonDialog?.show()
                // Called after show, with 1 when no detail bean is loaded.
                mCancelReasonDialog?.updateGoodsSpuType(mOrderDetailBean?.goodsSpuType ?: 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityOrderDetialBinding.inflate(layoutInflater)
        // Injection runs before the line that reads the intent, so that line's value is the one
        // kept.
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)

        // Dark status bar icons, with viewStatusBar used as the title bar spacer.
        with(ImmersionBar.with(this)){
            statusBarDarkFont(true)
            titleBar(mBinding.viewStatusBar)
            init()
        }

        // A missing extra becomes the text "null" here.
        mainOrderSn = intent.getStringExtra("mainOrderSn").toString()
        initView()
        initListener()
        initData()
    }


    companion object {
        /**
         * Puts the order number under the same key that onCreate and injection read.
         */
        fun start(context: Context, mainOrderSn: String) {
            val intent = Intent(context, MainOrderDetailActivity::class.java)
            intent.putExtra("mainOrderSn", mainOrderSn)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Cancels the timer first so no tick or finish callback runs after the screen is
        // destroyed.
        mCountDownUtil?.cancel()
        super.onDestroy()
    }

    /**
     * Retry after an error: shows loading again, resets paging and reloads the order and
     * recommendations.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        mPage = 1
        mIsRefresh = true
        initData()
    }
}
