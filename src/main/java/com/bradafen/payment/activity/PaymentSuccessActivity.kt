/*
 * Shows the outcome of a payment for the order in orderNo, with isSuccess choosing between the
 * failure status and the success flow. On success it asks the view model for a marketing game URL
 * and opens it in a web page when one comes back. Below the status sits a two-column
 * recommendation grid that pages through getLikeList results. Pull-to-refresh and load-more set
 * the shared fields mPage and mIsRefresh before each request, and the one likeLiveData observer
 * reads them to either replace or append the list. A banner comes from banner data, and the two
 * buttons leave for the order or main screens, finishing this one.
 */
package com.bradafen.payment.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.common.adapter.CommonRecommendAdapter
import com.bradafen.common.helper.BannerHelper
import com.bradafen.common.model.Element
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.webview.WebActivity
import com.bradafen.common.widget.CommonGoodsItemDecoration
import com.bradafen.payment.R
import com.bradafen.payment.databinding.PaymentPaysuccessBinding
import com.bradafen.payment.viewmodel.PaymentViewModel
import com.bradafen.ui.bannerview.BannerViewPager
import com.bradafen.ui.title.OnTitleBarListener
import kotlin.jvm.JvmField

@Route(path = "/pay/paySuccess")
class PaymentSuccessActivity : BaseVmActivity<PaymentPaysuccessBinding, PaymentViewModel>(),
    OnTitleBarListener {

    /**
     * Used as the key for both the return URL and the marketing game URL lookups; it stays empty
     * if the route supplies none.
     */
    @JvmField
    @Autowired
    var orderNo: String = ""

    /**
     * Defaults to true, so a launch without this extra shows the success flow.
     */
    @JvmField
    @Autowired
    var isSuccess: Boolean = true

    private var mAdapter: CommonRecommendAdapter? = null
    private lateinit var mBannerView: BannerViewPager<Element>

    /**
     * Page number sent to getLikeList, read again in the likeLiveData observer to tell the first
     * page from a later one.
     */
    private var mPage = 1
    private var mIsRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads orderNo and isSuccess.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //黑色字体
            .titleBar(mBinding.viewLoginStatusBar)
            .init()
        initView()
        initListener()
    }

    private fun initView() {
        //支付失败
        if (!isSuccess) {
            mBinding.tvPayStatus.text = "支付失败"
            mBinding.ivPayStatus.setImageResource(R.mipmap.payment_icon_pay_fail)
        } else {
            val marketingGameUrl = mViewModel.getMarketingGameUrl(orderNo)
            marketingGameUrl.observe(this) {
                if (!it.isNullOrEmpty()) WebActivity.start(this, "", it)
            }
        }
        mBannerView = mBinding.bannerView as BannerViewPager<Element>
        mBinding.paymentSuccessOrderTv.text = "查看订单"
        mBinding.paymentSuccessActiveTv.text = "返回首页"

        // Sends the title bar's left click to onLeftClick.
        mBinding.paymentTitleBar.setOnTitleBarListener(this);

        val layoutManager = GridLayoutManager(this, 2)
        mBinding.paymentSuccessRecycleview.layoutManager = layoutManager
        mBinding.paymentSuccessRecycleview.addItemDecoration(
            CommonGoodsItemDecoration(16f)
        )
        mAdapter = CommonRecommendAdapter()
        mBinding.paymentSuccessRecycleview.adapter = mAdapter

        mBinding.paymentSuccessOrderTv.setOnClickListener {
            val returnUrl = mViewModel.getReturnUrl(orderNo)
            // Each click asks for the return URL, and an empty answer opens the full order list
            // instead; either way this screen finishes after navigating.
            returnUrl.observe(this) {
                if (it.isNullOrEmpty()) {
                    RouterActivityStart.startOrderActivity(OrderStatusEnum.ORDER_ALL.code);
                } else {
                    RouterActivityStart.startWebActivity(it);
                }
                finish()
            }
        }

        mBinding.paymentSuccessActiveTv.setOnClickListener {
            //主页
            RouterActivityStart.startMainActivity()
            finish()
        }
        /**
         * 下拉刷新
         */
        mBinding.paymentSuccessRefreshlayout.setOnRefreshListener { refreshLayout ->
            mIsRefresh = true
            // Going back to page 1 with mIsRefresh true makes the observer replace the grid
            // instead of appending.
            mPage = 1
            getRecommendList()
        }

        /**
         * 上拉加载
         */
        mBinding.paymentSuccessRefreshlayout.setOnLoadMoreListener { refreshLayout ->
            mIsRefresh = false
            // The page advances before the request, so after two load-mores page 3 is asked for,
            // and mIsRefresh false makes that result append.
            mPage++
            getRecommendList()
        }

        // Starts at page 1 with mIsRefresh true, so the first result fills the grid and sets the
        // recommendation title.
        getRecommendList()
        initRecommendGoods()
        initBannerList()

    }

    private fun getRecommendList() {
        mViewModel.getLikeList(RecommendReqEnum.PAY_SUCCESS.code, mPage)
    }

    private fun initBannerList() {
        mViewModel.getBannerData().observe(this) {
            if (it.isNotEmpty()) {
                for (module in it) {
                    // Only modules whose elementId is 1 drive the banner, which shows with their
                    // elements or hides when that module has none.
                    if (module.elementId == 1L) {
                        if (module.elements.isNotEmpty()) {
                            mBannerView.visibility = View.VISIBLE
                            BannerHelper.initHomeBanner(
                                lifecycle,
                                mBannerView,
                                module.elements,
                                from = "pay_success_banner"
                            )
                        } else {
                            mBannerView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun initRecommendGoods() {
        //猜你喜欢
        mViewModel.likeLiveData.observe(this) {
            mBinding.paymentSuccessRefreshlayout.finishRefresh()
            // A null or empty page marks the end, so page 4 returning no items stops further
            // load-more.
            mBinding.paymentSuccessRefreshlayout.setNoMoreData(it?.pageResult?.items.isNullOrEmpty())
            // Load-more is only finished past page 1, since a page-1 result comes from the first
            // request or a refresh.
            if (mPage > 1) {
                mBinding.paymentSuccessRefreshlayout.finishLoadMore()
            }
            //下拉刷新则未「猜你喜欢」赋值
            if (mIsRefresh) {
                // On a refresh the title row is shown only when the first page has items, and its
                // image is loaded only for a non-empty URL.
                mBinding.layoutCommenTitle.root.visibility =
                    if (!it?.pageResult?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
                val recommendTitleUrl = it?.component?.background?.image
                if (!recommendTitleUrl.isNullOrEmpty()) {
                    mBinding.layoutCommenTitle.ivRecommendTitle.let { view ->
                        view.load(recommendTitleUrl) {
                            target(view)
                        }
                    }
                }
                // Replaces the whole list with the first page.
                mAdapter?.setNewInstance(it?.pageResult?.items)
            } else {
                // Appends the next page, and a null page adds nothing.
                it?.pageResult?.items?.let { mAdapter?.addData(it) }
            }
        }
    }

    private fun initListener() {
    }

    override fun onLeftClick(view: View) {
        finish()
    }
}
