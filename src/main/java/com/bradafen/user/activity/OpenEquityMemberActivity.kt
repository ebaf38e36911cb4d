/*
 * Shows a membership purchase screen. On creation it fetches the sale offer from UserViewModel,
 * keeps it, and fills in the banner, title, price and agreement text. Tapping the open button
 * needs the agreement checkbox ticked and an offer loaded; it then builds a one-item order and,
 * when the view model returns a created order, opens payment with its order number. The view
 * model's loading flag shows or hides a loading dialog.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.http.Url
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.VipSaleInfo
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityOpenEquityMemberBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/user/openMember")
class OpenEquityMemberActivity : BaseActivity() {

    private lateinit var mBinding: UserActivityOpenEquityMemberBinding
    private val mViewModel by viewModel<UserViewModel>()

    /**
     * Stays null until a non-null offer arrives. Until then, the open button does nothing after
     * the agreement check.
     */
    private var vipSaleInfo: VipSaleInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityOpenEquityMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.titleBar)
            .init()

        // These run after the binding is inflated and set, because they touch views.
        initBus()
        initView()
        initListener()
        initData()
    }

    private fun initBus() {

    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }

        mBinding.tvOpenMember.click {
            //开通
            if (!mBinding.cbAgreement.isChecked){
                showToast("请阅读协议后再试")
                return@click
            }
            vipSaleInfo?.let { createOrder(it) }
        }

        mViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private fun createOrder(vipSaleInfo: VipSaleInfo) {
        val orderCreateModel = OrderCreateModelReq()
        // Every order from this screen is sent with these same fixed values.
        orderCreateModel.type = 1
        orderCreateModel.goodsSpuType = 17

        // The list always holds one OrderSkuBO built from the offer's sku. The string totalPrice
        // is parsed to Double here, and skuId is converted to Long.
        val orderSkuResList = arrayListOf<OrderSkuBO>()
        vipSaleInfo.let { orderInfo ->
            orderInfo.skuInfo.let {
                orderSkuResList.add(
                    OrderSkuBO(
                        1,
                        it.totalPrice.toDouble(),
                        it.skuId.toLong(),
                        0L,
                        ""
                    )
                )
            }
        }

        orderCreateModel.orderSkuResList = orderSkuResList
        // The order total equals that single sku's price, parsed the same way.
        orderCreateModel.totalPrice = vipSaleInfo.skuInfo.totalPrice.toDouble()

        // Each tap observes a new LiveData. If the result is null, payment does not open, but the
        // screen still finishes.
        mViewModel.orderCreate(orderCreateModel).observe(this) {
            it?.let {
                RouterActivityStart.startPaymentActivity(it.mainOrderSn)
            }
            finish()
        }
    }

    private fun initData() {
        getVipSaleInfo()
    }

    private fun getVipSaleInfo() {
        mViewModel.getVipSaleInfo().observe(this) {
            // A null emission is ignored, so the earlier offer and views stay as they were.
            it?.let {
                vipSaleInfo = it
                initBottomMemberInfo(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBottomMemberInfo(vipSaleInfo: VipSaleInfo) {
        mBinding.openEquityMemberImg.load(vipSaleInfo.backgroundImage) {
            // The same drawable is shown while the image loads and again if loading fails.
            placeholder(R.mipmap.user_img_open_member)
            error(R.mipmap.user_img_open_member)
        }

        mBinding.vipSaveInfoNameTv.text = vipSaleInfo.skuInfo.title
        mBinding.tvMemberPrice.text = vipSaleInfo.skuInfo.totalPrice


        // A transparent highlight keeps a tap on the protocol span from leaving a coloured
        // background.
        mBinding.tvAgreementContent.highlightColor = ResUtil.getColor(com.bradafen.common.R.color.transparent)
        SpanUtils.with(mBinding.tvAgreementContent)
            .append("阅读并同意")
            .append("《会员开通协议》")
            .setClickSpan(ResUtil.getColor(com.bradafen.common.R.color.common_text_black), false, View.OnClickListener {
                RouterActivityStart.startProtocolActivity(Url.OPEN_VIP_SERVICE)
            })
            .create()

        // Builds text such as "专享价￥199元/年". The "￥" and the price use the accent colour, and the
        // price is set to 24sp.
        SpanUtils.with(mBinding.tvBottomMemberInfo)
            .append("专享价")
            .append("￥")
            .setForegroundColor(Color.parseColor("#FDE2AF"))
            .append(vipSaleInfo.skuInfo.totalPrice).setFontSize(24, true)
            .setForegroundColor(Color.parseColor("#FDE2AF"))
            .append("元/年")
            .create()
    }
}
