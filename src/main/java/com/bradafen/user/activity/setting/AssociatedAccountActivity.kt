package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.utils.UserManager
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivitySettingAssociatedBinding

/** 关联账号: whether the member's WeChat and card-alliance accounts are linked to this one. */
class AssociatedAccountActivity : BaseActivity() {
    private lateinit var mBinding: UserActivitySettingAssociatedBinding

    companion object {
        fun startAssociatedAccountActivity(context: Context) {
            context.startActivity(Intent(context, AssociatedAccountActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingAssociatedBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        mBinding.titleBar.setTitle("关联账号")
        mBinding.titleBar.setOnTitleBarListener { finish() }
        val user = UserManager.sUserInfo
        mBinding.userAssociatedWeichatStateTv.text = if (user?.unionId.isNullOrEmpty()) "未关联" else "已关联"
        mBinding.userAssociatedFukalianmengStateTv.text = if (user?.yufuId.isNullOrEmpty()) "未关联" else "已关联"
    }
}
