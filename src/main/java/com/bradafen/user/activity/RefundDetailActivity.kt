/*
 * Shows one after-sales refund record, fetched by the refund number carried in the launching
 * intent. onCreate reads that number, sets up the loading state and lists, wires the click
 * handlers, then asks OrderViewModel for the refund detail. When the detail arrives, its observer
 * fills the labels, rebuilds the horizontal progress line from refund status, close type and
 * refund type, fills the photo list, and requests an expected-refund preview for the sub-order.
 * The latest detail is kept in mRefundDetailBean and the latest preview in refundBean, and the
 * click handlers and price dialog read them later. initData runs again on reload and when the
 * logistics screen returns RESULT_OK, so each pass replaces views and list contents instead of
 * adding to them.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.dialog.CallPhoneBottomFragment
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.OrderDetailAdapter
import com.bradafen.user.adapter.RealRefundPriceAdapter
import com.bradafen.user.adapter.RefundPhotoAdapter
import com.bradafen.user.databinding.UserActivityRefundDetailBinding
import com.bradafen.user.dialog.UserRefundPriceDialog
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.RefundCloseTypeEnum
import com.bradafen.user.model.RefundDetailBean
import com.bradafen.user.model.RefundPreBean
import com.bradafen.user.model.RefundStatusEnum
import com.bradafen.user.model.getRefundStatusByCode
import com.bradafen.user.viewmodel.OrderViewModel
import com.bradafen.user.widget.RefundEndProgressView
import com.bradafen.user.widget.RefundMiddleProgressView
import com.bradafen.user.widget.RefundStartProgressView
import com.bradafen.webview.util.DescriptionFormatter

/**
 * 退款详情
 */
