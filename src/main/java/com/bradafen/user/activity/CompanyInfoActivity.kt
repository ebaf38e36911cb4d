/*
 * Shows the company information page. Each of three rows opens an in-app web page through
 * RouterActivityStart.startWebActivity, along with a page title. The URLs all join
 * Url.BASE_WAP_URL to the same page path and differ only in the type query value: icp, sp or
 * license. onCreate inflates the binding, sets a dark-font, white, fits-system-windows status bar
 * and then wires the listeners. The lifecycle and input overrides call super between
 * instrumentation calls.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.http.Url
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityCompanyInfoBinding

/**
 * @Description:公司信息
 */
@NBSInstrumented
class CompanyInfoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initListener, which reads every clickable view from it.
     */
    private lateinit var mBinding: UserActivityCompanyInfoBinding
    private fun initListener() {
        // The back view simply finishes this activity, with no result set.
        mBinding.fucardmallBack.setOnClickListener {
            finish()
        }
        // 经营许可证
        mBinding.llCompanyIcp.setOnClickListener {
            RouterActivityStart.startWebActivity(
                Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_icp_sp_edi.html?type=icp",
                "电商ICP+EDI经营许可证"
            )
        }
        // Opens the same page as the ICP row but with type=sp, under the SP licence title.
        mBinding.llCompanySp.setOnClickListener {
            RouterActivityStart.startWebActivity(
                Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_icp_sp_edi.html?type=sp",
                "SP经营许可证"
            )
        }
        // 公司资质
        mBinding.llCompanyLicense.setOnClickListener {
            RouterActivityStart.startWebActivity(
                Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_icp_sp_edi.html?type=license",
                "公司资质"
            )
        }
    }

    /**
     * Listeners are wired only after setContentView, so the bound views belong to the layout that
     * is on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@CompanyInfoActivity)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityCompanyInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // fitsSystemWindows(true) pads the content below the white status bar, and the dark font
        // keeps the icons readable on it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    companion object {
        /**
         * Starts the page with no extras, so it needs no input data.
         */
        fun start(context: Context) {
            val intent = Intent(context, CompanyInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Reports the touch to the gesture instrumentation first, then handles it normally.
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
    // Activity Resume

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()

    }

    // Activity Start

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()

    }

    // Activity Stop

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


}
