/*
 * Collects a new mobile number, checks it, and passes it to the SMS code check screen. The
 * companion starter copies the caller's bundle into the intent extras, and initView later reads
 * "smsCode" from them. onCreate inflates the binding, styles the status bar with ImmersionBar and
 * only then calls initView, because initView needs mBinding to be set.
 */
package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.RegularUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserUpdatePhoneBinding

class UserUpdatePhoneActivity() : BaseActivity() {

    private lateinit var mBinding: UserUpdatePhoneBinding
    /**
     * Replaced in initView by the "smsCode" extra, and the !! there throws if the extras or that
     * key are missing.
     */
    private var smsCode = ""

    private fun initView(){
        //获取短信验证码
        smsCode = intent.extras?.getString("smsCode")!!
        //标题栏返回
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                //点击事件
                finish()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }
        })
        //下一步
        mBinding.userUpdatePhoneBtn.click {
            val mobile = mBinding.userUpdatePhoneEt.text.toString().trim()
            // The empty check runs first, so blank input gets its own message before
            // RegularUtils.isMobile is tried.
            if (mobile.isEmpty()) {
                showToast("请输入手机号")
                return@click
            }
            if (!RegularUtils.isMobile(mobile)) {
                showToast("请输入正确手机号")
                return@click
            }
            val bundle  = Bundle()
            bundle.putInt("intentSource", 1)
            bundle.putString("mobile", mobile)
            // Arguments after the context are 1, an empty string and the trimmed mobile.
            UserCheckSmsCodeActivity.startUserCheckSmsCodeActivity(this, 1, "", mobile)
            // Closing this screen keeps it out of the back stack once the check screen is started.
            finish()

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //通过 fitsSystemWindows 的参数设置
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        // Must come after setContentView so that mBinding exists.
        initView()
    }

    companion object {
        /**
         * Every entry in the bundle becomes an intent extra, so callers must include "smsCode".
         */
        fun startUserUpdatePhoneActivity(context: Context, bundle: Bundle){
            val intent =  Intent(context, UserUpdatePhoneActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
