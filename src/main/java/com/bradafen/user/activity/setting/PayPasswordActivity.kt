package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.utils.UserManager
import com.bradafen.user.R
import com.bradafen.user.databinding.UserPayPasswordBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 支付密码: six digits. [TYPE_CHECK_OLD] first checks the current pay password, then asks for the
 * new one; [TYPE_SET_NEW] asks for the new one at once. The new password is typed twice and saved,
 * the cached member then has one (ifAbsentPayPassword true, as RouterActivityStart reads it), and
 * "setting_pay_password_success_event" closes the screens of the flow.
 */
class PayPasswordActivity : BaseActivity() {
    private lateinit var mBinding: UserPayPasswordBinding
    private val mViewModel: UserViewModel by viewModel()
    private var step = TYPE_SET_NEW
    private var firstInput = ""

    companion object {
        const val TYPE_CHECK_OLD = 1
        const val TYPE_SET_NEW = 2
        private const val STEP_CONFIRM = 3

        fun startPayPasswordActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, PayPasswordActivity::class.java).putExtra("type", type))
        }

        fun isPayPassword(password: String) = password.length == 6 && password.all { it.isDigit() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserPayPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        mBinding.titleBar.setTitle("支付密码")
        mBinding.titleBar.setOnTitleBarListener { finish() }
        showStep(intent.getIntExtra("type", TYPE_SET_NEW))
        mBinding.userPayPasswordBtn.click {
            val input = mBinding.userPayPasswordCodeview.text.toString()
            if (!isPayPassword(input)) {
                showToast("请输入6位数字支付密码")
                return@click
            }
            when (step) {
                TYPE_CHECK_OLD -> mViewModel.validataPayPassword(input).observe(this) { valid ->
                    if (valid) showStep(TYPE_SET_NEW) else showToast("支付密码错误")
                }
                TYPE_SET_NEW -> {
                    firstInput = input
                    showStep(STEP_CONFIRM)
                }
                else -> if (input != firstInput) {
                    showToast("两次密码不一致,请重新输入")
                    showStep(TYPE_SET_NEW)
                } else {
                    val user = UserManager.sUserInfo
                    mViewModel.resetPayPassword(input, user?.id.orEmpty(), user?.mobile.orEmpty()).observe(this) {
                        showToast("支付密码设置成功")
                        UserManager.sUserInfo?.let {
                            it.ifAbsentPayPassword = true
                            UserManager.updateUserInfo(it)
                        }
                        EventBus.with<Any>("setting_pay_password_success_event").post(Bundle())
                        finish()
                    }
                }
            }
        }
    }

    private fun showStep(newStep: Int) {
        step = newStep
        mBinding.userPayPasswordCodeview.setText("")
        mBinding.userPayPasswordHintTv.text = when (newStep) {
            TYPE_CHECK_OLD -> "请输入原支付密码"
            TYPE_SET_NEW -> "请设置新的6位数字支付密码"
            else -> "请再次输入新的支付密码"
        }
    }
}
