/*
 * Screen for setting or changing the login password: the user types a new password twice, and once
 * the checks pass it calls UserViewModel.resetPassword with that password and the mobile taken
 * from the intent. On the result it shows a toast and goes back. The title depends on whether the
 * cached UserManager.sUserInfo already holds a password. Text watchers on both fields reset the
 * rule hint to gray, undoing the highlight that a failed format check applies.
 */
package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.RegularUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserUpdateLoginPasswordBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户修改登入密码页面
 */
@NBSInstrumented
class UserUpdateLoginPasswordActivity : BaseActivity() {
    private lateinit var mBinding: UserUpdateLoginPasswordBinding

    private val mViewModel: UserViewModel by viewModel()

    /**
     * Filled from the "mobile" extra in onCreate and sent unchanged with the reset request.
     */
    var mobile = ""

    companion object {
        /**
         * The bundle is copied into the intent's extras; it should carry a "mobile" string for
         * onCreate to read.
         */
        fun startUserUpdateLoginPasswordActivity(context: Context, bundle: Bundle) {
            context.startActivity(
                Intent(context, UserUpdateLoginPasswordActivity::class.java).apply {
                    this.putExtras(bundle)
                }
            )
        }
    }

    /**
     * The binding is inflated before setContentView, and the mobile is read before the listeners
     * are set up, so the submit handler always has a value to send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserUpdateLoginPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            init()
        }
        // getStringExtra gives null when the key is absent, and null.toString() yields the text
        // "null", which resetPassword would then receive.
        mobile = intent.getStringExtra("mobile").toString()
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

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
        // After any edit to the confirmation field, the hint goes back to the neutral gray color.
        mBinding.updateLoginConfimPassEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mBinding.tvPwdTip.setTextColor(
                    resources.getColor(
                        com.bradafen.common.R.color.common_text_gray
                    )
                )
            }

        })
        // Same reset for the first field, so editing either field clears the warning color set by
        // a failed format check.
        mBinding.updateLoginNewPassEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mBinding.tvPwdTip.setTextColor(
                    resources.getColor(
                        com.bradafen.common.R.color.common_text_gray
                    )
                )
            }

        })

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

        // Checks run in order: first field empty, confirmation empty, mismatch, then format.
        // Example: "abc123" and "abc124" stop at the mismatch toast, and the format check never
        // runs.
        click(mBinding.updateLoginPasswordBtn) {
            val password = mBinding.updateLoginNewPassEt.text.toString().trim()
            val newPassword = mBinding.updateLoginConfimPassEt.text.toString().trim()
            if (password.isEmpty()) {
                showToast("请输入新密码")
                return@click
            }
            if (newPassword.isEmpty()) {
                showToast("请再次新密码")
                return@click
            }
            if (password != newPassword) {
                showToast("两次密码不一致,请重新输入")
                return@click
            }
            // Only the confirmation is checked, but after the equality check it matches the first
            // field. isPwd decides validity; the toast text only describes the expected rule.
            if (!RegularUtils.isPwd(newPassword)) {
                showToast("请使用6~16位数字+字母组合")
                mBinding.tvPwdTip.setTextColor(resources.getColor(com.bradafen.common.R.color.common_color_light))
                return@click
            }
            //设置登入密码
            mViewModel.resetPassword(newPassword, mobile)
                .observe(this) {
                    showToast("密码重置成功")
                    onBackPressed()
                }
        }
    }

    private fun initView() {
        // A null cached user, or a null or empty password, selects "设置登录密码"; otherwise the title
        // is "修改登录密码".
        val sUserInfo = UserManager.sUserInfo
        if (sUserInfo?.password.isNullOrEmpty()) {
            mBinding.titleBar.setTitle("设置登录密码")
        } else {
            mBinding.titleBar.setTitle("修改登录密码")
        }
    }
}
