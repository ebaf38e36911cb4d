/*
 * Runs the screen where a user applies for a refund on an order, reading an OrderRefundBean and a
 * refund type from the launching intent. It first shows a provisional amount summed from the bean,
 * then replaces it with the server's pre-refund figure. The user must pick a reason and may add a
 * description and up to 3 images. On save, any images are uploaded first, and the upload result
 * arriving on uploadLiveData triggers submitRefund; with no images, submitRefund runs at once. A
 * successful submission opens the refund detail screen, sets RESULT_OK, finishes and posts a
 * sticky order-status event.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.CoilEngine
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.ImageListAdapter
import com.bradafen.user.adapter.OrderDetailAdapter
import com.bradafen.user.databinding.UserActivityOrderRefundBinding
import com.bradafen.user.dialog.RefundReasonDialog
import com.bradafen.user.dialog.UserRefundPriceDialog
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.OrderRefundBean
import com.bradafen.user.model.RefundPreBean
import com.bradafen.user.model.RefundReasonBean
import com.bradafen.user.model.requset.RefundSaveReqBean
import com.bradafen.user.viewmodel.OrderViewModel
import java.io.File
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderRefundActivity : BaseActivity(), OnTitleBarListener {
    companion object {
        /**
         * 仅退款
         */
        const val TYPE_REFUND_ONLY = 2

        /**
         * 退款退货
         */
        const val TYPE_REFUND_RETURN = 1

        /**
         * 免退货退款
         */
        const val TYPE_REFUND_WITHOUT_RETURN = 3

        /**
         * 开始申请退款入口
         *
         * @param context                   上下文
         * @param orderDetailBean           订单bean
         * @param refundType                退款类型 1：退货退款 2：仅退款 3：免退货退款
         * @param launcherRefundActivity    启动器，为空时直接startActivity
         */
        fun start(
            context: Context,
            orderDetailBean: OrderRefundBean,
            refundType: Int,
            launcherRefundActivity: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, OrderRefundActivity::class.java).apply {
                putExtra(KEY_ORDER_REFUND_BEAN, orderDetailBean)
                putExtra(KEY_REFUND_TYPE, refundType)
            }
            // With a launcher, the caller gets the RESULT_OK that submitRefund sets on success;
            // with plain startActivity, no result comes back to the caller.
            launcherRefundActivity?.launch(intent) ?: context.startActivity(intent)
        }

        /**
         * 订单bean
         */
        const val KEY_ORDER_REFUND_BEAN = "orderRefundBean"

        /**
         * 退款类型
         */
        const val KEY_REFUND_TYPE = "refund_Type"
    }

    private lateinit var mGoodsAdapter: OrderDetailAdapter
    lateinit var mBinding: UserActivityOrderRefundBinding
    private val mViewModel: OrderViewModel by viewModel()
    lateinit var mImgAdapter: ImageListAdapter
    /**
     * Stays null if the extra is missing; every later use goes through safe calls, so the screen
     * then shows no order data and cannot submit.
     */
    private var orderRefundBean: OrderRefundBean? = null

    /**
     * 退款预处理
     */
    var refundBean: RefundPreBean? = null
    /**
     * Built lazily on the first tap and dropped whenever new pre-refund info arrives, so the next
     * tap rebuilds it with the current figures.
     */
    private var mUserRefundPriceDialog: UserRefundPriceDialog? = null
    /**
     * Created once, after the reason list has loaded; later taps reuse it.
     */
    private var mRefundReasonDialog: RefundReasonDialog? = null

    /**
     * 退款类型：1 退货退款 2 仅退款 3 免退货退款
     */
    private var refundType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityOrderRefundBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Reads back the extras that start puts in, under the same keys.
        orderRefundBean = intent.getParcelableExtra(KEY_ORDER_REFUND_BEAN)
        // A missing type reads as 0, which is not TYPE_REFUND_RETURN, so initView hides the
        // self-mailing section.
        refundType = intent.getIntExtra(KEY_REFUND_TYPE, 0)
        // initView must run first: it creates mGoodsAdapter and mImgAdapter, which are lateinit
        // and are used by initData and initListener.
        initView()
        initData()
        initListener()
    }

    /**
     * Resets ifSupportAfterSale to 0 and refundOrderSn to null on each item before adding it; a
     * null list gives an empty list.
     */
    private fun getOrderDetailData(orderDetailResList: List<OrderDetailRes>?): ArrayList<IOrderDetailType> {
        return ArrayList<IOrderDetailType>().apply {
            orderDetailResList?.forEach {
                it.ifSupportAfterSale = 0
                it.refundOrderSn = null
                add(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        orderRefundBean?.let { orderDetail ->
            mBinding.tvOrderSn.text = orderDetail.orderSn
            // The provisional amount is realPrice + useIntegral + useSingleCardAmount, with each
            // null taken as 0; for example 50 + 5 + 10 gives 65 for getAmountValue to format.
            mBinding.tvRefundPrice.text = "¥${AmountUtils.getAmountValue(BigDecimal(orderDetail.realPrice?.toDouble() ?: 0.0).add(BigDecimal(orderDetail.useIntegral?.toDouble() ?: 0.0)).add(BigDecimal(orderDetail.useSingleCardAmount?.toDouble() ?: 0.0)).toDouble())}".changeMoneyStyle()
            mGoodsAdapter.setNewInstance(getOrderDetailData(orderDetail.orderDetailResList))
        }
        // 非整单退款时按首个商品的skuId查询
        val skuId = if (orderRefundBean?.isOrderRefund == true) null else orderRefundBean?.orderDetailResList?.get(0)?.skuId
        orderRefundBean?.orderSn?.let {
            // The server's expectedRefundAmount overwrites the provisional amount shown above.
            mViewModel.orderRefundPreInfo(it, skuId).observe(this) {
                refundBean = it
                // Clears the cached price dialog so it is not left showing figures from an older
                // refundBean.
                mUserRefundPriceDialog = null
                mBinding.tvRefundPrice.text = "¥${AmountUtils.getAmountValue(it.expectedRefundAmount?.toDouble())}".changeMoneyStyle()
            }
        }
    }

    private fun initGoodsRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this@OrderRefundActivity)
        mBinding.rvGoodsList.layoutManager = linearLayoutManager
        mGoodsAdapter = OrderDetailAdapter()
        mBinding.rvGoodsList.adapter = mGoodsAdapter
    }

    private fun initImgRecyclerView() {
        // The image grid shows 4 columns.
        val gridLayoutManager = GridLayoutManager(this@OrderRefundActivity, 4)
        mBinding.rvImgList.layoutManager = gridLayoutManager
        // Starts empty. selectRefundImg and the preview delete callback change the adapter's list
        // directly through getData.
        mImgAdapter = ImageListAdapter(this@OrderRefundActivity, ArrayList())
        mBinding.rvImgList.adapter = mImgAdapter
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.rlEstimateRefundPrice.click {
            showRefundDetailDialog()
        }

        mBinding.tvOrderCopy.click {
            orderRefundBean?.orderSn?.let {
                AppUtils.toCopyContent(it)
            }
        }
        /**
         * 加载状态事件
         */
        mViewModel.loadingLiveData.observe(this) {
            // Mirrors the view model's loading flag into the shared loading dialog, which covers
            // the upload and submit calls.
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        /**
         * 图片上传事件
         */
        mViewModel.uploadLiveData.observe(this) {
            // Uploaded image references arrive here as a list of strings and go straight into the
            // submission, finishing the upload path begun by uploadFile.
            submitRefund(it)
        }
        mBinding.tvRefundReason.click {
            showRefundReasonDialog()
        }

        mBinding.tvOrderRefundSave.click {
            // A reason is required before either the upload or the submit path starts.
            if (mChoiceRefundReasonBean == null) {
                showToast("请选择退款原因")
                return@click
            }
            /**
             * 如果图片存在就上传，否则直接提交
             */
            if (mImgAdapter.getData().size > 0) {
                uploadFile()
            } else {
                submitRefund(null)
            }
        }

        mImgAdapter.setOnItemClickListener(object : ImageListAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@OrderRefundActivity)
                    .openPreview()
                    .setImageEngine(CoilEngine())
                    .isPreviewFullScreenMode(true)
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        // Deleting in the full-screen preview removes the same position from the
                        // adapter's list, so the grid and the later upload stay in step.
                        override fun onPreviewDelete(position: Int) {
                            mImgAdapter.remove(position)
                            mImgAdapter.notifyItemRemoved(position)
                        }

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(position, true, mImgAdapter.getData())
            }

            override fun openPicture() {
                selectRefundImg()
            }
        })
        mBinding.etRefundDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Shows the description's current character count.
                mBinding.tvRefundDescCount.text = editable?.length.toString()
            }
        })
    }

    /**
     * 初始化View
     */
    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        // Only return-and-refund shows the self-mailing section and retitles the bar; the other
        // types keep the layout's title.
        if (refundType == TYPE_REFUND_RETURN) {
            mBinding.llSelfMailing.visibility = View.VISIBLE
            mBinding.titleBar.setTitle("申请退货退款")
        } else {
            mBinding.llSelfMailing.visibility = View.GONE
        }
        initGoodsRecyclerView()
        initImgRecyclerView()
    }

    /**
     * 去调取系统图库
     */
    private fun selectRefundImg() {
        // Selection is capped at 3 images.
        val selectionModel: PictureSelectionModel = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(3)
            .setImageEngine(CoilEngine())
        // Passing the current list preselects the images already chosen.
        selectionModel.setSelectedData(mImgAdapter.getData())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The result replaces the whole list, so images the user deselected in the
                    // gallery are dropped.
                    mImgAdapter.getData().clear()
                    mImgAdapter.getData().addAll(result)
                    mImgAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 选择退款原因
     */
    var mChoiceRefundReasonBean: RefundReasonBean? = null

    /**
     * Holds the reasons loaded on the first tap of the reason field.
     */
    private var mRefundReasonList: ArrayList<RefundReasonBean> = ArrayList()

    /**
     * 展示预计退款详情
     * payDetailList:支付明细数据
     * expectedRefundAmount:应退金额
     * payAmount:实付金额
     */
    private fun showRefundDetailDialog() {
        // The dialog is built on the first tap with whatever refundBean holds then, and is reused
        // after that until new pre-refund info arrives, which clears it so the next tap rebuilds it.
        if (mUserRefundPriceDialog == null) {
            mUserRefundPriceDialog = UserRefundPriceDialog(
                this@OrderRefundActivity,
                refundBean?.payDetailList,
                refundBean?.expectedRefundAmount,
                refundBean?.payAmount
            )
        }
        mUserRefundPriceDialog?.show()
    }

    /**
     * 展示退货退款原因
     */
    private fun showRefundReasonDialog() {
        // The first tap fetches the reason list; the dialog is shown only once that list arrives.
        if (mRefundReasonDialog != null) {
            mRefundReasonDialog?.show()
        } else {
            mViewModel.refundTypeList().observe(this) {
                // Casts the loaded list to ArrayList for the dialog.
                mRefundReasonList = it as ArrayList<RefundReasonBean>
                mRefundReasonDialog = RefundReasonDialog(
                    this@OrderRefundActivity,
                    mChoiceRefundReasonBean,
                    mRefundReasonList,
                    RefundReasonChoiceListener(this),
                )
                mRefundReasonDialog?.show()
            }
        }
    }

    /**
     * 执行退款申请逻辑
     */
    private fun submitRefund(imgList: List<String>?) {
        // Collects the skuId of every item in the order list, whether or not this is a whole-order
        // refund.
        val skuIdList = mutableListOf<Int>()
        orderRefundBean?.orderDetailResList?.forEach {
            skuIdList.add(it.skuId)
        }
        var refundSaveReq: RefundSaveReqBean? = null
        // The two branches build the same request, except that only the second passes images; a
        // reason key that is not numeric becomes a null reason code.
        if (imgList == null || imgList.isEmpty()) {
            refundSaveReq = orderRefundBean?.orderSn?.let {
                RefundSaveReqBean(
                    it,
                    refundType,
                    mChoiceRefundReasonBean?.key?.toIntOrNull(),
                    mBinding.etRefundDesc.text.toString(),
                    skuIdList = skuIdList
                )
            }
        } else {
            refundSaveReq = orderRefundBean?.orderSn?.let {
                RefundSaveReqBean(
                    it,
                    refundType,
                    mChoiceRefundReasonBean?.key?.toIntOrNull(),
                    mBinding.etRefundDesc.text.toString(),
                    imgList,
                    skuIdList
                )
            }
        }
        // The request is null when the order number is missing; nothing is sent and no message is
        // shown.
        if (refundSaveReq != null) {
            // On success it opens the refund detail with the returned value, hands RESULT_OK to a
            // launcher-based caller, and closes this screen.
            mViewModel.refundSave(refundSaveReq).observe(this) {
            showToast("提交成功")
            RefundDetailActivity.start(this@OrderRefundActivity, it)
            setResult(Activity.RESULT_OK)
            finish() //退款申请完成结束activity
            //状态刷新
            EventBus.with<Int>("order_status_update_event").postStickyData(5)
        }
        }
    }
    /**
     * 图片上传 展示loading
     */
    private fun uploadFile() {
        // Builds a File from each selected image's realPath, in grid order.
        val fileList: MutableList<File> = ArrayList()
        if (mImgAdapter.getData().isNotEmpty()) {
            for (localMedia in mImgAdapter.getData()) {
                fileList.add(File(localMedia.realPath))
            }
        }
        // The result is delivered through uploadLiveData, which initListener observes and passes
        // to submitRefund.
        mViewModel.uploadFileBatch(fileList)
    }

    override fun onLeftClick(view: View?) {
        // Back closes the screen without setting a result.
        finish()
    }

    override fun onRightClick(view: View?) {
    }

    override fun onTitleClick(view: View?) {
    }
}
