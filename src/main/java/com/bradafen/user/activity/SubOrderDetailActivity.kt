/*
 * Shows the details of one sub-order, identified by the subOrderSn extra that start() puts into
 * the intent. onCreate sets up the goods list and the two-column recommendation grid before
 * initData asks OrderViewModel for the detail, so both adapters exist when data arrives. Each
 * detail result is stored in mOrderDetailBean, a fresh OrderRefundBean is built from it, and then
 * initOrderStatus, initOrderInfo and initBottomBtn set texts and visibilities from it.
 * Recommendations are paged through mPage and likeLiveData. Pull-to-refresh, onReloadData and the
 * "order_status_update_event" bus event all reset mPage to 1 and run initData again.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.adapter.CommonRecommendAdapter
import com.bradafen.common.dialog.CallPhoneBottomFragment
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.http.Url
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.widget.CommonGoodsItemDecoration
import com.bradafen.user.R
import com.bradafen.user.adapter.OrderDetailAdapter
import com.bradafen.user.databinding.UserActivityOrderSubDetialBinding
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.OrderRefundBean
import com.bradafen.user.model.SubOrderDetailBean
import com.bradafen.user.viewmodel.OrderViewModel

/**
 * The router path lets the activity be opened by route as well as through start(); start() passes
 * the order number in the "subOrderSn" extra.
 */
@Route(path= "/user/sub_order_detail")
class SubOrderDetailActivity: BaseVmActivity<UserActivityOrderSubDetialBinding, OrderViewModel>() {
    
    /**
     * Created in initRecyclerOrderGoodsView; initOrderInfo replaces its data with every detail
     * response.
     */
    private var orderGoodsAdapter: OrderDetailAdapter? = null
    
    /**
     * Receives the recommendation pages: page 1 replaces its data and later pages are appended in
     * the likeLiveData observer.
     */
    private var mRecommendAdapter: CommonRecommendAdapter? = null
    /**
     * Holds the latest detail response and stays null until the first one arrives, which is why
     * the click handlers read it through safe calls.
     */
    var mOrderDetailBean: SubOrderDetailBean? = null
    /**
     * Rebuilt on each detail response. The after-sales handler in the goods list overwrites its
     * orderDetailResList with just the tapped item before passing it on.
     */
    var orderRefundBean:OrderRefundBean? = null
    
    /**
     * Page index for recommendations. It starts at 1, load-more increments it, and refresh, reload
     * and the status event reset it to 1 so the observer replaces the list instead of appending.
     */
    private var mPage = 1
    
    /**
     * Filled in onCreate from the intent extra. It is used for the detail request, logistics,
     * copying and the card-secret page.
     */
    var subOrderSn = ""

    
    /**
     * 猜你喜欢数据初始化
     */
    private fun getRecommendList() {
        // The result comes back through likeLiveData, which initListener observes; this call only
        // triggers the request.
        mViewModel.getLikeList(RecommendReqEnum.ORDER_DETAIL.code, mPage)
    }
    
    /**
     * 获取订单详情数据
     * @param orderDetailResList: 原始后台返回的数组数据
     * @return ArrayList<IOrderDetailType>
     */
    private fun getOrderDetailData(orderDetailResList: List<OrderDetailRes>?): ArrayList<IOrderDetailType> {
        // mutableListOf creates an ArrayList on the JVM, so the cast in the return statement
        // succeeds. A null input gives an empty list.
        val orderRechargeDetailBean = mutableListOf<IOrderDetailType>()
        orderDetailResList?.let { it ->
            it.forEach {
                // Each item's goodsSpuType is overwritten with the parent order's value,
                // defaulting to 1 when the order or its field is null. The items are changed in
                // place.
                it.goodsSpuType = mOrderDetailBean?.goodsSpuType ?: 1
                // Only types other than 1 and 23 get the order's rechargeMobile. For example, type
                // 9 gets the number and type 23 keeps its own value.
                if (it.goodsSpuType != 1 && it.goodsSpuType != 23) {
                    it.rechargeMobile = mOrderDetailBean?.rechargeMobile ?: ""
                }
                orderRechargeDetailBean.add(it)
            }
        }

        return orderRechargeDetailBean as ArrayList<IOrderDetailType>
    }
    
