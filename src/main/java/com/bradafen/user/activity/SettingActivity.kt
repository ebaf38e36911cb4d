package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.activity.setting.PrivacyAndAgreementActivity
import com.bradafen.user.activity.setting.PrivacySettingActivity
import com.bradafen.user.databinding.UserActivitySettingBinding

/**
 * 设置: entries to the account, privacy, general, help, about and company pages, the app's version and logging out, which asks first, clears the member and closes the page.
 */
class SettingActivity : BaseActivity() {

    companion object {
        fun startSettingActivity(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private lateinit var mBinding: UserActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("设置")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }
        })
        mBinding.tvVersionName.text = "V${AppUtils.getVersionName()}"
        mBinding.rlAccountSecurity.click { AccountSecurityActivity.start(this) }
        mBinding.rlPrivacy.click { PrivacySettingActivity.start(this) }
        mBinding.rlUserProtrol.click { PrivacyAndAgreementActivity.start(this) }
        mBinding.rlCurrencySetting.click { CurrencySettingActivity.startCurrencySettingActivity(this) }
        mBinding.rlHelp.click { SettingHelpActivity.startSettingHelpActivity(this) }
        mBinding.rlAboutYufu.click { AboutFukaActivity.startAboutFukaActivity(this) }
        mBinding.rlUserCompanyInfo.click { CompanyInfoActivity.start(this) }
        mBinding.userSettingOutlogin.click {
            ConfirmOrCancelDialog.Build(this)
                .setTip("退出登录")
                .setContent("确定要退出当前账号吗？")
                .setLeft("取消")
                .setRight("退出")
                .setLeftOnClickListener { }
                .setRightOnClickListener {
                    UserManager.loginOut()
                    finish()
                }
                .createDialog()
                .show()
        }
    }
}
