package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.user.R

/**
 * 实名认证提示: shown once per account after login; without a real name it leads to the real-name
 * page, with one (isCertSuccess) to binding a bank card.
 */
@Route(path = "/user/auth_real_name")
class AuthRealNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_auth_realname)
        val isCertSuccess = intent.getBooleanExtra("isCertSuccess", false)
        UserManager.sUserInfo?.mobile?.let { SpUtils.put(it, true) }
        findViewById<TextView>(R.id.user_realname_hint_tv).text =
            if (isCertSuccess) "您已完成实名认证，绑定银行卡后即可使用" else "为保障账户安全，请先完成实名认证"
        findViewById<TextView>(R.id.user_certification_tv).apply {
            text = if (isCertSuccess) "去绑卡" else "去认证"
            click {
                ARouter.getInstance().build(if (isCertSuccess) "/pay/addbank" else "/user/auth_name").navigation()
                finish()
            }
        }
        findViewById<View>(R.id.iv_close).click { finish() }
    }

    companion object {
        fun startAuthRealNameActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, AuthRealNameActivity::class.java).putExtras(bundle))
        }
    }
}
