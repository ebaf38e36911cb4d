/*
 * Shows an About screen with the app version and a title bar whose left button closes it. onCreate
 * inflates the view binding, sets it as the content view and styles the status bar. It then fills
 * in the version text and attaches the title-bar listener, and both of those steps need mBinding
 * to be assigned first. The remaining overrides only wrap framework callbacks with NBS
 * instrumentation.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.utils.AppUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivitySettingAboutFukaBinding

@NBSInstrumented
class AboutFukaActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before the inflate call throws
     * UninitializedPropertyAccessException, so initView and initListener must run after it.
     */
    private lateinit var mBinding: UserActivitySettingAboutFukaBinding

    companion object {
        /**
         * Puts no extras on the intent; the screen needs nothing from the caller.
         */
        fun startAboutFukaActivity(context: Context) {
            val intent = Intent(context, AboutFukaActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            // Only the left button reacts; title and right-button clicks do nothing.
            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // For example, a versionName of 1.2.3 is shown as 版本V1.2.3; the lint check is suppressed
        // because the text is built by concatenation rather than from a string resource.
        mBinding.tvVersionName.text = "版本V${AppUtils.versionName}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingAboutFukaBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // White status bar with dark icons; fitsSystemWindows keeps the content laid out below the
        // bar instead of under it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()

        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns();
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();

    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();

    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();

    }

    override fun onStop() {

        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
