/*
 * Shows the after-sales help screen, reached through the "/user/customer_service" route or the
 * companion helper. onCreate inflates the view binding, styles the status bar and then wires the
 * listeners. The title bar's left button closes the screen, one row opens the online chat page and
 * the other shows a phone-number dialog. Each lifecycle and input override calls an NBS
 * instrumentation hook around or before its super call.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.ServiceDialogUtil
import com.bradafen.common.utils.yufu_mall_customer
import com.bradafen.common.webview.WebActivity
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityCustomerServiceBinding

/**
 * 售后服务
 */
@NBSInstrumented
@Route(path = "/user/customer_service")
class MallCustomerServiceActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initListener reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: UserActivityCustomerServiceBinding

    companion object {
        fun startMallCustomerServiceActivity(context: Context) {
            // Puts no extras on the intent, and nothing in this class reads the intent.
            context.startActivity(Intent(context, MallCustomerServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin hook runs before super.onCreate and the end hook runs after setup, so the
        // measured span covers inflation and listener wiring.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Gives dark status-bar icons on a white bar; fitsSystemWindows keeps the content below
        // the bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        // initListener must run after setContentView because it reads views from mBinding.
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })

        mBinding.rlOnlineService.click {
            // Opens the chat page in the shared WebActivity, titled "客服".
            WebActivity.start(
                this,
                "客服",
                "https://customer-service.example/chat/h5/v2/index.html?sysnum=SOBOT_SYSNUM_PLACEHOLDER&source=2",
                false,
                false,
                0,
                false
            )
        }

        mBinding.rlPhoneService.click {
            // Builds the dialog with the clicked view's context, which is this activity.
            ServiceDialogUtil.showServicePhoneNumberDialog(it.context, yufu_mall_customer)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Records the gesture first, then returns the result of super dispatch unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key first; super still handles it, so Back keeps its default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        // Restart, resume and start each place super between a begin hook and an end hook.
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
        // Stop has a single hook, called before super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
