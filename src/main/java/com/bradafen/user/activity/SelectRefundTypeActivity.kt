/*
 * Shows the first goods item of a refund order and lets the user pick one of two after-sales
 * types. onCreate reads the OrderRefundBean handed over by start, fills the goods card in initView
 * and wires the title bar and both option rows in initListener. Each row opens OrderRefundActivity
 * through a result launcher, and a RESULT_OK coming back from it also finishes this screen, so the
 * user does not land on the type choice again after submitting.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.databinding.UserActivitySelectRefundTypeBinding
import com.bradafen.user.model.OrderRefundBean
import com.bradafen.user.model.SpecItem
import rxhttp.wrapper.utils.GsonUtil

@NBSInstrumented
class SelectRefundTypeActivity : BaseActivity(), OnTitleBarListener {

    private lateinit var mBinding: UserActivitySelectRefundTypeBinding

    /**
     * 传递订单
     */
    var orderRefundBean: OrderRefundBean? = null

    /**
     * 售后提交完成返回页面
     */
    private var launcherRefundActivity: ActivityResultLauncher<Intent>? = null
    /**
     * The bean is read and changed before initView runs, because initView renders straight from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = UserActivitySelectRefundTypeBinding .inflate(layoutInflater)
        setContentView(mBinding.root)

        orderRefundBean = intent.getParcelableExtra(KEY_ORDER_REFUND_BEAN)
        // Whatever isOrderRefund value the sender set is overwritten here, so OrderRefundActivity
        // always receives false from this screen.
        orderRefundBean?.isOrderRefund = false

        // The status bar gets dark icons, and viewStatusBar is used as the title bar area that
        // ImmersionBar pads.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.viewStatusBar).init()
        initView()
        initData()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(this)
        // The two rows differ only in the integer code passed to OrderRefundActivity.start. A null
        // bean makes both rows do nothing.
        mBinding.rlNoReturnRefund.click {
            orderRefundBean?.let {
                OrderRefundActivity.start(this@SelectRefundTypeActivity, it, 3, launcherRefundActivity)
            }
        }

        mBinding.rlReturnRefun.click {
            orderRefundBean?.let {
                OrderRefundActivity.start(this@SelectRefundTypeActivity, it, 1,
                    launcherRefundActivity)
            }
        }

        // Registration has to happen while onCreate runs, before the activity is started, and
        // initListener is called from there. The click lambdas read launcherRefundActivity only
        // when tapped, so assigning it after them still hands the registered launcher over.
        launcherRefundActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == RESULT_OK){
                finish()
            }
        }
    }

    /**
     * Only element 0 of orderDetailResList is shown. With a null bean or an empty list the views
     * keep their layout defaults.
     */
    fun initView() {
        orderRefundBean?.apply {
            if(!orderDetailResList.isNullOrEmpty()){
                val res = orderDetailResList!![0]

                mBinding.ivGoodsCover.load(res.skuImgUrl) {
                    placeholder(com.bradafen.common.R.color.common_color_placeholder)
                    error(com.bradafen.common.R.color.common_color_placeholder)
                }

                mBinding.tvGoodsName.text = res.spuName

                val attributeBuff = StringBuffer()
                // specJson is parsed by Gson into a list of SpecItem, so it must be a JSON array.
                val specItems: List<SpecItem> = GsonUtil.fromJson(
                    res.specJson,
                    object : TypeToken<List<SpecItem?>?>() {}.type
                )
                // Each spec adds name, value in 【】 and a trailing space; name "Color" with value
                // "Red" gives "Color【Red】 ".
                for ( specItem in specItems){
                    attributeBuff.append(specItem.name + "【"+specItem.value + "】"+" ")
                }
                mBinding.tvGoodsAttrs.text = attributeBuff.toString()
                // The amount string from AmountUtils gets a "¥" prefix before changeMoneyStyle
                // styles the whole text.
                mBinding.tvGoodsPrice.text = ("¥" + AmountUtils.getAmountValue(res.unitPrice.toString())).changeMoneyStyle()
                // unit is shown as the quantity, so 2 becomes "×2".
                mBinding.tvGoodsNum.text = "×"+res.unit
            }
        }

    }

    /**
     * The title bar's left button closes the screen without a result.
     */
    override fun onLeftClick(view: View?) {
        finish()
    }

    override fun onRightClick(view: View?) {

    }

    override fun onTitleClick(view: View?) {

    }

    private fun initData() {

    }

    /**
     * The overrides from here on wrap each super call in the agent's begin/end hooks, or report
     * before delegating, and return what super returns.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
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

    companion object {

        const val KEY_ORDER_REFUND_BEAN = "orderRefundBean"

        /**
         * A null bean is passed on as a null extra, and onCreate then reads null, so nothing is
         * rendered.
         */
        fun start(context: Context, orderRefundBean: OrderRefundBean?) {
            Intent(context, SelectRefundTypeActivity::class.java).apply {
                putExtra(KEY_ORDER_REFUND_BEAN, orderRefundBean)
            }.run {
                context.startActivity(this)
            }
        }
    }


}
