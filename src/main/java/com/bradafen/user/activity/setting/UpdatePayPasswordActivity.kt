/*
 * Lets the signed-in user pick how to change the payment password, and is reached by its ARouter
 * path rather than a start helper. onCreate calls initView and then initListener. initView reads
 * the user's mobile number, shows it after passing it through SpaceStrUtils.hideMobilePhone4, and
 * wires two rows: one opens PayPasswordActivity with the value 1, the other opens
 * UserCheckSmsCodeActivity with 3 and an empty string. initListener waits for a success event
 * keyed by a string and closes this screen when one arrives, so either launched flow can end back
 * past this screen.
 */
package com.bradafen.user.activity.setting

import android.annotation.SuppressLint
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
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserUpdatePayPasswordBinding
import com.bradafen.user.viewmodel.UserViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route string must match the path that callers pass to ARouter to reach this screen.
 */
@NBSInstrumented
@Route(path = "/user/UpdatePayPassword")
class UpdatePayPasswordActivity : BaseActivity() {

    //bingding
    private lateinit var mBinding: UserUpdatePayPasswordBinding

    //viewmodel
    private val mViewModel by viewModel<UserViewModel>()

    //用户手机号码
    var mobile: String = ""


    private fun initListener() {

        //设置交易密码成功后关闭页面
        val eventbus = EventBus.with<Any>("setting_pay_password_success_event")
        // Any value posted under this key finishes the screen; the observer is tied to this
        // activity as lifecycle owner, and the key must equal the sender's key exactly.
        eventbus.observe(this, { finish() })

    }

    /**
     * The lint suppression covers the text assignment at the end of this method.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {

        //获取电话号码
        mobile = UserManager.sUserInfo!!.mobile

        // The left title button only finishes; no result is set for the caller.
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })

        //记住密码
        mBinding.userUpdatePaypasswordRember.click {
            // Starts the flow on top of this screen, which stays in the back stack until the user
            // goes back or the success event closes it.
            PayPasswordActivity.startPayPasswordActivity(this@UpdatePayPasswordActivity, 1)
        }

        //短信方式
        mBinding.userUpdatePaypasswordNorember.click {
            UserCheckSmsCodeActivity.startUserCheckSmsCodeActivity(
                this@UpdatePayPasswordActivity,
                3, ""
            )
        }
        // Set last, from the mobile field filled above; if sUserInfo is null, the !! earlier
        // throws before this line is reached.
        mBinding.userUpdatePaypasswordPhoneTv.text =
            SpaceStrUtils.hideMobilePhone4(mobile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserUpdatePayPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white).init()

        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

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
}
