package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.utils.RegularUtils
import com.bradafen.common.view.CodeCountTextView
import com.bradafen.user.R
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 忘记密码: the phone, then the SMS code sent to it, then the new login password; on success the
 * phone goes back to the login page on "login_rest_password".
 */
class ForGetPassWordInputPhoneActivity : BaseActivity() {
    private val mViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_forget_input_phone)
        val etPhone = findViewById<EditText>(R.id.et_phone)
        findViewById<TextView>(R.id.tv_forgot_phone_next).click {
            val mobile = etPhone.text.toString()
            if (!RegularUtils.isMobile(mobile)) {
                showToast("请输入正确手机号")
                return@click
            }
            mViewModel.getResetPasswordCaptcha(mobile).observe(this) { showCodeStep(mobile) }
        }
    }

    private fun showCodeStep(mobile: String) {
        setContentView(R.layout.user_activity_forget_input_code)
        findViewById<TextView>(R.id.tv_send_phone).text = "验证码已发送至$mobile"
        val tvSend = findViewById<CodeCountTextView>(R.id.tv_send_verifica_code)
        tvSend.startCountDown()
        tvSend.click {
            mViewModel.getResetPasswordCaptcha(mobile).observe(this) { tvSend.startCountDown() }
        }
        val etCode = findViewById<EditText>(R.id.et_code)
        findViewById<TextView>(R.id.tv_forgot_code_next).click {
            if (etCode.text.length != 6) {
                showToast("请输入6位验证码")
                return@click
            }
            mViewModel.captchaForgetPassword(etCode.text.toString(), mobile).observe(this) {
                tvSend.cancelCountTown()
                showPasswordStep(mobile)
            }
        }
    }

    private fun showPasswordStep(mobile: String) {
        setContentView(R.layout.user_activity_forget_set_new_password)
        val etPassword = findViewById<EditText>(R.id.et_new_password)
        findViewById<TextView>(R.id.tv_forgot_pwd_save).click {
            val password = etPassword.text.toString()
            if (password.length < 6) {
                showToast("密码至少6位")
                return@click
            }
            mViewModel.resetPassword(password, mobile).observe(this) {
                showToast("密码已重置，请重新登录")
                EventBus.with<String>("login_rest_password").post(mobile)
                finish()
            }
        }
    }

    companion object {
        fun startForGotPassWordActivity(context: Context) {
            context.startActivity(Intent(context, ForGetPassWordInputPhoneActivity::class.java))
        }
    }
}