@Route(path = "/user/refund_detail")
class RefundDetailActivity : BaseVmActivity<UserActivityRefundDetailBinding, OrderViewModel>(),
    OnTitleBarListener {

    companion object {
        /**
         * Intent extra key under which start puts the refund number and onCreate reads it back.
         */
        const val KEY_REFUND_SN = "refundSn"

        /**
         * Builds an explicit intent for this activity with the refund number as its only extra and
         * starts it from the given context.
         */
        fun start(context: Context, refundSn: String) {
            val refundDetailIntent = Intent(context, RefundDetailActivity::class.java)
            refundDetailIntent.putExtra(KEY_REFUND_SN, refundSn)
            context.startActivity(refundDetailIntent)
        }
    }

    /**
     * Refund number used for both view-model requests, the logistics screen and the copy button;
     * it is set once in onCreate.
     */
    var refundSn: String = ""

    /**
     * lateinit: initGoodsRecyclerView assigns it inside initView, which must run before initData's
     * observer calls setNewInstance on it.
     */
    private lateinit var mGoodsAdapter: OrderDetailAdapter
    /**
     * Filled only in the REFUND_SUCCESS branch of progressLine, through a safe call.
     */
    private var mRealRefundPriceAdapter: RealRefundPriceAdapter? = null
    /**
     * Latest detail from the view model; null until the first response, so taps on contact, copy
     * or add-logistics before then do nothing or pass null.
     */
    private var mRefundDetailBean: RefundDetailBean? = null

    // 实际退款弹窗
    private var mUserRefundPriceDialog: UserRefundPriceDialog? = null

    /**
     * Latest expected-refund preview; null until orderRefundPreInfo delivers, which is why
     * showRefundDetailDialog may build its dialog with nulls.
     */
    private var refundBean: RefundPreBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, getStringExtra returns null and Kotlin's nullable toString turns
        // it into the text "null", which then flows into every request.
        refundSn = intent.getStringExtra(KEY_REFUND_SN).toString() //售后订单编号
        // The order matters: initView creates the goods adapter that initData uses, and
        // initListener registers the activity-result launcher, which AndroidX requires before the
        // activity is started.
        initView()
        initListener()
        initData()
    }

    /**
     * Copies the sku items into a list of the interface type the adapter takes; a null input
     * yields an empty list, so the goods list is cleared.
     */
    private fun getOrderDetailData(orderDetailResList: List<OrderDetailRes>?): ArrayList<IOrderDetailType> {
        val arrayList: ArrayList<IOrderDetailType> = ArrayList()
        orderDetailResList?.forEach { arrayList.add(it) }
        return arrayList
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Each detail delivery redraws the whole page; later steps read mRefundDetailBean, so the
        // assignment below must come before progressLine.
        mViewModel.refundDetail(refundSn).observe(this) {
            // Replaces the loading state shown in initView with the content.
            showContent()
            // 退货退款
            if (it.refundType == 1) {
                mBinding.titleBar.title = "退货退款详情"
            }
            mRefundDetailBean = it
            // The logo view is hidden for a null or empty URL, but load is still called with it.
            mBinding.ivDeliverIcon.isVisible = it.deliveryLogo.isNullOrEmpty().not()
            mBinding.ivDeliverIcon.load(it.deliveryLogo)
            mGoodsAdapter.setNewInstance(getOrderDetailData(it.orderRefundSkuItemBOList))
            mBinding.tvAfterSalesOrderSn.text = it.refundSn // 退款编号
            mBinding.tvRefundOrdersn.text = it.subOrderSn // 订单编号
            mBinding.tvStatusShowTitle.text =
                if (it.detailDesc.isNullOrEmpty()) "" else DescriptionFormatter.format(it.detailDesc)

            // 撤销按钮
            mBinding.tvRefundDischargePetition.isVisible =
                it.refundStatus == RefundStatusEnum.WAIT_MERCHANT_HANDLE.code || it.refundStatus == RefundStatusEnum.WAIT_BACK_GOODS.code || it.refundStatus == RefundStatusEnum.WAIT_MERCHANT_RECEIVE.code

            // 实际退款布局
            mBinding.rlRefundPrice.isVisible =
                it.refundStatus == RefundStatusEnum.REFUND_SUCCESS.code

            // Only refundType 1 shows the self-mailing block; any other value hides it.
            if (it.refundType == 1) {
                // 退货退款
                mBinding.llSelfMailing.isVisible = true
            } else {
                // 非退货退款
                mBinding.llSelfMailing.isVisible = false
            }
            // 添加物流按钮
            mBinding.llAddLogisticsOrderNo.isVisible =
                it.refundStatus == RefundStatusEnum.WAIT_BACK_GOODS.code

            //展示物流信息
            mBinding.rlLogisticsInfo.isVisible =
                it.refundStatus == RefundStatusEnum.WAIT_MERCHANT_RECEIVE.code
            // progressLine takes no argument and reads mRefundDetailBean, so it depends on the
            // assignment above.
            progressLine()
            refundInfo(it)
            refundPhoto(it)

            // 仅有一个商品时传入其 skuId
            var skuId : Int?  = null

            // A skuId is sent only when the list holds exactly one item; a null list or two or
            // more items leave it null.
            if (it.orderRefundSkuItemBOList != null
                && it.orderRefundSkuItemBOList!!.size == 1
            ) {
                skuId = it.orderRefundSkuItemBOList?.get(0)?.skuId
            }
            // 查询预计退款金额
            mViewModel.orderRefundPreInfo(it.subOrderSn, skuId).observe(this) {
                // Inside this lambda it is the preview bean, shadowing the detail bean of the
                // outer observer.
                this.refundBean = it
                // Dropping the cached dialog makes the next tap on view details build a new one
                // from this preview.
                mUserRefundPriceDialog = null
                // The ¥ sign is prepended before changeMoneyStyle is applied to the whole string.
                mBinding.tvRefundPriceButtom.text = "¥${
                    AmountUtils.getAmountValue(
                        it.expectedRefundAmount?.toDouble()
                    )
                }".changeMoneyStyle()
            }

        }
    }

    /**
     * Vertical list of the refunded goods; the adapter is created here once and refilled by each
     * initData pass.
     */
    private fun initGoodsRecyclerView() = with(mBinding) {
        val layoutManager = LinearLayoutManager(this@RefundDetailActivity)
        recyclerviewGoodsInfo.layoutManager = layoutManager
        mGoodsAdapter = OrderDetailAdapter()
        recyclerviewGoodsInfo.adapter = mGoodsAdapter

    }

    /**
     * Registers the result launcher and all click handlers once; they read fields at tap time, so
     * they see whatever the latest detail holds.
     */
    private fun initListener() = with(mBinding) {

        // 物流页面返回成功后刷新
        val callback = ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful return from the logistics screen re-runs the full detail load so
                // the status and logistics blocks update.
                initData()
            }
        }
        // Registered during onCreate; this launcher is handed to ReturnLogisticsActivity.start so
        // its result reaches the callback above.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

        // Does nothing when the detail has not loaded or has no merchant mobile.
        tvRefundContactMerchant.click {
            // 联系商家
            mRefundDetailBean?.merchantMobile?.let {
                CallPhoneBottomFragment.callPhone(supportFragmentManager, "联系客服", it)
            }
        }
        titleBar.setOnTitleBarListener(this@RefundDetailActivity)
        // Passes the order's receive mobile from the detail, which is null if no detail has
        // arrived yet.
        llAddLogisticsOrderNo.click {
            ReturnLogisticsActivity.start(
                this@RefundDetailActivity,
                refundSn,
                launcher,
                mRefundDetailBean?.orderReceiveMobile
            )
        }

        tvViewDetails.click {
            showRefundDetailDialog()
        }

        tvAddressCopy.click {
            mRefundDetailBean?.receiveAddress?.let { AppUtils.toCopyContent(it) }
        }
        tvOrderNoCopy.click {
            mRefundDetailBean?.subOrderSn?.let { AppUtils.toCopyContent(it) }
        }

        // Copies the intent value, so it works before the detail loads.
        tvRefundNoCopy.click {
            AppUtils.toCopyContent(refundSn)
        }

        tvDeliveryCopy.click {
            mRefundDetailBean?.deliverySn?.let { AppUtils.toCopyContent(it) }
        }

        // 撤销
        tvRefundDischargePetition.click {
            // The confirm action is handled by CancelRefundClickListener, built with this
            // activity.
            ConfirmOrCancelDialog.Build(this@RefundDetailActivity)
                .setTip("确认撤销")
                .setRightOnClickListener(CancelRefundClickListener(this@RefundDetailActivity))
                .createDialog()
                .show()
        }

        // Observed once here rather than in initData, so reloads do not add more error observers.
        mViewModel.errorLiveData.observe(this@RefundDetailActivity) {
            showError(it)
        }
    }

    /**
     * Vertical list of actual refund items, filled only when progressLine meets REFUND_SUCCESS.
     */
    private fun initRealPriceRecyclerView() = with(mBinding) {
        realPriceRecyclerview.layoutManager = LinearLayoutManager(this@RefundDetailActivity)
        mRealRefundPriceAdapter = RealRefundPriceAdapter()
        realPriceRecyclerview.adapter = mRealRefundPriceAdapter
    }

    /**
     * Reload re-runs the same path as the first load and the logistics-result refresh.
     */
    override fun onReloadData() {
        super.onReloadData()
        initData()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white)
            .init()
        // The load-state wrapper covers the scroll view, so loading and error states replace the
        // page body.
        setLoadSir(mBinding.scrollview)
        // Stays in loading until the first detail arrives and calls showContent.
        showLoading()
        initGoodsRecyclerView()
        initRealPriceRecyclerView()
    }

    override fun onLeftClick(view: View?) {
        // The title bar's left action closes the screen.
        finish()
    }

    override fun onRightClick(view: View?) {}

    override fun onTitleClick(view: View?) {}

    /**
     * Always lays out a start node, one middle node and an end node, adding up to two more middle
     * nodes by status. Each node gets zero width and a weight: 1.2 for the ends, 2 for the
     * middles. With five nodes, as for TAKE_DELIVERY_REFUSE, total weight is 1.2 + 2 + 2 + 2 + 1.2
     * = 8.4, so each middle takes about 24% of the row; with three nodes it is 2 of 4.4, about
     * 45%.
     */
    @SuppressLint("SetTextI18n")
    private fun progressLine() {

        val startView = RefundStartProgressView(this)
        val middleView = RefundMiddleProgressView(this)
        val endView = RefundEndProgressView(this)
        var middleView2 :RefundMiddleProgressView? = null
        var middleView3 :RefundMiddleProgressView? = null

        val layoutParams1 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1.2f)
        val layoutParams2 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,2f)

        // A null or unmatched status skips every branch, and the three base nodes are still added
        // with no setData call.
        when (mRefundDetailBean?.refundStatus) {
            RefundStatusEnum.WAIT_MERCHANT_HANDLE.code -> {
                middleView.setData(false,1)
                endView.setData(false,1)

                // Return-goods refunds show an extra pending receipt node while waiting for the
                // merchant.
                if (mRefundDetailBean?.refundType == 1) {
                    middleView2 = RefundMiddleProgressView(this)
                    middleView2.setData(false,4)
                }
            }
            RefundStatusEnum.MERCHANT_REFUSE.code -> {
                middleView.setData(true,3)
                endView.setData(true,2)
            }
            RefundStatusEnum.CLOSE.code -> {
                // A closed refund picks its middle nodes from closeType; an unmatched close type
                // falls to the default branch with one middle node.
                when (mRefundDetailBean?.closeType) {
                    RefundCloseTypeEnum.AFTER_SALES_REFUSE.code -> {
                        middleView.setData(true,3)
                        endView.setData(true,2)
                    }
                    RefundCloseTypeEnum.TAKE_DELIVERY_REFUSE.code -> {
                        middleView.setData(true,1)//已提交
                        middleView2 = RefundMiddleProgressView(this)
                        middleView2.setData(true,4)//待收货
                        middleView3 = RefundMiddleProgressView(this)
                        middleView3.setData(true,3)//商家拒收
                        endView.setData(true,2)
                    }
                    RefundCloseTypeEnum.APPROVED_REVOKE.code -> {
                        middleView.setData(true,1)
                        middleView2 = RefundMiddleProgressView(this)
                        middleView2.setData(true,2)//已撤销
                        endView.setData(true,2)
                    }
                    RefundCloseTypeEnum.DELIVERY_TIMEOUT.code -> {
                        middleView.setData(true,1)
                        middleView2 = RefundMiddleProgressView(this)
                        middleView2.setData(true,5)//发货超时
                        endView.setData(true,2)
                    }
                    RefundCloseTypeEnum.APPROVED_FAILED_REVOKE.code -> {
                        middleView.setData(true,2)
                        endView.setData(true,2)
                    }
                    else -> {
                        middleView.setData(true,1)
                        endView.setData(true,2)
                    }
                }
            }
            // Besides the nodes, this branch fills the return address block the user must mail the
            // goods to.
            RefundStatusEnum.WAIT_BACK_GOODS.code -> {
                middleView.setData(true,1)
                middleView2 = RefundMiddleProgressView(this)
                middleView2.setData(false,4)//待收货
                endView.setData(false,1)
                mBinding.tvTakeOverName.text = "收货人：" + mRefundDetailBean?.receiveContact
                mBinding.tvTakeOverPhone.text = mRefundDetailBean?.receiveMobile
                mBinding.tvTakeOverAddress.text = mRefundDetailBean?.receiveAddress
                // The policy line is hidden when returnPolicy is null or empty.
                if (mRefundDetailBean?.returnPolicy.isNullOrEmpty()) {
                    mBinding.tvRefundPolicy.isVisible = false
                } else {
                    mBinding.tvRefundPolicy.isVisible = true
                    mBinding.tvRefundPolicy.text = "退货说明：" + mRefundDetailBean?.returnPolicy
                }
            }
            // Fills the logistics block that initData makes visible only for this status.
            RefundStatusEnum.WAIT_MERCHANT_RECEIVE.code -> {
                mBinding.tvLogisticsName.text = mRefundDetailBean?.deliveryCompanyName
                mBinding.tvLogisticsNo.text = mRefundDetailBean?.deliverySn

                middleView.setData(true,1)
                middleView2 = RefundMiddleProgressView(this)
                middleView2.setData(true,4)//待收货
                endView.setData(false,1)
            }
            RefundStatusEnum.MERCHANT_REFUSE_RECEIVE.code -> {
                middleView.setData(true,1)
                middleView2 = RefundMiddleProgressView(this)
                middleView2.setData(true,4)//待收货
                middleView3 = RefundMiddleProgressView(this)
                middleView3.setData(true,3)//商家拒收
                endView.setData(true,2)
            }
            RefundStatusEnum.REFUND_PAYING.code -> {
                middleView.setData(true,1)

                if (mRefundDetailBean?.refundType == 1) {
                    middleView2 = RefundMiddleProgressView(this)
                    middleView2.setData(true,4)
                }

                endView.setData(false,1)
            }
            // Also fills the total and actual-refund list inside rlRefundPrice, which initData
            // shows only for this status.
            RefundStatusEnum.REFUND_SUCCESS.code -> {
                middleView.setData(true,1)

                if (mRefundDetailBean?.refundType == 1) {
                    middleView2 = RefundMiddleProgressView(this)
                    middleView2.setData(true,4)
                }

                endView.setData(true,1)

                // A null totalPrice is formatted as 0.0.
                mBinding.tvRefundTotalPrice.text = "¥${AmountUtils.getAmountValue(mRefundDetailBean?.totalPrice?.toDouble() ?: 0.0)}" //商品总价格
                mRealRefundPriceAdapter?.setNewInstance(mRefundDetailBean?.orderRefundItemBOList)
            }
            RefundStatusEnum.REFUND_FAIL.code -> {
                middleView.setData(true,1)
                endView.setData(false,1)
            }
        }

        // Clears the nodes of any earlier pass so repeated initData calls do not stack progress
        // lines.
        mBinding.llProgressLine.removeAllViews()

        mBinding.llProgressLine.addView(startView)
        // Layout params are set after addView, replacing the defaults the container assigned.
        startView.layoutParams = layoutParams1
        mBinding.llProgressLine.addView(middleView)
        middleView.layoutParams = layoutParams2
        if (middleView2 != null) {
            mBinding.llProgressLine.addView(middleView2)
            middleView2.layoutParams = layoutParams2
        }
        if (middleView3 != null) {
            mBinding.llProgressLine.addView(middleView3)
            middleView3.layoutParams = layoutParams2
        }
        mBinding.llProgressLine.addView(endView)
        endView.layoutParams = layoutParams1


    }

    /**
     * Fills the status title, reason, apply time and remark from the given detail.
     */
    @SuppressLint("SetTextI18n")
    private fun refundInfo(refundDetailBean: RefundDetailBean) {

        // 关闭且为售后拒绝或拒收时，显示商家已拒绝
        if (refundDetailBean.refundStatus == RefundStatusEnum.CLOSE.code && (refundDetailBean.closeType == RefundCloseTypeEnum.AFTER_SALES_REFUSE.code || refundDetailBean.closeType == RefundCloseTypeEnum.TAKE_DELIVERY_REFUSE.code)) {
            // These two close types read as a merchant refusal rather than the generic closed
            // title.
            mBinding.tvRefundStatusTitle.text = "商家已拒绝"
        } else {
            // If getRefundStatusByCode finds no match, the title is set to null.
            mBinding.tvRefundStatusTitle.text = getRefundStatusByCode(refundDetailBean.refundStatus)?.value
        }


        //退款原因
        mBinding.tvReason.text = refundDetailBean.refundReasonTypeStr

        // A null submit time is passed as 0.
        mBinding.tvRefundApplyTime.text =
            DateUtil.getDateAndTime(refundDetailBean.submitTime ?: 0) //售后申请时间

        val remark = refundDetailBean.refundRemark
        // A null or empty remark shows "无".
        mBinding.tvRefundAddDesc.text = if (TextUtils.isEmpty(remark)) "无" else remark //备注


    }

    /**
     * Builds a new horizontal layout manager and adapter on every call, then fills them with the
     * refund images.
     */
    private fun refundPhoto(refundDetailBean: RefundDetailBean?) {
        //图片佐证adapter
        val refundPhotoAdapter = RefundPhotoAdapter()
        var layoutManager: LinearLayoutManager? = null
        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.recyclerPhoto.layoutManager = layoutManager
        mBinding.recyclerPhoto.adapter =
            refundPhotoAdapter //佐证图片

        // The list is hidden when the detail or its image list is null or empty.
        mBinding.recyclerPhoto.isVisible = !refundDetailBean?.refundImageList.isNullOrEmpty()
        refundPhotoAdapter.setNewInstance(refundDetailBean?.refundImageList)
    }

    private fun showRefundDetailDialog() {
        // The dialog is built on the first tap with whatever refundBean holds at that moment, and
        // the same instance is shown on later taps until a new preview arrives. If the preview has
        // not arrived yet, the dialog receives nulls.
        if (mUserRefundPriceDialog == null) {
            // Arguments are the payment detail list, expected refund amount and paid amount, in
            // that order.
            mUserRefundPriceDialog = UserRefundPriceDialog(this, refundBean?.let {
                it.payDetailList
            }, refundBean?.let {
                it.expectedRefundAmount
            },refundBean?.let {
                it.payAmount
            })
        }
        mUserRefundPriceDialog?.show()
    }
}