    /**
     * 初始化按钮
     */
    private fun initBottomBtn() {
        // Does nothing before the first detail response. The card-secret button needs both the
        // complete status and goodsSpuType 9.
        mOrderDetailBean?.let {
            mBinding.tvCardSecret.isVisible =
                it.orderStatus == OrderStatusEnum.ORDER_BUSINESS_COMPLETE.code && it.goodsSpuType == 9
            
            // Delete appears only on closed orders whose refundStatus is null, 0 or 4. For
            // example, a closed order with refundStatus 2 hides the button.
            val showDelete = it.orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code && (it.refundStatus == 4 || it.refundStatus == 0 || it.refundStatus == null)
            mBinding.tvOrderDelete.isVisible = showDelete
            val showConfirmHarvest = it.orderStatus == OrderStatusEnum.ORDER_NONRECEIVE.code
            mBinding.tvOrderConfirmHarvest.isVisible = showConfirmHarvest
            mBinding.tvOrderRefundApply.isVisible = it.ifRefund == 1
            // The refund-info button depends only on a non-empty refundSn, not on the order
            // status.
            mBinding.tvOrderRefundInfo.isVisible = !it.refundSn.isNullOrEmpty()
        }
    }
    
    @SuppressLint("SetTextI18n")
    fun initData() {
        // Each call subscribes again to the LiveData returned for subOrderSn. The response hides
        // the loading state through showContent and then renders everything from the new bean.
        mViewModel.orderDerailSub(subOrderSn).observe(this@SubOrderDetailActivity){bean->
            showContent()
            mOrderDetailBean = bean
            // The refund bean copies the order number, amounts, status and the full item list; it
            // is what the refund screens opened from this page receive.
            orderRefundBean = OrderRefundBean(bean.orderSn, bean.realPrice,bean.deliveryPrice,bean.orderStatus,bean.useIntegral,bean.useSingleCardAmount,bean.orderDetailResList)
            // allowClickMerAndGoods == 1 is the same flag that enables shop navigation and
            // goods-item clicks elsewhere in this activity.
            mBinding.ivShopRight.isVisible = mOrderDetailBean?.allowClickMerAndGoods == 1
            val singleCardServiceAmount = mOrderDetailBean?.singleCardServiceAmount
            if (singleCardServiceAmount != null) {
                // The service-charge row appears only for a positive amount; null, zero or
                // negative values hide the row and clear its text.
                if (singleCardServiceAmount.toDouble() > 0) {
                    mBinding.rlServiceCharge.visibility = View.VISIBLE
                    mBinding.tvServiceCharge.text = "+¥${AmountUtils.getAmountValue(mOrderDetailBean?.singleCardServiceAmount ?: 0.0)}".changeMoneyStyle()
                } else {
                    mBinding.rlServiceCharge.visibility = View.GONE
                    mBinding.tvServiceCharge.text = ""
                }
            } else {
                mBinding.rlServiceCharge.visibility = View.GONE
                mBinding.tvServiceCharge.text = ""
            }
            // initOrderStatus runs before initOrderInfo and initBottomBtn, and all three read the
            // mOrderDetailBean assigned above.
            initOrderStatus()
            initOrderInfo()
            //初始化底部按钮
            initBottomBtn()
        }
        // Recommendations are requested on every initData call with the current mPage, which
        // callers reset to 1 beforehand.
        getRecommendList()
    }
    
