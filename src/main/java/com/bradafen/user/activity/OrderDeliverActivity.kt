/*
 * Shows courier tracking for one order: the express company name, its tracking number and a list
 * of delivery nodes. onCreate reads the extras written by startExpressActivity and then calls
 * initView. initData then either loads tracking through DeliverViewModel, when the old-order flag
 * is set, or uses a DeliverModel passed in the intent. Both paths end in setDeliverData, which
 * shows either the content or the empty state. The other lifecycle and input overrides wrap their
 * super calls in NBS instrumentation calls.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.AppUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.DeliverListAdapter
import com.bradafen.user.databinding.UserActivityExpressBinding
import com.bradafen.user.model.DeliverItem
import com.bradafen.user.model.DeliverModel
import com.bradafen.user.viewmodel.DeliverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/user/order_deliver")
@StabilityInferred(parameters = 0)
@NBSInstrumented
class OrderDeliverActivity : BaseActivity() {

    private lateinit var mBinding: UserActivityExpressBinding
    private val mViewModel: DeliverViewModel by viewModel()
    private val mAdapter = DeliverListAdapter()
    /**
     * Set from getStringExtra in onCreate, so it is null when the extra is missing. An empty
     * string still counts as present and lets initData run.
     */
    private var mOrderSn: String? = ""
    private var mDeliverySn = ""
    private var mMobile: String? = ""
    private var mDeliverModel: DeliverModel? = null
    private var isOldOrderDeliver: Boolean = false
    private fun initData() {
        // Nothing is loaded without an order number
        mOrderSn?.let {
            if (isOldOrderDeliver) {
                // observe(this) ties the subscription to this activity's lifecycle. Each emitted
                // model re-renders the screen, and a null emission shows the empty state.
                mViewModel.getOrderOldMallDeliver(it, mMobile).observe(this) { model ->
                    if (model == null) {
                        showEmpty()
                        return@observe
                    }
                    setDeliverData(model)
                }
            } else {
                // This path only uses the model parcelled into the intent. If the caller passed
                // none, setDeliverData receives null and shows the empty state.
                setDeliverData(mDeliverModel)
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
    }


    private fun initView() {
        initRecyclerView()
        initData()
    }

    /**
     * apply returns its non-null receiver, so the elvis branch runs only when deliverModel itself
     * is null. When deliverNodeResList is null, the adapter keeps whatever items it already had.
     * The cast requires the node list to be an ArrayList at runtime.
     */
    private fun setDeliverData(deliverModel: DeliverModel?) {
        deliverModel?.apply {
            showContent()
            mBinding.tvExpressName.text = deliverModel.textName
            mBinding.tvExpressNum.text = deliverModel.mailNo
            deliverNodeResList?.let {
                mAdapter.setNewInstance(it as ArrayList<DeliverItem>)
            }

        } ?: showEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)

        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, because initRecyclerView and
        // setDeliverData both read mBinding.
        mBinding = UserActivityExpressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white).init()

        mOrderSn = intent.getStringExtra(KEY_ORDER_SN)
        // toString() on a missing extra stores the text "null" rather than null.
        mDeliverySn = intent.getStringExtra(KEY_DELIVERY_SN).toString()
        mMobile = intent.getStringExtra(KEY_MOBILE)
        isOldOrderDeliver = intent.getBooleanExtra(KEY_ORDER_SOURCE, false)
        mDeliverModel = intent.getParcelableExtra<DeliverModel>(KEY_DELIVERY_MODEL)
        // The loading state is attached to llContent only on the network path. There the observer
        // later replaces it with content or the empty state.
        if (isOldOrderDeliver) {
            setLoadSir(mBinding.llContent)
            showLoading()
        }
        // Runs after every extra is read, because initData branches on isOldOrderDeliver, mOrderSn
        // and mDeliverModel.
        initView()
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }
        })
        // Copies whatever tracking number is currently displayed, which is empty until data has
        // been set.
        mBinding.tvExpressNumCopy.click {
            AppUtils.toCopyContent(mBinding.tvExpressNum.text.toString())
        }

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The gesture is recorded before normal dispatch, so the return value is exactly what the base
     * class decides.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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
    /**
     * The keys are private, so startExpressActivity is the only shown way to build a matching
     * intent.
     */
    companion object {
        private const val KEY_DELIVERY_SN = "deliverySn"
        private const val KEY_ORDER_SN = "orderSn"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_ORDER_SOURCE = "orderSource"
        private const val KEY_DELIVERY_MODEL = "deliveryModel"
        /**
         * Optional arguments default to the intent-model path with no delivery number. For
         * example, startExpressActivity(ctx, "A1", null) opens the screen with a null model and
         * shows the empty state. deliverModel goes through the Parcelable putExtra overload,
         * matching getParcelableExtra in onCreate.
         */
        fun startExpressActivity(
            context: Context,
            orderSn: String?,
            mobile: String?,
            isOldOrderDeliver: Boolean = false,
            deliverySn: String = "",
            deliverModel: DeliverModel? = null
        ) {
            val intent = Intent(context, OrderDeliverActivity::class.java)
            intent.putExtra(KEY_ORDER_SN, orderSn)
            intent.putExtra(KEY_DELIVERY_SN, deliverySn)
            intent.putExtra(KEY_MOBILE, mobile)
            intent.putExtra(KEY_ORDER_SOURCE, isOldOrderDeliver)
            intent.putExtra(KEY_DELIVERY_MODEL, deliverModel)
            context.startActivity(intent)
        }
    }
}
