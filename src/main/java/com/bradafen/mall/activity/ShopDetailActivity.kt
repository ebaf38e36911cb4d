/*
 * Shows one merchant's details. ARouter first fills merchantId from the launching intent. The
 * activity then inflates its binding, puts a loading state over llParent and asks
 * MerchantViewModel for the merchant. When the LiveData emits, the content replaces the loading
 * state, the text fields are filled, and the bean is cached so the certificate row can open a
 * picture viewer. A reload repeats the loading and fetching steps, and the lifecycle and input
 * overrides wrap the base calls in instrumentation hooks.
 */
package com.bradafen.mall.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.model.MerchantDetailBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.mall.databinding.MallActivityShopDetailsBinding
import com.bradafen.mall.viewmodel.MerchantViewModel
import com.bradafen.ui.title.OnTitleBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmField

@NBSInstrumented
@Route(path = "/goods/shop_details")
class ShopDetailActivity : BaseActivity(), OnTitleBarListener {
    private lateinit var mBinding: MallActivityShopDetailsBinding
    private val mViewModel: MerchantViewModel by viewModel()

    /**
     * Set by ARouter's generated injector from the intent extra "merchantId". It stays 0 when the
     * extra is absent, and that 0 is then sent to getMerchantDetail.
     */
    @JvmField
    @Autowired
    var merchantId: Long = 0L

    /**
     * Keeps the last loaded detail for the certificate click handler; it is null until the first
     * emission arrives.
     */
    private var mMerchantDetailBean:MerchantDetailBean ?= null

    private fun initData() {
        mViewModel.getMerchantDetail(merchantId).observe(this,{
            // This is called first so the loading state set by initView or onReloadData is cleared
            // before the fields change.
            showContent()
            mMerchantDetailBean = it
            // A null contactMobile shows as blank rather than as the text "null".
            mBinding.tvTelephone.text = it.contactMobile?:""
            mBinding.tvName.text = it.name
            mBinding.tvStartTime.text = DateUtil.getDate(it.startTime)
            // Type 1 picks the first label, and any other value picks the second.
            mBinding.tvType.text = if(it.type == 1) "自营店铺" else "三方店铺"
        })
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(this)

        mBinding.rlCertInfo.click {
            // Before the data loads, or when the merchant has no certificate list, tapping the row
            // does nothing.
            if (mMerchantDetailBean?.certImgList != null){
                RouterActivityStart.startPictureViewActivity(mMerchantDetailBean?.certImgList as ArrayList<String>)
            }
        }
    }

    private fun initView() {
        // Registers llParent as the area switched between loading and content, so showLoading has
        // a target.
        setLoadSir(mBinding.llParent)
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        // This must run before initData so merchantId holds the intent's value when the request is
        // made.
        ARouter.getInstance().inject(this)
        // The lateinit binding is inflated here, before setContentView and the init methods, which
        // all touch mBinding and would throw if it were unset.
        mBinding = MallActivityShopDetailsBinding .inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(com.bradafen.mall.R.color.white)
            .init()
        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onLeftClick(view: View?) {
        finish()
    }

    override fun onRightClick(view: View?) = Unit

    override fun onTitleClick(view: View?) = Unit

    /**
     * Shows the loading state again and repeats the fetch for the same merchantId.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        initData()
    }

    /**
     * Reports each touch to the gesture hook before normal dispatch; the result comes unchanged
     * from the base class.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