    private fun initListener() {
        mBinding.tvOrderContactMerchant.click {
            // Nothing happens when the merchant number is null.
            mOrderDetailBean?.merchantMobile?.let { mobile ->
                CallPhoneBottomFragment.callPhone(supportFragmentManager, "联系客服", mobile)
            }
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvOrderConfirmHarvest.click {
            // The confirm-receipt action runs in ConfirmHarvestListener, which receives this
            // activity; the dialog only asks for confirmation.
            ConfirmOrCancelDialog.Build(this)
                .setTip("确认收货")
                .setRightOnClickListener(ConfirmHarvestListener(this))
                .createDialog()
                .show()
        }
        mBinding.tvCardSecret.click {
            //查看卡密
            RouterActivityStart.startWebActivity(Url.BASE_WAP_URL + "/card_coupon_order?orderSn=" + subOrderSn + "&phoneNo=" + mOrderDetailBean?.rechargeMobile, "查看卡密 ")
        }
        mBinding.tvOrderDelete.click {
            ConfirmOrCancelDialog.Build(this).setTip("删除订单")
                .setRightOnClickListener(DeleteOrderListener(this)).createDialog()
                .show()
        }
        mBinding.tvOrderViewLogistics.click {
            // Both this button and the package-info row open the same package screen for
            // subOrderSn; only this one also records an analytics event.
            OrderDeliverGroupActivity.start(this, subOrderSn)
            AnalyseUtil.myOrderTraceEvent("user_Logistics","订单详情",subOrderSn)
        }
        mBinding.tvOrderNumCopy.click {
            AppUtils.toCopyContent(subOrderSn)
        }
        mBinding.tvOrderRefundApply.click {
            ConfirmOrCancelDialog.Build(this).setTip("确认要申请退款吗？").setRight("确定")
                .setLeft("取消")
                .setRightOnClickListener(ApplyRefundListener(this)).createDialog()
                .show()
        }
        mBinding.tvOrderRefundInfo.click {
            mOrderDetailBean?.refundSn?.let { refundSn ->
                RefundDetailActivity.start(this, refundSn)
            }
        }
        // A refresh reloads the detail and page 1 of recommendations. finishRefresh is called from
        // the likeLiveData observer, not here.
        mBinding.refreshlayout.setOnRefreshListener {
            mPage = 1
            initData()
        }
        // Load-more only moves to the next page; the observer appends the result and calls
        // finishLoadMore.
        mBinding.refreshlayout.setOnLoadMoreListener {
            // 猜你喜欢更多数据
            mPage++
            getRecommendList()
        }
        mBinding.tvOrderRevoke.click {
            ConfirmOrCancelDialog.Build(this).setTip("确认撤销")
                .setRightOnClickListener(RevokeListener(this)).createDialog()
                .show()
        }

        mBinding.cslShopInfo.click {
            RouterActivityStart.startShopActivity(mOrderDetailBean?.merchantId, mOrderDetailBean?.merchantName ?: "", mOrderDetailBean?.merchantImg, mOrderDetailBean?.allowClickMerAndGoods == 1)
        }
        mBinding.tvPackageDescInfo.click {
            OrderDeliverGroupActivity.start(this, subOrderSn)
        }
        // 猜你喜欢更多
        mViewModel.likeLiveData.observe(this) {
            // Any empty or null page stops further load-more. For example, a page 3 with no items
            // sets no-more-data to true.
            mBinding.refreshlayout.setNoMoreData(it?.pageResult?.items.isNullOrEmpty())
            // Page 1 replaces the adapter data and ends a refresh. Any other page appends and ends
            // a load-more.
            if (mPage == 1) {
                // 有更多数据再显示标题
                (!it?.pageResult?.items.isNullOrEmpty()).let {
                    // The recommendation header shows only when the first page has items.
                    mBinding.llRecommendTip.root.isVisible = it
                }
                // 显示标题
                it?.component?.background?.image.let {
                    // The title image is loaded only for a non-empty URL; otherwise the header
                    // keeps whatever image it had.
                    if(!it.isNullOrEmpty()){
                        mBinding.llRecommendTip.ivRecommendTitle.load(it)
                    }
                }

                mBinding.refreshlayout.finishRefresh()
                mRecommendAdapter?.setNewInstance(it?.pageResult?.items)
            } else {
                mBinding.refreshlayout.finishLoadMore()
                it?.pageResult?.items?.let {
                    mRecommendAdapter?.addData(it)
                }
            }
        }

        // A failed request replaces the content with the error state; onReloadData is the path
        // back from it.
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
        // The event's Int payload is ignored. Any post on this key reloads the order from page 1.
        EventBus.with<Int>("order_status_update_event").observe(this) {
            mPage = 1
            initData()
        }
    }
    
    /**
     * 初始化订单相关数据
     */
    @SuppressLint("SetTextI18n")
    private fun initOrderInfo() {
        // Does nothing while mOrderDetailBean is null. It fills the address, goods, prices, order
        // info, merchant and package texts.
        mOrderDetailBean?.let { it ->
            mBinding.tvRemark.text = it.remark ?: "无"
            it.memberAddressRes?.let {
                //是否是默认地址
                mBinding.tvFlag.isVisible = it.ifDefault == 1
                
                // The label view is hidden for a null or empty label.
                if (TextUtils.isEmpty(it.label)) {
                    mBinding.tvLabel.isVisible = false
                } else {
                    mBinding.tvLabel.text = it.label
                    mBinding.tvLabel.isVisible = true
                }
                
                // The address is the non-null name parts joined with no separator, in
                // first-to-fourth order. For example, parts "A", null, "C" give "AC".
                val addressStr = StringBuffer()
                //组装收货人的地址信息
                
                it.firstName?.let {
                    addressStr.append(it)
                }
                it.secondName?.let {
                    addressStr.append(it)
                }
                it.thirdName?.let {
                    addressStr.append(it)
                }
                it.fourthName?.let {
                    addressStr.append(it)
                }
                
                mBinding.tvAdress.text = addressStr.toString()
                mBinding.tvDetailAddress.text = it.detail
                mBinding.tvNamePhone.text = it.contacts + "  " + it.contactMobile
                
                mBinding.tvReveiveDetailAddress.text =
                    "送至" + addressStr + it.detail
                mBinding.tvReceiveNamePhone.text =
                    it.contacts + "  " + it.contactMobile
            }
            /*订单的价格部分数据初始化*/
            val orderDetailList = getOrderDetailData(it.orderDetailResList)
            // The list holds only OrderDetailRes items, which the casts in the goods-list click
            // handlers rely on.
            orderGoodsAdapter?.setNewInstance(orderDetailList)
            mBinding.tvTotalPrice.text = "¥" + AmountUtils.getAmountValue(it.goodsPrice)
            mBinding.tvDeliveryPrice.text =
                "¥" + AmountUtils.getAmountValue(it.deliveryPrice)
            /**订单的订单数据初始化*/
            mBinding.tvOrderNumValue.text = it.orderSn
            mBinding.tvCreatTimeValue.text = DateUtil.getDateAndTimeSS(it.orderTime)
            
            mBinding.ivShopIcon.load(it.merchantImg)
            mBinding.tvShopName.text = it.merchantName
            
            //已关闭的订单取参考价格
            if (it.orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code) {
                // Closed orders show reservePrice; every other status shows realPrice.
                mBinding.tvRealPrice.text = "¥" + AmountUtils.getAmountValue(it.reservePrice)
            } else {
                mBinding.tvRealPrice.text =
                    "¥" + AmountUtils.getAmountValue(it.realPrice?.toDouble())
            }
            
            if (it.useIntegral != null) {
                // Each discount row shows only for a positive amount. Null or zero hides it, and a
                // hidden row keeps its old text.
                if (it.useIntegral!! > 0) {
                    mBinding.rlIntegralDiscount.visibility = View.VISIBLE
                    mBinding.tvIntegral.text =
                        "-¥" + AmountUtils.getAmountValue(mOrderDetailBean?.useIntegral)
                } else {
                    mBinding.rlIntegralDiscount.visibility = View.GONE
                }
            } else {
                mBinding.rlIntegralDiscount.visibility = View.GONE
            }
            if (it.useSingleCardAmount != null) {
                if (it.useSingleCardAmount!! > 0) {
                    mBinding.rlSingleCardDiscount.visibility = View.VISIBLE
                    mBinding.tvSingleCardDiscount.text =
                        "-¥" + AmountUtils.getAmountValue(mOrderDetailBean?.useSingleCardAmount)
                } else {
                    mBinding.rlSingleCardDiscount.visibility = View.GONE
                }
            } else {
                mBinding.rlSingleCardDiscount.visibility = View.GONE
            }
            if (it.couponAmount != null) {
                if (it.couponAmount!! > 0) {
                    mBinding.rlCouponDiscount.visibility = View.VISIBLE
                    mBinding.tvCouponDiscount.text =
                        "-¥" + AmountUtils.getAmountValue(mOrderDetailBean?.couponAmount)
                } else {
                    mBinding.rlCouponDiscount.visibility = View.GONE
                }
            } else {
                mBinding.rlCouponDiscount.visibility = View.GONE
            }
            // Package texts are set only when packageCount is non-null. A count of 1 gives the
            // single-shipment text, and any other value, including 0, gives the split text; for
            // example, 3 yields "该订单已拆成3个包裹发货…".
            it.packageCount?.toInt()?.apply {
                if (this == 1) {
                    mBinding.tvOrderPackageStatusTip.text = "卖家已发货"
                    mBinding.tvOrderPackageStatusDesc.text = "您的订单已正常发货，点击“详细信息”查看包裹详情"
                } else {
                    mBinding.tvOrderPackageStatusTip.text = "多包裹发货"
                    mBinding.tvOrderPackageStatusDesc.text = "该订单已拆成${this}个包裹发货，点击“详细信息”查看包裹详情"
                }
            }
        }
    }
    
    /**
     * 子订单状态数据初始化
     */
    @SuppressLint("SetTextI18n")
    private fun initOrderStatus() {
        mOrderDetailBean?.let {
            // The status title text comes straight from the server's orderStatusStr.
            mBinding.tvOrderStatusTitle.text = it.orderStatusStr

            //发货数大于等于1显示查看物流
            if (it.packageCount != null) {
                // Logistics shows only with at least one package and goodsSpuType 1 or 23. For
                // example, 2 packages with type 9 hide it.
                if (it.packageCount!! >= 1 && (it.goodsSpuType == 1 || it.goodsSpuType == 23)) {
                    mBinding.tvOrderViewLogistics.visibility = View.VISIBLE
                } else {
                    mBinding.tvOrderViewLogistics.visibility = View.GONE
                }
            } else {
                mBinding.tvOrderViewLogistics.visibility = View.GONE
            }
            //售后中的时候需要显示撤销按钮
            if (it.orderStatus == OrderStatusEnum.ORDER_AFTER_SALES.code) {
                mBinding.tvOrderRevoke.visibility = View.VISIBLE
            } else {
                mBinding.tvOrderRevoke.visibility = View.GONE
            }
            
            //状态为待支付，已关闭的时候金额文字显示应付款
            if (it.orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code || it.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code) {
                mBinding.tvPayTotalTip.text = "应付款"
            } else {
                mBinding.tvPayTotalTip.text = "实付款"
            }
            
            // The when has no else branch, so statuses not listed here leave the address blocks,
            // contact button and status image as they already were.
            when (it.orderStatus) {
                OrderStatusEnum.ORDER_OVERTIME_CANCEL.code -> {
                    mBinding.cslAddressInfo.visibility = View.GONE
                    if (it.memberAddressRes != null) {
                        mBinding.rlAddressInfo.visibility = View.VISIBLE
                    } else {
                        mBinding.rlAddressInfo.visibility = View.GONE
                    }
                    
                    mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_cancel)
                    
                    mBinding.tvOrderContactMerchant.visibility = View.GONE
                    //订单取消原因
                    if (!TextUtils.isEmpty(it.cancelReason)) {
                        mBinding.tvSubOrderReason.visibility = View.VISIBLE
                        mBinding.tvSubOrderReason.text = "取消原因：" + it.cancelReason
                    }
                }
                
                OrderStatusEnum.ORDER_NONDELEVER_GOODS.code -> {
                    // A null packageCount counts as 0. With no packages, the plain address block
                    // shows if an address exists; once packages exist, the delivery block replaces
                    // it.
                    if ((it.packageCount ?: 0) > 0) {
                        mBinding.rlAddressInfo.visibility = View.GONE
                        mBinding.cslAddressInfo.visibility = View.VISIBLE
                    } else {
                        if (it.memberAddressRes != null) {
                            mBinding.rlAddressInfo.visibility = View.VISIBLE
                        } else {
                            mBinding.rlAddressInfo.visibility = View.GONE
                        }
                        
                        mBinding.cslAddressInfo.visibility = View.GONE
                    }
                    mBinding.tvOrderContactMerchant.visibility = View.VISIBLE
                    mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_nofinish)
                }
                
                OrderStatusEnum.ORDER_NONRECEIVE.code -> {
                    mBinding.cslAddressInfo.visibility = View.VISIBLE
                    mBinding.rlAddressInfo.visibility = View.GONE
                    
                    mBinding.tvOrderContactMerchant.visibility = View.GONE
                    mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_nofinish)
                    
                }
                
                OrderStatusEnum.ORDER_BUSINESS_COMPLETE.code -> {
                    mBinding.tvOrderContactMerchant.visibility = View.GONE
                    mBinding.cslAddressInfo.visibility = View.GONE
                    mBinding.rlAddressInfo.visibility = View.GONE
                    mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_finish)
                    
                }
                OrderStatusEnum.ORDER_AFTER_SALES.code -> {
                    mBinding.tvOrderContactMerchant.visibility = View.VISIBLE
                    mBinding.cslAddressInfo.visibility = View.GONE
                    mBinding.rlAddressInfo.visibility = View.GONE
                    mBinding.ivOrderStatusImg.setImageResource(R.mipmap.user_icon_order_nofinish)
                    
                }
            }
        }
    }

    private fun initRecyclerOrderGoodsView(){
        val statusLayoutManager = LinearLayoutManager(this)
        mBinding.recyclerviewOrderGoods.layoutManager = statusLayoutManager
        orderGoodsAdapter = OrderDetailAdapter()
        orderGoodsAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tv_apply_after_sales_service->{
                    // The cast holds because initOrderInfo fills the adapter only with
                    // OrderDetailRes items.
                    val orderDetailData = orderGoodsAdapter?.data?.get(position) as OrderDetailRes
                    // This overwrites the shared refund bean's item list with the tapped item, so
                    // the refund covers that one item only.
                    orderRefundBean?.orderDetailResList = listOf(orderDetailData)
                    //判断是否有实物
                    if (orderDetailData.sendUnit > 0){
                        SelectRefundTypeActivity.start(this, orderRefundBean)
                    } else{
                        orderRefundBean?.let { refundBean ->
                            refundBean.isOrderRefund = false
                            OrderRefundActivity.start(this, refundBean,2)
                        }
                    }
                }
                R.id.tv_after_sales_service_desc->{
                    val orderDetailData = orderGoodsAdapter?.data?.get(position) as OrderDetailRes
                    // Items without a refundOrderSn ignore the tap.
                    orderDetailData.refundOrderSn?.let{
                        RefundDetailActivity.start(this, it)
                    }
                    // 跳转售后服务详情
                }
            }
        }
        orderGoodsAdapter?.setOnItemClickListener{ _, _, position ->
            val orderDetailData = orderGoodsAdapter?.data?.get(position)
            when (orderDetailData) {
                is OrderDetailRes -> {
                    // Goods details open only when the order allows merchant and goods clicks; the
                    // tap is also reported to analytics with the item's spuId and spuName.
                    if (mOrderDetailBean?.allowClickMerAndGoods == 1) {
                        val item = orderGoodsAdapter?.data?.get(position) as OrderDetailRes
                        RouterActivityStart.startGoodsDetailActivity(item.spuId)
                        AnalyseUtil.goodsClick("订单详情",item.spuId,item.spuName)
                    }
                }
            }
        }
        mBinding.recyclerviewOrderGoods.adapter = orderGoodsAdapter
    }

    private fun initRecyclerRecommendGoodsView() {
        //猜你喜欢
        val recommenLayoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerviewRecommed.layoutManager = recommenLayoutManager
        // The item decoration is added once, because initView runs only from onCreate.
        mBinding.recyclerviewRecommed.addItemDecoration(
            CommonGoodsItemDecoration(16f)
        )
        mRecommendAdapter = CommonRecommendAdapter()
        mBinding.recyclerviewRecommed.adapter = mRecommendAdapter
    }
    
    private fun initView() {
        // showLoading runs next, so the page stays in the loading state until showContent or
        // showError runs in the observers.
        setLoadSir(mBinding.nestscrollview)
        showLoading()
        initRecyclerOrderGoodsView()
        initRecyclerRecommendGoodsView()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar gets dark icons, and viewStatusBar is used as the title-bar offset.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.viewStatusBar).init()
        // toString() turns a missing extra into the text "null" rather than a null value.
        subOrderSn = intent.getStringExtra("subOrderSn").toString()
        initView()
        // initData runs before initListener, so the first recommendation request is sent before
        // likeLiveData has an observer.
        initData()
        initListener()
    }
    
    companion object {
        fun start(context: Context,subOrderSn:String) {
            val intent = Intent(context, SubOrderDetailActivity::class.java)
            // The extra key must match the one read in onCreate.
            intent.putExtra("subOrderSn",subOrderSn)
            context.startActivity(intent)
        }
    }
    
    
    /**
     * Reloading after an error shows the loading state again and fetches the detail and page 1 of
     * recommendations.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        mPage = 1
        initData()
    }
}
