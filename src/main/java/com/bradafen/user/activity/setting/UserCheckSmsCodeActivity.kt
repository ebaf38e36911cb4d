package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.user.R
import com.bradafen.user.databinding.UserCheckSmsCodeBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 短信验证: sends a code and checks it before the change it guards.
 * [TYPE_UPDATE_PHONE]: the code goes to the new mobile; once checked the member is saved with it.
 * [TYPE_PAY_PASSWORD]: the code goes to the member's mobile with the id number; once checked the
 * new pay password is set on [PayPasswordActivity].
 */
class UserCheckSmsCodeActivity : BaseActivity() {
    private lateinit var mBinding: UserCheckSmsCodeBinding
    private val mViewModel: UserViewModel by viewModel()
    private var type = 0
    private var idNo = ""
    private var mobile = ""

    companion object {
        const val TYPE_UPDATE_PHONE = 1
        const val TYPE_PAY_PASSWORD = 3

        fun startUserCheckSmsCodeActivity(context: Context, type: Int, idNo: String, mobile: String = "") {
            context.startActivity(Intent(context, UserCheckSmsCodeActivity::class.java)
                .putExtra("type", type).putExtra("idNo", idNo).putExtra("mobile", mobile))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserCheckSmsCodeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        type = intent.getIntExtra("type", 0)
        idNo = intent.getStringExtra("idNo").orEmpty()
        mobile = intent.getStringExtra("mobile").orEmpty().ifEmpty { UserManager.sUserInfo?.mobile.orEmpty() }
        mBinding.titleBar.setTitle("短信验证")
        mBinding.titleBar.setOnTitleBarListener { finish() }
        mBinding.userCheckSmsCodePhoneTv.text = "验证码将发送至 ${SpaceStrUtils.hideMobilePhone4(mobile)}"
        mBinding.userCheckSmsSendTv.click {
            val sent = if (type == TYPE_PAY_PASSWORD) mViewModel.getRestPayPasswordCaptcha(idNo, mobile)
            else mViewModel.getShipStockCaptcha(mobile)
            sent.observe(this) { showToast("验证码已发送") }
        }
        mBinding.userCheckSmsCodeBtn.click {
            val code = mBinding.userCheckSmsCodeview.text.toString().trim()
            if (code.length != 6) {
                showToast("请输入6位验证码")
                return@click
            }
            if (type == TYPE_PAY_PASSWORD) {
                mViewModel.volidatePayPasswordCaptcha(code, idNo, mobile).observe(this) {
                    PayPasswordActivity.startPayPasswordActivity(this, PayPasswordActivity.TYPE_SET_NEW)
                    finish()
                }
            } else {
                mViewModel.validateShipStockCaptcha(code, mobile).observe(this) { savePhone() }
            }
        }
    }

    private fun savePhone() {
        val user = UserManager.sUserInfo ?: return
        mViewModel.userSave(user.copy(mobile = mobile)).observe(this) {
            UserManager.loginSuccess(user.copy(mobile = mobile))
            showToast("手机号修改成功")
            finish()
        }
    }
}
