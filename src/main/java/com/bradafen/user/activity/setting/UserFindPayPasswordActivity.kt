/*
 * Screen that collects an ID number and forwards it to UserCheckSmsCodeActivity, titled either for
 * setting or for recovering the pay password. The mode arrives as the "setPayPasswordType" int
 * extra, which onCreate reads before initView uses it to pick the title. The lifecycle and input
 * overrides only wrap their super calls with NBS instrumentation begin/end hooks. The screen
 * closes itself when "setting_pay_password_success_event" is posted on EventBus while it observes.
 */
package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserFindPayPasswordBinding

/**
 * 用户设置和找回支付密码页面
 */
@NBSInstrumented
@Route(path = "/user/SetOrFindPayPassword")
class UserFindPayPasswordActivity : BaseActivity() {
    companion object {
        //设置支付密码
        const val SETPAYPASSWWORD_TYPE = 1

        //重置支付密码
        const val RESETPAYPASSWWORD_TYPE = 2

        /**
         * Writes the type under the same key that onCreate reads; callers are expected to pass
         * SETPAYPASSWWORD_TYPE (1) or RESETPAYPASSWWORD_TYPE (2).
         */
        fun startUserFindPayPasswordActivity(context: Context, setPayPasswordType: Int) {
            context.startActivity(Intent(context, UserFindPayPasswordActivity::class.java).apply {
                this.putExtra("setPayPasswordType", setPayPasswordType)
            })
        }
    }

    /**
     * Stays 0 when no extra is supplied, and any value other than 1, including 0, selects the
     * recovery title.
     */
    @Autowired
    @JvmField
    var setPayPasswordType = 0

    private lateinit var mBinding: UserFindPayPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserFindPayPasswordBinding.inflate(layoutInflater)
        // Read directly from the intent, so it overwrites any value set earlier by injection; it
        // must come before initView, which branches on it.
        setPayPasswordType = intent.getIntExtra("setPayPasswordType", 0)
        setContentView(mBinding.root)
        // White status bar with dark icons, and content laid out below the status bar instead of
        // under it.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            init()
        }
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Gesture and key hooks only report the event to the instrumentation agent and then return the
     * default handling result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle hook brackets the super call with begin/end instrumentation calls, so the
     * super call must stay between them.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun initListener() {
        // Bound to this activity as the lifecycle owner; any event on this key finishes the
        // screen, whatever its payload.
        EventBus.with<Any>("setting_pay_password_success_event").observe(this) {
            finish()
        }
    }

    private fun initView() {
        // Example: type 1 shows "设置支付密码"; type 2, or 0 when the extra was missing, shows "找回支付密码".
        if (setPayPasswordType == SETPAYPASSWWORD_TYPE) {
            mBinding.titleBar.setTitle("设置支付密码")
        } else {
            mBinding.titleBar.setTitle("找回支付密码")
        }

        //左侧返回按钮
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }

            override fun onTitleClick(view: View?) {

            }
        })

        click(mBinding.findPayPasswordIdnoBtn) {
            // Trimmed first, so input made only of spaces counts as empty and stops with the
            // prompt toast.
            val idno = mBinding.findPayPasswordIdnoEt.text.toString().trim()
            if (idno.isEmpty()) {
                showToast("请输入身份证号")
                return@click
            }
            // Both branches pass 3 and the trimmed ID number to the SMS check screen, so
            // setPayPasswordType affects only the title here.
            if (setPayPasswordType == SETPAYPASSWWORD_TYPE) {//设置支付密码
                UserCheckSmsCodeActivity.startUserCheckSmsCodeActivity(
                    this,
                    3,
                    idno
                )
            } else {
                UserCheckSmsCodeActivity.startUserCheckSmsCodeActivity(
                    this,
                    3,
                    idno
                )
            }
        }
    }
}
